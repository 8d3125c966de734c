/*
 * Shows a bottom-aligned comment box with an @ button, and on submit passes the text and the ids
 * of the mentioned contacts to a listener. The dialog and its binding are built in the
 * constructor. show opens the dialog and, after 100 ms, focuses the input and raises the keyboard.
 * Cancel, the back key and a successful submit all go through dismiss, which nulls the dialog, so
 * each instance serves a single showing.
 */
package com.cydadex.library.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.cydadex.library.R;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.databinding.DialogCommentLayoutBinding;
import com.cydadex.library.entity.CallEntity;
import com.cydadex.library.utils.AndroidDevices;
import com.cydadex.library.view.EmojiEditText;

import java.util.ArrayList;
import java.util.List;

public class CommentDialog {

    private Activity activity = null;
    private Dialog mDialog = null;
    private OnCommentSubmitListener  onCommentSubmitListener = null;
    /**
     * Read on every click of the @ button, and handed to the edit text by setCallListener.
     */
    private EmojiEditText.OnCallListener mCallListener = null;

    private DialogCommentLayoutBinding binding = null;

    //@人的按钮
    private LinearLayout linearCall = null;


    public CommentDialog(Activity activity) {
        this.activity = activity;
        init();
    }


    private void init() {
        mDialog = new Dialog(activity, R.style.PublicDialogStyle);
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_comment_layout, null, false);
        mDialog.setContentView(binding.getRoot());
        mDialog.setCancelable(false);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = AndroidDevices.getScreenWidth(BaseApplication.getApp()); // 宽度
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setAttributes(lp);

        // mCallListener is still null at this point, so @ callbacks from the edit text only arrive
        // after setCallListener is called.
        binding.etPinglun.setOnCallListener(mCallListener);
        binding.cancelPl.setOnClickListener(mClickListner);
        binding.tvFabiao.setOnClickListener(mClickListner);
        binding.linearCall.setOnClickListener(mCallClickListener);

        //返回键关闭
        mDialog.setOnKeyListener(onKeyListener);
    }


    /**
     * 是否在显示
     * @return
     */
    public boolean isShow() {
        // Only valid before dismiss, because dismiss sets mDialog to null.
        return mDialog.isShowing();
    }

    /**
     * 添加常用人员
     * @param callName
     * @param callId
     */
    public void addCallText(String callName,String callId) {
        // The edit text keeps the added contact in its call list, which submit later turns into
        // the list of ids.
        binding.etPinglun.setCallContactInfo(callId,callName);
    }

    /**
     * 设置@回调
     * @param mCallListener
     */
    public void setCallListener(EmojiEditText.OnCallListener mCallListener) {
        this.mCallListener = mCallListener;
        binding.etPinglun.setOnCallListener(mCallListener);
    }

    public void setOnCommentSubmitListener(OnCommentSubmitListener onCommentSubmitListener) {
        this.onCommentSubmitListener = onCommentSubmitListener;
    }

    /**
     * @人按钮点击
     */
    View.OnClickListener mCallClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           if(mCallListener != null) {
               mCallListener.onCall();
           }
        }
    };

    /**
     * 按返回键关闭对话框
     */
    DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Back closes the dialog, but false is returned so the key event still gets its
            // default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
            }
            return false;
        }
    };

    public void show() {
        mDialog.show();
        // Posting the focus request after 100 ms lets the dialog window appear before focus and
        // the soft keyboard are requested.
        binding.tvFabiao.postDelayed(new Runnable() {
            @Override
            public void run() {
                //输入法
                binding.etPinglun.setFocusable(true);
                binding.etPinglun.setFocusableInTouchMode(true);
                binding.etPinglun.requestFocus();
                AndroidDevices.showSoftInput(BaseApplication.getApp(), binding.etPinglun);
            }
        }, 100);

    }

    private View.OnClickListener mClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.cancel_pl) {//返回关闭评论
               dismiss();
            } else if (v.getId() == R.id.tv_fabiao) {
                String comment = binding.etPinglun.getText().toString();
                // A comment needs at least 5 characters: "hello" passes, while "hey" shows the
                // toast and leaves the dialog open.
                if (!TextUtils.isEmpty(comment) & comment.length() >= 5) {
                    // The dialog closes before the listener runs. binding is not cleared by
                    // dismiss, so the mention list can still be read afterwards.
                    dismiss();
                   if(onCommentSubmitListener != null) {

                       ArrayMap<String, CallEntity> callItems =  binding.etPinglun.getCallList();
                       List<String> callIdList = new ArrayList<>();
                       // Only the ids of the CallEntity values are sent, in the map's key order;
                       // the keys themselves are dropped.
                       for(String key:callItems.keySet()) {
                           CallEntity callEntity = callItems.get(key);
                           callIdList.add(callEntity.getId());
                       }

                       onCommentSubmitListener.onSubmit(comment,callIdList);
                   }

                } else {
                    Toast.makeText(BaseApplication.getApp(),"评论字符要大于5个哦",Toast.LENGTH_SHORT).show();
                }
            }
        }
    };


    public void dismiss() {
        mDialog.dismiss();
        // After this, show, isShow or a second dismiss would hit the null mDialog, so call it only
        // once per instance.
        onKeyListener = null;
        mClickListner = null;
        mDialog = null;
    }


    public interface OnCommentSubmitListener{
        /**
         * callId holds the ids of the contacts mentioned in the comment, and is empty when there
         * are none.
         */
        void onSubmit(String comment, List<String> callId);
    }

}
