// Stand-in for the ad SDK's TTAdSdk: init and the ad manager (plain; there is no ad server).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
    }

    /** The manager; usable before init too, since nothing is ever loaded. */
    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
