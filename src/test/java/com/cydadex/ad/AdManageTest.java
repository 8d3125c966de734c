/*
 * Tests how AdManage reacts to the ad config that the local server answers with: whether ads show,
 * which platform, whether the SDK starts, time control, the day-based sensor values and how the
 * personalisation flags reach GlobalSetting. Each case calls serveAdConfig to restart AdManage
 * with a new answer, then reads AdManage, PreferenceUtils and GlobalSetting directly.
 */
package com.cydadex.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cydadex.ad.prefs.PreferenceUtils;
import com.eldaren.pipcamera.AppTestCase;
import com.qq.e.comm.managers.setting.GlobalSetting;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Locale;

public class AdManageTest extends AppTestCase {

    /**
     * Ads on, platform 2 and time control as given; evening goes into wanJuanShowTime and morning
     * into zhaoJianShowTime, inserted unescaped, so both must be plain strings such as "19:00".
     */
    private static String config(boolean timeControl, String evening, String morning) {
        return "{\"isShowAd\":true,\"adPlatform\":2,\"isVerifyDialog\":false,\"isSdkAutoBanner\":false,"
                + "\"wanJuanShowTime\":\"" + evening + "\",\"zhaoJianShowTime\":\"" + morning + "\",\"isTimeControlAd\":" + timeControl + "}";
    }

    @Test
    public void configFromTheServerStartsGdtAndDecidesTheAds() throws Exception {
        // One-element array so the lambda can record that the init callback ran.
        boolean[] initialised = {false};
        AdManage.getAdManage().setAdInitCallback(() -> initialised[0] = true);
        // Stored before the config arrives; the state 1 asserted below shows the stored false is
        // applied when init starts the SDK.
        AdPersonalManage.getInstance().setAdPersonalRecommend(app, false);
        serveAdConfig(config(false, "19:00", "08:30"));
        assertTrue(AdManage.getAdManage().isShowAd());
        assertEquals(2, AdManage.getAdManage().getConfigAd().getAdPlatform());
        assertTrue(initialised[0] && AdManage.getAdManage().isInitAdSuccess());
        assertEquals(1, GlobalSetting.getPersonalizedState());

        // An empty body turns ads off.
        serveAdConfig("");
        assertFalse(AdManage.getAdManage().isShowAd());

        // Time control: shown after the evening time, else before the morning time.
        serveAdConfig(config(true, "00:00", "00:00"));
        // Both times at midnight: expected shown at any hour.
        assertTrue(AdManage.getAdManage().isShowAd());
        serveAdConfig(config(true, "23:59", "00:00"));
        // Evening 23:59 and morning 00:00 are expected to show ads only in the minute 00:00, so
        // the expectation is computed from the clock and holds whenever the test runs.
        assertEquals(LocalTime.now().truncatedTo(ChronoUnit.MINUTES).equals(LocalTime.MIDNIGHT), AdManage.getAdManage().isShowAd());
        serveAdConfig(config(true, "23:59", "23:59"));
        // Both 23:59: expected shown at any hour.
        assertTrue(AdManage.getAdManage().isShowAd());
    }

    @Test
    public void sensorsAreCollectedOnlyFromTheDayAfterTheFirstUse() throws Exception {
        // The app's start in startApp stored today's date, as yyyy-MM-dd in the default locale,
        // under againTime; on that first day the sensor values stay off.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals(today, PreferenceUtils.getPrefString(app, "againTime", ""));
        assertEquals("0", GlobalSetting.getExtraUserData().get("sensor_ts"));
        assertFalse(GlobalSetting.isEnableCollectAppInstallStatus());
        assertFalse(GlobalSetting.getConvOptimizeInfo().get("hieib"));

        // 24 × 3600 × 1000 = 86,400,000 ms back gives yesterday's date; storing it and restarting
        // AdManage acts as a start on a later day.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L));
        PreferenceUtils.setPrefString(app, "againTime", yesterday);
        serveAdConfig("");
        // The stored date is kept, not replaced by today's.
        assertEquals(yesterday, PreferenceUtils.getPrefString(app, "againTime", ""));
        assertEquals("1", GlobalSetting.getExtraUserData().get("sensor_ts"));
        assertTrue(GlobalSetting.isEnableCollectAppInstallStatus());
        assertTrue(GlobalSetting.getConvOptimizeInfo().get("hieib"));
    }

    @Test
    public void personalFlagsKeepWhatIsSetAndReachGdtOnlyWithItsAds() throws Exception {
        AdPersonalManage personal = AdPersonalManage.getInstance();
        // Both flags are true on a fresh app.
        assertTrue(personal.isAdPersonalRecommend(app));
        assertTrue(personal.isAdIndividuationRecommend(app));
        personal.setAdIndividuationRecommend(app, false);
        assertFalse(personal.isAdIndividuationRecommend(app));

        // Ads on platform 2 are needed for the personal flag to reach GlobalSetting.
        adsOnPlatform2();
        personal.setAdPersonalRecommend(app, false);
        assertFalse(personal.isAdPersonalRecommend(app));
        // false maps to personalised state 1, true to 0.
        assertEquals(1, GlobalSetting.getPersonalizedState());
        personal.setAdPersonalRecommend(app, true);
        assertEquals(0, GlobalSetting.getPersonalizedState());

        serveAdConfig("");
        personal.setAdPersonalRecommend(app, false);
        // With ads off the new false is stored, but GlobalSetting keeps the 0 from the call
        // before.
        assertEquals(0, GlobalSetting.getPersonalizedState());
    }
}
