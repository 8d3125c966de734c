/*
 * Declares the binding of the title bar layout. MTitleBaseActivity uses its views for the content
 * area, the close tap, extra actions and the title text. ActionbarLayoutBindingImpl, which
 * DataBinderMapperImpl picks for this layout id, supplies the constructor arguments and
 * setMViewModel.
 */
package com.cydadex.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.library.R;
import com.cydadex.library.viewmodel.ViewModel;

/**
 * Typed holder for the views of the actionbar_layout layout and its mViewModel variable.
 */
public abstract class ActionbarLayoutBinding extends ViewDataBinding {
  /**
   * The screen's own layout is inflated into this container.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutTitleView;

  @NonNull
  public final RelativeLayout linearActionBar;

  /**
   * MTitleBaseActivity finishes the screen when this is tapped.
   */
  @NonNull
  public final LinearLayout linearLeftLayout;

  /**
   * Screens add their own action views here, as PIPCameraActivity does with its save text.
   */
  @NonNull
  public final LinearLayout linearRightLayout;

  @NonNull
  public final LinearLayout linearTitleName;

  @NonNull
  public final LinearLayout linearViewGroup;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Set through setToolBarTitle.
   */
  @NonNull
  public final TextView textTitle;

  @Bindable
  protected ViewModel mMViewModel;

  /**
   * ActionbarLayoutBindingImpl passes the views in this parameter order, so both must change
   * together.
   */
  protected ActionbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutContent, RelativeLayout layoutTitleView, RelativeLayout linearActionBar,
      LinearLayout linearLeftLayout, LinearLayout linearRightLayout, LinearLayout linearTitleName,
      LinearLayout linearViewGroup, LinearLayout rootLayout, TextView textTitle) {
    // _localFieldCount tells ViewDataBinding how many observables the layout watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.layoutTitleView = layoutTitleView;
    this.linearActionBar = linearActionBar;
    this.linearLeftLayout = linearLeftLayout;
    this.linearRightLayout = linearRightLayout;
    this.linearTitleName = linearTitleName;
    this.linearViewGroup = linearViewGroup;
    this.rootLayout = rootLayout;
    this.textTitle = textTitle;
  }

  public abstract void setMViewModel(@Nullable ViewModel mViewModel);

  @NonNull
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent and attachToParent is false, so the caller attaches the root itself, as
    // MTitleBaseActivity does with setContentView.
    return ViewDataBinding.<ActionbarLayoutBinding>inflateInternal(inflater, R.layout.actionbar_layout, null, false, bindingComponent);
  }
}
