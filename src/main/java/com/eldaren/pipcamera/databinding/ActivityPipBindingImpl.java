/*
 * Connects the views of activity_pip to ActivityPipBinding. A static table maps each view id to a
 * slot number, mapBindings walks the root and fills a 31-element array, and the private
 * constructor casts each slot to the type of the field it feeds. Slot 0 is the root FrameLayout
 * and slots 1 to 30 are the listed ids. No variables or observable fields are kept, so the binding
 * state is a single dirty flag. The constructor calls invalidateAll, which sets that flag and
 * requests a rebind, and executeBindings only clears it again.
 */
package com.eldaren.pipcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldaren.pipcamera.R;

public class ActivityPipBindingImpl extends ActivityPipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Keys are view resource ids and values are indexes into the bindings array. The values
        // run 1 to 30 without gaps because slot 0 is kept for the root and the array is sized at
        // 31.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_pip_main, 1);
        sViewsWithIds.put(R.id.linearAd, 2);
        sViewsWithIds.put(R.id.pip_text_view_fragment_container, 3);
        sViewsWithIds.put(R.id.rl, 4);
        sViewsWithIds.put(R.id.frame_lot, 5);
        sViewsWithIds.put(R.id.iv_mov, 6);
        sViewsWithIds.put(R.id.imageview_id, 7);
        sViewsWithIds.put(R.id.mFrameIv, 8);
        sViewsWithIds.put(R.id.photoEditorView, 9);
        sViewsWithIds.put(R.id.frame_txt, 10);
        sViewsWithIds.put(R.id.pip_view_flipper, 11);
        sViewsWithIds.put(R.id.pip_recyler_container, 12);
        sViewsWithIds.put(R.id.pip_online_open_lib, 13);
        sViewsWithIds.put(R.id.pip_recyler, 14);
        sViewsWithIds.put(R.id.pip_filter_container, 15);
        sViewsWithIds.put(R.id.filter_menu, 16);
        sViewsWithIds.put(R.id.button_pip_fx_fg, 17);
        sViewsWithIds.put(R.id.button_pip_fx_bg, 18);
        sViewsWithIds.put(R.id.button_pip_fx_both, 19);
        sViewsWithIds.put(R.id.pip_filter_recycler_view, 20);
        sViewsWithIds.put(R.id.pip_footer, 21);
        sViewsWithIds.put(R.id.square_footer_inner_container, 22);
        sViewsWithIds.put(R.id.button_pip, 23);
        sViewsWithIds.put(R.id.button_pip_replace, 24);
        sViewsWithIds.put(R.id.button_pip_filter, 25);
        sViewsWithIds.put(R.id.button_pip_emoji, 26);
        sViewsWithIds.put(R.id.button_pip_sticker, 27);
        sViewsWithIds.put(R.id.button_pip_text, 28);
        sViewsWithIds.put(R.id.sticker_grid_fragment_container, 29);
        sViewsWithIds.put(R.id.sticker_view_container, 30);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityPipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the root plus the 30 ids in sViewsWithIds. If an id is mapped to 31 without
        // raising this size, its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityPipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order. For example, the first argument,
        // buttonPip, takes bindings[23] because R.id.button_pip maps to 23. A slot holding a view
        // of another class fails its cast with a ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (ja.burhanrashid52.photoeditor.PhotoEditorView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.HorizontalScrollView) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.eldaren.pipcamera.library.MyViewFlipper) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[29]
            , (com.lyrebirdstudio.sticker.StickerFrameLayout) bindings[30]
            );
        // Slot 0 does not appear in sViewsWithIds; mapBindings places the root view there.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears whatever tag the root view carries once mapBindings has finished with it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the view can be mapped back to it later.
        setRootTag(root);
        // Sets the flag at once so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this object's lock, so a flag set here cannot
        // be lost to a concurrent clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a binding pass rather than running executeBindings on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from invalidateAll until executeBindings resets the flag to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields, so the value is discarded and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so no change can ever need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view needs updating, so clearing the flag is the whole pass; hasPendingBindings
            // then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
