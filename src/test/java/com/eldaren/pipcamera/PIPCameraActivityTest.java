/*
 * Covers the picture-in-picture editor, which starts the picker on creation and shows the picked
 * photo masked in a front frame, with a blurred copy behind it. Choosing another frame swaps the
 * overlay bitmap, and the save button writes a JPEG whose path reaches the save screen in key1;
 * pixels of that file are mapped back to the source through the frame geometry. Replacing re-runs
 * the picker, and a cancel keeps the current photo unless nothing was picked yet. A capture
 * started from the main screen reaches the editor with its EXIF turn applied.
 */
package com.eldaren.pipcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eldaren.pipcamera.databinding.ActivityPipBinding;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

public class PIPCameraActivityTest extends AppTestCase {

    private static Bitmap shown(ImageView view) {
        // Throws ClassCastException if the view holds anything but a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private PIPCameraActivity openEditor() throws ReflectiveOperationException {
        // The editor starts the picker as soon as it is created, so the picker is prepared first.
        allowPicker();
        return Robolectric.buildActivity(PIPCameraActivity.class).setup().get();
    }

    @Test
    public void pickedPhotoShowsInTheFrameAndIsSavedThroughTheMask() throws Exception {
        // 10 px squares: sharp inside the mask, blurred to a mix behind it.
        File file = photo("checks.jpg", 400, 300, 0, (x, y) -> (x / 10 + y / 10) % 2 == 0 ? Color.RED : Color.BLUE);
        PIPCameraActivity activity = openEditor();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        pick(file);

        ActivityPipBinding binding = activity.getBinding();
        Bitmap front = shown(binding.imageviewId);
        // The corner lies outside the mask shape and is fully transparent; the centre lies inside
        // and is opaque.
        assertEquals(Color.TRANSPARENT, front.getPixel(2, 2));
        assertEquals(255, Color.alpha(front.getPixel(front.getWidth() / 2, front.getHeight() / 2)));
        Bitmap overlay = shown(binding.mFrameIv);
        // The item at adapter position 1 selects another frame, so the overlay shown afterwards
        // must differ from the one saved before.
        activity.getBinding().pipRecyler.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(overlay.sameAs(shown(binding.mFrameIv)));

        ((ViewGroup) activity.findViewById(com.cydadex.library.R.id.linearRightLayout)).getChildAt(0).performClick();
        Intent save = nextStarted(activity);
        assertEquals(MitoSaveActivity.class.getName(), save.getComponent().getClassName());
        String path = save.getStringExtra("key1");
        assertTrue(path.contains("DCIM/Camera"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        Bitmap source = BitmapFactory.decodeFile(file.getPath());
        assertEquals(400, saved.getWidth());
        // The frame takes 80% of the shorter side in the middle: 240 px at (80, 30); the photo fills
        // it cropped to 300x300 at (50, 0), so out (x, y) shows photo (50 + (x - 80) * 1.25, (y - 30) * 1.25).
        int checked = 0;
        for (int x = 170; x <= 230; x += 6) {
            for (int y = 120; y <= 180; y += 6) {
                // Example: x = 188 gives 50 + 108 * 1.25 = 185 and y = 138 gives 108 * 1.25 = 135,
                // both 5 into a square, so that point is compared; x = 170 gives 162.5, only 2.5
                // in, and is skipped.
                float px = 50 + (x - 80) * 1.25f;
                float py = (y - 30) * 1.25f;
                // Only points landing between 3 and 7 px into a square are compared, away from the
                // red-blue edges that JPEG and scaling blur.
                if (px % 10 > 3 && px % 10 < 7 && py % 10 > 3 && py % 10 < 7) {
                    assertTrue(x + "," + y, near(saved.getPixel(x, y), source.getPixel((int) px, (int) py), 70));
                    checked++;
                }
            }
        }
        // Of the 11 by 11 sampled points at least 4 must pass the middle test, so the comparison
        // cannot pass by skipping every point.
        assertTrue(checked >= 4);
        // Outside the mask's shape the blurred photo shows: a mix, neither red nor blue.
        int corner = saved.getPixel(84, 34);
        assertFalse(near(corner, Color.RED, 70) || near(corner, Color.BLUE, 70));
    }

    @Test
    public void replacingShowsTheNewPhotoAndACancelKeepsIt() throws Exception {
        File red = photo("red.jpg", 300, 300, 0, (x, y) -> Color.RED);
        File green = photo("green.jpg", 300, 300, 0, (x, y) -> Color.GREEN);
        PIPCameraActivity activity = openEditor();
        pick(red);
        ImageView front = activity.getBinding().imageviewId;
        assertTrue(near(shown(front).getPixel(100, 100), Color.RED, 30));

        allowPicker();
        activity.getBinding().buttonPipReplace.performClick();
        pick(green);
        assertTrue(near(shown(front).getPixel(100, 100), Color.GREEN, 30));

        allowPicker();
        activity.getBinding().buttonPipReplace.performClick();
        cancelPick();
        assertTrue(near(shown(front).getPixel(100, 100), Color.GREEN, 30));
        // A cancelled replace leaves the editor open.
        assertFalse(activity.isFinishing());

        PIPCameraActivity empty = openEditor();
        cancelPick();
        // With no photo picked yet a cancel leaves nothing to edit, so the editor finishes.
        assertTrue(empty.isFinishing());
    }

    @Test
    public void aPortraitShotReachesTheEditorUpright() throws Exception {
        // CAMERA is granted as well, since this path starts a capture.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PIPCameraMainActivity main = Robolectric.buildActivity(PIPCameraMainActivity.class).setup().get();
        main.findViewById(R.id.linearPipCamera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        // The capture start is also recorded as a plain started activity; dropping it here leaves
        // the later null check to see only what the results start.
        shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to pip.jpg in the cache subfolder of the app's cache directory, where
        // the shot file below is placed.
        assertEquals("content://com.hongdie.mitoapp.fileprovider/cache/cache/pip.jpg", output.toString());

        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());

        // The camera writes a landscape frame and says in EXIF that it is turned 90 degrees.
        File shot = new File(new File(app.getCacheDir(), "cache"), "pip.jpg");
        // Landscape with orientation 6; the editor's background is expected 200 wide and 300 high,
        // with the turn applied.
        photo("shot.jpg", 300, 200, 6, (x, y) -> Color.GRAY).renameTo(shot);
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(PIPCameraActivity.class.getName(), editor.getComponent().getClassName());

        PIPCameraActivity activity = Robolectric.buildActivity(PIPCameraActivity.class, editor).setup().get();
        Bitmap background = shown(activity.getBinding().ivMov);
        assertEquals(200, background.getWidth());
        assertEquals(300, background.getHeight());
    }
}
