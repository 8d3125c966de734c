/*
 * A bottom sheet that offers camera, gallery or cancel. Every constructor runs init, which
 * inflates the layout and routes all three buttons to one click handler. A tap closes the sheet
 * and then reports the choice: camera as 0, gallery as 1, and cancel through onDissmiss. Back
 * presses and outside taps do not close it, because it is not cancelable.
 */
package com.cydadex.library.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cydadex.library.R;
import com.cydadex.library.databinding.DialogImageSelectBinding;

public class ImageSelectDialog  extends BottomSheetDialog {

    private OnSelectClickListener mOnSelectClickListener = null;

    private DialogImageSelectBinding binding = null;

    public ImageSelectDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ImageSelectDialog(@NonNull Context context, int theme) {
        super(context, theme);
        init(context);
    }

    protected ImageSelectDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_image_select, null, false);
        setContentView(binding.getRoot());
        //是否可以关闭
        setCancelable(false);
        binding.textCancel.setOnClickListener(mClickListner);
        binding.textCamera.setOnClickListener(mClickListner);
        binding.textGallery.setOnClickListener(mClickListner);

        // The content root's parent is the bottom sheet container only after setContentView, so
        // this lookup must come after that call.
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Collapsing on dismiss means the next show starts from the collapsed state rather
                // than wherever the sheet was dragged.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }


    public void setOnSelectClickListener(OnSelectClickListener mOnSelectClickListener) {
        this.mOnSelectClickListener = mOnSelectClickListener;
    }

    private View.OnClickListener mClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The sheet is dismissed before the listener is called. With no listener set, a tap
            // only closes the sheet.
            dismiss();
            if (mOnSelectClickListener != null) {
                int id = v.getId();
                if (id == R.id.textCancel) {
                    mOnSelectClickListener.onDissmiss();
                } else if (id == R.id.textCamera) {
                    mOnSelectClickListener.onItemClick(0);
                } else if (id == R.id.textGallery) {
                    mOnSelectClickListener.onItemClick(1);
                }
            }
        }
    };

    public interface OnSelectClickListener {
        void onDissmiss();
        void onItemClick(int type);
    }
}
