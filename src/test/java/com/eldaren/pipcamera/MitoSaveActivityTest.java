/*
 * Exercises the screen shown after a save, which takes the file path in key1 and the title in
 * key2. Sharing must wrap an ACTION_SEND in a chooser whose MIME type follows the file's
 * extension, and the home button closes the screen. With ads on, the screen shows a native ad and,
 * after 700 ms, a dialog whose negative button depends on a private ad-manager flag set by
 * reflection; agreeing finishes the screen and starts the reward video.
 */
package com.eldaren.pipcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.TencentRewardVideoActivity;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

public class MitoSaveActivityTest extends AppTestCase {

    private MitoSaveActivity open(String path, String title) {
        Intent intent = new Intent().putExtra("key1", path).putExtra("key2", title);
        return Robolectric.buildActivity(MitoSaveActivity.class, intent).setup().get();
    }

    private static Intent shared(MitoSaveActivity activity) {
        activity.findViewById(R.id.linearShare).performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its EXTRA_INTENT, which is what callers
        // inspect.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void savedFileIsAnnouncedSharedByItsKindAndHomeCloses() {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        MitoSaveActivity activity = open(new File(dir, "pip_1.jpg").getPath(), "保存成功");
        assertEquals("保存成功", ((TextView) activity.findViewById(com.cydadex.library.R.id.textTitle)).getText().toString());
        assertEquals("已保存至相册!", ShadowToast.getTextOfLatestToast());
        Intent send = shared(activity);
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream goes through the file provider, with the external storage root mapped to the
        // external segment, so DCIM/Camera/pip_1.jpg keeps its relative path.
        assertEquals("content://com.hongdie.mitoapp.fileprovider/external/DCIM/Camera/pip_1.jpg", uri.toString());

        assertEquals("video/*", shared(open(new File(dir, "a.mp4").getPath(), "视频")).getType());
        assertEquals("audio/*", shared(open(new File(dir, "a.mp3").getPath(), "音频")).getType());

        activity.findViewById(R.id.linearHome).performClick();
        assertTrue(activity.isFinishing());
    }

    private void wanDian(boolean value) throws ReflectiveOperationException {
        // isWanDian is private, so it is written by reflection on the instance getAdManage
        // returns; the value stays for the rest of the test.
        Field field = AdManage.class.getDeclaredField("isWanDian");
        field.setAccessible(true);
        field.setBoolean(AdManage.getAdManage(), value);
    }

    private MitoSaveActivity afterTheAd(boolean isWanDian) throws ReflectiveOperationException {
        wanDian(isWanDian);
        MitoSaveActivity activity = open("/sdcard/DCIM/Camera/pip_2.jpg", "保存成功");
        assertEquals(View.VISIBLE, activity.getBinding().textAdHint.getVisibility());
        assertTrue(activity.getBinding().linearAd.getChildAt(0) instanceof NativeExpressADView);
        // The dialog appears only after a delay; 700 ms on the main looper must be enough for it
        // to be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(latestDialog().isShowing());
        return activity;
    }

    @Test
    public void withAdsTheScreenShowsTheAdThenAsksForTheRewardVideo() throws Exception {
        adsOnPlatform2();
        afterTheAd(true);
        // With the flag set the prompt offers no way to decline.
        assertEquals(View.GONE, ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        // A second screen is opened with the flag cleared, so latestDialog now refers to that
        // screen's prompt.
        MitoSaveActivity activity = afterTheAd(false);
        AlertDialog prompt = (AlertDialog) latestDialog();
        assertEquals(View.VISIBLE, prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals(TencentRewardVideoActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
