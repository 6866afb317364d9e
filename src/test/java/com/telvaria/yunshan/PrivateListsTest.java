/*
 * Covers three video lists that each play a tapped row in SimplePlayer, checked through the
 * started intent's title and url extras. YinsiXcActivity gets videos from the gallery picker and
 * keeps them as YinsiInfo rows. XdDaoru sends a system ACTION_PICK for video and stores the chosen
 * MediaStore entry as a VideoInfo row. XcBofang lists MediaStore videos from the cursor.
 * assertPlays reads row 0's title, taps it and checks the player intent.
 */
package com.telvaria.yunshan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.telvaria.yunshan.activty.SimplePlayer;
import com.telvaria.yunshan.activty.XcBofang;
import com.telvaria.yunshan.activty.XdDaoru;
import com.telvaria.yunshan.activty.YinsiXcActivity;
import com.telvaria.yunshan.entity.VideoInfo;
import com.telvaria.yunshan.entity.YinsiInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The private list, the import list and the scanned list; a tap plays the row. */
@RunWith(RobolectricTestRunner.class)
public class PrivateListsTest {

    @Test
    public void privateListAddsPickedVideos() throws Exception {
        TestSupport.grantStorage();
        // A name with a space and a name with non-ASCII characters check that such paths are
        // stored and played unchanged.
        String first = TestSupport.makeVideo("first one.mp4").getPath();
        String second = TestSupport.makeVideo("第二.mp4").getPath();
        addPrivate(first);
        // Each add opens a fresh screen, so this screen showing two rows proves the first video
        // was loaded back from storage.
        Activity screen = addPrivate(second);
        // Storage keeps pick order, so the second video is at index 1.
        assertEquals(second, LitePal.findAll(YinsiInfo.class).get(1).getPath());
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.list)).getAdapter().getItemCount());
        // Row 0 holds the first video added, so this list shows the oldest first.
        assertPlays(screen, "first one.mp4", first);
    }

    /** Opens the private list anew and adds the video through the gallery. */
    private static Activity addPrivate(String path) throws Exception {
        Activity screen = Robolectric.buildActivity(YinsiXcActivity.class).setup().get();
        // The picker listener is a static field, so it is reset before each add.
        PictureSelectionConfig.listener = null;
        TestSupport.tapText(screen.findViewById(R.id.topbar), "添加");
        TestSupport.pick(path);
        return screen;
    }

    @Test
    public void importListSavesSystemPick() {
        // A single MediaStore row with _id 7, matching the content URI returned from the pick
        // below. The screen can then resolve it to a path, duration and size.
        TestSupport.mediaStore("_id", "title", "_data", "duration", "_size")
                .addRow(new Object[] {7, "clip", "/sdcard/clip.mp4", 5000, 2048});
        Activity screen = Robolectric.buildActivity(XdDaoru.class).setup().get();
        TestSupport.tapText(screen.findViewById(R.id.topbar), "添加");
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("video/*", pick.getType());
        // Delivers the pick result as if the system picker had returned it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/video/media/7")));
        assertEquals("/sdcard/clip.mp4", LitePal.findAll(VideoInfo.class).get(0).getPath());
        assertEquals(5000, LitePal.findAll(VideoInfo.class).get(0).getDuration());
        assertEquals("clip", title(screen));
        // A new XdDaoru instance must show the saved row loaded from storage.
        assertPlays(Robolectric.buildActivity(XdDaoru.class).setup().get(), "clip", "/sdcard/clip.mp4");
    }

    @Test
    public void scannedListShowsMediaStoreVideos() throws Exception {
        MatrixCursor media = TestSupport.mediaStore("title", "_data", "_size", "duration");
        media.addRow(new Object[] {"one", "/sdcard/one.mp4", 100, 1000});
        media.addRow(new Object[] {"two", "/sdcard/two.mp4", 200, 2000});
        Activity screen = Robolectric.buildActivity(XcBofang.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.list);
        // The list fills asynchronously, so the test waits for both rows before tapping.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 is "two" because the rows follow the cursor order.
        TestSupport.row(list, 1).performClick();
        assertPlayer(screen, "two", "/sdcard/two.mp4");
        assertPlays(screen, "one", "/sdcard/one.mp4");
    }

    private static String title(Activity screen) {
        return ((TextView) TestSupport.row(screen.findViewById(R.id.list), 0).findViewById(R.id.title)).getText().toString();
    }

    /** The first row shows the title, and a tap on it plays the path. */
    private static void assertPlays(Activity screen, String title, String path) {
        assertEquals(title, title(screen));
        TestSupport.row(screen.findViewById(R.id.list), 0).performClick();
        assertPlayer(screen, title, path);
    }

    private static void assertPlayer(Activity screen, String title, String path) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call checks
        // the start caused by one tap.
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(title, play.getStringExtra("title"));
        assertEquals(path, play.getStringExtra("url"));
    }
}
