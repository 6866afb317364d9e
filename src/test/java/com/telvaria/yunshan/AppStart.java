/*
 * Runs a start-up walk-through in Robolectric against a local config server loaded from a JSON
 * file, with ApiConfig.baseUrl pointed at it. It builds StartActivity and presses agree on the
 * consent dialog. It then repeatedly waits for the current screen to start another, builds that
 * screen from the intent and prints its visible text, until a MainActivity is reached. The config
 * requests logged under RxHttp are printed at the end.
 */
package com.telvaria.yunshan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.telvaria.yunshan.activty.StartActivity;
import com.telvaria.yunshan.entity.ApiConfig;

import configserver.ConfigServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android would, in Robolectric: StartActivity, the consent dialog answered
 * with agree, then each screen the app opens, until MainActivity is up. Run it with
 * {@code mvn -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress for the
        // base URL.
        HttpServer server = ConfigServer.start(0, new File("stubs/configserver/config.json"));
        ApiConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        show(screen);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        while (!(screen instanceof MainActivity)) {
            Intent next = null;
            // Polls up to 200 times, sleeping 50 ms of real time for background network work and
            // advancing the main looper by 100 ms, so each screen has about ten real seconds to
            // start the next one.
            for (int i = 0; i < 200 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) {
                throw new IllegalStateException(screen.getClass().getSimpleName() + " opened no screen");
            }
            // The next screen is built from the intent itself so it receives the extras the app
            // put in.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, next).setup().get();
            show(screen);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RxHttp")) {
            System.out.println("config request: " + item.msg);
        }
        server.stop(0);
    }

    private static void show(Activity screen) {
        List<String> words = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), words);
        System.out.println(screen.getClass().getSimpleName() + ": " + String.join(" | ", words));
    }

    private static void collect(View view, List<String> words) {
        // Hidden and invisible views are skipped along with all their children, so only text a
        // user could see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are left out so the printed line lists only real words, joined by " |
        // ".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            words.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), words);
            }
        }
    }
}
