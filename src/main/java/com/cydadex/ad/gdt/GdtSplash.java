/*
 * Splash ad for the GDT network, driven by HdSplash calls in order: setOnSplashListener and
 * initAd, then showAd. initAd builds the SplashAD with a 4500 ms fetch delay, showAd fetches only,
 * and onADLoaded shows the ad in the stored container. When no ad arrives, or the ad is dismissed
 * without a click, toNextActivity is posted to the main thread. After a click, dismissal waits
 * until the host calls onResume, which clears the flag and then goes through onADDismissed.
 */
package com.cydadex.ad.gdt;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.HdSplash;
import com.cydadex.ad.OnSplashListener;
import com.cydadex.ad.utils.DownloadConfirmHelper;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GdtSplash implements HdSplash {

    private SplashAD mSplashAD = null;
    /**
     * Bound to the main looper, so toNextActivity runs on the UI thread whatever thread the SDK
     * calls back on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ViewGroup mSplashContainer = null;
    private OnSplashListener onSplashListener = null;
    /**
     * Set by a click so that the SDK's own dismissal is ignored while the user is away from the
     * app.
     */
    private boolean isClickAd = false;

    @Override
    public void onResume() {
        // Example: the user clicks and leaves, the SDK dismisses the ad (ignored), and the user
        // returns; onResume sees true, clears it, and the manual onADDismissed call now passes its
        // check.
        if (isClickAd){
            isClickAd = false;
            mSplashADListener.onADDismissed();
        }
    }

    @Override
    public void onDesrtoy() {

    }

    @Override
    public void initAd(ViewGroup mSplashContainer, Activity activity) {
        this.mSplashContainer = mSplashContainer;
        mSplashAD = new SplashAD(activity, GdtAdConfig.AD_OPEN_SCREEN_ID, mSplashADListener, 4500);
    }

    /**
     * 加载并展示开屏广告
     */
    @Override
    public void showAd() {
        mSplashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        // Fetch only; onADLoaded shows it in the stored container. initAd must run first or
        // mSplashAD is null.
        mSplashAD.fetchAdOnly();
    }

    /**
     * 回调等方法
     */
    SplashADListener mSplashADListener = new SplashADListener() {
        @Override
        public void onADDismissed() {
            if (!isClickAd){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // onSplashListener must be set before the ad ends, because it is called
                        // without a null check.
                        onSplashListener.toNextActivity();
                    }
                });
            }

        }

        @Override
        public void onNoAD(AdError adError) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onSplashListener.toNextActivity();
                }
            });
        }

        @Override
        public void onADPresent() {

        }

        @Override
        public void onADClicked() {
            isClickAd = true;
            AdManage.getAdManage().setClickAd(true);
        }

        @Override
        public void onADTick(long l) {

        }

        @Override
        public void onADExposure() {

        }

        @Override
        public void onADLoaded(long l) {
            // mSplashContainer was stored by initAd, which has to run before showAd.
            mSplashAD.showAd(mSplashContainer);
        }
    };

    /**
     * 获取回调
     *
     * @param onSplashListener
     */
    @Override
    public void setOnSplashListener(OnSplashListener onSplashListener) {
        this.onSplashListener = onSplashListener;
    }

}
