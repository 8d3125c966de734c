/*
 * Gives typed access to the views of the activity_pip layout. Each public final field holds one
 * view with an id in that layout, and the constructor sets it once from slots that
 * ActivityPipBindingImpl resolves. The static inflate overloads build a new view tree from
 * R.layout.activity_pip through ViewDataBinding.inflateInternal. The bind overloads wrap a tree
 * that already exists. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one, so
 * both paths end in the same two base-class calls.
 */
package com.eldaren.pipcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lyrebirdstudio.sticker.StickerFrameLayout;
import com.eldaren.pipcamera.R;
import com.eldaren.pipcamera.library.MyViewFlipper;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * The static factories return this abstract type, while the slot indexes and dirty-flag handling
 * live in ActivityPipBindingImpl.
 */
public abstract class ActivityPipBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout buttonPip;

  @NonNull
  public final TextView buttonPipEmoji;

  @NonNull
  public final FrameLayout buttonPipFilter;

  @NonNull
  public final Button buttonPipFxBg;

  @NonNull
  public final Button buttonPipFxBoth;

  @NonNull
  public final Button buttonPipFxFg;

  @NonNull
  public final TextView buttonPipReplace;

  @NonNull
  public final TextView buttonPipSticker;

  @NonNull
  public final TextView buttonPipText;

  @NonNull
  public final LinearLayout filterMenu;

  @NonNull
  public final FrameLayout frameLot;

  @NonNull
  public final FrameLayout frameTxt;

  @NonNull
  public final ImageView imageviewId;

  @NonNull
  public final ImageView ivMov;

  @NonNull
  public final LinearLayout layoutPipMain;

  @NonNull
  public final LinearLayout linearAd;

  @NonNull
  public final ImageView mFrameIv;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final LinearLayout pipFilterContainer;

  @NonNull
  public final RecyclerView pipFilterRecyclerView;

  @NonNull
  public final HorizontalScrollView pipFooter;

  @NonNull
  public final ImageView pipOnlineOpenLib;

  @NonNull
  public final RecyclerView pipRecyler;

  @NonNull
  public final LinearLayout pipRecylerContainer;

  @NonNull
  public final RelativeLayout pipTextViewFragmentContainer;

  @NonNull
  public final MyViewFlipper pipViewFlipper;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final LinearLayout squareFooterInnerContainer;

  @NonNull
  public final FrameLayout stickerGridFragmentContainer;

  @NonNull
  public final StickerFrameLayout stickerViewContainer;

  /**
   * The view parameters come in alphabetical field order, not in layout order, and the subclass
   * pairs each one with its slot index. Adding, removing or renaming a view therefore means
   * editing this list, the field, and the matching argument in the subclass together.
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 0.
   */
  protected ActivityPipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout buttonPip, TextView buttonPipEmoji, FrameLayout buttonPipFilter,
      Button buttonPipFxBg, Button buttonPipFxBoth, Button buttonPipFxFg,
      TextView buttonPipReplace, TextView buttonPipSticker, TextView buttonPipText,
      LinearLayout filterMenu, FrameLayout frameLot, FrameLayout frameTxt, ImageView imageviewId,
      ImageView ivMov, LinearLayout layoutPipMain, LinearLayout linearAd, ImageView mFrameIv,
      PhotoEditorView photoEditorView, LinearLayout pipFilterContainer,
      RecyclerView pipFilterRecyclerView, HorizontalScrollView pipFooter, ImageView pipOnlineOpenLib,
      RecyclerView pipRecyler, LinearLayout pipRecylerContainer,
      RelativeLayout pipTextViewFragmentContainer, MyViewFlipper pipViewFlipper, RelativeLayout rl,
      LinearLayout squareFooterInnerContainer, FrameLayout stickerGridFragmentContainer,
      StickerFrameLayout stickerViewContainer) {
    // The base constructor stores the component and root before any field is assigned, as Java
    // requires.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final and set exactly once here, so a binding always refers to the views
    // under the one root it was built for.
    this.buttonPip = buttonPip;
    this.buttonPipEmoji = buttonPipEmoji;
    this.buttonPipFilter = buttonPipFilter;
    this.buttonPipFxBg = buttonPipFxBg;
    this.buttonPipFxBoth = buttonPipFxBoth;
    this.buttonPipFxFg = buttonPipFxFg;
    this.buttonPipReplace = buttonPipReplace;
    this.buttonPipSticker = buttonPipSticker;
    this.buttonPipText = buttonPipText;
    this.filterMenu = filterMenu;
    this.frameLot = frameLot;
    this.frameTxt = frameTxt;
    this.imageviewId = imageviewId;
    this.ivMov = ivMov;
    this.layoutPipMain = layoutPipMain;
    this.linearAd = linearAd;
    this.mFrameIv = mFrameIv;
    this.photoEditorView = photoEditorView;
    this.pipFilterContainer = pipFilterContainer;
    this.pipFilterRecyclerView = pipFilterRecyclerView;
    this.pipFooter = pipFooter;
    this.pipOnlineOpenLib = pipOnlineOpenLib;
    this.pipRecyler = pipRecyler;
    this.pipRecylerContainer = pipRecylerContainer;
    this.pipTextViewFragmentContainer = pipTextViewFragmentContainer;
    this.pipViewFlipper = pipViewFlipper;
    this.rl = rl;
    this.squareFooterInnerContainer = squareFooterInnerContainer;
    this.stickerGridFragmentContainer = stickerGridFragmentContainer;
    this.stickerViewContainer = stickerViewContainer;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the new view is returned
   * detached. With true, it is added to root.
   */
  @NonNull
  public static ActivityPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id selects what is inflated, and the type argument fixes the return type to this
    // binding.
    return ViewDataBinding.<ActivityPipBinding>inflateInternal(inflater, R.layout.activity_pip, root, attachToRoot, bindingComponent);
  }

  /**
   * Passes no parent, so the layout_ attributes on the root element have no parent to turn them
   * into LayoutParams until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityPipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null root and false here match the single-argument overload above.
    return ViewDataBinding.<ActivityPipBinding>inflateInternal(inflater, R.layout.activity_pip, null, false, bindingComponent);
  }

  /**
   * Use this for a view tree that was already inflated from activity_pip instead of inflating a
   * new one.
   */
  public static ActivityPipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind returns a plain ViewDataBinding for the given layout id, so the cast narrows
    // it to this type.
    return (ActivityPipBinding)bind(bindingComponent, view, R.layout.activity_pip);
  }
}
