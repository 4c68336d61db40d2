/*
 * Initialises the WD library at application start, before any activity runs, with debug false.
 */
package com.telsato.efun.nearme.gamecenter;

import android.app.Application;

import com.tendcloud.wd.WD;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        WD.init(this,false);
    }
}
