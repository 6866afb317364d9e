// Stand-in for mobile-ffmpeg's FFmpeg.execute: runs the system's ffmpeg with the same arguments,
// reports its progress to the callback set with Config.enableStatisticsCallback and keeps its
// output for Config.getLastCommandOutput().
package com.arthenica.mobileffmpeg;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpeg {

    /** The exit code when the run is interrupted, as mobile-ffmpeg's cancel code. */
    private static final int RETURN_CODE_CANCEL = 255;
    /** The exit code when ffmpeg cannot be run at all. */
    private static final int RETURN_CODE_FAILED = 1;

    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d{2}):(\\d{2})(?:\\.(\\d+))?");

    /** Runs ffmpeg with args (no shell, stdin from /dev/null) and returns its exit code. */
    public static int execute(String[] args) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(args));
        StringBuilder output = new StringBuilder();
        Process process = null;
        try {
            // A separate ffmpeg process found on PATH, where mobile-ffmpeg runs its bundled
            // library inside the app's process.
            process = new ProcessBuilder(command)
                    .redirectErrorStream(true)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .start();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                    int millis = parseTime(line);
                    if (millis >= 0) {
                        Config.reportStatistics(new Statistics(millis));
                    }
                }
            }
            return process.waitFor();
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            output.append("Interrupted\n");
            return RETURN_CODE_CANCEL;
        } catch (Exception e) {
            if (process != null) {
                process.destroy();
            }
            output.append(e).append('\n');
            return RETURN_CODE_FAILED;
        } finally {
            Config.setLastOutput(output.toString());
        }
    }

    /** The time in a progress line (time=HH:MM:SS.xx) in milliseconds, or -1 when there is none. */
    static int parseTime(String line) {
        int result = -1;
        Matcher matcher = TIME.matcher(line);
        while (matcher.find()) {
            long millis = (Long.parseLong(matcher.group(1)) * 3600 + Long.parseLong(matcher.group(2)) * 60
                    + Long.parseLong(matcher.group(3))) * 1000;
            String fraction = matcher.group(4);
            if (fraction != null) {
                millis += Math.round(Double.parseDouble("0." + fraction) * 1000);
            }
            result = (int) Math.min(Integer.MAX_VALUE, millis);
        }
        return result;
    }
}
