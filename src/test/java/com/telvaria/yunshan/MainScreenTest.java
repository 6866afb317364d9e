/*
 * Covers MainActivity's two buttons. The local-video button asks for storage permission and opens
 * LocalVideoActivity only once it is granted; a later tap passes through the full-screen ad first.
 * Each test answers the permission request MainActivity makes at start-up before tapping, so the
 * answer given after the tap belongs to the button's own request. The setting button opens
 * SettingActivity directly.
 */
package com.telvaria.yunshan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.telvaria.yunshan.activty.LocalVideoActivity;
import com.telvaria.yunshan.activty.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** MainActivity: the local-video button (ad, then storage permission) and the setting button. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Returns the class name of the intent that TestSupport.nextScreen returns for the given
     * screen.
     */
    private static String next(MainActivity main) throws InterruptedException {
        return TestSupport.nextScreen(main).getComponent().getClassName();
    }

    @Test
    public void localVideoButtonOpensLocalVideosOnceStorageIsGranted() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TestSupport.answerPermissions(main, false); // the start-up request
        main.findViewById(ViewIds.localVideoButton).performClick();
        TestSupport.answerPermissions(main, true);
        assertEquals(LocalVideoActivity.class.getName(), next(main));

        // later taps go through the full-screen ad, which closes (no ad fills) and goes on
        main.findViewById(ViewIds.localVideoButton).performClick();
        assertEquals(LocalVideoActivity.class.getName(), next(main));
        controller.destroy();
    }

    @Test
    public void deniedStorageOpensNothing() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TestSupport.answerPermissions(main, false);
        main.findViewById(ViewIds.localVideoButton).performClick();
        TestSupport.answerPermissions(main, false);
        // With storage refused, the tap starts no activity at all.
        assertNull(shadowOf(main).getNextStartedActivity());
        controller.destroy();
    }

    @Test
    public void settingButtonOpensSettings() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Clears anything started during setup, so next returns the activity the tap starts.
        shadowOf(controller.get()).clearNextStartedActivities();
        controller.get().findViewById(ViewIds.settingButton).performClick();
        assertEquals(SettingActivity.class.getName(), next(controller.get()));
        controller.destroy();
    }
}
