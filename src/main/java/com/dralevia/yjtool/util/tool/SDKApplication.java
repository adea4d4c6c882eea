/*
 * Gives HttpUtil the application context when the process starts, before any activity is created.
 */
package com.dralevia.yjtool.util.tool;

import android.app.Application;

import com.dralevia.yjtool.util.takeNum.HttpUtil;

public class SDKApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        HttpUtil.getInstance().init(this);
    }
}
