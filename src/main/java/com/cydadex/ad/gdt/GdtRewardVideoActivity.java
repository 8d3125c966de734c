/*
 * Reward-video screen for the GDT network, launched for a result by either start overload.
 * onCreate asks AdClickManage whether a reward video should play; if not, it returns RESULT_OK and
 * finishes at once. Otherwise it creates a RewardVideoAD whose listener shows the ad as soon as it
 * loads, and closing the ad clears the AdManage click flag and returns RESULT_OK. No content view
 * is set, so the screen behind the ad is blank.
 */
package com.cydadex.ad.gdt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.click.AdClickManage;
import com.cydadex.ad.utils.DownloadConfirmHelper;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * 激励视频Activity
 */
public class GdtRewardVideoActivity extends AppCompatActivity {
    private static final String TAG = "RewardVideoActivity";
    private boolean mIsExpress = false;

    private Handler handler = new Handler();

    private RewardVideoAD rewardVideoAD;

    private int mAdClickCount = 0;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, GdtRewardVideoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), GdtRewardVideoActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The skip path also returns RESULT_OK, so a caller cannot tell a skipped video from a
        // watched one by the result code.
        if(AdClickManage.getAdClickManage().isRewardVideoClickAd(getApplication())){
            initClickEvent();
        }else{
            setResult(RESULT_OK);
            Log.i("RweardVideo", "onAdClose");
            finish();
        }

    }

    private void initClickEvent() {
        loadAd();
    }

    private void loadAd() {
        // The listener reads rewardVideoAD, which is assigned before loadAD is called, so it is
        // set by the time any callback fires.
        rewardVideoAD = new RewardVideoAD(this, GdtAdConfig.AD_VIDEO, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // The ad plays as soon as it loads, with no separate step from the user.
                rewardVideoAD.showAD();
            }

            @Override
            public void onVideoCached() {
                System.out.print("");
            }

            @Override
            public void onADShow() {
                System.out.print("");
            }

            @Override
            public void onADExpose() {
                System.out.print("");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                System.out.print("");
            }

            @Override
            public void onADClick() {
                System.out.print("");
            }

            @Override
            public void onVideoComplete() {
                System.out.print("");
            }

            @Override
            public void onADClose() {
                // Clears the shared click flag that the other ad types set to true on click.
                AdManage.getAdManage().setClickAd(false);
                setResult(RESULT_OK);
                Log.i("RweardVideo", "onAdClose");
                finish();
            }

            @Override
            public void onError(AdError adError) {
                // A load or play error ends the screen with no result set, so the caller gets
                // RESULT_CANCELED.
                System.out.print("");
                finish();
            }
        });
        rewardVideoAD.loadAD();
        rewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
