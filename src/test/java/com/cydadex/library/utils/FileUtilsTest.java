/*
 * Checks that FileUtils.getPath turns file URIs, bare paths and content URIs into file paths,
 * using a content provider registered under the authority gallery that answers queries the way the
 * media store does.
 */
package com.cydadex.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.eldaren.pipcamera.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FileUtilsTest extends AppTestCase {

    /**
     * A gallery that knows one picture, /sdcard/DCIM/a.jpg.
     */
    public static class Gallery extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only id 7 has a row; any other id gets an empty cursor with the requested columns,
            // which gives getPath nothing to read.
            if (!uri.getLastPathSegment().equals("7")) {
                return new MatrixCursor(projection);
            }
            // Whatever projection was asked, the row has the one MediaStore DATA column holding
            // the file path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{"/sdcard/DCIM/a.jpg"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pathsOfFileContentAndPlainUris() {
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        assertEquals("/sdcard/DCIM/a.jpg", FileUtils.getPath(app, Uri.parse("file:///sdcard/DCIM/a.jpg")));
        // A URI with no scheme is read as the path itself.
        assertEquals("/sdcard/DCIM/a.jpg", FileUtils.getPath(app, Uri.parse("/sdcard/DCIM/a.jpg")));
        assertEquals("/sdcard/DCIM/a.jpg", FileUtils.getPath(app, Uri.parse("content://gallery/images/7")));
        // Id 8 finds no row, so the result is null.
        assertNull(FileUtils.getPath(app, Uri.parse("content://gallery/images/8")));
    }
}
