/*
 * Checks the main screen: the package's launch intent resolves to it, its six entries are shown,
 * clickable and labelled, and the user-centre icon opens an about screen with name and version. A
 * rating prompt shows 2500 ms after returning from a save; agreeing opens the store page and
 * declining also sets the share_state preference, after which it stays away. A prompt still
 * pending when the screen is destroyed does not change the share count, and back closes the screen
 * only when pressed twice.
 */
package com.eldaren.pipcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.prefs.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class PIPCameraMainActivityTest extends AppTestCase {

    private Activity launch() throws ClassNotFoundException {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the manifest's launch intent, so the test follows
        // whatever the manifest declares.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        // Depth-first in child order; a view that is neither a TextView nor a group adds nothing,
        // so the result is every label inside the view joined without separators.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void launcherShowsSixEntriesAndTheUserCentre() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof PIPCameraMainActivity);
        int[] entries = {R.id.linearPip, R.id.linearPipCamera, R.id.linearPingTu, R.id.linearMeiTu, R.id.linearJianTieBo, R.id.linearPingTuDaMa};
        String[] words = {"画中画", "画中画相机", "拼图", "美图相框", "照片墙", "P图打码"};
        for (int i = 0; i < entries.length; i++) {
            View entry = activity.findViewById(entries[i]);
            assertTrue(words[i], entry.isShown() && entry.hasOnClickListeners());
            // The whole text must equal the label, so any extra text inside an entry fails this
            // check.
            assertEquals(words[i], texts(entry));
        }
        assertEquals("照片墙", ((TextView) activity.findViewById(R.id.textZhaoPianQiang)).getText().toString());
        assertEquals("P图打码", ((TextView) activity.findViewById(R.id.textPTuDaMa)).getText().toString());
        View userCentre = activity.findViewById(R.id.imageUserCenter);
        assertTrue(userCentre.isShown() && userCentre.hasOnClickListeners());
    }

    @Test
    public void afterTheFirstSaveTheRatingPromptComesOnce() {
        ActivityController<PIPCameraMainActivity> controller = Robolectric.buildActivity(PIPCameraMainActivity.class).setup();
        controller.pause();
        // A save screen is created while main is paused; after the resume the prompt is looked for
        // once 2500 ms have run on the main looper.
        Robolectric.buildActivity(MitoSaveActivity.class, new Intent().putExtra("key1", "/sdcard/a.jpg").putExtra("key2", "保存成功")).setup();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Dialog prompt = latestDialog();
        assertTrue(prompt.isShowing());
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        Intent market = nextStarted(controller.get());
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), market.getData());
        // Agreeing opens the store page for this package and records share_state as true.
        assertTrue(PreferenceUtils.getPrefBoolean(app, "share_state", false));

        // Even with a share counted again, share_state keeps the prompt away: latestDialog is
        // still the first one.
        BaseApplication.getApp().setShareCount(1);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertSame(prompt, latestDialog());

        // 算了 also ends the prompt for good.
        PreferenceUtils.setPrefBoolean(app, "share_state", false);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(PreferenceUtils.getPrefBoolean(app, "share_state", false));

        // A prompt still pending when the screen goes is dropped with it.
        BaseApplication.getApp().setShareCount(1);
        PreferenceUtils.setPrefBoolean(app, "share_state", false);
        // The screen is destroyed before the 2500 ms pass; afterwards the share count must still
        // be 1.
        controller.pause().resume().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(1, BaseApplication.getApp().getShareCount());
    }

    @Test
    public void userCentreOpensAboutWithNameAndVersion() {
        PIPCameraMainActivity main = Robolectric.buildActivity(PIPCameraMainActivity.class).setup().get();
        main.findViewById(R.id.imageUserCenter).performClick();
        Intent about = nextStarted(main);
        Activity activity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("画中画相机", ((TextView) activity.findViewById(R.id.textName)).getText().toString());
        assertEquals("版本 1.0.11", ((TextView) activity.findViewById(R.id.textName2)).getText().toString());
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        PIPCameraMainActivity main = Robolectric.buildActivity(PIPCameraMainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // The first back is consumed: onKeyUp returns true and a toast asks for a second press.
        assertTrue(main.onKeyUp(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // No time passes between the presses, so the second one lands within the two seconds.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
