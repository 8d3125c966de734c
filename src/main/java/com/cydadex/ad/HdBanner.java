package com.cydadex.ad;

/**
 * A banner of one ad platform inside a container.
 */
public interface HdBanner {
    void load();

    void onResume();

    void onStop();

    void stopBannerAd();

    void destroy();
}
