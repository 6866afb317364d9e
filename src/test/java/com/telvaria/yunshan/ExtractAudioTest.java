/*
 * Robolectric test of extracting audio from MainActivity. With storage granted, the button opens
 * the picture picker, and picking a generated video opens ProductActivity. The saved product must
 * be an .aac file whose stored size equals the file's length on disk.
 */
package com.telvaria.yunshan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.luck.picture.lib.PictureSelectorActivity;
import com.telvaria.yunshan.activty.ProductActivity;
import com.telvaria.yunshan.entity.ProductVideoInfo;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Extract audio: a picked video's audio is saved as a .aac product. */
@RunWith(RobolectricTestRunner.class)
public class ExtractAudioTest {

    @Test
    public void pickedVideoBecomesAacProduct() throws Exception {
        // Storage is granted before the screen is built so the permission check does not stand
        // between the click and the picker.
        TestSupport.grantStorage();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(ViewIds.extractAudioButton).performClick();
        assertEquals(PictureSelectorActivity.class.getName(),
                TestSupport.nextScreen(main).getComponent().getClassName());

        TestSupport.pick(TestSupport.makeVideo("my clip.mp4").getPath());
        Intent next = TestSupport.nextScreen(main);
        assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());

        ProductVideoInfo saved = TestSupport.savedProduct(".*\\.aac");
        // The stored size must equal the output file's byte length, so it has to be read after the
        // file is fully written.
        assertEquals(new File(saved.getPath()).length(), saved.getSize());
        // Destroying the controller ends the activity so it does not outlive the test.
        controller.destroy();
    }
}
