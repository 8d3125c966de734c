/*
 * Implements AdInterface with every lifecycle and ad method left empty, so initialising or showing
 * through it does nothing.
 */
package com.cydadex.ad;

import android.app.Activity;
import android.view.ViewGroup;

public class InstallManage implements AdInterface{
    @Override
    public void onResume() {
    }

    @Override
    public void onDesrtoy() {
    }

    @Override
    public void initAd(ViewGroup container, Activity context) {
    }

    @Override
    public void showAd() {
    }
}
