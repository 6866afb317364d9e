/*
 * Drives FfmpegTask through its TaskCallback in three cases: a conversion of a generated tone to
 * FLAC, a run on an input path that does not exist, and a task cancelled before execute. Each test
 * goes through run, which attaches a callback that logs start, success and failure events into
 * calls and each progress value into progress, then executes the task and waits for AsyncTask
 * status FINISHED before the assertions read those lists. Both lists are instance fields, and
 * JUnit makes a fresh instance per test, so each case starts with them empty.
 */
package com.telvaria.yunshan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ffmpeg.task.FfmpegTask;
import app.ffmpeg.task.TaskCallback;

/** FfmpegTask: success, failure and cancelled paths, as its callback sees them. */
@RunWith(RobolectricTestRunner.class)
public class FfmpegTaskTest {

    /**
     * Events are logged as strings such as "start" or "success <output>". Progress values go to
     * their own list so they never shift the indexes the tests assert on.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<Integer> progress = new ArrayList<>();

    @Test
    public void successReportsStartProgressAndOutput() throws Exception {
        File out = output();
        run(new FfmpegTask(), "-i", TestSupport.makeTone("in.wav", 440).getPath(), out.getPath());
        assertEquals("start", calls.get(0));
        // Exactly two events means that nothing besides start and success was reported.
        assertEquals(2, calls.size());
        assertTrue(calls.get(1), calls.get(1).startsWith("success") && calls.get(1).contains(out.getPath()));
        assertTrue(out.length() > 0);
        assertFalse(progress.isEmpty());
        // The last reported progress value must be 900 or more. The message prints the whole list
        // if it is not.
        assertTrue(progress.toString(), progress.get(progress.size() - 1) >= 900);
    }

    @Test
    public void missingInputFails() throws Exception {
        run(new FfmpegTask(), "-i", "/nonexistent/in.wav", output().getPath());
        assertEquals(2, calls.size());
        // The failure output must carry the missing path, so the task's error text names the input
        // it could not read.
        assertTrue(calls.get(1), calls.get(1).startsWith("failure") && calls.get(1).contains("/nonexistent/in.wav"));
    }

    @Test
    public void cancelledNeverRuns() throws Exception {
        File out = output();
        FfmpegTask task = new FfmpegTask();
        // Cancelling before execute makes AsyncTask skip doInBackground, and onPreExecute may
        // still log "start". For that reason only success and failure events are ruled out.
        task.cancel(true);
        run(task, "-i", TestSupport.makeTone("in.wav", 440).getPath(), out.getPath());
        assertFalse(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("success") || c.startsWith("failure")));
        assertFalse(out.exists());
    }

    private static File output() throws Exception {
        // A fresh temporary directory per call keeps the outputs of different tests apart. Only
        // the directory is created, so out.flac does not exist until the task writes it, which
        // cancelledNeverRuns relies on.
        return new File(Files.createTempDirectory("out").toFile(), "out.flac");
    }

    private void run(FfmpegTask task, String... args) throws InterruptedException {
        // The listener is set before execute so that onStart, the first event, is captured.
        task.setListener(new TaskCallback() {
            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void onProgress(Integer value) {
                progress.add(value);
            }

            @Override
            public void onSuccess(String output) {
                calls.add("success " + output);
            }

            @Override
            public void onFailure(String output) {
                calls.add("failure " + output);
            }
        }).execute(args);
        // The lists are read only once the status is FINISHED, which also holds for the cancelled
        // task.
        TestSupport.waitUntil(() -> task.getStatus() == AsyncTask.Status.FINISHED);
    }
}
