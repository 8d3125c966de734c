/*
 * Starts other apps: a market page for an app, or the system share sheet for a file served through
 * the app's FileProvider.
 */
package com.cydadex.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.cydadex.library.configs.APPConfigs;

import java.io.File;

public class IntentUtils {

    /**
     * Opens the app's details page in a market; marketPackage picks one market, empty lets the
     * user choose.
     */
    public static void goAppShop(Context context, String appPackage, String marketPackage) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
            if (!TextUtils.isEmpty(marketPackage)) {
                intent.setPackage(marketPackage);
            }
            // NEW_TASK lets a non-activity context, such as the application, start it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast("未安装应用市场");
        }
    }

    public static void shareImage(Activity activity, File file, String title) {
        share(activity, file, title, "image/*");
    }

    public static void shareVIDEO(Activity activity, File file, String title) {
        share(activity, file, title, "video/*");
    }

    public static void shareMp3(Activity activity, File file, String title) {
        share(activity, file, title, "audio/*");
    }

    private static void share(Activity activity, File file, String title, String type) {
        // The authority must match the declared provider, and the file must lie under one of its
        // paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, APPConfigs.APP_FILE_AUTHORITIES_NAME, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the receiving app read access to the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser shows the title and lets the user pick a target each time.
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
