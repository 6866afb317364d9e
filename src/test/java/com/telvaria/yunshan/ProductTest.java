/*
 * Checks ProductActivity's list of saved ProductVideoInfo rows, which shows the newest first.
 * Tapping an audio row marks it as selected and starts a MediaPlayer on its path. Tapping a video
 * row opens SimplePlayer with the title and path as extras. Robolectric's MediaPlayer is given
 * media info for the tone and a create listener, so the test can count the players the screen
 * makes and read their state and data source.
 */
package com.telvaria.yunshan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvaria.yunshan.activty.ProductActivity;
import com.telvaria.yunshan.activty.SimplePlayer;
import com.telvaria.yunshan.adapter.ProductAdapter;
import com.telvaria.yunshan.entity.ProductVideoInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** My works: newest first; an audio row is marked and played, a video row opens the player. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    @Test
    public void listsNewestFirstAndOpensRows() throws Exception {
        // The audio row gets a generated tone because the screen hands its path to a MediaPlayer.
        String tone = TestSupport.makeTone("mix.flac", 440).getPath();
        save("mix.flac", tone, false);
        save("trans_1.mov", "/sdcard/img/trans_1.mov", true);
        // Robolectric's MediaPlayer needs media info registered for a data source before it plays:
        // a 1000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tone), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer created, so the test can count them and inspect the one the
        // row starts.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        ProductActivity screen = Robolectric.buildActivity(ProductActivity.class).setup().get();
        RecyclerView list = screen.findViewById(ViewIds.list);
        // Saved second but shown first, because the list is newest first.
        assertEquals("trans_1.mov", ((TextView) TestSupport.row(list, 0).findViewById(R.id.title)).getText().toString());
        assertEquals("mix.flac", ((TextView) TestSupport.row(list, 1).findViewById(R.id.title)).getText().toString());

        TestSupport.row(list, 1).performClick();
        // The audio row at position 1 becomes selectedPosition and starts exactly one player on
        // the tone.
        assertEquals(1, ((ProductAdapter) list.getAdapter()).selectedPosition);
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        assertEquals(DataSource.toDataSource(tone), shadowOf(players.get(0)).getDataSource());

        // The video row opens SimplePlayer with title and url extras instead of playing in the
        // list.
        TestSupport.row(list, 0).performClick();
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("trans_1.mov", player.getStringExtra("title"));
        assertEquals("/sdcard/img/trans_1.mov", player.getStringExtra("url"));
    }

    /**
     * Saves through LitePal; the video flag decides whether a tap plays the row in the list or
     * opens the player.
     */
    private static void save(String title, String path, boolean video) {
        ProductVideoInfo info = new ProductVideoInfo();
        info.setTitle(title);
        info.setPath(path);
        info.setVideo(video);
        info.save();
    }
}
