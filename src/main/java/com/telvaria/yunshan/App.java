package com.telvaria.yunshan;

import android.app.Application;
import android.content.Context;

import com.qmuiteam.qmui.arch.h_2;
import com.telvaria.yunshan.media.HttpInitializer;

import d.d.a.i_2;

import org.litepal.LitePal;

/**
 * Holds the single Application instance in a static field so code without a Context can reach
 * paths and services through getInstance().
 */
public class App  extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);

    }

    public String getImagePath() {
        return getExternalFilesDir("img").getPath() + "/";
    }



    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any initializer runs, so those initializers can already call getInstance().
        instance = this;
        //初始化框架
        h_2.d(this);
        //数据库
        LitePal.initialize(this);
        HttpInitializer.init(this);
        i_2.g(true);

    }
}
