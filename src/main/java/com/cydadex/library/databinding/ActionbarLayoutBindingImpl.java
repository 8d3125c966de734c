/*
 * Binds the action bar layout to a ViewModel so that its mBoolShowLayout flag switches two views.
 * When the flag is true, linearViewGroup is visible and the progress bar at bindings[1] is gone;
 * when it is false, linearViewGroup turns invisible and the progress bar visible. Setters and
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits under the lock and applies the visibilities. Slot 1 observes the ViewModel
 * and slot 0 observes its boolean, so a change to either marks the binding dirty.
 */
package com.cydadex.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydadex.library.BR;
import com.cydadex.library.R;

public class ActionbarLayoutBindingImpl extends ActionbarLayoutBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its index in the bindings array that mapBindings fills. Indexes 0 to 2
    // come from tagged views instead, which makes 10 slots, with these ids at 3 to 9.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.linearActionBar, 3);
    sViewsWithIds.put(R.id.layoutContent, 4);
    sViewsWithIds.put(R.id.layoutTitleView, 5);
    sViewsWithIds.put(R.id.linearLeftLayout, 6);
    sViewsWithIds.put(R.id.linearTitleName, 7);
    sViewsWithIds.put(R.id.textTitle, 8);
    sViewsWithIds.put(R.id.linearRightLayout, 9);
  }
  @NonNull
  private final android.widget.ProgressBar mboundView1;

  public ActionbarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActionbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable slots used with updateRegistration: 0 for mBoolShowLayout
    // and 1 for the ViewModel.
    super(bindingComponent, root, 2
      , (android.widget.FrameLayout) bindings[4]
      , (android.widget.RelativeLayout) bindings[5]
      , (android.widget.RelativeLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.TextView) bindings[8]
      );
    // Views that carry tags from the layout have those tags cleared once bound, and the root is
    // then tagged with this binding.
    this.linearViewGroup.setTag(null);
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit, so the first executeBindings applies the visibilities even if no
    // ViewModel is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit. Assigning it instead of OR-ing it drops the other pending
        // bits, which is harmless because executeBindings tests all three bits through the mask
        // 0x7.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the mViewModel variable is known here; any other id returns false so the caller can
    // tell it was not set.
    if (BR.mViewModel == variableId) {
      setMViewModel((com.cydadex.library.viewmodel.ViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMViewModel(@Nullable com.cydadex.library.viewmodel.ViewModel mViewModel) {
    // Registers the new ViewModel in slot 1, replacing any earlier registration, so its change
    // notifications reach onFieldChange.
    updateRegistration(1, mViewModel);
    this.mMViewModel = mViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.mViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that was passed to updateRegistration: 0 for the boolean, 1 for the
    // ViewModel.
    switch (localFieldId) {
      case 0 :
        return onChangeMViewModelMBoolShowLayout((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeMViewModel((com.cydadex.library.viewmodel.ViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMViewModelMBoolShowLayout(androidx.databinding.ObservableBoolean MViewModelMBoolShowLayout, int fieldId) {
    // Only whole-object notifications (BR._all) count here. ObservableBoolean.set notifies with
    // that id, so flipping the flag sets bit 0x1.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMViewModel(com.cydadex.library.viewmodel.ViewModel MViewModel, int fieldId) {
    // Notifications for single properties of the ViewModel are ignored; only a whole-object change
    // sets bit 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means a change made while bindings run sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.cydadex.library.viewmodel.ViewModel mViewModel = mMViewModel;
    int mViewModelMBoolShowLayoutViewGONEViewVISIBLE = 0;
    androidx.databinding.ObservableBoolean mViewModelMBoolShowLayout = null;
    boolean mViewModelMBoolShowLayoutGet = false;
    int mViewModelMBoolShowLayoutViewVISIBLEViewINVISIBLE = 0;

    if ((dirtyFlags & 0x7L) != 0) {



        if (mViewModel != null) {
          // read mViewModel.mBoolShowLayout
          mViewModelMBoolShowLayout = mViewModel.mBoolShowLayout;
        }
        // Re-registers slot 0 with the current boolean, so if the ViewModel or its field was
        // replaced, the old ObservableBoolean stops driving this binding.
        updateRegistration(0, mViewModelMBoolShowLayout);


        if (mViewModelMBoolShowLayout != null) {
          // read mViewModel.mBoolShowLayout.get()
          mViewModelMBoolShowLayoutGet = mViewModelMBoolShowLayout.get();
        }
        if((dirtyFlags & 0x7L) != 0) {
          if(mViewModelMBoolShowLayoutGet) {
                dirtyFlags |= 0x50L;
          }
          else {
                dirtyFlags |= 0x28L;
          }
        }


        // read mViewModel.mBoolShowLayout.get() ? View.VISIBLE : View.INVISIBLE
        mViewModelMBoolShowLayoutViewVISIBLEViewINVISIBLE = ((mViewModelMBoolShowLayoutGet) ? (View.VISIBLE) : (View.INVISIBLE));
        // read mViewModel.mBoolShowLayout.get() ? View.GONE : View.VISIBLE
        mViewModelMBoolShowLayoutViewGONEViewVISIBLE = ((mViewModelMBoolShowLayoutGet) ? (View.GONE) : (View.VISIBLE));
    }
    // With no ViewModel or no boolean, the flag value stays false, so linearViewGroup becomes
    // invisible and the progress bar visible.
    if ((dirtyFlags & 0x7L) != 0) {

      this.linearViewGroup.setVisibility(mViewModelMBoolShowLayoutViewVISIBLEViewINVISIBLE);
      this.mboundView1.setVisibility(mViewModelMBoolShowLayoutViewGONEViewVISIBLE);
    }
  }
  /**
   * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
