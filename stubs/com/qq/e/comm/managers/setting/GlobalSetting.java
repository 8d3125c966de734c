/*
 * Stand-in of the GDT ad SDK (an ad service, not served): keeps the settings it is given.
 */
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {

    private static Map<String, String> extraUserData;
    private static boolean enableCollectAppInstallStatus;
    private static Map<String, Boolean> convOptimizeInfo;
    private static int personalizedState;

    public static void setExtraUserData(Map<String, String> data) {
        extraUserData = data;
    }

    public static Map<String, String> getExtraUserData() {
        return extraUserData;
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        enableCollectAppInstallStatus = enable;
    }

    public static boolean isEnableCollectAppInstallStatus() {
        return enableCollectAppInstallStatus;
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        convOptimizeInfo = info;
    }

    public static Map<String, Boolean> getConvOptimizeInfo() {
        return convOptimizeInfo;
    }

    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }

    public static int getPersonalizedState() {
        return personalizedState;
    }
}
