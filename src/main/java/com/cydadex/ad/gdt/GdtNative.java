/*
 * Native express feed ad for the GDT network that rotates through a loaded batch. The constructor
 * builds a full-width, auto-height NativeExpressAD with muted autoplay, and load asks for ten ads.
 * onADLoaded keeps the batch, shows its first ad in the container and, when there are at least
 * two, schedules the rotation runnable after 20 seconds. The runnable swaps in the next ad and
 * reposts itself every 25 seconds, wrapping back to the first. destroy stops the rotation,
 * destroys every ad in the batch and nulls the handler.
 */
package com.cydadex.ad.gdt;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.HdNative;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Gdt信息流广告
 *
 */
public class GdtNative implements HdNative {
    private NativeExpressAD nativeExpressAD = null;

    /**
     * Current batch; replaced by each non-empty load and read by the runnable to pick the next ad.
     */
    private List<NativeExpressADView> adList = new ArrayList<>();

    private NativeExpressADView nativeExpressADView;

    private Handler handler = new Handler();

    private ViewGroup linearAd;

    /**
     * Index into adList of the ad the runnable last showed; the runnable advances it and wraps it
     * to 0.
     */
    private int adPosition = 0;
    public GdtNative(ViewGroup linearAd, Activity activity) {
        this.linearAd = linearAd;
        nativeExpressAD = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), GdtAdConfig.AD_NATIVE_AD, mNativeExpressADListener);
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)// WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
    }

    /**
     * 广告初始化
     */
    @Override
    public void load() {
        // Ten is the requested count; onADLoaded accepts a list of any size and rotates only when
        // it holds two or more.
        nativeExpressAD.loadAD(10);
    }

    /**
     * 广告销毁
     */
    @Override
    public void destroy() {
        // Both removals run before the handler is nulled, so no rotation step can fire after
        // destroy.
        handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);
        linearAd.removeAllViews();
        // adList starts as an empty list and is only ever replaced by a non-empty batch.
        if (adList!=null){
            for (NativeExpressADView mNativeExpressADView:adList){
                mNativeExpressADView.destroy();
            }
            adList.clear();
        }
        nativeExpressADView = null;
        handler = null;
    }

    /**
     * 广告监听
     */
    NativeExpressAD.NativeExpressADListener mNativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            // Releases the ad currently on screen before the new batch replaces it.
            if (nativeExpressADView!=null){
                nativeExpressADView.destroy();
            }
            nativeExpressADView = null;
            // A null or empty batch, or one that arrives after destroy(), is not shown.
            if (list==null||list.size() <= 0||handler==null) {
                return;
            }
            adList=list;
            nativeExpressADView = list.get(0);
            nativeExpressADView.getBoundData().getAdPatternType();

            // The view is rendered and then added straight away; onRenderSuccess and onRenderFail
            // do nothing with the outcome.
            nativeExpressADView.render();

            linearAd.removeAllViews();
            linearAd.addView(nativeExpressADView);

            // Example: a batch of 10 starts rotating after 20 s, while a batch of 1 stays on
            // screen with no timer.
            if (adList.size()>=2){
                handler.postDelayed(runnable, 20000);
            }

        }

        @Override
        public void onRenderFail(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {
        }


        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
            System.out.print("");
            AdManage.getAdManage().setClickAd(true);
        }

        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
            System.out.print("");
            // Closing an ad stops the rotation but leaves the closed view in the container.
            handler.removeCallbacks(runnable);
        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            System.out.print("");
        }

        @Override
        public void onNoAD(AdError adError) {
            System.out.print("");
        }
    };

    /**
     * 轮播广告列表
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // With 3 ads, position 2 becomes 3, which is greater than 2, so it wraps to 0.
                adPosition++;
                if (adPosition>(adList.size()-1)){
                    adPosition = 0;
                }
                nativeExpressADView = adList.get(adPosition);
            } catch (Exception e) {
                // If indexing still fails, rotation restarts from the first ad.
                adPosition = 0;
                nativeExpressADView = adList.get(adPosition);
            }

            nativeExpressADView.render();

            linearAd.removeAllViews();
            linearAd.addView(nativeExpressADView);
            // Clearing pending copies before reposting keeps a single rotation scheduled, even if
            // onADLoaded has also posted one.
            handler.removeCallbacks(runnable);
            // Later swaps wait 25 s, against 20 s for the first.
            handler.postDelayed(this, 25000);
        }
    };
}
