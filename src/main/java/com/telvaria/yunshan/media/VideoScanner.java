/*
 * Lists device videos from MediaStore and caches them in a static list shared by all callers. The
 * first getVideos call, made while the list is empty, scans on a new thread and calls the callback
 * from that thread. Later calls hand back the same cached list at once on the caller's thread, so
 * the thread the callback runs on differs between the two cases.
 */
package com.telvaria.yunshan.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.telvaria.yunshan.entity.VideoInfo;

import java.util.ArrayList;

public class VideoScanner {
    private static final ArrayList<VideoInfo> videos = new ArrayList<>();

    private static void scanVideos(Context context, VideoListCallback callback) {
        Uri uri;
        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();
        // A null projection fetches every column; the loop below reads title, _data, _size and
        // duration by name and throws if one is absent.
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor == null) return;
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
            long duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration"));


            VideoInfo videoInfo = new VideoInfo();
            videoInfo.setPath(path);
            videoInfo.setTitle(title);
            videoInfo.setDuration(duration);
            videoInfo.setSize(size);

            videos.add(videoInfo);
            cursor.moveToNext();
        }
        if (cursor != null) {
            cursor.close();
        }
        if (callback != null) {
            callback.onLoaded(videos);
            Log.d("Picture_TAG", "findPhoto: OK");
        }

    }

    public static void getVideos(Context context, VideoListCallback callback) {
        // An empty list triggers a scan, so a device with no videos is rescanned on every call.
        if (videos.size() == 0) {
            new Thread(() -> scanVideos(context, callback)).start();
        } else {
            if (callback != null) {
                callback.onLoaded(videos);
            }
        }

    }

    public interface VideoListCallback {
        void onLoaded(ArrayList<VideoInfo> videos);
    }
}
