// Stand-in for the ad SDK's ad loader: there is no ad server, so every load answers its listener's
// onError right away and nothing is ever loaded.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class TTAdNative {

    public static final int ERROR_NO_AD = 20001;

    TTAdNative() {
    }

    /**
     * The timeout is ignored here, unlike the real SDK, which calls onTimeout when the splash ad
     * does not load in time.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        listener.onError(ERROR_NO_AD, noAd(adSlot));
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        listener.onError(ERROR_NO_AD, noAd(adSlot));
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        listener.onError(ERROR_NO_AD, noAd(adSlot));
    }

    private static String noAd(AdSlot adSlot) {
        return "no ad server: no ad for slot " + adSlot.getCodeId();
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
