/*
 * Declares an empty public class with no fields or methods.
 */
package com.eldaren.pipcamera;

public class DataBindingInfo {

}
