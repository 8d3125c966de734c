/*
 * Resolves the views of activity_pip_camera for ActivityPipCameraBinding. sViewsWithIds gives each
 * id a slot, mapBindings fills a 17-element array from the root, and the private constructor casts
 * each slot to its field type. Slot 0 is the root LinearLayout. Since nothing is bound by
 * expression, the only state is mDirtyFlags: invalidateAll sets it and schedules a pass, and
 * executeBindings clears it.
 */
package com.eldaren.pipcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldaren.pipcamera.R;

public class ActivityPipCameraBindingImpl extends ActivityPipCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers run 1 to 16 with no gaps; 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeadCover, 1);
        sViewsWithIds.put(R.id.imageHeadCover, 2);
        sViewsWithIds.put(R.id.linearMenuPerson, 3);
        sViewsWithIds.put(R.id.linearMenu, 4);
        sViewsWithIds.put(R.id.linearAdMenu, 5);
        sViewsWithIds.put(R.id.linearPip, 6);
        sViewsWithIds.put(R.id.linearPipCamera, 7);
        sViewsWithIds.put(R.id.linearPingTu, 8);
        sViewsWithIds.put(R.id.linearMeiTu, 9);
        sViewsWithIds.put(R.id.linearMenu3, 10);
        sViewsWithIds.put(R.id.linearJianTieBo, 11);
        sViewsWithIds.put(R.id.textZhaoPianQiang, 12);
        sViewsWithIds.put(R.id.linearPingTuDaMa, 13);
        sViewsWithIds.put(R.id.textPTuDaMa, 14);
        sViewsWithIds.put(R.id.imageUserCenter, 15);
        sViewsWithIds.put(R.id.linearBannerAd, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPipCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus the 16 mapped ids, and it must cover the highest slot number in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPipCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // imageHeadCover comes first and takes bindings[2] because R.id.imageHeadCover maps to 2.
        // A view of the wrong class in a slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        // mapBindings puts the root view into slot 0, which has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view after mapBindings is done with it.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so that the view can lead back to it.
        setRootTag(root);
        // Marks everything dirty so that the first pass runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only touched under this object's lock, which keeps a set here and the
        // clear in executeBindings from racing.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored, so every id is answered with true and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, resetting the flag is all a binding pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
