/*
 * A lazily created singleton around the ad SDK's TTAdNative that serves interstitial-style
 * full-screen videos, full-screen videos and banners. Callers first set the target activity with
 * withActivity and then call a show or load method. Each ad is shown on the last activity passed
 * in. Results go back over EventBus: AdDialogCloseEvent ends an interstitial request and
 * AdCloseEvent ends a full-screen video request. These are posted when an ad closes, is skipped by
 * the AdConfig counters, is switched off, or fails to load. After each full-screen video closes,
 * the next one is preloaded into fullScreenAd.
 */
package com.telvaria.yunshan.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.telvaria.yunshan.App;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AdManager {
    /**
     * This handle is null after release(), and getInstance rebuilds it before returning.
     */
    private TTAdNative adNative;

    private static AdManager instance;

    /**
     * The activity ads are shown on, including the dislike dialog. It is replaced on each
     * withActivity call and held until the next one or release().
     */
    private Activity activity;

    /**
     * A preloaded full-screen video waiting for the next request. It is null before the first
     * preload finishes and after an ad has been shown.
     */
    private TTFullScreenVideoAd fullScreenAd;

    private AdManager() {
        adNative = AdInitializer.getAdManager().createAdNative(App.getInstance());
    }

    private void postAdCloseEvent() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postAdDialogCloseEvent() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    /**
     * Builds the instance on first use, or after release() has cleared it. It also rebuilds
     * adNative whenever that field is null.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        if (instance.adNative == null) {
            instance.adNative = AdInitializer.getAdManager().createAdNative(App.getInstance());
        }
        return instance;
    }

    /**
     * With nothing preloaded, loadFullScreenAd(true) fetches an ad and shows it as soon as it
     * loads, posting AdCloseEvent if loading fails. Otherwise the cached ad is shown with a
     * listener that ends the request on close.
     */
    private void showCachedFullScreenAd() {
        if (fullScreenAd == null) {
            loadFullScreenAd(true);
            return;
        }
        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                Log.d("Adactivity", "Callback --> FullVideoAd show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("Adactivity", "Callback --> FullVideoAd bar click");
            }

            @Override
            public void onAdClose() {
                Log.d("Adactivity", "Callback --> FullVideoAd close");
                // The field is cleared before the reload, so a shown ad is not shown again.
                // loadFullScreenAd(false) refills it once the next ad arrives.
                fullScreenAd = null;
                postAdCloseEvent();
                loadFullScreenAd(false);
            }

            @Override
            public void onVideoComplete() {
                Log.d("Adactivity", "Callback --> FullVideoAd complete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d("Adactivity", "Callback --> FullVideoAd skipped");
            }
        });
        fullScreenAd.showFullScreenVideoAd(activity);
    }

    /**
     * Drops the cached ad, the SDK handle and the singleton, so the next getInstance starts fresh.
     */
    public void release() {
        fullScreenAd = null;
        adNative = null;
        instance = null;
    }

    public void loadInsertAd () {
        // When there is no SDK handle or ads are off, the request still ends with
        // AdDialogCloseEvent, so the waiting activity moves on.
        if (adNative == null || !AdConfig.adEnabled || AdConfig.adDisabled) {
            postAdDialogCloseEvent();
            return;
        }

        // Only the first of every (insertCycle + 1) requests loads an ad
        if (AdConfig.insertCount != 0) {
            // Trace with insertCycle 6: call 1 finds count 0, loads an ad and leaves count 1.
            // Calls 2 to 7 raise it to 2 through 7, and at 7 it resets to 0. Each of those calls
            // only posts the close event, so call 8 loads again.
            AdConfig.insertCount ++;
            if (AdConfig.insertCount == AdConfig.insertCycle + 1) {
                AdConfig.insertCount = 0;
            }
            postAdDialogCloseEvent();
            return;
        }

        // The count rises before loading starts, so this request counts as the cycle's first even
        // if the load later fails.
        AdConfig.insertCount ++;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInsertAdId())
                .setDownloadType(0)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("Adactivity", "插屏广告，" + code + " : " + message);
                // A failed load still ends the request, so onAdDialogClosed runs in the waiting
                // activity.
                postAdDialogCloseEvent();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Closing the shown ad is what ends the interstitial request for the
                        // caller.
                        postAdDialogCloseEvent();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                // The ad is shown as soon as it loads and is not cached. It appears on the
                // activity most recently passed to withActivity.
                ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    /**
     * With immediately true, the loaded ad is shown at once, and a load error posts AdCloseEvent
     * so the requester resumes. With false, the ad is only stored in fullScreenAd for a later
     * request, and errors are only logged.
     */
    public void loadFullScreenAd (boolean immediately) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullScreenAdId())
                .setDownloadType(0)
                .build();

        adNative
                .loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.i("Adactivity", "全屏视频广告，" + code + " : " + message);
                        if (immediately) {
                            postAdCloseEvent();
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        if (!immediately) {
                            fullScreenAd = ad;
                        } else {
                            ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                                @Override
                                public void onAdShow() {
                                    Log.d("Adactivity", "Callback --> FullVideoAd show");
                                }

                                @Override
                                public void onAdVideoBarClick() {
                                    Log.d("Adactivity", "Callback --> FullVideoAd bar click");
                                }

                                @Override
                                public void onAdClose() {
                                    Log.d("Adactivity", "Callback --> FullVideoAd close");
                                    postAdCloseEvent();
                                    // Once the immediate ad closes, the next one is preloaded for
                                    // showCachedFullScreenAd.
                                    loadFullScreenAd(false);
                                }

                                @Override
                                public void onVideoComplete() {
                                    Log.d("Adactivity", "Callback --> FullVideoAd complete");
                                }

                                @Override
                                public void onSkippedVideo() {
                                    Log.d("Adactivity", "Callback --> FullVideoAd skipped");
                                }
                            });
                            ad.showFullScreenVideoAd(activity);
                        }
                    }

                    @Override
                    public void onFullScreenVideoCached() {

                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

                    }
                });
    }

    /**
     * Returns this so calls can chain, as in getInstance().withActivity(a).showBannerAd(c).
     */
    public AdManager withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Asks for up to 3 banner ads and uses only the first. Nothing is posted on failure, and the
     * banner appears only once rendering succeeds.
     */
    public void showBannerAd(ViewGroup container) {
        if (!AdConfig.adEnabled || AdConfig.adDisabled) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerAdId())
                .setSupportDeepLink(true)
                .setDownloadType(0)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600, 90)
                .build();

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("DML", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ad) {
                if (ad.get(0) == null) {
                    return;
                }

                TTNativeExpressAd adItem = ad.get(0);
                // 15 * 1000 milliseconds means the banner switches slides every 15 seconds.
                adItem.setSlideIntervalTime(15 * 1000);

                adItem.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The rendered view replaces anything already in the container. A null
                        // container just leaves the ad unplaced.
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });
                //dislike设置
                DislikeInfo dislikeInfo = adItem.getDislikeInfo();
                // A dislike dialog is attached only when the ad offers filter words. Choosing one
                // empties the container, which removes the banner.
                if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                    DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
                    dislikeDialog.setListener(new DislikeDialog.OnFilterSelectedListener() {
                        @Override
                        public void onFilterSelected(FilterWord filterWord) {
                            container.removeAllViews();
                        }
                    });
                    dislikeDialog.setCallback(new DislikeDialog.DislikeCallback() {
                    });
                    adItem.setDislikeDialog(dislikeDialog);

                }
                // Rendering is asynchronous, and its outcome arrives in onRenderSuccess or
                // onRenderFail above.
                adItem.render();
            }
        });
    }

    public void showFullScreenVideo() {
        // When there is no SDK handle or ads are off, AdCloseEvent is posted at once so the
        // requester's onAdClosed still runs.
        if (adNative == null || !AdConfig.adEnabled || AdConfig.adDisabled) {
            postAdCloseEvent();
            return;
        }

        // Only the first of every (fullVideoCycle + 1) requests shows an ad
        if (AdConfig.fullVideoCount == 0) {
            // The count rises before showing, so the next eight calls fall into the skip branch
            // even while this ad is still on screen.
            AdConfig.fullVideoCount ++;
            showCachedFullScreenAd();
            return;
        }

        // Trace with fullVideoCycle 8: call 1 shows and leaves count 1. Calls 2 to 9 raise it to
        // 9, where it resets to 0, so call 10 shows again. Each skipped call only posts
        // AdCloseEvent.
        AdConfig.fullVideoCount ++;
        if (AdConfig.fullVideoCount == AdConfig.fullVideoCycle + 1) {
            AdConfig.fullVideoCount = 0;
        }
        postAdCloseEvent();
    }


}
