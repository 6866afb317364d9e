/*
 * Taps each row of SettingActivity and checks which activity it starts. For the two policy rows,
 * it also checks the type extra PrivacyActivity reads: 0 for the privacy policy row and 1 for the
 * user agreement row.
 */
package com.telvaria.yunshan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telvaria.yunshan.activty.AboutActivity;
import com.telvaria.yunshan.activty.FeedBackActivity;
import com.telvaria.yunshan.activty.PrivacyActivity;
import com.telvaria.yunshan.activty.ProductActivity;
import com.telvaria.yunshan.activty.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SettingActivity: each row opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void eachRowOpensItsScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(ProductActivity.class.getName(), tap(settings, R.id.product).getComponent().getClassName());
        assertEquals(FeedBackActivity.class.getName(), tap(settings, R.id.suggest).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), tap(settings, R.id.about).getComponent().getClassName());
        Intent policy = tap(settings, R.id.private_policy);
        assertEquals(PrivacyActivity.class.getName(), policy.getComponent().getClassName());
        // -1 as the default makes a missing extra fail rather than pass as 0.
        assertEquals(0, policy.getIntExtra("type", -1));
        assertEquals(1, tap(settings, R.id.userurle).getIntExtra("type", -1));
    }

    private static Intent tap(SettingActivity settings, int row) {
        settings.findViewById(row).performClick();
        // Idling the main looper runs any posted work, so a start posted by the click has happened
        // before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Each tap takes its own intent off the queue, so rows checked one after another never see
        // each other's starts.
        return shadowOf(settings).getNextStartedActivity();
    }
}
