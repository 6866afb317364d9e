package com.telvaria.yunshan.media;

public class FfmpegCommands {
    /**
     * Each path is one argument, so a path containing a space stays whole.
     */
    public static String[] buildExtractAudioArgs(String v, String a) {
        return new String[]{"-i", v, "-acodec", "copy", "-vn", a};
    }

    public static String[] buildMixAudioArgs(String a1, String a2, String out) {
        // duration=first makes the mixed output as long as the first input; -strict -2 stays as
        // given.
        return new String[]{"-i", a1, "-i", a2, "-filter_complex", "amix=inputs=2:duration=first", "-strict", "-2", out};
    }

    public static String[] buildCopyArgs(String in, String out) {
        return new String[]{"-i", in, "-vcodec", "copy", "-acodec", "copy", out};
    }
}
