/*
 * Sends a redeem code to the server and hands the parsed reply to the callback on the UI thread.
 * The URL comes from HttpGetUtil and the activity from YJSDKManager, so YJSDKManager.init must
 * have run first.
 */
package com.dralevia.yjtool.util.dhm;

import android.app.Activity;
import android.net.Uri;

import com.dralevia.yjtool.util.takeNum.takeNumCallbackListener;
import com.dralevia.yjtool.util.tool.HttpGetUtil;
import com.dralevia.yjtool.util.tool.YJSDKManager;

public class AdcsdkManager {
    private static AdcsdkManager instance;

    public static synchronized AdcsdkManager getInstane() {
        if (instance == null) {
            instance = new AdcsdkManager();
        }
        return instance;
    }

    //兑换码：服务器回复"<code>,<message>"，0为成功
    public void awardByADC(String code, final AdcCallBack callBack) {
        final Activity activity = YJSDKManager.getInstance().activity;
        HttpGetUtil httpGetUtil = new HttpGetUtil(activity);
        // clearQuery drops the base URL's own parameters, so only pkm and dhm are sent, each
        // encoded by appendQueryParameter.
        String url = Uri.parse(httpGetUtil.getUrl()).buildUpon().path("/data/dhm.aspx").clearQuery()
                .appendQueryParameter("pkm", activity.getPackageName())
                .appendQueryParameter("dhm", code).build().toString();
        httpGetUtil.getMethod(url, new takeNumCallbackListener() {
            @Override
            public void dealNumer(final String num) {
                // The limit of 2 keeps later commas in the message: "2,used,again" gives code 2
                // and message "used,again".
                final String[] reply = num.split(",", 2);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int result;
                        try {
                            result = Integer.parseInt(reply[0].trim());
                        } catch (NumberFormatException e) {
                            // A non-numeric first part becomes HttpGetUtil.error, and a reply with
                            // no comma is passed whole as the message.
                            result = HttpGetUtil.error;
                        }
                        callBack.onResult(result, reply.length > 1 ? reply[1] : num);
                    }
                });
            }
        });
    }
}
