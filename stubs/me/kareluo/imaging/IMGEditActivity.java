/*
 * Stand-in of the image editor library (not served): shows IMAGE_URI; a finger dragged over the
 * image paints mosaic, blocks of one colour each (the block's average), where it passes; 完成
 * writes the image as a JPEG to IMAGE_SAVE_PATH and ends with RESULT_OK.
 */
package me.kareluo.imaging;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class IMGEditActivity extends Activity {

    private Bitmap original;
    private Bitmap image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getParcelableExtra("IMAGE_URI");
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            original = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            original = null;
        }
        if (original == null) {
            finish();
            return;
        }
        image = original.copy(Bitmap.Config.ARGB_8888, true);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Only a mosaic canvas and a 完成 button are built here, while the library's editor also
        // offers doodle, text and clipping tools, which this stub leaves out.
        root.addView(new MosaicView(this), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        root.addView(done);
        setContentView(root);
    }

    private void save() {
        try (FileOutputStream out = new FileOutputStream(getIntent().getStringExtra("IMAGE_SAVE_PATH"))) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Fills the block under (x, y), and the blocks around it, each with its average colour.
     */
    private void paintMosaic(int x, int y) {
        int block = Math.max(8, Math.min(image.getWidth(), image.getHeight()) / 32);
        int column = x / block;
        int row = y / block;
        for (int c = column - 1; c <= column + 1; c++) {
            for (int r = row - 1; r <= row + 1; r++) {
                int left = c * block;
                int top = r * block;
                int width = Math.min(block, image.getWidth() - left);
                int height = Math.min(block, image.getHeight() - top);
                if (left < 0 || top < 0 || width <= 0 || height <= 0) {
                    continue;
                }
                int[] pixels = new int[width * height];
                original.getPixels(pixels, 0, width, left, top, width, height);
                long red = 0, green = 0, blue = 0;
                for (int pixel : pixels) {
                    red += Color.red(pixel);
                    green += Color.green(pixel);
                    blue += Color.blue(pixel);
                }
                int average = Color.rgb((int) (red / pixels.length), (int) (green / pixels.length), (int) (blue / pixels.length));
                Arrays.fill(pixels, average);
                image.setPixels(pixels, 0, width, left, top, width, height);
            }
        }
    }

    /**
     * Shows the image fitted in the middle and maps touches back onto it.
     */
    private class MosaicView extends View {

        private final RectF bounds = new RectF();

        MosaicView(Context context) {
            super(context);
            setBackgroundColor(Color.BLACK);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            float scale = Math.min(w / (float) image.getWidth(), h / (float) image.getHeight());
            float width = image.getWidth() * scale;
            float height = image.getHeight() * scale;
            bounds.set((w - width) / 2, (h - height) / 2, (w + width) / 2, (h + height) / 2);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(image, null, bounds, new Paint(Paint.FILTER_BITMAP_FLAG));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                if (bounds.contains(event.getX(), event.getY())) {
                    float scale = image.getWidth() / bounds.width();
                    paintMosaic((int) ((event.getX() - bounds.left) * scale), (int) ((event.getY() - bounds.top) * scale));
                    invalidate();
                }
            }
            return true;
        }
    }
}
