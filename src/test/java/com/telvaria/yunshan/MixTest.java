/*
 * Exercises SelectAudioActivity's mix flow over a MediaStore cursor holding two generated tones.
 * open fills the cursor, starts the screen, waits until both rows are loaded, checks the requested
 * rows and taps the done button. With two rows checked, the screen opens ProductActivity, finishes
 * and leaves a saved .flac product. With one row checked, it shows a hint toast and saves nothing.
 */
package com.telvaria.yunshan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.MatrixCursor;

import androidx.recyclerview.widget.RecyclerView;

import com.telvaria.yunshan.activty.ProductActivity;
import com.telvaria.yunshan.activty.SelectAudioActivity;
import com.telvaria.yunshan.entity.ProductVideoInfo;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Mix two tracks: two checked tracks of the device's audio become a .flac product. */
@RunWith(RobolectricTestRunner.class)
public class MixTest {

    @Test
    public void twoCheckedAreMixed() throws Exception {
        SelectAudioActivity screen = open(0, 1);
        assertEquals(ProductActivity.class.getName(), TestSupport.nextScreen(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The argument is a pattern for the saved product; here any name ending in .flac.
        TestSupport.savedProduct(".*\\.flac");
    }

    @Test
    public void oneCheckedShowsHint() throws Exception {
        SelectAudioActivity screen = open(1);
        assertEquals("请选择两个音乐", ShadowToast.getTextOfLatestToast());
        // Nothing is started and no ProductVideoInfo row exists, so the hint stops the flow before
        // any mixing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(LitePal.findAll(ProductVideoInfo.class).isEmpty());
    }

    /** The screen over two tones of the device, with the given rows checked and "完成" tapped. */
    private static SelectAudioActivity open(int... checked) throws Exception {
        // The columns given are file path, duration and MIME type.
        MatrixCursor audio = TestSupport.mediaStore("_data", "duration", "mime_type");
        // The space in the first file name makes the mix handle a path that contains a space.
        audio.addRow(new Object[] {TestSupport.makeTone("tone a.wav", 440).getPath(), 1000, "audio/x-wav"});
        audio.addRow(new Object[] {TestSupport.makeTone("b.wav", 660).getPath(), 1000, "audio/x-wav"});
        SelectAudioActivity screen = Robolectric.buildActivity(SelectAudioActivity.class).setup().get();
        RecyclerView list = screen.findViewById(ViewIds.list);
        // Rows load asynchronously, so clicking before both exist would reach a missing row.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        for (int position : checked) {
            // Clicks the check view of each given position, so positions must be 0 or 1.
            TestSupport.row(list, position).findViewById(R.id.check).performClick();
        }
        TestSupport.tapText(screen.getWindow().getDecorView(), "完成");
        return screen;
    }
}
