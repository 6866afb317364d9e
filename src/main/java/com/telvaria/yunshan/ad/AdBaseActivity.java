/*
 * Base for screens that show ads. It asks AdManager for an interstitial, a banner or a full-screen
 * video, and learns that one ended through EventBus events it receives between onCreate and
 * onDestroy. Subclasses continue their own flow in onAdDialogClosed and onAdClosed. When
 * AdConfig.adDisabled is set, those hooks run at once instead.
 */
package com.telvaria.yunshan.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.telvaria.yunshan.base.BaseActivity;

public abstract class AdBaseActivity extends BaseActivity {

    /**
     * The value is static because the AdCloseEvent is shared by every registered activity. It
     * holds the class name of the last full-screen video requester, so only that class reacts, and
     * it is cleared on handling so one event leads to one onAdClosed.
     */
    public static String lastAdClassName;

    /**
     * Marks that this activity is waiting on an interstitial, so other activities ignore the
     * shared AdDialogCloseEvent.
     */
    protected boolean adDialogPending = false;

    protected void showInterstitialAd() {
        if (AdConfig.adDisabled) {
            onAdDialogClosed();
            return;
        }
        // The flag is set before calling AdManager because loadInsertAd can post the close event
        // straight away (ads off, or a skipped turn of the counter). A main-thread post is then
        // delivered during the call itself.
        adDialogPending = true;
        AdManager.getInstance()
                .withActivity(this.activity)
                .loadInsertAd();
    }

    protected void showBannerAd(ViewGroup container) {
        if (AdConfig.adDisabled) {
            return;
        }
        AdManager.getInstance()
                .withActivity(this)
                .showBannerAd(container);
    }

    protected void showFullScreenVideoAd() {
        if (AdConfig.adDisabled) {
            onAdClosed();
            return;
        }
        // The requester is recorded before the call because showFullScreenVideo can post
        // AdCloseEvent immediately, and adClose checks this name.
        lastAdClassName = getClass().getName();
        AdManager.getInstance()
                .withActivity(this.activity)
                .showFullScreenVideo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        String name = this.getClass().getName();
        if (name.equals(lastAdClassName)) {
            lastAdClassName = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        // The flag is reset before the hook runs, so a second event does not call onAdDialogClosed
        // again.
        if (adDialogPending) {
            adDialogPending = false;
            onAdDialogClosed();
        }
    }

    protected void onAdDialogClosed () {

    }

    protected void onAdClosed () {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // @Subscribe methods receive events only while registered. Registration here is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
