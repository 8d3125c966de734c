/*
 * Banner for the GDT network. The constructor creates a UnifiedBannerView for the banner ID,
 * attaches the download-confirm listener and adds it to the container at full screen width, and
 * load then requests an ad into that view. Both the close callback and destroy release the view
 * and null it, and only the close callback also empties the container. onResume, onStop and
 * destroy set the pause and exit flags, and a click is recorded in AdManage.
 */
package com.cydadex.ad.gdt;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.HdBanner;
import com.cydadex.ad.utils.DownloadConfirmHelper;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class GdtBanner implements HdBanner {
    private ViewGroup viewGroup = null;
    private Handler handler = new  Handler();
    private UnifiedBannerView mUnifiedBannerView;
    private boolean isPauseAd  = false;//是否停止广告轮播
    private boolean isExitAd = false;//退出不轮播
    private int adW;
    private int adH;

    public GdtBanner(Activity activity, ViewGroup adAd) {
        this.viewGroup = adAd;
        // mUnifiedBannerADListener is already set here because field initializers run before the
        // constructor body.
        this.mUnifiedBannerView = new UnifiedBannerView (activity, GdtAdConfig.AD_BANNERID, mUnifiedBannerADListener);
        mUnifiedBannerView.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        adAd.addView(mUnifiedBannerView, getUnifiedBannerLayoutParams(activity));

    }

    /**
     * Height is the width divided by 6.4; a 1080 px wide screen gives 1080 / 6.4 = 168.75, rounded
     * to a 169 px high banner.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Activity activity) {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }

    @Override
    public void load() {
        // load must not be called after destroy or after the ad is closed, since both clear
        // mUnifiedBannerView.
        mUnifiedBannerView.loadAD();
    }

    @Override
    public void onResume() {
        isPauseAd  = false;
    }

    @Override
    public void onStop() {
        isPauseAd  = true;
    }

    @Override
    public void stopBannerAd() {

    }

    /**
     * 广告销毁
     */
    @Override
    public void destroy() {
        isExitAd = true;

        // The null check lets destroy run after onADClosed has already released the view, or run
        // twice.
        if (mUnifiedBannerView != null){
            mUnifiedBannerView.destroy();
        }
        handler = null;
        mUnifiedBannerView = null;
    }
    UnifiedBannerADListener mUnifiedBannerADListener = new UnifiedBannerADListener() {


        @Override
        public void onNoAD(AdError adError) {
            System.out.print("");
        }

        @Override
        public void onADReceive() {
            System.out.print("");
        }

        /**
         * 广告展示
         */
        @Override
        public void onADExposure() {
            System.out.print("");
        }

        /**
         * 广告展示关闭
         */
        @Override
        public void onADClosed() {
            System.out.print("");
            // Closing removes every child of the container, not only the banner.
            viewGroup.removeAllViews();
            if (mUnifiedBannerView != null){
                mUnifiedBannerView.destroy();
            }
            mUnifiedBannerView = null;
        }

        /**
         * 广告点击
         */
        @Override
        public void onADClicked() {
            // Sets the shared AdManage click flag, as the native and splash ads also do on click.
            AdManage.getAdManage().setClickAd(true);
            System.out.print("");
        }

        @Override
        public void onADLeftApplication() {
            System.out.print("");
        }
    };
}
