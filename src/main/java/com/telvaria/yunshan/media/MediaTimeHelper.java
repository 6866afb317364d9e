/*
 * Provides media helpers through a singleton Companion: today's date as yyyy-MM-dd, and a media
 * file's playback length read with MediaMetadataRetriever.
 */
package com.telvaria.yunshan.media;

import android.annotation.SuppressLint;
import android.media.MediaMetadataRetriever;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class MediaTimeHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {


        private Companion() {
        }


        @NotNull
        public final String getToday() {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String date = simpleDateFormat.format(new Date(System.currentTimeMillis()));

            return date;
        }

        /**
         * Returns the duration in milliseconds as stored in the file's metadata. It returns 0 when
         * the source can't be opened or the duration key is missing, because a null string makes
         * parseLong throw and the catch falls through to the final return.
         */
        public final long getDuration(@NotNull String path) {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                mmr.setDataSource(path);
                String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                return Long.parseLong(duration);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even after the return inside try, so the retriever is released on every
                // path.
                try {
                    mmr.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return 0L;
        }



    }
}
