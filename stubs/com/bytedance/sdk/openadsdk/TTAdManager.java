// Stand-in for the ad SDK's TTAdManager: makes ad loaders (plain).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    /** Plain: the stand-in needs no permissions. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
