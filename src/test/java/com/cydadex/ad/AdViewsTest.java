/*
 * Drives the ad views on platform 2 by advancing Robolectric's main looper clock and checking what
 * the container shows at each moment. Before each test ads are turned on and a fresh activity
 * hosts an empty LinearLayout that the managers fill; shown reads the text of the ad on display.
 * The tests cover the banner's size and close button, the rotation of native ads, the single pass
 * of video native ads, and the results the reward-video activities return.
 */
package com.cydadex.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cydadex.ad.gdt.GdtRewardVideoActivity;
import com.eldaren.pipcamera.AppTestCase;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The ads as they show, on the GDT platform (2).
 */
public class AdViewsTest extends AppTestCase {

    /**
     * Host activity, rebuilt before each test.
     */
    private Activity activity;
    /**
     * The container the managers fill; its child count shows whether any ad is on screen.
     */
    private LinearLayout container;

    @Before
    public void adsOn() throws Exception {
        // Ads go on first, so the activity and managers built after see the platform-2 config.
        adsOnPlatform2();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        container = new LinearLayout(activity);
        activity.setContentView(container);
    }

    private static void after(long millis) {
        // Moves the main looper's clock forward and runs each task that falls due meanwhile, so
        // delayed switches happen at their set times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The placeholder ad's words, 广告 and its index.
     */
    private String shown() {
        // Expects the ad's view group as the container's first child and its text as that group's
        // first child.
        return ((TextView) ((ViewGroup) container.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void bannerTakesTheScreenWidthAtOneToSixPointFourAndCloses() {
        BannerManage banner = new BannerManage(activity, container);
        banner.load();
        UnifiedBannerView view = (UnifiedBannerView) container.getChildAt(0);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, view.getLayoutParams().width);
        // Height is width / 6.4, rounded: a 1080-pixel screen gives 168.75, so 169.
        assertEquals(Math.round(width / 6.4f), view.getLayoutParams().height);
        assertEquals("广告 1", ((TextView) view.getChildAt(0)).getText().toString());
        ((TextView) view.getChildAt(1)).performClick();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void nativeAdsRotateAndWrapUntilDestroyed() {
        NativeManage ads = new NativeManage(activity, container);
        ads.load();
        // Running the tasks due now shows the batch's first ad.
        after(0);
        assertEquals("广告 1", shown());
        // Checked half a second after each switch is due.
        after(19_500);
        assertEquals("广告 1", shown());
        after(1_000);
        // The first switch lands at 20 s, then one every 25 s: ad 3 at 45 s.
        assertEquals("广告 2", shown());
        after(25_000);
        assertEquals("广告 3", shown());
        after(7 * 25_000);
        // Seven more steps reach ad 10 at 220 s; the step at 245 s wraps to ad 1, so a batch holds
        // ten ads.
        assertEquals("广告 10", shown());
        after(25_000);
        assertEquals("广告 1", shown());
        ads.destroy();
        after(100_000);
        // After destroy nothing puts a view back, even 100 s later.
        assertEquals(0, container.getChildCount());

        // A batch that arrives after destroy is not shown.
        NativeManage late = new NativeManage(activity, container);
        late.load();
        late.destroy();
        after(100_000);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void videoNativeAdsStepThroughOnceAndStopAtTheLast() {
        VideoNativeManage ads = new VideoNativeManage();
        ads.initAd(container, activity);
        ads.showAd();
        after(0);
        // The clock stands at 0, then 4.5, 5.5 and 12 s: the first step falls between 4.5 and 5.5
        // s.
        assertEquals("广告 1", shown());
        after(4_500);
        assertEquals("广告 1", shown());
        after(1_000);
        assertEquals("广告 2", shown());
        after(6_500);
        assertEquals("广告 3", shown());
        after(3 * 6_500);
        // At 31.5 s the sixth ad shows; a further minute leaves it there, since the run does not
        // wrap.
        assertEquals("广告 6", shown());
        after(60_000);
        assertEquals("广告 6", shown());

        // The next load starts again from its first ad.
        ads.showAd();
        after(0);
        assertEquals("广告 1", shown());
    }

    @Test
    public void rewardVideosEndWithTheirResult() throws ReflectiveOperationException {
        // Built with setup, so its whole start runs; once the looper idles it has finished with
        // RESULT_OK and isRewardVideoSuccess true.
        Activity tencent = Robolectric.buildActivity(TencentRewardVideoActivity.class).setup().get();
        after(0);
        assertTrue(tencent.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tencent).getResultCode());
        assertTrue(shadowOf(tencent).getResultIntent().getBooleanExtra("isRewardVideoSuccess", false));

        Activity gdt = Robolectric.buildActivity(GdtRewardVideoActivity.class).create().get();
        // Only created: it does not finish until the looper runs its pending work.
        assertTrue(!gdt.isFinishing());
        after(0);
        assertTrue(gdt.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gdt).getResultCode());

        // A video that fails to load ends the screen without a result.
        Activity failed = Robolectric.buildActivity(GdtRewardVideoActivity.class).create().get();
        // Reflection reaches the private rewardVideoAD field and that ad's listener, so the test
        // can raise onError as a failed load would.
        Field ad = GdtRewardVideoActivity.class.getDeclaredField("rewardVideoAD");
        Field listener = RewardVideoAD.class.getDeclaredField("listener");
        ad.setAccessible(true);
        listener.setAccessible(true);
        ((RewardVideoADListener) listener.get(ad.get(failed))).onError(new AdError());
        assertTrue(failed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());

        // Clicked and closed before the reward: not earned.
        TencentRewardVideoActivity early = Robolectric.buildActivity(TencentRewardVideoActivity.class).create().get();
        // A click, then a close, with no reward event between them.
        early.rewardVideoADListener.onADClick();
        early.rewardVideoADListener.onADClose();
        assertTrue(early.isFinishing());
        // The default of true makes a missing extra fail too: the extra must be present and false.
        assertFalse(shadowOf(early).getResultIntent().getBooleanExtra("isRewardVideoSuccess", true));

        // Over the click limit no video is loaded: the screen ends at once.
        AdManage.getAdManage().stopAllAd();
        Activity stopped = Robolectric.buildActivity(GdtRewardVideoActivity.class).create().get();
        assertTrue(stopped.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(stopped).getResultCode());
    }
}
