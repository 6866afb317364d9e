// Stand-in for mobile-ffmpeg's Config: the output of the last command, the statistics and their
// listener. FfmpegRunner fills them in.
package com.arthenica.mobileffmpeg;

import app.ffmpeg.ProgressEvent;
import app.ffmpeg.ProgressListener;

public class Config {

    private static volatile String lastOutput = "";
    private static volatile ProgressListener listener;

    /** The output of the last command. */
    public static String e() {
        return lastOutput;
    }

    /** Resets the statistics; none are kept between progress reports, so there is nothing to clear. */
    public static void h() {
    }

    /** Sets the listener that receives statistics while a command runs. */
    public static void b(ProgressListener progressListener) {
        listener = progressListener;
    }

    /** Called by FfmpegRunner when a command ends. */
    public static void setLastOutput(String output) {
        lastOutput = output;
    }

    /** Called by FfmpegRunner while a command runs: passes the statistics on. */
    public static void reportStatistics(ProgressEvent event) {
        ProgressListener current = listener;
        if (current != null) {
            current.reportProgress(event);
        }
    }
}
