/*
 * Holds one process-wide ad state and fills it in two stages. First, init stores the context,
 * seeds isShowAd from a fixed-date check and isWanDian from two time windows, and sets the GDT
 * data-collection switches. Second, it fetches a remote JSON config on an AsyncTask, and
 * onPostExecute builds a ConfigAd, writes the chosen platform's IDs, starts that SDK and
 * recomputes isShowAd. SDK readiness comes back through mOnAdSdkInitCallback, which sets
 * isInitAdSuccess and forwards to any listener given to setAdInitCallback. Readers using
 * getConfigAd before the fetch finishes see default values.
 */
package com.cydadex.ad;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.cydadex.ad.click.AdClickManage;
import com.cydadex.ad.csj.CsjAdConfig;
import com.cydadex.ad.csj.CsjAdManage;
import com.cydadex.ad.gdt.GDTAdManage;
import com.cydadex.ad.model.ConfigAd;
import com.cydadex.ad.prefs.PreferenceUtils;
import com.cydadex.ad.utils.DateUtils;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdManage {

    /**
     * Created lazily by getAdManage with no locking.
     */
    private static AdManage adManage;
    private final static String TIME_STR = "2025-12-13";
    private  Context context;
    private final static String ZAO_JIAN_TIME = "00:10-08:45";
    private final static String WAN_JIAN_TIME = "19:00-23:58";
    private final static String LING_CHENG_TIME = "08:30";
    private final String URL = "https://config.example/ad/config.txt";
    /**
     * Starting value comes from init's date check; onPostExecute overwrites it, and setShowAd or
     * stopAllAd can clear it at any time.
     */
    private boolean isShowAd;
    /**
     * True when init ran inside either daily window, and also forced true on Sundays once the
     * fetched config leaves ads on.
     */
    private boolean isWanDian = false;
    /**
     * Null until getConfigAd or the fetched config creates it, and reset to null when parsing
     * throws.
     */
    private ConfigAd mConfigAd = null;
    private boolean isClickAd = false;

    public boolean isCloseClickAdLimit() {
        return isCloseClickAdLimit;
    }

    private boolean isCloseClickAdLimit = false;
    private boolean isInitAdSuccess = false;
    private int useDay = 0;

    /**
     * Only notified if set before the SDK finishes, because initSuccess is not replayed to a
     * listener added later.
     */
    OnAdSdkInitCallback mAdInitCallback;

    /**
     * Handed to the Csj or GDT manager; it records success before forwarding, so isInitAdSuccess
     * is already true inside the caller's initSuccess.
     */
    private OnAdSdkInitCallback mOnAdSdkInitCallback = new OnAdSdkInitCallback() {
        @Override
        public void initSuccess() {
            Log.d("admanage", "广告初始化完成");
            isInitAdSuccess = true;
            if (mAdInitCallback != null) {
                mAdInitCallback.initSuccess();
            }
        }
    };

    public boolean isInitAdSuccess() {
        return isInitAdSuccess;
    }


    public boolean isShowAd() {
        return isShowAd;
    }

    public void setShowAd(boolean showAd) {
        isShowAd = showAd;
    }

    public boolean isClickAd() {
        return isClickAd;
    }

    public void setClickAd(boolean clickAd) {
        isClickAd = clickAd;
    }

    /**
     * 停止所有广告
     */
    public void stopAllAd() {
        setShowAd(false);
        // Uses the context stored by init, so this depends on init having run.
        AdClickManage.getAdClickManage().overflowClickCount(context);
    }

    public static AdManage getAdManage() {
        if (adManage == null) {
            adManage = new AdManage();
        }
        return adManage;
    }

    public ConfigAd getConfigAd() {
        // Never returns null, so callers can read getAdPlatform or isOpenBindding before any
        // config has arrived.
        if (mConfigAd == null) {
            mConfigAd = new ConfigAd();
        }
        // Applied on every call, so while ads are off the verify dialog flag reads false whatever
        // the remote config said.
        if (!isShowAd) {
            mConfigAd.setVerifyDialog(false);
        }
        return mConfigAd;
    }

    public void setAdInitCallback(OnAdSdkInitCallback adInitCallback) {
        mAdInitCallback = adInitCallback;
    }

    public boolean isWanDian() {
        return isWanDian;
    }

    /**
     * 初次使用时，记录使用时间以区分老用户和首次使用用户
     */
    private void changeUseDay() {

        // againTime keeps the first-use day as yyyy-MM-dd and is written only when absent, so
        // later launches keep the original day.
        String dateStr = PreferenceUtils.getPrefString(context, "againTime", "");
        if (TextUtils.isEmpty(dateStr)) {
            String str = DateUtils.getDate("yyyy-MM-dd");
            PreferenceUtils.setPrefString(context, "againTime", str);
        }
    }

    // 首次使用满一天后才允许sdk收集传感器及应用安装状态信息
    private void closeSensor() {
        // Relies on changeUseDay having stored the day first, which init ensures by calling it
        // just before.
        String dateStr = PreferenceUtils.getPrefString(context, "againTime", "");
        if (!TextUtils.isEmpty(dateStr)) {
            String toDay = DateUtils.getDate("yyyy-MM-dd");
            long juDayFirts = DateUtils.dateDiffDay(dateStr, toDay, "yyyy-MM-dd");
            // When the stored day and today are one or more days apart, all three switches are
            // turned on; on the first day the difference is 0 and they stay off.
            if (juDayFirts >= 1) {
                Map<String, String> extraUserData = new HashMap<String, String>();
                extraUserData.put("sensor_ts", "1");//允许sdk收集相关设备传感器信息
                GlobalSetting.setExtraUserData(extraUserData);
                GlobalSetting.setEnableCollectAppInstallStatus(true);
                closeHieib(true);
            } else {
                Map<String, String> extraUserData = new HashMap<String, String>();
                extraUserData.put("sensor_ts", "0");
                GlobalSetting.setExtraUserData(extraUserData);
                GlobalSetting.setEnableCollectAppInstallStatus(false);
                closeHieib(false);
            }

        } else {
            // No stored day is handled the same as the first day of use.
            Map<String, String> extraUserData = new HashMap<String, String>();
            extraUserData.put("sensor_ts", "0");
            GlobalSetting.setExtraUserData(extraUserData);
            GlobalSetting.setEnableCollectAppInstallStatus(false);
            closeHieib(false);
        }
    }

    // 设置 hieib 转化优化选项
    void closeHieib(boolean isClose) {
        // isClose goes straight into the hieib entry, so closeSensor passes true after the first
        // day and false before it.
        Map<String, Boolean> hieibControl = new HashMap<>();
        hieibControl.put("hieib", isClose);
        GlobalSetting.setConvOptimizeInfo(hieibControl);

    }

    public void init(Context context) {
        this.context = context;
        // Only a starting value: onPostExecute replaces it once the fetch ends, including when the
        // response is empty.
        isShowAd = DateUtils.compareDate(TIME_STR, "yyyy-MM-dd");
        isWanDian = DateUtils.checkTime(ZAO_JIAN_TIME);
        if (!isWanDian) {
            // The evening window is checked only when the early window did not match.
            isWanDian = DateUtils.checkTime(WAN_JIAN_TIME);
        }
        changeUseDay();
        closeSensor();
        AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... strings) {
                // pareUrlTxtInfo returns an empty string on any failure, which onPostExecute
                // treats as ads off.
                return pareUrlTxtInfo(strings[0]);
            }

            @Override
            protected void onPostExecute(String s) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // Defaults are set first and then replaced by JSON fields. A missing
                        // required key throws into the catch, which drops the partial config.
                        mConfigAd = new ConfigAd();
                        mConfigAd.setShowAd(isShowAd);
                        mConfigAd.setWanJuanShowTime(WAN_JIAN_TIME);
                        mConfigAd.setZhaoJianShowTime(LING_CHENG_TIME);
                        // The remote flag replaces the date-based value set two lines above.
                        mConfigAd.setShowAd(jsonObject.getBoolean("isShowAd"));
                        // 0 starts the Csj SDK and 2 starts GDT; for 1 or any other value no SDK
                        // is started, so isInitAdSuccess stays false.
                        mConfigAd.setAdPlatform(jsonObject.getInt("adPlatform"));
                        if (mConfigAd.isShowAd()) {
                            if (mConfigAd.getAdPlatform() == 0) {//穿山甲
                                // If a later key is missing, getString throws and the config is
                                // dropped, but IDs already written to CsjAdConfig stay changed.
                                CsjAdConfig.AD_APPID = jsonObject.getString("csjAppId");
                                CsjAdConfig.AD_BANNERID = jsonObject.getString("csjBannerId");
                                CsjAdConfig.AD_OPEN_SCREEN_ID = jsonObject.getString("csjSplashId");
                                CsjAdConfig.AD_NATIVE_AD = jsonObject.getString("csjNativeId");//信息流广告位ID
                                CsjAdConfig.AD_VIDEO = jsonObject.getString("csjVideoId");//激励视频广告位ID
                                CsjAdManage.getAdManage().init(context, mOnAdSdkInitCallback);
                            } else if (mConfigAd.getAdPlatform() == 1) {

                            } else if (mConfigAd.getAdPlatform() == 2) {//广点通

                                // Optional key: isNull is true when it is absent, so ConfigAd
                                // keeps its own default, which SplashManage reads to pick the
                                // bidding splash.
                                if (!jsonObject.isNull("isOpenBindding")) {
                                    //是否开启gdt源内绑定
                                    mConfigAd.setOpenBindding(jsonObject.getBoolean("isOpenBindding"));
                                }

                                GDTAdManage.getAdManage().init(context, mOnAdSdkInitCallback);
                            } else {
                                getConfigAd().getAdPlatform();
                            }
                        }
                        // These keys are required even when ads are off; a missing one drops the
                        // whole config. The two time strings here replace the defaults set above.
                        mConfigAd.setVerifyDialog(jsonObject.getBoolean("isVerifyDialog"));
                        mConfigAd.setSdkAutoBanner(jsonObject.getBoolean("isSdkAutoBanner"));
                        mConfigAd.setWanJuanShowTime(jsonObject.getString("wanJuanShowTime"));
                        mConfigAd.setZhaoJianShowTime(jsonObject.getString("zhaoJianShowTime"));
                        mConfigAd.setTimeControlAd(jsonObject.getBoolean("isTimeControlAd"));
                    } catch (Exception e) {
                        mConfigAd = null;
                    }
                    // Recomputed from the parsed config; ads stay off when parsing stopped partway.
                    isShowAd = mConfigAd != null && mConfigAd.isShowAd();
                    if (isShowAd) {
                        // With time control on, ads show if compareDate passes for the evening
                        // time; otherwise the result is the negation of compareDate for the
                        // morning time. If either string is empty, the check is skipped and ads
                        // stay on.
                        if (mConfigAd.isTimeControlAd()) {//如果开启时间控制
                            if (!TextUtils.isEmpty(mConfigAd.getWanJuanShowTime()) && !TextUtils.isEmpty(mConfigAd.getZhaoJianShowTime())) {
                                isShowAd = DateUtils.compareDate(mConfigAd.getWanJuanShowTime(), "HH:mm");
                                if (!isShowAd) {//不满足晚间时间时按早间时间判断
                                    isShowAd = !DateUtils.compareDate(mConfigAd.getZhaoJianShowTime(), "HH:mm");
                                }
                            }
                        }
                        // getWeekday's Chinese label is compared literally; this runs only when
                        // ads are still on after the time checks.
                        if (DateUtils.getWeekday().equals("周日")) {
                            isWanDian = true;
                        }
                    }
                } else {
                    // A failed fetch or empty body turns ads off and leaves mConfigAd as it was.
                    isShowAd = false;
                }
            }
        };
        task.execute(URL);
    }

    /**
     * Performs a blocking GET, so it is called from doInBackground. Lines are joined with no
     * separator, so JSON split across lines still parses. Any exception stops reading and returns
     * what was read so far; often that is empty, and partial text later fails to parse.
     */
    public String pareUrlTxtInfo(String path) {
        BufferedReader in = null;
        String out = "";
        try {
            URL url = new URL(path);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.connect();
            in = new BufferedReader(new InputStreamReader(
                    con.getInputStream()));
            String line = "";
            while ((line = in.readLine()) != null) {
                out += line;
            }
        } catch (Exception e) {
            System.out.println("");
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                System.out.println("");
            }
        }
        return out;
    }

}
