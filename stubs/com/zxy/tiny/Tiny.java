/*
 * Stand-in of the Tiny image compression library (not served): decodes an image scaled down so that
 * its longer side is at most maxSize, and hands it on as a bitmap or re-encoded as a JPEG file in the
 * temporary folder. It works on the calling thread.
 */
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zxy.tiny.callback.BitmapCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Tiny {

    private static final Tiny instance = new Tiny();

    public static Tiny getInstance() {
        return instance;
    }

    public static class BitmapCompressOptions {
        public int maxSize = 1280;
    }

    public static class FileCompressOptions extends BitmapCompressOptions {
        public int quality = 76;
    }

    public Source source(String path) {
        return new Source(path);
    }

    public Source source(File file) {
        return new Source(file.getPath());
    }

    public static class Source {
        private final String path;

        Source(String path) {
            this.path = path;
        }

        public FileJob asFile() {
            return new FileJob(path);
        }

        public BitmapJob asBitmap() {
            return new BitmapJob(path);
        }
    }

    public static class BitmapJob {
        private final String path;
        private BitmapCompressOptions options = new BitmapCompressOptions();

        BitmapJob(String path) {
            this.path = path;
        }

        public BitmapJob withOptions(BitmapCompressOptions options) {
            this.options = options;
            return this;
        }

        /**
         * This stub decodes and calls back on the calling thread, before compress returns; the
         * real Tiny compresses on a background thread and delivers the callback later, on the main
         * thread.
         */
        public void compress(BitmapCallback callback) {
            Bitmap bitmap = decode(path, options.maxSize);
            callback.callback(bitmap != null, bitmap);
        }
    }

    public static class FileJob {
        private final String path;
        private FileCompressOptions options = new FileCompressOptions();

        FileJob(String path) {
            this.path = path;
        }

        public FileJob withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        /**
         * This is synchronous here too, whereas the library's callback form of compress runs off
         * the calling thread.
         */
        public void compress(FileCallback callback) {
            Bitmap bitmap = decode(path, options.maxSize);
            if (bitmap == null) {
                callback.callback(false, null);
                return;
            }
            try {
                File out = File.createTempFile("tiny_", ".jpg");
                try (FileOutputStream stream = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, stream);
                }
                callback.callback(true, out.getPath());
            } catch (IOException e) {
                callback.callback(false, null);
            }
        }
    }

    /**
     * Decodes at the largest power-of-two step down, then scales to fit maxSize exactly.
     */
    static Bitmap decode(String path, int maxSize) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxSize) {
            return bitmap;
        }
        float scale = maxSize / (float) longer;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
