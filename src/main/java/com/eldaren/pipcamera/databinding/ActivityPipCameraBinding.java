/*
 * Gives typed access to the 16 id-bearing views of the activity_pip_camera layout as public final
 * fields, which the constructor assigns once from values supplied by ActivityPipCameraBindingImpl.
 * The static inflate overloads create the view tree from R.layout.activity_pip_camera, and the
 * bind overloads wrap a tree that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package com.eldaren.pipcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaren.pipcamera.R;

/**
 * Callers work through this abstract type, while ActivityPipCameraBindingImpl decides which mapped
 * slot feeds each field.
 */
public abstract class ActivityPipCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageHeadCover;

  @NonNull
  public final ImageView imageUserCenter;

  @NonNull
  public final RelativeLayout layoutHeadCover;

  @NonNull
  public final FrameLayout linearAdMenu;

  @NonNull
  public final LinearLayout linearBannerAd;

  @NonNull
  public final FrameLayout linearJianTieBo;

  @NonNull
  public final FrameLayout linearMeiTu;

  @NonNull
  public final LinearLayout linearMenu;

  @NonNull
  public final LinearLayout linearMenu3;

  @NonNull
  public final RelativeLayout linearMenuPerson;

  @NonNull
  public final FrameLayout linearPingTu;

  @NonNull
  public final FrameLayout linearPingTuDaMa;

  @NonNull
  public final FrameLayout linearPip;

  @NonNull
  public final FrameLayout linearPipCamera;

  @NonNull
  public final TextView textPTuDaMa;

  @NonNull
  public final TextView textZhaoPianQiang;

  /**
   * The views arrive in alphabetical field order, and the subclass must pass its casted slots in
   * exactly this order. Inserting a parameter shifts every argument after it.
   */
  protected ActivityPipCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageHeadCover, ImageView imageUserCenter, RelativeLayout layoutHeadCover,
      FrameLayout linearAdMenu, LinearLayout linearBannerAd, FrameLayout linearJianTieBo,
      FrameLayout linearMeiTu, LinearLayout linearMenu, LinearLayout linearMenu3,
      RelativeLayout linearMenuPerson, FrameLayout linearPingTu, FrameLayout linearPingTuDaMa,
      FrameLayout linearPip, FrameLayout linearPipCamera, TextView textPTuDaMa,
      TextView textZhaoPianQiang) {
    // _localFieldCount is the number of observable fields the base class tracks, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so each binding keeps the views of its own root for its whole life.
    this.imageHeadCover = imageHeadCover;
    this.imageUserCenter = imageUserCenter;
    this.layoutHeadCover = layoutHeadCover;
    this.linearAdMenu = linearAdMenu;
    this.linearBannerAd = linearBannerAd;
    this.linearJianTieBo = linearJianTieBo;
    this.linearMeiTu = linearMeiTu;
    this.linearMenu = linearMenu;
    this.linearMenu3 = linearMenu3;
    this.linearMenuPerson = linearMenuPerson;
    this.linearPingTu = linearPingTu;
    this.linearPingTuDaMa = linearPingTuDaMa;
    this.linearPip = linearPip;
    this.linearPipCamera = linearPipCamera;
    this.textPTuDaMa = textPTuDaMa;
    this.textZhaoPianQiang = textZhaoPianQiang;
  }

  /**
   * When attachToRoot is false, root lends layout params only, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityPipCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPipCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id chooses what is inflated, and the type argument types the result as this
    // binding.
    return ViewDataBinding.<ActivityPipCameraBinding>inflateInternal(inflater, R.layout.activity_pip_camera, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the layout params declared on the root element are not applied until
   * the view joins a parent.
   */
  @NonNull
  public static ActivityPipCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPipCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null root and false attachment match the overload above.
    return ViewDataBinding.<ActivityPipCameraBinding>inflateInternal(inflater, R.layout.activity_pip_camera, null, false, bindingComponent);
  }

  /**
   * Wraps views already inflated from activity_pip_camera without inflating again.
   */
  public static ActivityPipCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPipCameraBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind returns a ViewDataBinding for the layout id, which is cast down here.
    return (ActivityPipCameraBinding)bind(bindingComponent, view, R.layout.activity_pip_camera);
  }
}
