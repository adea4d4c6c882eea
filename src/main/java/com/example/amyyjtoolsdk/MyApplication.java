/*
 * Application subclass that runs the SDKApplication setup first, then logs a line.
 */
package com.example.amyyjtoolsdk;

import com.dralevia.yjtool.util.tool.SDKApplication;

public class MyApplication extends SDKApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("需继承QDApplication");
    }
}
