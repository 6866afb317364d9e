package com.telvaria.yunshan.media;

public class FfmpegCommands {
    /**
     * Arguments are split on single spaces, so a path containing a space breaks into separate
     * arguments.
     */
    public static String[] buildExtractAudioArgs(String v, String a) {
        return String.format("-i %s -acodec copy -vn %s", v, a).split(" ");
    }

    public static String[] buildMixAudioArgs(String a1, String a2, String out) {
        // duration=first makes the mixed output as long as the first input; -strict -2 stays as
        // given.
        return String.format("-i %s -i %s -filter_complex amix=inputs=2:duration=first -strict -2 %s", a1, a2, out).split(" ");
    }

    public static String[] buildCopyArgs(String in, String out) {
        return String.format("-i %s -vcodec copy -acodec copy %s", in, out).split(" ");
    }
}
