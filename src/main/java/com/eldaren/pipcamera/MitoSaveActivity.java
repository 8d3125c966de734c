/*
 * Shows the result screen after a file has been saved. The caller passes the file path and a
 * toolbar title as extras, initViews reads them, and the two buttons either share the file or
 * close the screen. When ads are enabled, initData loads a native ad into the layout and, 700 ms
 * later, opens a dialog that leads to a reward video and closes this screen. The Handler and the
 * ad loader are shared between initData and onDestroy, and onDestroy clears pending posts so the
 * dialog cannot open after the screen is gone.
 */
package com.eldaren.pipcamera;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.NativeManage;
import com.cydadex.ad.TencentRewardVideoActivity;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.utils.IntentUtils;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.eldaren.pipcamera.databinding.ActivityPipCameraSaveBinding;

import java.io.File;

public class MitoSaveActivity extends MTitleBaseActivity<ViewModel, ActivityPipCameraSaveBinding> {

    private String path;

    /**
     * Fills in the default success title. The path goes under extra key1 and is the file the share
     * button later acts on.
     */
    public static void start(Activity context, String path) {
        start(context, path, "保存成功");
    }

    /**
     * The extra keys key1 (path) and key2 (title) must match the keys initViews reads, and
     * initViews reads them through getExtras() with no fallback.
     */
    public static void start(Activity context, String path, String title) {
        Intent intent = new Intent();
        intent.putExtra("key1", path);
        intent.putExtra("key2", title);
        intent.setClass(context, MitoSaveActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        ToastUtils.showToast("已保存至相册!");
        if (AdManage.getAdManage().isShowAd()) {
            nativeManage = new NativeManage(this, getBinding().linearAd);
            nativeManage.load();
            getBinding().textAdHint.setVisibility(View.VISIBLE);
            // Posting through the shared handler lets onDestroy cancel the dialog if the screen
            // closes within the 700 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                    // The dialog is not cancelable, so when there is no negative button the only
                    // way out is the positive one, which opens the reward video and finishes this
                    // activity.
                    dialog.setCancelable(false);
                    dialog.setMessage("你好亲，因APP全免费我们要维持开发，帮我们看几秒广告吧，谢谢");
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            TencentRewardVideoActivity.start(getActivity(), 0);
                            finish();
                        }
                    });
                    // The cancel button is added only when isWanDian() is false. Its listener is
                    // empty, so pressing it just dismisses the dialog.
                    if (!AdManage.getAdManage().isWanDian()) {
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                    }
                    dialog.show();
                }
            }, 700);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pip_camera_save;
    }

    @Override
    protected void initViews() {
        // Runs once each time this screen is created and raises the application share count, which
        // the main screen compares with 1 before scheduling its rating prompt.
        BaseApplication.getApp().addShareCount();
        setViewModel(new ViewModel());
        setToolBarTitle(getIntent().getExtras().getString("key2"));
        path = getIntent().getExtras().getString("key1");
        Animation animation = AnimationUtils.loadAnimation(this, com.cydadex.library.R.anim.success_translate);
        mActionbarLayoutBinding.textTitle.startAnimation(animation);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.linearShare) {
                // The match is on the final letters only, with no dot. Any path ending in mp3 is
                // shared as audio, one ending in mp4 as video, and every other path as an image.
                if (path.endsWith("mp3")) //音频文件
                    IntentUtils.shareMp3(getActivity(), new File(path), "分享到");
                else if (path.endsWith("mp4"))
                    IntentUtils.shareVIDEO(getActivity(), new File(path), "分享到");
                else
                    IntentUtils.shareImage(getActivity(), new File(path), "分享到");
            } else if (id == R.id.linearHome) {
                finish();
            }
        }
    };

    @Override
    protected void setListener() {
        getBinding().linearHome.setOnClickListener(onClickListener);
        getBinding().linearShare.setOnClickListener(onClickListener);
    }

    private Handler handler = new Handler();
    private NativeManage nativeManage = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All callbacks are removed before the handler is nulled, so the delayed ad dialog cannot
        // run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (nativeManage != null) {
            nativeManage.destroy();
        }
        nativeManage = null;
    }
}
