/*
 * Exposes the four id-bearing views of activity_pip_camera_save as public final fields, which the
 * constructor assigns once from ActivityPipCameraSaveBindingImpl. The inflate overloads build the
 * tree from R.layout.activity_pip_camera_save, and the bind overloads wrap an existing one. The
 * forms without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.eldaren.pipcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaren.pipcamera.R;

public abstract class ActivityPipCameraSaveBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearAd;

  @NonNull
  public final LinearLayout linearHome;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final TextView textAdHint;

  /**
   * The parameters are in alphabetical order: linearAd, linearHome, linearShare, textAdHint. The
   * subclass must pass its slots in this same order.
   */
  protected ActivityPipCameraSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearAd, LinearLayout linearHome, LinearLayout linearShare,
      TextView textAdHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearAd = linearAd;
    this.linearHome = linearHome;
    this.linearShare = linearShare;
    this.textAdHint = textAdHint;
  }

  /**
   * With attachToRoot false, the returned view is not added to root.
   */
  @NonNull
  public static ActivityPipCameraSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPipCameraSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id picks the layout, and the type argument types the result.
    return ViewDataBinding.<ActivityPipCameraSaveBinding>inflateInternal(inflater, R.layout.activity_pip_camera_save, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPipCameraSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPipCameraSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityPipCameraSaveBinding>inflateInternal(inflater, R.layout.activity_pip_camera_save, null, false, bindingComponent);
  }

  public static ActivityPipCameraSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPipCameraSaveBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Narrows the ViewDataBinding returned by the base bind to this type.
    return (ActivityPipCameraSaveBinding)bind(bindingComponent, view, R.layout.activity_pip_camera_save);
  }
}
