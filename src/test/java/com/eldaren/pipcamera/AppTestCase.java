/*
 * Base class for the app tests: it hands each test the started application in app, answers the
 * app's ad-config request from an in-process HTTP server, and offers helpers that play the user's
 * or the system's part. The server reads its answer from a system property on each request, so a
 * test changes the config by setting that property and restarting AdManage through serveAdConfig,
 * and settleAdConfig waits until the fetch has been applied. After each test the answer goes back
 * to empty, so the next app start has ads off. Other helpers answer permission requests, fill the
 * picker's result, press dialog buttons, find views by text and make test photos.
 */
package com.eldaren.pipcamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import com.cydadex.ad.AdManage;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs each test on the app as it starts, with the ad config URL served by a local server whose
 * answer a test sets (empty, so ads off, unless a test asks otherwise).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestCase {

    /**
     * System properties are JVM-wide, so the answer and port are shared by the server thread and
     * the tests.
     */
    private static final String CONFIG_BODY = "pipcamera.test.adConfig";
    /**
     * Set once the server runs, which also marks that setup is done.
     */
    private static final String CONFIG_PORT = "pipcamera.test.adConfigPort";

    /**
     * The current test's application, set in startApp.
     */
    protected Application app;

    @BeforeClass
    public static void routeAdConfig() throws IOException {
        // URL.setURLStreamHandlerFactory may be called only once per JVM and throws an Error on a
        // second call, so a port already set means the server and factory are in place.
        if (System.getProperty(CONFIG_PORT) != null) {
            return;
        }
        // Port 0 lets the system pick a free port; backlog 0 uses the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // Read on each request, so the app receives the value of the latest serveAdConfig.
            byte[] body = System.getProperty(CONFIG_BODY, "").getBytes(StandardCharsets.UTF_8);
            // -1 tells HttpServer there is no body, while 0 would mean a chunked one; an empty
            // answer is thus a 200 with nothing in it.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(CONFIG_PORT, String.valueOf(server.getAddress().getPort()));
        // The app asks https://config.example/...; in tests that host is this server.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                // Any other host fails at once, so no test reaches the network.
                if (!"config.example".equals(url.getHost())) {
                    throw new IOException("no network in tests: " + url);
                }
                // Same path and query, sent over plain http to the local server.
                return new URL("http", "localhost", Integer.parseInt(System.getProperty(CONFIG_PORT)), url.getFile()).openConnection();
            }
        });
    }

    @Before
    public void startApp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // Waits for the fetch begun at this app's start, so each test begins with the empty config
        // applied and ads off.
        settleAdConfig();
        // FileProvider keeps the folders of the first test's app; each test has folders of its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void adsOffForTheNextStart() {
        // Empty again, so the next test's app start fetches no config.
        System.setProperty(CONFIG_BODY, "");
    }

    /**
     * Waits for the config fetch that AdManage.init started, and applies its answer.
     */
    protected static void settleAdConfig() throws InterruptedException {
        // A serial executor runs one task at a time in order, so the countdown runs only after
        // each task queued before it.
        CountDownLatch latch = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(latch::countDown);
        // Waits at most 10 s; on timeout the method goes on without failing.
        latch.await(10, TimeUnit.SECONDS);
        // Runs what the finished tasks posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Serves the config and starts AdManage again, as the app does at its start.
     */
    protected void serveAdConfig(String json) throws InterruptedException {
        // Set before init, since the fetch that init starts reads it.
        System.setProperty(CONFIG_BODY, json);
        AdManage.getAdManage().init(app);
        settleAdConfig();
    }

    protected void adsOnPlatform2() throws InterruptedException {
        // Time control off, so ads show at any hour; the same body AdManageTest builds with
        // config(false, "19:00", "08:30").
        serveAdConfig("{\"isShowAd\":true,\"adPlatform\":2,\"isVerifyDialog\":false,\"isSdkAutoBanner\":false,"
                + "\"wanJuanShowTime\":\"19:00\",\"zhaoJianShowTime\":\"08:30\",\"isTimeControlAd\":false}");
    }

    /**
     * PictureSelector ignores a second opening within 600 ms; its clock stays from earlier tests.
     */
    protected static void allowPicker() throws ReflectiveOperationException {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Zero puts the last opening far in the past, so the next opening is not ignored as a
        // repeat.
        last.setLong(null, 0);
        // Also advances the main looper's clock by a second, past the 600 ms window, running
        // anything due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The user's pick in the gallery that the app opened.
     */
    protected static void pick(File... photos) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File photo : photos) {
            // Each file becomes a JPEG media item whose path and real path are both the file's
            // path.
            LocalMedia media = LocalMedia.generateLocalMedia(photo.getPath(), "image/jpeg");
            media.setRealPath(photo.getPath());
            result.add(media);
        }
        // Calls the result listener the app registered with the picker, as a finished pick would,
        // and only then destroys the picker's providers.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        SelectorProviders.getInstance().destroy();
        // Runs the work the app posted in answer.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void cancelPick() {
        // The cancel path of the same listener.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onCancel();
        SelectorProviders.getInstance().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A JPEG filled by the painter, with the EXIF orientation given (0 for none).
     */
    protected File photo(String name, int width, int height, int exifOrientation, Painter painter) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Filled pixel by pixel from painter.color(x, y), row by row.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                bitmap.setPixel(x, y, painter.color(x, y));
            }
        }
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95 is lossy, so decoded colours differ a little from the painter's;
            // compare them with near.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // EXIF is added afterwards because compress writes none; ExifInterface rewrites the file
        // with the tag. With 6, for example, viewers turn the picture 90° clockwise.
        if (exifOrientation != 0) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(exifOrientation));
            exif.saveAttributes();
        }
        return file;
    }

    public interface Painter {
        /**
         * Returns the ARGB colour of pixel (x, y).
         */
        int color(int x, int y);
    }

    /**
     * The system's answer to the permission request that the activity made last.
     */
    protected void answerPermissions(Activity activity, boolean grant) {
        // Runs pending work so that the activity's permission request has been sent.
        shadowOf(Looper.getMainLooper()).idle();
        // Android sends a permission request as an activity started for result; its intent carries
        // the requested names.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Takes the same intent off the plain started-activity queue too, so a later nextStarted
        // does not return it.
        shadowOf(activity).getNextStartedActivity();
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        // One answer for every name: all granted or all denied.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Granting in the shadow application makes later checkSelfPermission calls report
            // granted as well.
            shadowOf(app).grantPermissions(names);
        }
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // Delivers the answer as the result of that request, which reaches the activity's
        // permission callback.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void press(Dialog dialog, int button) {
        // Accepts the AndroidX and the framework AlertDialog; any other dialog fails the cast.
        // button is a DialogInterface.BUTTON_ constant.
        Button view = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(button) : ((android.app.AlertDialog) dialog).getButton(button);
        view.performClick();
        // Runs the work the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view that shows this text, searched from the root down.
     */
    protected static View withText(View root, String text) {
        // Depth-first, parent before children, in child order; the first match wins, and the whole
        // text must be equal.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The instanceof test in the loop condition skips views that have no children.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // null when no view in the tree matches.
        return null;
    }

    protected static Intent nextStarted(Activity activity) {
        // Each call takes one intent off the activity's started queue; null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static boolean near(int color, int expected, int tolerance) {
        // Compares red, green and blue (shifts 16, 8, 0) and ignores alpha: with tolerance 5,
        // 0xFF858080 is near 0xFF808080 (red off by 5); with 4 it is not.
        return Arrays.stream(new int[]{16, 8, 0}).allMatch(shift -> Math.abs(((color >> shift) & 0xff) - ((expected >> shift) & 0xff)) <= tolerance);
    }
}
