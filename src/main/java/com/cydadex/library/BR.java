/*
 * Ids of bindable properties, which DataBinderMapperImpl maps back to names.
 */
package com.cydadex.library;

public class BR {
  public static final int _all = 0;

  public static final int mViewModel = 1;
}
