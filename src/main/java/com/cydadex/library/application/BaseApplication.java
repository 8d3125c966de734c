/*
 * Keeps the application instance in a static field for code without a context, and starts the ad
 * manager when the process starts.
 */
package com.cydadex.library.application;

import android.app.Application;
import android.graphics.Bitmap;

import com.cydadex.ad.AdManage;

/**
 * Process-wide state: the share counter that drives the rating prompt and the photo handed to the
 * picture-in-picture editor.
 */
public class BaseApplication extends Application {

    /**
     * Set in onCreate, so getApp returns null before it runs.
     */
    private static BaseApplication app;

    private int shareCount = 0;

    /**
     * A bitmap passed between screens in memory; PIPCameraActivity takes it and sets the field
     * back to null.
     */
    private Bitmap pipImage = null;

    public static BaseApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        AdManage.getAdManage().init(this);
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void addShareCount() {
        shareCount++;
    }

    public Bitmap getPipImage() {
        return pipImage;
    }

    public void setPipImage(Bitmap pipImage) {
        this.pipImage = pipImage;
    }
}
