package com.eldaren.pipcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PIPCameraMainActivityTest extends AppTestCase {

    private Activity launch() throws ClassNotFoundException {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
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
            assertEquals(words[i], texts(entry));
        }
        assertEquals("照片墙", ((TextView) activity.findViewById(R.id.textZhaoPianQiang)).getText().toString());
        assertEquals("P图打码", ((TextView) activity.findViewById(R.id.textPTuDaMa)).getText().toString());
        View userCentre = activity.findViewById(R.id.imageUserCenter);
        assertTrue(userCentre.isShown() && userCentre.hasOnClickListeners());
    }
}
