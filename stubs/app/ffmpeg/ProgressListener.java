// Stand-in for mobile-ffmpeg's statistics callback: receives the progress of a running command.
package app.ffmpeg;

public interface ProgressListener {
    void reportProgress(ProgressEvent event);
}
