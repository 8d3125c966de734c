/*
 * Loads a batch of native express ads into a container and rotates through them. initAd must run
 * before showAd, since it creates the loader and stores the container; showAd requests a batch,
 * six by default. When a batch arrives, the listener clears the container and shows the first ad.
 * If more than one ad came, it posts a runnable that advances the shared position through the
 * list, first after 5 seconds and then every 6.5 seconds. onDesrtoy cancels the pending rotation
 * and destroys every held ad.
 */
package com.cydadex.ad;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import com.cydadex.ad.utils.DownloadConfirmHelper;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class VideoNativeManage implements AdInterface {

    private NativeExpressAD nativeExpressAD = null;
    private List<NativeExpressADView> mAds;
    private ViewGroup container = null;
    private Handler handler = new Handler();
    /**
     * Index into mAds of the ad on screen; it is reset to 0 on each load and advanced only by the
     * runnable.
     */
    private int position = 0;
    private NativeExpressADView mTTAd = null;

    @Override
    public void onResume() {

    }

    @Override
    public void onDesrtoy() {
        // Removing the callback first keeps the runnable from reading mAds after it is set to null
        // below.
        handler.removeCallbacks(runnable);

        if (null != mAds) {
            for (int i = 0; i < mAds.size(); i++) {
                mAds.get(i).destroy();
            }
            mAds.clear();
        }
        mAds = null;
    }

    @Override
    public void initAd(ViewGroup container, Activity context) {
        // A WRAP_CONTENT height lets the ad size itself; the width is always full.
        initAd(container, context, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void initAd(ViewGroup container, Activity context, int height) {
        nativeExpressAD = new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, height), "YOUR_NATIVE_EXPRESS_PLACEMENT_ID",
                listener);
        // Video ads play muted, with the auto-play policy fixed at 1.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(1)
                .setAutoPlayMuted(true)
                .build());
        this.container = container;
    }

    NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
        @Override
        public void onNoAD(AdError adError) {
            System.out.println("");
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            // A null or empty batch leaves the container and any earlier ads untouched.
            if (null != list && list.size() > 0) {
                VideoNativeManage.this.container.removeAllViews();
                // A batch still held is destroyed, and each load starts again from its first ad.
                onDesrtoy();
                mAds = list;
                position = 0;
                mTTAd = list.get(position);
                mTTAd.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                // Only ads whose pattern type is 2 get the media listener; others render without
                // it.
                if (mTTAd.getBoundData().getAdPatternType() == 2) {
                    mTTAd.setMediaListener(mediaListener);
                }
                mTTAd.render();
                VideoNativeManage.this.container.addView(mTTAd);
                // A single ad has nothing to rotate, so no runnable is posted; any earlier pending
                // one was already cancelled by onDesrtoy above.
                if (list.size() > 1) {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 5000);
                }
            }
        }

        @Override
        public void onRenderFail(NativeExpressADView nativeExpressADView) {
            System.out.println("");
        }

        @Override
        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            System.out.println("");
        }

        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {
            System.out.println("");
        }

        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
            System.out.println("");
        }

        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
            System.out.println("");
        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            System.out.println("");
        }
    };

    /**
     * 视频的回调
     */
    NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {

        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {

        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

        }
    };

    @Override
    public void showAd() {
        showAd(6);
    }

    public void showAd(int count) {
        // Each call issues a fresh request, and its result replaces the whole current batch in
        // onADLoaded.
        nativeExpressAD.loadAD(count);
    }

    // Shows the next loaded ad in turn until the list is used up
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // With a batch of 3, index 0 shows first, index 1 after 5 s and index 2 after a
            // further 6.5 s. The next run makes position 3, which exceeds size minus one, so it
            // stops without reposting and the last ad stays on screen.
            position++;
            if (position > mAds.size() - 1) {
                System.out.println("没有了");
            } else {
                Log.i("adInfo", "" + position);
                VideoNativeManage.this.container.removeAllViews();
                mTTAd = mAds.get(position);
                mTTAd.render();
                VideoNativeManage.this.container.addView(mTTAd);
                // Reposting itself keeps the rotation going; the stop branch posts nothing, so the
                // chain ends there.
                handler.postDelayed(runnable, 6500);
            }
        }
    };
}
