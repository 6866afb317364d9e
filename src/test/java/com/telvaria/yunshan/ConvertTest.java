/*
 * Robolectric tests of VideoChangeFormatActivity. With a generated sample video passed as the path
 * extra, choosing MOV and pressing convert opens ProductActivity, finishes the screen and saves a
 * video product whose name matches trans_, then digits, then .mov. Without a path extra the screen
 * finishes at once.
 */
package com.telvaria.yunshan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioGroup;

import com.telvaria.yunshan.activty.ProductActivity;
import com.telvaria.yunshan.activty.VideoChangeFormatActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Convert a video: the chosen container is written and saved as a video product. */
@RunWith(RobolectricTestRunner.class)
public class ConvertTest {

    @Test
    public void convertsToMov() throws Exception {
        Intent intent = new Intent(App.getInstance(), VideoChangeFormatActivity.class)
                .putExtra("path", TestSupport.makeVideo("my clip.mp4").getPath());
        VideoChangeFormatActivity screen = Robolectric.buildActivity(VideoChangeFormatActivity.class, intent).setup().get();
        ((RadioGroup) screen.findViewById(ViewIds.formatGroup)).check(R.id.rbMov);
        screen.findViewById(ViewIds.convertButton).performClick();

        assertEquals(ProductActivity.class.getName(), TestSupport.nextScreen(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The pattern accepts any digits after trans_, so the test does not depend on the exact
        // number in the saved name.
        assertTrue(TestSupport.savedProduct("trans_\\d+\\.mov").isVideo());
    }

    @Test
    public void withoutPathCloses() {
        // Built with no intent at all, so the path extra is absent.
        assertTrue(Robolectric.buildActivity(VideoChangeFormatActivity.class).setup().get().isFinishing());
    }
}
