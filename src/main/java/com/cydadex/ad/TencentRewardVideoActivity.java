/*
 * Hosts a full-screen reward video: start launches this activity for a result, onCreate creates
 * and loads the ad, and the listener shows it as soon as it loads. The onReward and
 * onVideoComplete callbacks set a shared flag, and a close or an error finishes the activity,
 * returning RESULT_OK with that flag in the extra isRewardVideoSuccess.
 */
package com.cydadex.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cydadex.ad.utils.DownloadConfirmHelper;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * 激励视频
 */
public class TencentRewardVideoActivity extends AppCompatActivity {
    private RewardVideoAD rewardVideoAD = null;
    /**
     * Stays false unless a reward or completion callback fires before the activity exits.
     */
    private boolean finishRewardVideo = false;

    /**
     * The caller reads the outcome in onActivityResult under the same request code; the result
     * code is RESULT_OK even after an error, so only the extra tells success.
     */
    public static void start(Activity context, int code) {
        Intent intent = new Intent();
        intent.setClass(context, TencentRewardVideoActivity.class);
        context.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardVideoAD = new RewardVideoAD(this, "YOUR_REWARD_VIDEO_PLACEMENT_ID", rewardVideoADListener, true);
        rewardVideoAD.loadAD();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void exitRewardVideo() {
        Intent intent = new Intent();
        intent.putExtra("isRewardVideoSuccess", finishRewardVideo);
        setResult(RESULT_OK, intent);
        finish();
    }

    RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
        @Override
        public void onADLoad() {
            // The download confirm listener is attached once the ad has loaded, just before
            // showAD.
            rewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
            rewardVideoAD.showAD();
        }

        @Override
        public void onVideoCached() {

        }

        @Override
        public void onADShow() {

        }

        @Override
        public void onADExpose() {

        }

        @Override
        public void onReward(Map<String, Object> map) {
            finishRewardVideo = true;
        }

        @Override
        public void onADClick() {

        }

        @Override
        public void onVideoComplete() {
            finishRewardVideo = true;
        }

        @Override
        public void onADClose() {
            // A close reports success only once onReward or onVideoComplete has fired.
            exitRewardVideo();
        }

        @Override
        public void onError(AdError adError) {
            exitRewardVideo();
        }
    };
}
