package app.ffmpeg.task;

/**
 * Receives the stages of an FfmpegTask on the UI thread.
 */
public interface TaskCallback {
    void onStart();

    void onProgress(Integer progress);

    /**
     * Both outcomes hand over the output the task produced as text.
     */
    void onSuccess(String output);

    void onFailure(String output);
}
