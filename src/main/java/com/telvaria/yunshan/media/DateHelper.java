/*
 * Formats the current system time as a yyyy-MM-dd string in the device's default time zone,
 * through a singleton Companion reached by a static field; each call builds a new formatter.
 */
package com.telvaria.yunshan.media;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateHelper {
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


    }
}
