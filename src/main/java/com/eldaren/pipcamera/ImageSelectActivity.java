/*
 * Has no layout of its own. On creation it opens PictureSelector's gallery, hands the picked
 * photos as uris to the collage intent that PIPCameraMainActivity builds, then closes. The three
 * flags ride on the starting intent and are read back before the gallery opens.
 */
package com.eldaren.pipcamera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cydadex.library.image.ImageGlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the photos of a collage (up to 9, or one) and opens the collage screen with them; a
 * cancelled pick closes it.
 */
public class ImageSelectActivity extends AppCompatActivity {

    /**
     * Each flag becomes an extra that onCreate reads back; is_single limits the pick to one photo.
     */
    public static void start(Activity context, boolean isSingle, boolean isScrapBook, boolean isShape) {
        Intent intent = new Intent();
        intent.putExtra("is_single", isSingle);
        intent.putExtra("is_scrap_book", isScrapBook);
        intent.putExtra("is_shape", isShape);
        intent.setClass(context, ImageSelectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so the callback, which runs later, holds them as final locals.
        final boolean isScrapBook = getIntent().getBooleanExtra("is_scrap_book", false);
        final boolean isShape = getIntent().getBooleanExtra("is_shape", false);
        // Opens a gallery of images only, without a camera tile. The cap is 9 when is_single is
        // false or missing.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageGlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setMaxSelectNum(getIntent().getBooleanExtra("is_single", false) ? 1 : 9)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        List<Uri> uriList = new ArrayList<>();
                        for (LocalMedia media : result) {
                            // Each path is parsed as a uri, so a content: path stays a content uri
                            // and a plain file path becomes a uri with no scheme.
                            uriList.add(Uri.parse(media.getPath()));
                        }
                        startActivity(PIPCameraMainActivity.getCollageIntent(ImageSelectActivity.this, uriList, isScrapBook, isShape));
                        // Finishing after the start keeps this empty screen out of the back stack.
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
    }
}
