package com.telvaria.yunshan.media;

import android.app.Application;

import g.c0;

import j.f.b.b_2;
import j.f.i.o;
import j.f.l.a;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

public class HttpInitializer {

    private static c0 mClient = new c0.a().b();

    /**
     * 初始化RxHttp
     */
    public static void init(Application application) {
        // Cookies are kept in the external cache directory.
        File cookieDir = new File(application.getExternalCacheDir(), "RxHttpCookie");
        a.c_2 sslParams = a.c();
        c0.a builder = new c0.a();
        builder.d(new j.f.e.a(cookieDir));
        // Each of these three builder calls sets a 10-second timeout.
        builder.c(10, TimeUnit.SECONDS);
        builder.N(10, TimeUnit.SECONDS);
        builder.Q(10, TimeUnit.SECONDS);
        builder.P(sslParams.a, sslParams.b)
                .L(HttpsURLConnection.getDefaultHostnameVerifier());
        o.m(builder.b());


        o.p(true, true);
        File downDir = new File(application.getExternalCacheDir(), "RxHttpCache");
        // The cache lives in the external cache directory with a 100000 size limit, using the
        // REQUEST_NETWORK_FAILED_READ_CACHE mode.
        j.e_2.h(downDir, 100000L, b_2.REQUEST_NETWORK_FAILED_READ_CACHE);
        j.e_2.j("time");
    }

}
