/*
 * Runs one FFmpeg command on an AsyncTask worker thread and reports to an optional TaskCallback.
 * It calls onStart first, then sends each statistics time as progress, then calls onSuccess for
 * return code 0 or onFailure otherwise, both with the last command output. Set the listener before
 * execute, since onPreExecute reads it first.
 */
package app.ffmpeg.task;

import android.os.AsyncTask;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

public class FfmpegTask extends AsyncTask<String[], Integer, Integer> implements StatisticsCallback {

    private TaskCallback listener;

    public FfmpegTask() {
    }

    @Override
    public void apply(Statistics statistics) {
        // Null statistics are ignored, so no progress update is published for them.
        if (statistics != null)
            publishProgress(statistics.getTime());
    }

    @Override
    protected Integer doInBackground(String[]... args) {
        // A task cancelled before this point returns 255 without running the command, and
        // AsyncTask then calls onCancelled rather than onPostExecute.
        if (isCancelled()) return 255;
        // Only the first varargs element is used, and it serves as the full FFmpeg argument list.
        return FFmpeg.execute(args[0]);
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        if (listener == null)
            return;
        if (result == 0)
            listener.onSuccess(Config.getLastCommandOutput());
        else
            listener.onFailure(Config.getLastCommandOutput());
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (!isCancelled() && listener != null)
            listener.onProgress(values[0]);
    }

    public FfmpegTask setListener(TaskCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null)
            listener.onStart();
        // Statistics are reset before this task registers as the callback, so values left from an
        // earlier command are not carried into this run.
        Config.resetStatistics();
        Config.enableStatisticsCallback(this);
    }

}
