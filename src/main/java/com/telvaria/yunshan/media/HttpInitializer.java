/*
 * Builds the OkHttp client that RxHttp uses and sets up RxHttp's response cache. Cookies and
 * cached responses both live under the Application's external cache directory, so init should run
 * once before any RxHttp request is made.
 */
package com.telvaria.yunshan.media;

import android.app.Application;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.ssl.HttpsUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

public class HttpInitializer {

    private static OkHttpClient mClient = new OkHttpClient.Builder().build();

    /**
     * 初始化RxHttp
     */
    public static void init(Application application) {
        File cookieDir = new File(application.getExternalCacheDir(), "RxHttpCookie");
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cookieJar(new CookieStore(cookieDir));
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        RxHttp.init(builder.build());


        RxHttp.setDebug(true, true);
        File downDir = new File(application.getExternalCacheDir(), "RxHttpCache");
        // The cache is capped at 100000 bytes; in this mode a request goes to the network first
        // and reads the cached copy only when that request fails.
        RxHttpPlugins.setCache(downDir, 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // Leaves the time parameter out of the cache key, so requests that differ only in it share
        // one entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }

}
