/*
 * Drives the main screen's photo entries end to end under Robolectric. A tap starts either the
 * picker directly or a selection screen that opens it, the picked files come back, and the next
 * activity's intent is checked for paths, turns and the scrapbook flag. The collage screen is then
 * built from that intent, its save button is pressed, and the single file written to DCIM/Camera
 * is decoded and sampled pixel by pixel. The mosaic entry leads instead to an image editor, where
 * a horizontal drag is replayed as touch events before saving.
 */
package com.eldaren.pipcamera;

import static org.junit.Assert.assertArrayEquals;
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
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lyrebirdstudio.collagelib.CollageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import me.kareluo.imaging.IMGEditActivity;

/**
 * The entries that pick photos and hand them on: collage, scrapbook, frame and mosaic.
 */
public class CollageFlowTest extends AppTestCase {

    private PIPCameraMainActivity main;
    private File red;
    private File green;
    private File blue;

    @Before
    public void grantedMainScreen() throws Exception {
        // Granted before the main screen is built, so a tap on an entry goes on to picking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(PIPCameraMainActivity.class).setup().get();
        red = photo("red.jpg", 300, 300, 0, (x, y) -> Color.RED);
        green = photo("green.jpg", 300, 300, 0, (x, y) -> Color.GREEN);
        // The fourth argument is the EXIF orientation; 6 marks a quarter turn, which the grid test
        // expects back as 90 for this 300 by 200 photo.
        blue = photo("blue.jpg", 300, 200, 6, (x, y) -> Color.BLUE);
    }

    /**
     * Taps the entry, picks the photos in the gallery that opens, and returns the collage's intent.
     */
    private Intent collageOf(int entry, File... photos) throws Exception {
        allowPicker();
        main.findViewById(entry).performClick();
        Intent next = nextStarted(main);
        // Collage and scrapbook open a selection screen first, while other entries start the
        // picker from main itself; picker tracks whichever activity receives the pick and starts
        // the collage.
        Activity picker = main;
        if (next.getComponent().getClassName().equals(ImageSelectActivity.class.getName())) {
            // Prepared again before building the selection screen, because in this path it is that
            // screen which opens the picker.
            allowPicker();
            picker = Robolectric.buildActivity(ImageSelectActivity.class, next).setup().get();
        }
        pick(photos);
        // The collage is started by the activity that received the pick, so it is read from
        // picker's queue, not always from main's.
        Intent collage = nextStarted(picker);
        assertEquals(CollageActivity.class.getName(), collage.getComponent().getClassName());
        return collage;
    }

    private Bitmap savedCollage(Intent intent) {
        Activity collage = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        // The save button is found by its visible label.
        withText(collage.getWindow().getDecorView(), "保存").performClick();
        assertTrue(collage.isFinishing());
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").listFiles();
        // Exactly one file is expected, so this helper can run only once per test.
        assertEquals(1, saved.length);
        return BitmapFactory.decodeFile(saved[0].getPath());
    }

    @Test
    public void collageGetsThePhotosAndTheirTurnsInAGrid() throws Exception {
        Intent intent = collageOf(R.id.linearPingTu, red, green, blue);
        assertArrayEquals(new String[]{red.getPath(), green.getPath(), blue.getPath()}, intent.getStringArrayExtra("photo_id_list"));
        // Paths and turns keep the picking order, so index 2 of both arrays belongs to blue.
        assertArrayEquals(new int[]{0, 0, 90}, intent.getIntArrayExtra("photo_orientation_list"));
        assertFalse(intent.getBooleanExtra("is_scrap_book", true));
        Bitmap saved = savedCollage(intent);
        // Two by two cells of 540 px, each filled by its photo.
        assertTrue(near(saved.getPixel(20, 20), Color.RED, 40));
        // (810, 270) and (270, 810) are the centres of the top-right and bottom-left cells, so
        // red, green, blue fill the grid row by row.
        assertTrue(near(saved.getPixel(810, 270), Color.GREEN, 40));
        assertTrue(near(saved.getPixel(270, 810), Color.BLUE, 40));
    }

    @Test
    public void scrapbookScattersThePhotos() throws Exception {
        Intent intent = collageOf(R.id.linearJianTieBo, red, green, blue);
        assertEquals(3, intent.getStringArrayExtra("photo_id_list").length);
        assertTrue(intent.getBooleanExtra("is_scrap_book", false));
        Bitmap saved = savedCollage(intent);
        // The same cell centres as in the grid still show their photos, so scattering keeps each
        // photo in the cell of its position.
        assertTrue(near(saved.getPixel(270, 270), Color.RED, 40));
        assertTrue(near(saved.getPixel(810, 270), Color.GREEN, 40));
        assertTrue(near(saved.getPixel(270, 810), Color.BLUE, 40));
        // Scaled inside its cell, a photo leaves the cell's corner to the page.
        assertFalse(near(saved.getPixel(20, 20), Color.RED, 40));
    }

    @Test
    public void frameEntryHandsOnOnePhoto() throws Exception {
        Intent intent = collageOf(R.id.linearMeiTu, green);
        assertArrayEquals(new String[]{green.getPath()}, intent.getStringArrayExtra("photo_id_list"));
    }

    @Test
    public void mosaicEntryCompressesThePhotoAndTheEditorPaintsBlocks() throws Exception {
        // Grey noise along the middle, where the finger passes, a smooth ramp elsewhere.
        File noisy = photo("noisy.jpg", 400, 300, 0, (x, y) -> Math.abs(y - 150) < 30 ? Color.rgb((x * 37 + y * 91) % 256, (x * 37 + y * 91) % 256, (x * 37 + y * 91) % 256) : Color.rgb(x * 255 / 400, y * 255 / 300, 128));
        allowPicker();
        main.findViewById(R.id.linearPingTuDaMa).performClick();
        // The picker's own start is discarded; the editor is the next activity main starts after
        // the pick.
        nextStarted(main);
        pick(noisy);
        Intent editor = nextStarted(main);
        assertEquals(IMGEditActivity.class.getName(), editor.getComponent().getClassName());
        Uri source = editor.getParcelableExtra("IMAGE_URI");
        // The editor is handed a different file than the one picked, the compressed copy.
        assertFalse(source.getPath().equals(noisy.getPath()));
        String savePath = editor.getStringExtra("IMAGE_SAVE_PATH");
        // The save path is a wall_ name of eight digits, an underscore and six digits, inside
        // DCIM/Camera.
        assertTrue(savePath, savePath.matches(".*/DCIM/Camera/wall_\\d{8}_\\d{6}\\.jpg"));

        IMGEditActivity activity = Robolectric.buildActivity(IMGEditActivity.class, editor).setup().get();
        // The canvas is the first child of the first child of the content view; the drag below is
        // dispatched to it directly.
        View canvas = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        canvas = ((ViewGroup) canvas).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // A down at x = 1, a move every 4 px and an up at the right edge cross the whole width
        // along the vertical middle, through the noisy band.
        float y = canvas.getHeight() / 2f;
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        for (int x = 1; x < canvas.getWidth(); x += 4) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, canvas.getWidth() - 1, y, 0));
        withText(activity.getWindow().getDecorView(), "完成").performClick();
        // Saving finishes through posted work, so the main looper is run before the result code is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        Bitmap saved = BitmapFactory.decodeFile(savePath);
        Bitmap original = BitmapFactory.decodeFile(noisy.getPath());
        // The 9 px block holding the middle of the image: one colour; the original varies there.
        int left = 200 / 9 * 9 + 2;
        int top = 150 / 9 * 9 + 2;
        assertTrue(spread(saved, left, top) < 40);
        assertTrue(spread(original, left, top) > 100);
        // Away from the drag the photo is untouched.
        assertTrue(near(saved.getPixel(200, 20), original.getPixel(200, 20), 40));
    }

    /**
     * The range of blue over the 5x5 pixels from (left, top).
     */
    private static int spread(Bitmap bitmap, int left, int top) {
        // min starts at the top and max at the bottom of the 0 to 255 range, so the first pixel
        // sets both; a uniform window returns 0. Only blue is read, which is enough in the band
        // because there all three channels are equal.
        int min = 255;
        int max = 0;
        for (int x = left; x < left + 5; x++) {
            for (int y = top; y < top + 5; y++) {
                min = Math.min(min, Color.blue(bitmap.getPixel(x, y)));
                max = Math.max(max, Color.blue(bitmap.getPixel(x, y)));
            }
        }
        return max - min;
    }

    @Test
    public void aCancelledPickOpensNothing() throws Exception {
        allowPicker();
        // The frame entry starts the picker from main itself; cancelling there must start nothing
        // more.
        main.findViewById(R.id.linearMeiTu).performClick();
        nextStarted(main);
        cancelPick();
        assertNull(nextStarted(main));

        // The collage entry goes through the selection screen, which opens the picker, so a cancel
        // must also finish that screen.
        main.findViewById(R.id.linearPingTu).performClick();
        allowPicker();
        ImageSelectActivity select = Robolectric.buildActivity(ImageSelectActivity.class, nextStarted(main)).setup().get();
        nextStarted(select);
        cancelPick();
        assertTrue(select.isFinishing());
        assertNull(nextStarted(select));
    }
}
