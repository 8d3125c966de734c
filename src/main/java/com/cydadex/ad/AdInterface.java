/*
 * Calls an ad source takes: set up in a container, show, resume, destroy.
 */
package com.cydadex.ad;

import android.app.Activity;
import android.view.ViewGroup;

public interface AdInterface {
    void onResume();

    void onDesrtoy();

    void initAd(ViewGroup container, Activity context);

    void showAd();
}
