/*
 * Walks LocalVideoActivity through one session backed by LitePal storage. Two generated videos are
 * picked, one is renamed, and then both are deleted through the long-press menu. Each step checks
 * the stored LocalVideoInfo rows, the RecyclerView rows and the empty placeholder's visibility.
 * Storage keeps a before b, while the list shows b, the newer one, at row 0.
 */
package com.telvaria.yunshan;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.telvaria.yunshan.activty.LocalVideoActivity;
import com.telvaria.yunshan.entity.LocalVideoInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Local videos: import, newest first, rename, delete, the empty placeholder. */
@RunWith(RobolectricTestRunner.class)
public class LocalVideoTest {

    @Test
    public void importRenameDelete() throws Exception {
        TestSupport.grantStorage();
        String a = TestSupport.makeVideo("a.mp4").getPath();
        String b = TestSupport.makeVideo("b.mp4").getPath();
        LocalVideoActivity activity = Robolectric.buildActivity(LocalVideoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        View empty = activity.findViewById(R.id.emptyLayout);
        assertEquals(View.VISIBLE, empty.getVisibility());

        // The picker listener is a static field, so it is reset before the import tap.
        PictureSelectionConfig.listener = null;
        activity.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        TestSupport.pick(a, b);
        List<LocalVideoInfo> saved = LitePal.findAll(LocalVideoInfo.class);
        assertEquals(2, saved.size());
        // Storage follows pick order with a first, whereas row 0 of the list below is b.
        assertEquals(a, saved.get(0).getPath());
        assertEquals("b.mp4", title(list, 0));
        assertEquals("a.mp4", title(list, 1));
        assertEquals(View.GONE, empty.getVisibility());

        Dialog rename = menu(list, "重命名");
        EditText input = rename.findViewById(R.id.qmui_dialog_edit_input);
        // A whitespace-only name is rejected with a toast and the stored title stays b.mp4. b is
        // index 1 in storage but row 0 on screen.
        input.setText("  ");
        TestSupport.tapText(rename.getWindow().getDecorView(), "确定");
        assertEquals("请输入正确的名称", ShadowToast.getTextOfLatestToast());
        assertEquals("b.mp4", LitePal.findAll(LocalVideoInfo.class).get(1).getTitle());
        // The same dialog stays usable after the rejected attempt. A valid name updates both the
        // stored title and row 0.
        input.setText("Trip");
        TestSupport.tapText(rename.getWindow().getDecorView(), "确定");
        assertEquals("Trip", LitePal.findAll(LocalVideoInfo.class).get(1).getTitle());
        assertEquals("Trip", title(list, 0));

        // Deleting row 0 removes b, now titled "Trip", and leaves a. The placeholder stays hidden
        // while one row remains.
        menu(list, "删除");
        saved = LitePal.findAll(LocalVideoInfo.class);
        assertEquals(1, saved.size());
        assertEquals("a.mp4", saved.get(0).getTitle());
        assertEquals(View.GONE, empty.getVisibility());
        menu(list, "删除");
        assertEquals(0, LitePal.findAll(LocalVideoInfo.class).size());
        // The placeholder returns only once the last row is gone.
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) TestSupport.row(list, position).findViewById(R.id.title)).getText().toString();
    }

    /** Long-presses the first row and chooses the menu item; the dialog shown then. */
    private static Dialog menu(RecyclerView list, String item) {
        // Always row 0, the newest entry, so callers choose which video is affected by the order
        // of their calls.
        TestSupport.row(list, 0).performLongClick();
        TestSupport.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        // For rename this is the edit dialog the menu item opened; the delete calls ignore it.
        return ShadowDialog.getLatestDialog();
    }
}
