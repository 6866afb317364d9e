/*
 * Robolectric tests of ad throttling and close events. Each test resets AdConfig's insert and
 * full-video counters and registers Events on the default EventBus to count AdCloseEvent and
 * AdDialogCloseEvent posts. Loads are counted from log lines under the Adactivity tag by message
 * prefix. The tests show that a request that loads no ad still posts its close event, and that
 * AdBaseActivity delivers onAdClosed only to the activity that asked.
 */
package com.telvaria.yunshan;

import static org.junit.Assert.assertEquals;

import com.telvaria.yunshan.ad.AdBaseActivity;
import com.telvaria.yunshan.ad.AdCloseEvent;
import com.telvaria.yunshan.ad.AdConfig;
import com.telvaria.yunshan.ad.AdDialogCloseEvent;
import com.telvaria.yunshan.ad.AdManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** AdManager's throttling and AdBaseActivity's close events. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    private final Events events = new Events();

    public static class Events {
        int closed;
        int dialogClosed;

        @Subscribe
        public void on(AdCloseEvent event) {
            closed++;
        }

        @Subscribe
        public void on(AdDialogCloseEvent event) {
            dialogClosed++;
        }
    }

    @Before
    public void setUp() {
        // The counters are static, so without this reset one test's requests would shift the cycle
        // position seen by the next test.
        AdConfig.insertCount = 0;
        AdConfig.fullVideoCount = 0;
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        // adDisabled is static as well, so it is set back after each test, even one whose
        // assertion failed.
        AdConfig.adDisabled = false;
        EventBus.getDefault().unregister(events);
    }

    private static long loads(String kind) {
        return ShadowLog.getLogsForTag("Adactivity").stream().filter(item -> item.msg.startsWith(kind)).count();
    }

    @Test
    public void oneInsertLoadInEachCycleOfSevenAndEveryRequestCloses() {
        // Eight requests span two cycles of seven, so two loads are expected, and each of the
        // eight requests posts one dialog close event.
        for (int i = 0; i < 8; i++) {
            AdManager.getInstance().loadInsertAd();
        }
        assertEquals(2, loads("插屏广告"));
        assertEquals(8, events.dialogClosed);
    }

    @Test
    public void oneFullScreenLoadInEachCycleOfNineAndEveryRequestCloses() {
        // Ten requests cover a first cycle of nine and the start of a second, giving two loads;
        // all ten post close events.
        for (int i = 0; i < 10; i++) {
            AdManager.getInstance().showFullScreenVideo();
        }
        assertEquals(2, loads("全屏视频广告"));
        assertEquals(10, events.closed);
    }

    @Test
    public void nothingLoadsWhileAdsAreOff() {
        // With ads off, each request loads nothing but still posts exactly one close event.
        AdConfig.adDisabled = true;
        AdManager.getInstance().loadInsertAd();
        AdManager.getInstance().showFullScreenVideo();
        assertEquals(0, loads("插屏广告") + loads("全屏视频广告"));
        assertEquals(1, events.dialogClosed);
        assertEquals(1, events.closed);
    }

    @Test
    public void closeEventReachesOnlyTheScreenThatAsked() {
        // Both activities are alive and subscribed at the same time; only the asker's request must
        // reach its onAdClosed.
        ActivityController<Bystander> bystander = Robolectric.buildActivity(Bystander.class).setup();
        ActivityController<Asker> asker = Robolectric.buildActivity(Asker.class).setup();
        asker.get().showFullScreenVideoAd();
        assertEquals(1, asker.get().closed);
        assertEquals(0, bystander.get().closed);
        asker.destroy();
        bystander.destroy();
    }

    public static class Asker extends AdBaseActivity {
        int closed;

        @Override
        protected int getLayoutResId() {
            return R.layout.activity_start;
        }

        @Override
        protected void initData() {
        }

        @Override
        public void showFullScreenVideoAd() {
            super.showFullScreenVideoAd();
        }

        @Override
        protected void onAdClosed() {
            closed++;
        }
    }

    /**
     * Shares all of Asker's code, so any difference in its count can come only from which activity
     * made the request.
     */
    public static class Bystander extends Asker {
    }
}
