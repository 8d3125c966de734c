/*
 * Stand-in of the collage library (not served): lays the photos out, each turned upright by its
 * orientation, in a grid, or, as a scrapbook, scattered with white borders and each turned a
 * little; shows the result, and 保存 writes it as a JPEG into DCIM/Camera and ends.
 */
package com.lyrebirdstudio.collagelib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CollageActivity extends Activity {

    private static final int SIZE = 1080;

    private Bitmap collage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] paths = getIntent().getStringArrayExtra("photo_id_list");
        int[] orientations = getIntent().getIntArrayExtra("photo_orientation_list");
        final List<Bitmap> photos = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            final int degree = orientations[i];
            Tiny.getInstance().source(paths[i]).asBitmap().compress(new BitmapCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap bitmap) {
                    if (isSuccess) {
                        Matrix m = new Matrix();
                        m.postRotate(degree);
                        photos.add(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
                    }
                }
            });
        }
        collage = layOut(photos, getIntent().getBooleanExtra("is_scrap_book", false));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(collage);
        root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        root.addView(save);
        setContentView(root);
    }

    /**
     * One cell of a square grid per photo: a grid fills each cell, cropped at the photo's middle; a
     * scrapbook fits the photo inside the cell with a white border, turned left and right in turn.
     */
    private static Bitmap layOut(List<Bitmap> photos, boolean scrapBook) {
        Bitmap out = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(scrapBook ? Color.rgb(245, 230, 204) : Color.WHITE);
        int columns = (int) Math.ceil(Math.sqrt(photos.size()));
        int rows = (int) Math.ceil(photos.size() / (double) columns);
        int cellWidth = SIZE / Math.max(1, columns);
        int cellHeight = SIZE / Math.max(1, rows);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        Paint border = new Paint();
        border.setColor(Color.WHITE);
        for (int i = 0; i < photos.size(); i++) {
            Bitmap photo = photos.get(i);
            Rect cell = new Rect((i % columns) * cellWidth, (i / columns) * cellHeight, (i % columns + 1) * cellWidth, (i / columns + 1) * cellHeight);
            if (scrapBook) {
                float scale = 0.75f * Math.min(cellWidth / (float) photo.getWidth(), cellHeight / (float) photo.getHeight());
                float halfWidth = photo.getWidth() * scale / 2;
                float halfHeight = photo.getHeight() * scale / 2;
                RectF rect = new RectF(cell.exactCenterX() - halfWidth, cell.exactCenterY() - halfHeight, cell.exactCenterX() + halfWidth, cell.exactCenterY() + halfHeight);
                canvas.save();
                canvas.rotate(i % 2 == 0 ? -6 : 6, cell.exactCenterX(), cell.exactCenterY());
                canvas.drawRect(rect.left - 12, rect.top - 12, rect.right + 12, rect.bottom + 12, border);
                canvas.drawBitmap(photo, null, rect, paint);
                canvas.restore();
            } else {
                float scale = Math.max(cellWidth / (float) photo.getWidth(), cellHeight / (float) photo.getHeight());
                int cropWidth = Math.round(cellWidth / scale);
                int cropHeight = Math.round(cellHeight / scale);
                int left = (photo.getWidth() - cropWidth) / 2;
                int top = (photo.getHeight() - cropHeight) / 2;
                cell.inset(6, 6);
                canvas.drawBitmap(photo, new Rect(left, top, left + cropWidth, top + cropHeight), cell, paint);
            }
        }
        return out;
    }

    private void save() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File file = new File(dir, "collage_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            collage.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "已保存至相册", Toast.LENGTH_SHORT).show();
        finish();
    }
}
