/*
 * Application entry point that keeps itself in a static field and sets up shared libraries at
 * startup. Multidex is installed in attachBaseContext, before onCreate, and onCreate then
 * initializes swipe-back navigation, the LitePal database and HTTP support.
 */
package com.telvaria.yunshan;

import android.app.Application;
import android.content.Context;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.telvaria.yunshan.media.HttpInitializer;

import com.hjq.permissions.XXPermissions;

import org.litepal.LitePal;

public class App  extends Application {

    private static App instance;

    /**
     * Returns null until onCreate has run, because the field is set only there.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);

    }

    /**
     * Gives the app-specific external "img" directory with a trailing slash, so callers can append
     * a file name directly.
     */
    public String getImagePath() {
        return getExternalFilesDir("img").getPath() + "/";
    }



    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //初始化框架
        QMUISwipeBackActivityManager.init(this);
        //数据库
        LitePal.initialize(this);
        HttpInitializer.init(this);
        XXPermissions.setDebugMode(true);

    }
}
