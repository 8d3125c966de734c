/*
 * Builds a picture-in-picture photo. A photo arrives from the camera through BaseApplication or
 * from the gallery. showPhoto makes the blurred background, showFrame cuts the photo through the
 * chosen frame's mask, and save composes both under the overlay into a JPEG. The fields photo,
 * background and front hold these three stages, and frameIndex holds the chosen frame. A new photo
 * rebuilds all stages, while a new frame rebuilds only front.
 */
package com.eldaren.pipcamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.image.ImageGlideEngine;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.eldaren.pipcamera.databinding.ActivityPipBinding;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

/**
 * @Describe 画中画: the photo blurred behind, and in front the photo seen through the chosen frame's
 * mask with the frame's overlay on top.
 */
public class PIPCameraActivity extends MTitleBaseActivity<ViewModel, ActivityPipBinding> {

    /**
     * Each frame is a mask (opaque where the photo shows) and the overlay drawn over it.
     */
    private static final int[][] FRAMES = {
            {R.drawable.apple_glass_mask, R.drawable.apple_glass_overlay},
            {R.drawable.apple_mask, R.drawable.apple_overlay},
            {R.drawable.balloon_mask, R.drawable.balloon_overlay},
            {R.drawable.bath_bubble_mask, R.drawable.bath_bubble},
            {R.drawable.bottle_4_mask, R.drawable.bottle_4_overlay},
            {R.drawable.bottle_mask, R.drawable.bottle_overlay},
            {R.drawable.bubble3_mask, R.drawable.bubble3_overlay},
            {R.drawable.bubble_color_mask, R.drawable.bubble_color_overlay},
            {R.drawable.bubble_mask, R.drawable.bubble_overlay},
            {R.drawable.bubbles_mask, R.drawable.bubbles_overlay},
            {R.drawable.bulb_mask, R.drawable.bulb_overlay},
            {R.drawable.drop_mask, R.drawable.drop_overlay},
            {R.drawable.f1m, R.drawable.f1},
            {R.drawable.fishbowl_mask, R.drawable.fishbowl_overlay},
            {R.drawable.foot_ball_mask, R.drawable.football_overlay},
            {R.drawable.frame_mask, R.drawable.frame_overlay},
            {R.drawable.frame_rope_mask, R.drawable.frame_rope_overlay},
            {R.drawable.glass_crack_mask, R.drawable.glass_crack_overlay},
            {R.drawable.glass_cup_mask, R.drawable.glass_cup_overlay},
            {R.drawable.glass_plate_mask, R.drawable.glass_plate_overlay},
            {R.drawable.heart_mask, R.drawable.heart_overlay},
            {R.drawable.jar_mask, R.drawable.jar_overlay},
            {R.drawable.lense_mask, R.drawable.lense_overlay},
            {R.drawable.macbook_mask, R.drawable.macbook_overlay},
            {R.drawable.open_book_mask, R.drawable.open_book_overlay},
            {R.drawable.panel_mask, R.drawable.panel_overlay},
            {R.drawable.phone2_mask, R.drawable.phone2_overlay},
            {R.drawable.phone_mask, R.drawable.phone_overlay},
            {R.drawable.plaket_mask, R.drawable.plaket_overlay},
            {R.drawable.pot_mask, R.drawable.pot_overlay},
            {R.drawable.shade_book_mask, R.drawable.shade_book_ovlerlay},
            {R.drawable.shade_coffee_love_mask, R.drawable.shade_coffee_love},
            {R.drawable.shade_empty_milk_bottle_overlay_mask, R.drawable.shade_empty_milk_bottle_overlay},
            {R.drawable.shade_glass_water_mask, R.drawable.shade_glass_water},
            {R.drawable.shade_steam_glass_mask, R.drawable.shade_steam_glass_overlay},
            {R.drawable.shade_water_drop_mask, R.drawable.shade_water_drop_overlay},
            {R.drawable.shade_water_heart__mask, R.drawable.shade_water_heart_overlay},
            {R.drawable.six_zip_mask, R.drawable.six_zip_overlay},
            {R.drawable.umbrella_mask, R.drawable.umbrella_overlay},
            {R.drawable.window_mask, R.drawable.window_overlay},
            {R.drawable.zip_mask, R.drawable.zip_overlay}
    };

    /**
     * The photo as picked and turned upright. It is null until the first pick, and showFrame needs
     * it.
     */
    private Bitmap photo = null;
    /**
     * The blurred photo at the photo's own size; compose copies it as the base of the saved
     * picture.
     */
    private Bitmap background = null;
    /**
     * The photo cut by the current mask, at the mask's pixel size.
     */
    private Bitmap front = null;
    /**
     * Index into FRAMES, 0 at start. It is kept when the photo changes, so a new photo shows in
     * the same frame.
     */
    private int frameIndex = 0;
    /**
     * Created with the activity so that initViews can attach it; it reads FRAMES and frameIndex
     * directly.
     */
    private final FrameAdapter frameAdapter = new FrameAdapter();

    /**
     * The intent carries nothing; a camera photo, if any, must be put into BaseApplication's
     * pipImage before this call.
     */
    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, PIPCameraActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pip;
    }

    @Override
    protected void initViews() {
        setViewModel(new ViewModel());
        setToolBarTitle("画中画");
        // The save action is built in code and placed in the bar's right-hand area, which exists
        // because this screen keeps the default title bar.
        TextView textSave = new TextView(this);
        textSave.setText("保存");
        textSave.setTextColor(Color.WHITE);
        textSave.setTextSize(16);
        textSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        mActionbarLayoutBinding.linearRightLayout.addView(textSave);
        // The frames scroll sideways in one row.
        getBinding().pipRecyler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getBinding().pipRecyler.setAdapter(frameAdapter);
    }

    @Override
    protected void setListener() {
        // Replacing the photo opens the same single-photo gallery as at the start, and the chosen
        // frame stays.
        getBinding().buttonPipReplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPhoto();
            }
        });
    }

    @Override
    public void initData() {
        // A photo from the camera is taken over once; without one the gallery opens.
        Bitmap pipImage = BaseApplication.getApp().getPipImage();
        // Clearing it drops the application's hold on the bitmap, so a later visit without a new
        // camera photo goes to the gallery.
        BaseApplication.getApp().setPipImage(null);
        if (pipImage != null) {
            showPhoto(pipImage);
        } else {
            pickPhoto();
        }
    }

    /**
     * Opens the gallery for one image. The picked photo is shrunk, turned upright and shown in
     * place of any earlier one.
     */
    private void pickPhoto() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageGlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE)//单选
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The selection mode is single, so only the first entry is read. Its real
                        // path is a file path that both Tiny and the rotation check read.
                        final String path = result.get(0).getRealPath();
                        // Tiny loads the file as a compressed bitmap with its default options, and
                        // its callback reports success along with the bitmap.
                        Tiny.getInstance().source(path).asBitmap().withOptions(new Tiny.BitmapCompressOptions()).compress(new BitmapCallback() {
                            @Override
                            public void callback(boolean isSuccess, Bitmap bitmap) {
                                if (isSuccess) {
                                    Matrix m = new Matrix();
                                    // The bitmap is turned by the degrees that
                                    // PIPCameraMainActivity.readPictureDegree returns for the
                                    // file. At 0 it stays as it is, and filter true smooths the
                                    // turned pixels.
                                    m.postRotate(PIPCameraMainActivity.readPictureDegree(path));
                                    showPhoto(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
                                } else {
                                    // A failed load counts as a cancel, so the screen closes only
                                    // when no photo is shown yet.
                                    onCancel();
                                }
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled replacement keeps the photo; with none at all there is
                        // nothing to edit.
                        if (photo == null) {
                            finish();
                        }
                    }
                });
    }

    private void showPhoto(Bitmap bitmap) {
        // photo is set before showFrame, which crops from it.
        photo = bitmap;
        // Halved four times with filtering, each pixel averages 16x16 of the photo; scaled back up,
        // the photo comes out blurred.
        Bitmap small = bitmap;
        for (int i = 0; i < 4; i++) {
            // Math.max keeps each side at least 1 px, because createScaledBitmap rejects 0. For
            // example, a 1000x750 photo goes to 500x375, 250x187, 125x93, then 62x46.
            small = Bitmap.createScaledBitmap(small, Math.max(1, small.getWidth() / 2), Math.max(1, small.getHeight() / 2), true);
        }
        // Scaled back to the photo's own size, so compose works on a bitmap of the photo's
        // dimensions.
        background = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
        getBinding().ivMov.setImageBitmap(background);
        // Redraws the cut photo in the frame already chosen.
        showFrame(frameIndex);
    }

    private void showFrame(int index) {
        frameIndex = index;
        // The mask is decoded anew on each call and scaled for the screen density. front takes its
        // size, so the cut's resolution follows the mask drawable.
        Bitmap mask = BitmapFactory.decodeResource(getResources(), FRAMES[index][0]);
        // ARGB_8888 keeps the alpha that DST_IN writes.
        front = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(front);
        // The photo fills the mask's size, cropped at its middle, then keeps only the mask's
        // opaque part.
        float scale = Math.max(mask.getWidth() / (float) photo.getWidth(), mask.getHeight() / (float) photo.getHeight());
        // The larger ratio makes the photo cover the mask both ways. A 400x400 mask over a
        // 1000x750 photo gives max(0.4, 0.533) = 0.533, a 750x750 crop, left 125, top 0.
        int cropWidth = Math.round(mask.getWidth() / scale);
        int cropHeight = Math.round(mask.getHeight() / scale);
        int left = (photo.getWidth() - cropWidth) / 2;
        int top = (photo.getHeight() - cropHeight) / 2;
        // FILTER_BITMAP_FLAG smooths the scaling from the crop to the mask size.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(photo, new Rect(left, top, left + cropWidth, top + cropHeight), new Rect(0, 0, mask.getWidth(), mask.getHeight()), paint);
        // DST_IN keeps the drawn photo scaled by the mask's alpha and clears it wherever the mask
        // is transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0, 0, paint);
        // The cut photo and the frame's overlay go to two views; compose draws the same pair when
        // saving.
        getBinding().imageviewId.setImageBitmap(front);
        getBinding().mFrameIv.setImageResource(FRAMES[index][1]);
        // Rebinds every item so the mark follows frameIndex.
        frameAdapter.notifyDataSetChanged();
    }

    /**
     * The blurred photo with the frame in its middle, at 80% of the photo's shorter side.
     */
    private Bitmap compose() {
        // copy gives a new mutable bitmap, so the shown background stays as it is while the canvas
        // writes to the copy.
        Bitmap out = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        // The smaller ratio fits all of front inside, and 0.8 leaves a margin. A 400x400 front on
        // a 1000x750 base gives 0.8 × min(2.5, 1.875) = 1.5, a 600x600 rect from (200,75) to
        // (800,675).
        float scale = 0.8f * Math.min(out.getWidth() / (float) front.getWidth(), out.getHeight() / (float) front.getHeight());
        int width = Math.round(front.getWidth() * scale);
        int height = Math.round(front.getHeight() * scale);
        Rect rect = new Rect((out.getWidth() - width) / 2, (out.getHeight() - height) / 2, (out.getWidth() + width) / 2, (out.getHeight() + height) / 2);
        // A null source rect draws all of front scaled into rect.
        canvas.drawBitmap(front, null, rect, new Paint(Paint.FILTER_BITMAP_FLAG));
        // The overlay is set to the same rect, so it lies exactly over the cut photo.
        Drawable overlay = getResources().getDrawable(FRAMES[frameIndex][1], null);
        overlay.setBounds(rect);
        overlay.draw(canvas);
        return out;
    }

    private void save() {
        // Saved where the other editors save, DCIM/Camera.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // If the folder can't be made, opening the stream throws and the failure toast shows.
        dir.mkdirs();
        // Named by the time down to the second, so a second save within the same second replaces
        // the first file.
        File file = new File(dir, "pip_" + DateUtils.getDate(new Date(), "yyyyMMdd_HHmmss") + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90. The try block closes the stream before the save screen opens.
            compose().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtils.showToast("保存失败");
            return;
        }
        // The save screen receives the path of the written file.
        MitoSaveActivity.start(getActivity(), file.getPath());
    }

    /**
     * The frames, each shown by its overlay; the chosen one is marked.
     */
    private class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // 64 dp in pixels, so 192 px at density 3 with a padding of an eighth, 24 px.
            int size = Math.round(64 * parent.getResources().getDisplayMetrics().density);
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            imageView.setPadding(size / 8, size / 8, size / 8, size / 8);
            // ViewHolder is abstract, so an empty anonymous subclass is enough to wrap the item
            // view.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            imageView.setImageResource(FRAMES[position][1]);
            // Dark grey marks the chosen frame. Every other item is cleared, since a recycled view
            // may still carry an old mark.
            imageView.setBackgroundColor(position == frameIndex ? Color.DKGRAY : Color.TRANSPARENT);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition reads the holder's position at tap time rather than the
                    // position it was bound with.
                    showFrame(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            // One item for each row of FRAMES.
            return FRAMES.length;
        }
    }
}
