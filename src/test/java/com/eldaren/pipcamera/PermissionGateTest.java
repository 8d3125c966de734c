/*
 * Robolectric tests that click entries of PIPCameraMainActivity, walk each one through its
 * permission dialogs and then check which activity, if any, was started. Each test builds a fresh
 * activity and follows the same order: click an entry, read the dialog that appears, press one of
 * its buttons, answer the system request, then inspect the next started intent. The dialog text is
 * read through the platform's android.R.id.message view, and the checks match only a fragment of
 * the wording.
 */
package com.eldaren.pipcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import com.lantarel.wu.permission.PermissionsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Every entry of the main screen first needs the storage permission, the camera entry also the
 * camera permission.
 */
public class PermissionGateTest extends AppTestCase {

    /**
     * setup() takes the activity through create, start and resume, so its entry views exist and
     * accept performClick().
     */
    private PIPCameraMainActivity main() {
        return Robolectric.buildActivity(PIPCameraMainActivity.class).setup().get();
    }

    /**
     * Expects a dialog that shows its text in the standard message view; if the dialog has no such
     * view, findViewById returns null and this throws.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void newUserIsAskedAndTheGrantOpensTheEntry() {
        PIPCameraMainActivity activity = main();
        activity.findViewById(R.id.linearPip).performClick();
        Dialog explanation = latestDialog();
        assertTrue(explanation.isShowing());
        assertTrue(message(explanation).contains("存储权限"));
        // Nothing may start while the explanation is still waiting for an answer.
        assertNull(nextStarted(activity));

        press(explanation, DialogInterface.BUTTON_POSITIVE);
        answerPermissions(activity, true);

        // Once storage is granted, the PIP entry opens PIPCameraActivity directly, with no further
        // dialog.
        assertEquals(PIPCameraActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void cancelOpensNothing() {
        PIPCameraMainActivity activity = main();
        activity.findViewById(R.id.linearPingTu).performClick();
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        // The negative button of the explanation ends the flow, and no activity is started.
        assertNull(nextStarted(activity));
    }

    @Test
    public void aDenialIsRememberedAndLeadsToTheSettings() {
        PIPCameraMainActivity activity = main();
        activity.findViewById(R.id.linearMeiTu).performClick();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        answerPermissions(activity, false);
        // A denial starts nothing, and the next click on the same entry must show a different
        // dialog that names the refused storage permission.
        assertNull(nextStarted(activity));

        activity.findViewById(R.id.linearMeiTu).performClick();
        Dialog refusal = latestDialog();
        assertTrue(message(refusal).contains("禁止画中画相机的【存储权限】"));
        press(refusal, DialogInterface.BUTTON_POSITIVE);
        Intent settings = nextStarted(activity);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The positive button of that dialog opens this app's details page in the system settings,
        // which is addressed by a package: URI built from the app's own package name.
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());

        activity.findViewById(R.id.linearMeiTu).performClick();
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        // A third click that is cancelled must still start nothing.
        assertNull(nextStarted(activity));
    }

    @Test
    public void cameraEntryAsksForTheCameraAfterStorage() {
        PIPCameraMainActivity activity = main();
        activity.findViewById(R.id.linearPipCamera).performClick();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        answerPermissions(activity, true);

        // Storage alone is not enough for the camera entry, so a second explanation, this one
        // about the camera permission, follows the storage grant.
        Dialog camera = latestDialog();
        assertTrue(message(camera).contains("相机权限"));
        // The camera permission must not be held yet when its own dialog shows.
        assertFalse(PermissionsUtils.INSTANCE.checkPermissions(app, new String[]{Manifest.permission.CAMERA}));
        press(camera, DialogInterface.BUTTON_POSITIVE);
        answerPermissions(activity, true);

        // The camera entry ends in the system image-capture intent, which is started for a result.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
