package com.telvaria.yunshan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.telvaria.yunshan.entity.ProductVideoInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the host, the user and the device do around the app in the tests.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper, and lets background work go on, until the condition holds (30 s at most). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Checked once before any waiting, so a condition that already holds returns at once; 600
        // rounds of 50 ms make the 30 s.
        boolean reached = condition.getAsBoolean();
        for (int i = 0; i < 600 && !reached; i++) {
            // The real sleep lets background threads progress; idleFor then moves the paused main
            // looper's clock 50 ms and runs what came due.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            reached = condition.getAsBoolean();
        }
        assertTrue("not reached in time", reached);
    }

    /** The next screen that the activity starts, waiting for it. */
    public static Intent nextScreen(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the first non-null one is kept
        // in the array, since a lambda cannot assign a local.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The user's answer to the permission dialog that the activity opened. */
    public static void answerPermissions(Activity activity, boolean grant) throws InterruptedException {
        Intent request = nextScreen(activity);
        // The permission dialog arrives as a started screen with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granted before the result arrives, so checks that the activity makes in its callback
        // already see the permissions.
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        // The same extras the system dialog returns; a denial sends PERMISSION_DENIED for every
        // name.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    public static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    /** The user's tap on the view that shows this text. */
    public static void tapText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        // A label inside a row is seldom clickable itself, so the tap goes to the nearest
        // clickable ancestor; with none, the walk leaves the view tree and fails.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static View findText(View view, String text) {
        // Depth-first with the root included, and the first match in child order wins;
        // contentEquals also matches styled text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row view at a position of a list, laid out as the screen shows it. */
    public static View row(RecyclerView list, int position) {
        // Rows are bound only once the list is measured and laid out, here on 1080 by 4000 px; a
        // position outside that area has no holder, and the call below throws a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The gallery picker's part: hands the chosen files back to the screen that opened it. The user
     * takes longer than PictureSelector's 800 ms double-tap guard to pick, so the guard, which reads
     * the real clock, is cleared for the next open.
     */
    public static void pick(String... paths) throws ReflectiveOperationException {
        // lastClickTime is static, hence null as the object.
        Field lastOpen = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpen.setAccessible(true);
        lastOpen.setLong(null, 0);
        List<LocalMedia> result = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setRealPath(path);
            // One second, the length of the clips that makeVideo and makeTone make; the size is 0
            // for a missing file.
            media.setDuration(1000);
            media.setSize(new File(path).length());
            result.add(media);
        }
        PictureSelectionConfig.listener.onResult(result);
    }

    /** The one product saved: a non-empty file in the app's image dir whose name matches the pattern. */
    public static ProductVideoInfo savedProduct(String namePattern) {
        List<ProductVideoInfo> saved = LitePal.findAll(ProductVideoInfo.class);
        // Counts the whole table, so the test must begin with no saved products.
        assertEquals(1, saved.size());
        File file = new File(saved.get(0).getPath());
        // File.equals compares the paths as written, so both must be spelled alike.
        assertEquals(new File(App.getInstance().getImagePath()), file.getParentFile());
        // matches needs the whole name to fit the pattern.
        assertTrue(file.getName(), file.getName().matches(namePattern));
        assertTrue(file.length() > 0);
        return saved.get(0);
    }

    /** A second of test video with AAC audio, made by Debian's ffmpeg. */
    public static File makeVideo(String name) throws Exception {
        // 10 frames at 160x120 plus a 440 Hz tone; -shortest ends the file with the shorter
        // stream.
        return ffmpeg(name, "-f", "lavfi", "-i", "testsrc=duration=1:size=160x120:rate=10",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=1", "-c:v", "mpeg4", "-c:a", "aac", "-shortest");
    }

    /** A second of sine tone. */
    public static File makeTone(String name, int frequency) throws Exception {
        return ffmpeg(name, "-f", "lavfi", "-i", "sine=frequency=" + frequency + ":duration=1");
    }

    private static File ffmpeg(String name, String... args) throws Exception {
        // A new temp directory for each call, so equal names never clash.
        File out = new File(Files.createTempDirectory("media").toFile(), name);
        // ffmpeg must be on PATH; -nostdin keeps it off the test's input, and -loglevel error
        // makes it print only errors, which reach the test log through inheritIO.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-loglevel", "error"));
        command.addAll(Arrays.asList(args));
        command.add(out.getPath());
        Process process = new ProcessBuilder(command).inheritIO().start();
        assertTrue("ffmpeg failed", process.waitFor() == 0 && out.length() > 0);
        return out;
    }

    /**
     * The device's media store, holding the rows that a test puts in: every query of the media
     * authority answers them.
     */
    public static MatrixCursor mediaStore(String... columns) {
        // Static, since Robolectric creates the provider itself; each call replaces the rows of
        // the one before.
        MediaStoreProvider.rows = new MatrixCursor(columns);
        // Registered for the authority "media", the one MediaStore uses.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        return MediaStoreProvider.rows;
    }

    /**
     * Public and static with a no-argument constructor, since Robolectric creates it by
     * reflection.
     */
    public static class MediaStoreProvider extends ContentProvider {
        static MatrixCursor rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection and order are ignored, so every query gets all rows. A copy is
            // returned so that a caller closing it leaves the stored rows; each value comes back
            // as its string, and null stays null.
            MatrixCursor copy = new MatrixCursor(rows.getColumnNames());
            for (rows.moveToFirst(); !rows.isAfterLast(); rows.moveToNext()) {
                Object[] row = new Object[rows.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = rows.getString(i);
                }
                copy.addRow(row);
            }
            return copy;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
