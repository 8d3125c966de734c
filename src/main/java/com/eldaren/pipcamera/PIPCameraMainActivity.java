/*
 * Runs the home screen, where six tiles start PIPCameraActivity, a camera capture,
 * ImageSelectActivity in two modes, or a single-image gallery pick, and a header icon opens
 * AboutActivity. Every tile first passes a storage-permission gate, and after a grant the same
 * view is clicked again in code. A captured photo is compressed with Tiny, turned upright by its
 * EXIF orientation and handed to PIPCameraActivity through the application object. Gallery picks
 * go to the image editor or to CollageActivity through Intent extras. onResume may schedule a
 * one-time rating dialog, and the back key needs two presses within two seconds to exit.
 */
package com.eldaren.pipcamera;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.lantarel.wu.permission.PermissionApply;
import com.lantarel.wu.permission.PermissionConstant;
import com.lantarel.wu.permission.PermissionsUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lyrebirdstudio.collagelib.CollageActivity;
import com.cydadex.ad.AdManage;
import com.cydadex.ad.NativeManage;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.image.ImageGlideEngine;
import com.cydadex.library.prefs.PreferenceUtils;
import com.cydadex.library.utils.AndroidUtil;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.IntentUtils;
import com.cydadex.library.utils.StatusBarUtils;
import com.cydadex.library.utils.ToastUtils;
import com.eldaren.pipcamera.databinding.ActivityPipCameraBinding;
import com.eldaren.pipcamera.viewmodel.PIPCameraMainViewModel;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.kareluo.imaging.IMGEditActivity;

/**
 * @Describe 画中画主界面
 */
public class PIPCameraMainActivity extends MTitleBaseActivity<PIPCameraMainViewModel, ActivityPipCameraBinding> {

    private final String TIME_WAN_TIME = "19:30";//做为晚点时间
    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if this screen is already in the task, the activities above it
     * are closed and it comes forward instead of a second copy being stacked.
     */
    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, PIPCameraMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        StatusBarUtils.translucentStatusBar(this);
        showBanner(getBinding().linearBannerAd);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pip_camera;
    }

    @Override
    protected void initViews() {
        setViewModel(new PIPCameraMainViewModel());
        showAd();
    }

    /**
     * Holds the cached result of the storage check. Once it is true, onResume stops re-checking,
     * and every tile click reads it first.
     */
    private boolean isSdCardPermission = false;
    String[] permissions = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * This preference key is set to true by either rating-dialog button, after which the prompt is
     * never scheduled again, even in later launches, because the value is stored.
     */
    private final String SHARE_STATE = "share_state";

    @Override
    protected void onResume() {
        super.onResume();

        // The prompt is scheduled only while the share count equals exactly 1. The runnable sets
        // it to 2, so later resumes skip it even before a button is pressed.
        if (BaseApplication.getApp().getShareCount() == 1) {
            if (!PreferenceUtils.getPrefBoolean(this, SHARE_STATE, false)) {
                handler.postDelayed(runnable, 2500);
            }
        }

        if (!isSdCardPermission)
            isSdCardPermission = PermissionsUtils.INSTANCE.checkPermissions(getActivity(), permissions);
    }

    @Override
    protected void setListener() {
        getBinding().linearPip.setOnClickListener(onClickListener);
        getBinding().linearPipCamera.setOnClickListener(onClickListener);
        getBinding().linearPingTu.setOnClickListener(onClickListener);
        getBinding().linearMeiTu.setOnClickListener(onClickListener);
        getBinding().linearJianTieBo.setOnClickListener(onClickListener);
        getBinding().linearPingTuDaMa.setOnClickListener(onClickListener);

        getBinding().imageUserCenter.setOnClickListener(mUserCenterClickListener);
    }

    private View.OnClickListener mUserCenterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AboutActivity.start(getActivity());
        }
    };

    public final int CAMERA_REQUEST_CODE = 2;
    public final int PIN_TU_REQUEST_CODE = 3;//拼图
    public final int MEITU_REQUEST_CODE = 4;//美图相框
    public final int PS_EQUEST_CODE = 6;//打码
    public final int JIAN_TIEBO_REQUECT_CODE = 5;//剪贴簿

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without storage access the click does nothing else: the request runs, and on a grant
            // performClick replays the same tile so the user need not tap again. A refusal leaves
            // the flag false.
            if (!isSdCardPermission) {
                PermissionApply.INSTANCE.applyPermission(getActivity(), PermissionConstant.INSTANCE.getPERMISSION_SDCARD_MESSAGE(), PermissionConstant.INSTANCE.getPERMISSION_SDCARD_TASK_REFUSE_MESSAGE(), PermissionConstant.INSTANCE.getPERMISSION_SDCARD(), new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean granted) {
                        if (granted) {
                            isSdCardPermission = true;
                            v.performClick();
                        }
                        return null;
                    }
                });

                return;
            }
            int id = v.getId();
            if (id == R.id.linearPip) {
                PIPCameraActivity.start(getActivity());
            } else if (id == R.id.linearPipCamera) {//拍摄
                // Camera permission is asked on each tap, after the storage gate, and toCamera
                // runs only on a grant.
                PermissionApply.INSTANCE.applyPermission(getActivity(), PermissionConstant.INSTANCE.getPERMISSION_CAMERA_MESSAGE(), PermissionConstant.INSTANCE.getPERMISSION_CAMERA_REFUSE_MESSAGE(), PermissionConstant.INSTANCE.getPERMISSION_CAMERA(), new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean granted) {
                        if (granted) {
                            toCamera();
                        }
                        return null;
                    }
                });

            } else if (id == R.id.linearPingTu) {
                // The three booleans choose the ImageSelectActivity mode, and this tile and the
                // scrapbook tile differ only in the second one.
                ImageSelectActivity.start(getActivity(), false, false, false);
            } else if (id == R.id.linearMeiTu) {
                openGallery(MEITU_REQUEST_CODE, 1);
            } else if (id == R.id.linearJianTieBo) {
                ImageSelectActivity.start(getActivity(), false, true, false);
            } else if (id == R.id.linearPingTuDaMa) {
                openGallery(PS_EQUEST_CODE, 1);
            }
        }
    };


    /**
     * Opens a single-selection image picker with no camera entry. Only the request code decides
     * what is done with the picked image: the pixelation code goes to the editor and any other
     * code goes to the collage screen.
     */
    private void openGallery(int request, int maxCount) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageGlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE)//单选
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // result.get(0) relies on single-selection mode returning at least one
                        // item whenever onResult fires.
                        if (request == PS_EQUEST_CODE) {
                            Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
                            Tiny.getInstance().source(result.get(0).getRealPath()).asFile().withOptions(compressOptions).compress(new FileCallback() {
                                @Override
                                public void callback(boolean isSuccess, String outfile) {
                                    if (isSuccess) {
                                        // The editor receives the compressed copy as its input and
                                        // a new path in DCIM/Camera to save to, named wall_ plus
                                        // the current time to the second. mkdirs creates the
                                        // folder and any missing parents first.
                                        String DCIMCamera = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/Camera";
                                        File dirFil = new File(DCIMCamera);
                                        if(!dirFil.exists())
                                            dirFil.mkdirs();
                                        File file = new File(DCIMCamera, "wall_" + DateUtils.getDate(new Date(), "yyyyMMdd_HHmmss") + ".jpg");
                                        Intent intent = new Intent();
                                        intent.putExtra("IMAGE_URI", Uri.fromFile(new File(outfile)));
                                        intent.putExtra("IMAGE_SAVE_PATH", file.getPath());
                                        intent.setClass(getActivity(), IMGEditActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            // Other picks become a one-image collage with both scrapbook and shape
                            // modes off. getPath() is parsed as a Uri and turned back into a file
                            // path inside getCollageIntent.
                            onGalleryOkImageArray(Arrays.asList(Uri.parse(result.get(0).getPath())), false, false);
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * The capture target is shared between toCamera, which creates it, and onActivityResult, which
     * reads the photo from it.
     */
    private File mImageFile = null;

    private void toCamera() {
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Every capture overwrites the same pip.jpg in the app cache folder.
            mImageFile = new File(FileUtils.getCacheFilesDir(getApplication(), "cache"), "pip.jpg");
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, AndroidUtil.isNougatOrLater() ? FileProvider.getUriForFile(getApplication(), "com.hongdie.mitoapp.fileprovider", mImageFile) : Uri.fromFile(mImageFile));
            startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
            AdManage.getAdManage().setClickAd(true);
        } catch (Exception e) {
            ToastUtils.showToast(getString(com.cydadex.library.R.string.not_camera));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures are ignored.
        if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST_CODE) {
            Tiny.BitmapCompressOptions compressOptions = new Tiny.BitmapCompressOptions();
            // Tiny decodes and compresses the captured file and reports back through the callback.
            // A failed compression drops the photo without any message.
            Tiny.getInstance().source(mImageFile).asBitmap().withOptions(compressOptions).compress(new BitmapCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap bitmap) {
                    if (isSuccess)
                        rotateBitmap(mImageFile.getPath(), bitmap);
                }
            });
        }
    }

    public void onGalleryOkImageArray(List<Uri> uriList, boolean isScrapBook, boolean isShape) {
        startActivity(getCollageIntent(getActivity(), uriList, isScrapBook, isShape));
    }

    /**
     * Builds two parallel arrays in which index i holds the file path and the EXIF degrees of the
     * same image. For example, two Uris give two paths and degrees such as {90, 0}, and an empty
     * list gives empty arrays.
     */
    public static Intent getCollageIntent(Activity activity, List<Uri> uriList, boolean isScrapBook, boolean isShape) {
        String[] pathList = new String[uriList.size()];
        int[] orientationList = new int[uriList.size()];

        for (int i = 0; i < uriList.size(); i++) {
            pathList[i] = FileUtils.getPath(activity.getApplication(), uriList.get(i));
            orientationList[i] = PIPCameraMainActivity.readPictureDegree(pathList[i]);
        }

        Intent intent = new Intent(activity, CollageActivity.class);
        intent.putExtra("photo_id_list", pathList);
        intent.putExtra("photo_orientation_list", orientationList);
        intent.putExtra("is_scrap_book", isScrapBook);
        intent.putExtra("is_shape", isShape);
        return intent;
    }

    /**
     * Maps the EXIF orientation tag to degrees: ROTATE_90 gives 90, ROTATE_180 gives 180 and
     * ROTATE_270 gives 270. A missing tag, mirrored or transposed values, and a file that cannot
     * be opened all give 0.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (exifInterface != null) {
            int orientation =
                    exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        }

        return degree;
    }

    private void rotateBitmap(String path, Bitmap bitmap) {
        try {
            int angle = PIPCameraMainActivity.readPictureDegree(path);

            Matrix m = new Matrix();
            // The EXIF degrees turn the picture upright; for example, a photo tagged ROTATE_90
            // rotates by 90. createBitmap applies the matrix with filtering, and for 0 degrees the
            // matrix is the identity.
            m.postRotate(angle);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            // The compressed bitmap, turned upright, is stored on the application object, not put
            // in the Intent, before PIPCameraActivity starts.
            BaseApplication.getApp().setPipImage(bitmap);

            PIPCameraActivity.start(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private NativeManage mNativeManage = null;

    private void showAd() {
    }

    /**
     * Shared by the runnable and the dialog buttons. A leftover dialog is dismissed before a new
     * one is made, so at most one rating dialog is held.
     */
    private AlertDialog dialog = null;

    private Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }

            // Set before the dialog shows, so onResume's equals-1 check stops scheduling more
            // prompts while it is up and afterwards.
            BaseApplication.getApp().setShareCount(2);
            dialog = new AlertDialog.Builder(PIPCameraMainActivity.this).create();
            dialog.setCancelable(false);
            dialog.setMessage("请给我们一个5星好评吧!犒劳我们几个月的熬夜 ≧◇≦");
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "去评价", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    IntentUtils.goAppShop(PIPCameraMainActivity.this, getPackageName(), "");
                    // Either answer records SHARE_STATE and clears the held dialog reference.
                    PreferenceUtils.setPrefBoolean(getApplication(), SHARE_STATE, true);
                    PIPCameraMainActivity.this.dialog = null;
                }
            });
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "算了", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    PreferenceUtils.setPrefBoolean(getApplication(), SHARE_STATE, true);
                    PIPCameraMainActivity.this.dialog = null;
                }
            });
            dialog.show();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A rating prompt still pending is dropped with the screen.
        handler.removeCallbacks(runnable);

        if (mNativeManage != null) {
            mNativeManage.destroy();
        }
    }

    /**
     * 点两次退出
     */

    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Exit needs two back releases within 2000 ms. A first press at 10000 ms, with firstTime
        // 0, shows the hint, stores 10000 and consumes the key. A second press at 11500 is 1500 ms
        // later, so finish() runs and the key still goes on to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    long secondTime = System.currentTimeMillis();
                    if (secondTime - firstTime > 2000) {
                        ToastUtils.showToast("再按一次退出程序");
                        firstTime = secondTime;
                        return true;
                    } else {
                        finish();
                    }

                }
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean isCreateTitle() {
        return false;
    }
}
