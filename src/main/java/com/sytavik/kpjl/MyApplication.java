/*
 * Application subclass of the SDK base; onCreate runs its setup through super, then prints one
 * console line.
 */
package com.sytavik.kpjl;

import com.dralevia.yjtool.util.tool.SDKApplication;

public class MyApplication extends SDKApplication {
    public  int ggType;//广告参数
    public  int free;
    public  int jifeitType;//计费开关

    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("需继承QDApplication");
    }


}
