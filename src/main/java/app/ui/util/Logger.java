/*
 * A static facade that forwards each log call to one LogSink when one is set. With no sink, every
 * method returns without doing anything, so callers never fail for lack of a sink.
 */
package app.ui.util;

public class Logger {

    /**
     * Shared by all four methods and null by default, which is why each method checks it before
     * forwarding.
     */
    private static LogSink sink;

    public static void info(String tag, String format, Object... args) {
        if (sink != null) {
            sink.info(tag, format, args);
        }
    }

    public static void debug(String tag, String format, Object... args) {
        if (sink != null) {
            sink.debug(tag, format, args);
        }
    }

    /**
     * The throwable comes before the format here, matching the parameter order of LogSink.error.
     */
    public static void error(String tag, Throwable error, String format, Object... args) {
        if (sink != null) {
            sink.error(tag, error, format, args);
        }
    }

    public static void verbose(String tag, String format, Object... args) {
        if (sink != null) {
            sink.verbose(tag, format, args);
        }
    }

    /**
     * Receives the tag, format and args unformatted, so any string formatting is left to the
     * implementation; the varargs array is still built on every call.
     */
    public interface LogSink {
        void verbose(String tag, String format, Object... args);
        void info(String tag, String format, Object... args);
        void debug(String tag, String format, Object... args);
        void error(String tag, Throwable e, String format, Object... args);
    }
}
