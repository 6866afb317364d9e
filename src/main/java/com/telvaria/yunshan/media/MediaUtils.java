/*
 * Utility functions for media files: formatting byte counts and millisecond durations as display
 * text, turning a picker's LocalMedia entry into a file-system path, and loading the device's
 * audio library. loadAudioList queries MediaStore on a new thread, builds AudioInfo items with
 * sizes from getFileLength, and passes the list back on the Activity's UI thread through
 * AudioListCallback.
 */
package com.telvaria.yunshan.media;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.telvaria.yunshan.App;
import com.telvaria.yunshan.entity.AudioInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class MediaUtils {

    private static final String PATH = Environment.getExternalStorageDirectory() + "/videoedit666/";

    static {
        Environment.getExternalStorageDirectory();
    }

    /**
     * Pads 0–9 with a leading zero (7 → "07") and keeps 10 and up as they are (42 → "42");
     * negative input gives an empty string.
     */
    private static String formatTwoDigits(int time) {
        String result = "";
        if (time >= 0 && time < 10) {
            result = "0" + time;
        } else if (time >= 10) {
            result = String.valueOf(time);
        }
        return result;
    }

    /**
     * Divides by powers of 1024 and keeps two decimals, e.g. 1536 → 1.5 → "1.50KB". Sizes under
     * 1024 still get decimals ("512.00B"), and only exactly zero gives "0B".
     */
    public static String formatFileSize(long fileS) {//转换文件大小
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * @return File size
     */
    public static long getFileLength(File f) {
        FileInputStream fis = null;
        long fileL = 0;
        try {
            if (f.exists()) {
                fis = new FileInputStream(f);
                fileL = fis.available();
            } else {
                f.createNewFile();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileL;
    }

    public static String getRealFilePath(LocalMedia item) {
        String path = null;

        if (!TextUtils.isEmpty(item.getAndroidQToPath())) {
            path = item.getAndroidQToPath();
        }

        if (!TextUtils.isEmpty(item.getRealPath())) {
            path = item.getRealPath();
        }

        if (TextUtils.isEmpty(path)) {
            path = item.getPath();
        }

        if (path.startsWith("content://media")) {
            path = getDataPath(App.getInstance(), Uri.parse(path));
        }

        return path;
    }

    /**
     * Reads the DATA column of the first row the URI returns; the finally block closes the cursor
     * even if the column lookup throws.
     */
    public static String getDataPath(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Takes milliseconds and returns null for zero or negative input. E.g. 3,725,000 ms → 3725 s →
     * sec 5, 62 minutes → min 2 and hour 1 → "01:02:05"; 65,000 ms gives "01:05"; 9,000 ms gives
     * "00:09".
     */
    public static String formatDuration(long length) {
        if (length <= 0) {
            return null;
        }
        String time = "";
        int hour = 0, min = 0;
        int sec = (int) (length / 1000) % 60;
        long minute = (length / 1000) / 60;
        if (minute > 0) {
            min = (int) minute % 60;
            hour = (int) minute / 60;
        }
        if (hour > 0) {
            time = formatTwoDigits(hour) + ":" + formatTwoDigits(min) + ":"
                    + formatTwoDigits(sec);
        } else if (min > 0) {
            time = formatTwoDigits(min) + ":" + formatTwoDigits(sec);
        } else {
            time = "00:" + formatTwoDigits(sec);
        }
        return time;
    }

    public static void loadAudioList(Activity context, AudioListCallback callback) {
        if (context == null || callback == null) return;
        new Thread(() -> {
            final ArrayList<AudioInfo> list = new ArrayList<>();
            String[] projection = new String[]{
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.MIME_TYPE
            };
            Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            // Newest files come first; rows whose file no longer exists on disk are skipped in the
            // loop below.
            Cursor cursor = context.getContentResolver().query(contentUri, projection, "", new String[]{}, "date_modified desc");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                    File f = new File(path);
                    if (!f.exists()) continue;
                    AudioInfo audioInfo = new AudioInfo();
                    audioInfo.setPath(path);
                    audioInfo.setTitle(f.getName());
                    audioInfo.setSize(getFileLength(f));
                    audioInfo.setDuration(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)));
                    list.add(audioInfo);
                }
                cursor.close();
                // The callback runs on the UI thread; if the query returned null, it is never
                // called.
                context.runOnUiThread(() -> callback.onLoaded(list));
            }
        }).start();
    }

    public interface AudioListCallback {
        void onLoaded(ArrayList<AudioInfo> audios);
    }
}
