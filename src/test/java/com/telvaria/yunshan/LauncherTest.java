/*
 * Checks LauncherActivity's start-up against a local HTTP server. In two tests, ConfigServer
 * serves a JSON config keyed by AdConfig.getAppId() with a "yunshan" channel value; in the third,
 * a handler answers every request with status 500. serve writes the config and starts the server.
 * launch points ApiConfig.baseUrl at that server's port, builds the activity and returns the class
 * of the next screen it starts. tearDown stops the server and resets the static
 * AdConfig.adDisabled flag, which outlives a test and would otherwise leak into the next one.
 */
package com.telvaria.yunshan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.telvaria.yunshan.activty.LauncherActivity;
import com.telvaria.yunshan.ad.AdConfig;
import com.telvaria.yunshan.entity.ApiConfig;

import configserver.ConfigServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** LauncherActivity: the config request, the channel switch for ads, the retries, then MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Assigned by serve or by the failing-server test; tearDown assumes every test sets it.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
        AdConfig.adDisabled = false;
    }

    private String launch() throws Exception {
        // The port is read from the bound server because it was started on port 0, so the system
        // picked a free one.
        ApiConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        return TestSupport.nextScreen(launcher).getComponent().getClassName();
    }

    private void serve(String channelValue) throws Exception {
        File data = File.createTempFile("config", ".json");
        // For channel value 1.1 the file holds {"<appId>":{"yunshan":"1.1"}}.
        Files.write(data.toPath(), ("{\"" + AdConfig.getAppId() + "\":{\"yunshan\":\"" + channelValue + "\"}}")
                .getBytes(StandardCharsets.UTF_8));
        server = ConfigServer.start(0, data);
    }

    @Test
    public void channelOneOneTurnsAdsOff() throws Exception {
        serve("1.1");
        assertEquals(MainActivity.class.getName(), launch());
        assertTrue(AdConfig.adDisabled);
    }

    @Test
    public void otherChannelValueLeavesAdsOn() throws Exception {
        serve("1.0");
        assertEquals(MainActivity.class.getName(), launch());
        assertFalse(AdConfig.adDisabled);
    }

    @Test
    public void failingServerIsAskedThreeTimesThenTheAppGoesOn() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        // Bound to loopback on port 0 so launch can read the chosen port. A backlog of 0 means the
        // system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            asked.incrementAndGet();
            // Status 500 with length -1 sends no body, so every request fails.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        assertEquals(MainActivity.class.getName(), launch());
        // Three requests in all: the launcher retries after each failure and still moves on to
        // MainActivity.
        assertEquals(3, asked.get());
    }
}
