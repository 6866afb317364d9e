// Stand-in for mobile-ffmpeg's statistics: how much of the media a running command has done.
package app.ffmpeg;

public class ProgressEvent {

    private final int progress;

    public ProgressEvent(int progress) {
        this.progress = progress;
    }

    /** The time done, in milliseconds of media. */
    public int getProgress() {
        return progress;
    }
}
