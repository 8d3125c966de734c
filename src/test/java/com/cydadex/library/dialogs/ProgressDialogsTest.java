/*
 * Tests the two progress dialogs on a fresh AppCompat activity each time: AppProgressDialog
 * through its static calls, checked on the latest dialog shown, and CustomProgressDialog, whose ad
 * area follows whether ads are on.
 */
package com.cydadex.library.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cydadex.library.R;
import com.eldaren.pipcamera.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProgressDialogsTest extends AppTestCase {

    private Activity activity() {
        // A new activity per call, so each dialog has a live window to attach to.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void appProgressDialogShowsProgressUntilDismissed() {
        Activity activity = activity();
        AppProgressDialog.showDialog(activity, "加载中");
        ProgressDialog plain = (ProgressDialog) latestDialog();
        assertTrue(plain.isShowing());
        // Not cancelable, so the back key and outside touches do not close it.
        assertFalse(shadowOf(plain).isCancelable());

        AppProgressDialog.showHorizontalDialog(activity, "下载中");
        ProgressDialog horizontal = (ProgressDialog) latestDialog();
        // updateProgress acts on the dialog shown last, whose maximum is 100.
        AppProgressDialog.updateProgress(40);
        assertEquals(100, horizontal.getMax());
        assertEquals(40, horizontal.getProgress());

        AppProgressDialog.onDismiss();
        assertFalse(horizontal.isShowing());
        // After dismiss an update no longer reaches it: progress stays 40.
        AppProgressDialog.updateProgress(80);
        assertEquals(40, horizontal.getProgress());
    }

    @Test
    public void customProgressDialogShowsItsAdAreaOnlyWithAds() throws Exception {
        CustomProgressDialog plain = new CustomProgressDialog(activity());
        plain.show();
        // startApp applied an empty config, so ads are off and the ad area is gone.
        assertEquals(View.GONE, plain.findViewById(R.id.linearAd).getVisibility());
        assertFalse(shadowOf(plain).isCancelable());

        adsOnPlatform2();
        CustomProgressDialog withAd = new CustomProgressDialog(activity());
        withAd.show();
        assertEquals(View.VISIBLE, withAd.findViewById(R.id.linearAd).getVisibility());
        withAd.dismiss();
        assertFalse(withAd.isShowing());
    }
}
