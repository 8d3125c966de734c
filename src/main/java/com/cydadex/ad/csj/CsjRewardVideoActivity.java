/*
 * Reward-video screen for the Csj network, opened for a result through either start overload.
 * onCreate sets no content view, marks a click in AdManage and calls initClickEvent, which is
 * empty. loadAd is also empty, so no ad loads and nothing sets a result before the user leaves.
 */
package com.cydadex.ad.csj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cydadex.ad.AdManage;

/**
 * 激励视频Activity
 *
 */
public class CsjRewardVideoActivity extends AppCompatActivity {
    private static final String TAG = "RewardVideoActivity";
    private boolean mIsExpress = false;
    private Handler handler = new Handler();
    private int mAdClickCount = 0;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, CsjRewardVideoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The intent is built from getActivity, so the fragment must be attached when this is called,
     * and the result is delivered to the fragment's onActivityResult.
     */
    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), CsjRewardVideoActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManage.getAdManage().setClickAd(true);
        initClickEvent();
    }

    private void initClickEvent() {

    }

    private void loadAd(String codeId, int orientation) {

    }

}
