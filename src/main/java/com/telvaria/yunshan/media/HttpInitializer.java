package com.telvaria.yunshan.media;

import android.app.Application;

import okhttp3.OkHttpClient;

import j.f.b.b_2;
import j.f.i.o;
import j.f.l.a;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

public class HttpInitializer {

    private static OkHttpClient mClient = new OkHttpClient.Builder().build();

    /**
     * 初始化RxHttp
     */
    public static void init(Application application) {
        // Cookies are kept in the external cache directory.
        File cookieDir = new File(application.getExternalCacheDir(), "RxHttpCookie");
        a.c_2 sslParams = a.c();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cookieJar(new j.f.e.a(cookieDir));
        // Each of these three builder calls sets a 10-second timeout.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.sslSocketFactory(sslParams.a, sslParams.b)
                .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        o.m(builder.build());


        o.p(true, true);
        File downDir = new File(application.getExternalCacheDir(), "RxHttpCache");
        // The cache lives in the external cache directory with a 100000 size limit, using the
        // REQUEST_NETWORK_FAILED_READ_CACHE mode.
        j.e_2.h(downDir, 100000L, b_2.REQUEST_NETWORK_FAILED_READ_CACHE);
        j.e_2.j("time");
    }

}
