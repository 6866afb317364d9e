/*
 * App-wide static ad settings: the slot id strings passed to the AdSlot builders, two on/off
 * flags, and the cycle lengths with the running counters that AdManager uses to thin out
 * interstitial and full-screen video requests.
 */
package com.telvaria.yunshan.ad;

public class AdConfig {
    public static String getAppId() {
        return "YOUR_APP_ID";
    }

    public static
    String getBannerAdId() {
        return "YOUR_BANNER_AD_ID";
    }

    public static String getInsertAdId() {
        return "YOUR_INSERT_AD_ID";
    }

    public static String getRewardAdId() {
        return "YOUR_REWARD_AD_ID";
    }

    public static String getFullScreenAdId() {
        return "YOUR_FULL_SCREEN_AD_ID";
    }

    /**
     * AdManager serves ads only while adEnabled is true and adDisabled is false.
     */
    public static boolean adEnabled = true;
    public static boolean adDisabled = false;

    /**
     * With insertCycle 6, one interstitial request in every 7 loads an ad. insertCount tracks the
     * position in that cycle and is shared by all callers.
     */
    public static int insertCycle = 6;
    public static int insertCount = 0;

    /**
     * With fullVideoCycle 8, one full-screen request in every 9 shows an ad.
     */
    public static int fullVideoCycle = 8;
    public static int fullVideoCount = 0;
}
