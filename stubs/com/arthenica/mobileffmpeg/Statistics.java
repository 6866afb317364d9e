// Stand-in for mobile-ffmpeg's statistics: how much of the media a running command has done.
package com.arthenica.mobileffmpeg;

public class Statistics {

    /**
     * Time only; mobile-ffmpeg's Statistics also hold frame, size, bitrate and speed.
     */
    private final int time;

    public Statistics(int time) {
        this.time = time;
    }

    /** The time done, in milliseconds of media. */
    public int getTime() {
        return time;
    }
}
