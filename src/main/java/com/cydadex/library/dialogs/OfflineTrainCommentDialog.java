/*
 * Shows a rating bar and a comment box. The confirm button passes the rating and the text to the
 * listener, then closes the dialog. The dialog is built once in the constructor, and because
 * closing only dismisses it, show can be called again afterwards.
 */
package com.cydadex.library.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.cydadex.library.R;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.databinding.DialogOfflineTrainCommentBinding;
import com.cydadex.library.utils.AndroidDevices;
import com.cydadex.library.utils.DisplayUtil;

public class OfflineTrainCommentDialog {


    private Dialog mDilaog = null;
    private Activity activity = null;
    private DialogOfflineTrainCommentBinding binding = null;

    private OnCommentCompleteListener mOnCommentCompleteListener = null;

    public OfflineTrainCommentDialog(Activity activity) {
        this.activity = activity;
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_offline_train_comment, null, false);
        mDilaog = new Dialog(activity, R.style.PublicDialogStyle);
        mDilaog.setContentView(binding.getRoot());

        //获取dialog布局文件的属性值
        WindowManager.LayoutParams params = mDilaog.getWindow().getAttributes();
        // The dialog is the screen width less 50 dp: if dip2px gives 150 px for 50 dp, a 1080 px
        // screen yields a 930 px wide dialog.
        params.width = AndroidDevices.getScreenWidth(BaseApplication.getApp()) - DisplayUtil.dip2px(BaseApplication.getApp(), 50.0F);
        mDilaog.getWindow().setAttributes(params);

        binding.btnDetermine.setOnClickListener(mClickListener);

    }


    public void show() {
        mDilaog.show();
    }


    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnCommentCompleteListener != null) {
                // The float rating is truncated, so 3.5 stars is reported as 3. The listener runs
                // before the dialog is dismissed.
                mOnCommentCompleteListener.onComment((int) binding.mRatingBar.getRating(), binding.editComment.getText().toString());
            }
            mDilaog.dismiss();
        }
    };


    public void setOnCommentCompleteListener(OnCommentCompleteListener mOnCommentCompleteListener) {
        this.mOnCommentCompleteListener = mOnCommentCompleteListener;
    }


    public interface OnCommentCompleteListener {
        void onComment(int rating, String comment);
    }


}
