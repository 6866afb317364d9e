/*
 * Starts the ad SDK with this app's id and display name, and returns the SDK's manager to the code
 * that builds ads.
 */
package com.telvaria.yunshan.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.telvaria.yunshan.App;
import com.telvaria.yunshan.R;

/**
 * Starts the ad SDK and hands out its manager.
 */
public class AdInitializer {

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Reads the app id from AdConfig and the display name from the app_name string, both through
     * the App singleton.
     */
    public static void initialize() {
        App app = App.getInstance();
        TTAdSdk.init(app, new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .appName(app.getString(R.string.app_name))
                .build());
    }
}
