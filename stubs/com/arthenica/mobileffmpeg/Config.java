// Stand-in for mobile-ffmpeg's Config: the output of the last command, the statistics and their
// listener. FFmpeg fills them in.
package com.arthenica.mobileffmpeg;

public class Config {

    private static volatile String lastOutput = "";
    private static volatile StatisticsCallback listener;

    /** The output of the last command. */
    public static String getLastCommandOutput() {
        return lastOutput;
    }

    /** Resets the statistics; none are kept between progress reports, so there is nothing to clear. */
    public static void resetStatistics() {
    }

    /** Sets the listener that receives statistics while a command runs. */
    public static void enableStatisticsCallback(StatisticsCallback callback) {
        listener = callback;
    }

    /** Called by FFmpeg when a command ends. */
    public static void setLastOutput(String output) {
        lastOutput = output;
    }

    /** Called by FFmpeg while a command runs: passes the statistics on. */
    public static void reportStatistics(Statistics statistics) {
        StatisticsCallback current = listener;
        if (current != null) {
            current.apply(statistics);
        }
    }
}
