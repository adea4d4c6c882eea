/*
 * Entry point the game calls after init(activity). It keeps that activity, asks the server for the
 * ad parameter, and passes payment, ad, toast, more-games and exit requests to QDSDKPay,
 * ChannelAds and the Android UI. Methods that use the stored activity need init to run first.
 */
package com.dralevia.yjtool.util.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dralevia.yjtool.util.QDSDKPay;
import com.dralevia.yjtool.util.ad.interfac.AdAllCallBackListener;
import com.dralevia.yjtool.util.takeNum.MessageUtil;
import com.dralevia.yjtool.util.takeNum.takeNumCallbackListener;
import com.dralevia.yjtool.util.tool.interfac.ExitGameInterface;
import com.dralevia.yjtool.util.tool.interfac.PaySuccessInterface;

import channel.ChannelAds;

public class YJSDKManager {
    private static YJSDKManager instance;
    public Activity activity;
    /**
     * Written by the request's callback and read by getGGType, hence volatile; it holds
     * HttpGetUtil.error until a numeric reply arrives.
     */
    private volatile int ggType = HttpGetUtil.error;//广告参数

    public static synchronized YJSDKManager getInstance() {
        if (instance == null) {
            instance = new YJSDKManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
        // Each init starts again from HttpGetUtil.error before its request is sent.
        ggType = HttpGetUtil.error;
        HttpGetUtil httpGetUtil = new HttpGetUtil(activity);
        httpGetUtil.start(httpGetUtil.getUrl(), new takeNumCallbackListener() {
            @Override
            public void dealNumer(String num) {
                try {
                    // trim accepts surrounding whitespace such as a trailing newline, so "2\n"
                    // gives 2; a non-numeric reply gives HttpGetUtil.error.
                    ggType = Integer.parseInt(num.trim());
                } catch (NumberFormatException e) {
                    ggType = HttpGetUtil.error;
                }
            }
        });
    }

    public int getGGType() {
        return ggType;
    }

    /**
     * Prints the message, then starts a TcpClientThread to send it to MessageUtil's log host and
     * port.
     */
    public static void ipLog(String msg) {
        System.out.println(msg);
        new TcpClientThread(MessageUtil.getInstance().logHost, MessageUtil.getInstance().logPort, msg).start();
    }

    public void pay(int goodId, float price, String name, PaySuccessInterface listener) {
        // The listener is called only if the activity forwards onActivityResult to QDSDKPay.
        QDSDKPay.getInstance().pay(activity, goodId, price, name, listener);
    }

    public void orderQuery(PaySuccessInterface listener) {
        // Delivers, once each, the paid goods whose result came back with no listener waiting.
        QDSDKPay.getInstance().orderQuery(listener);
    }

    public void showBannerAd(AdAllCallBackListener listener) {
        ChannelAds.show(activity, ChannelAds.BANNER, listener);
    }

    public void showInertAd(AdAllCallBackListener listener) {
        ChannelAds.show(activity, ChannelAds.INTERSTITIAL, listener);
    }

    public void showVideoAd(AdAllCallBackListener listener) {
        ChannelAds.show(activity, ChannelAds.VIDEO, listener);
    }

    public void toastShow(final String msg) {
        // runOnUiThread lets callers on any thread, such as network callbacks, show a toast.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    private Intent moreGameIntent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(MessageUtil.getInstance().moreGameUrl));
    }

    //1:有可打开更多游戏页面的应用 0:没有
    public int hasMoreGame() {
        // resolveActivity gives null when no installed app handles the page's VIEW intent; call
        // moreGame only after this returns 1, since startActivity throws ActivityNotFoundException
        // when nothing resolves.
        return activity.getPackageManager().resolveActivity(moreGameIntent(), 0) != null ? 1 : 0;
    }

    public void moreGame() {
        activity.startActivity(moreGameIntent());
    }

    public void exitGame(final ExitGameInterface exitGameInterface) {
        // exit() runs before activity.finish(); the negative button calls only cancel() and leaves
        // the activity open.
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitGameInterface.exit();
                        activity.finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitGameInterface.cancel();
                    }
                })
                .show();
    }

    /**
     * Each lifecycle method only passes its event name to ChannelAds, and onNewIntentInvoked
     * ignores its intent.
     */
    public void onStart() {
        ChannelAds.onLifecycle("onStart");
    }

    public void onResume() {
        ChannelAds.onLifecycle("onResume");
    }

    public void onPause() {
        ChannelAds.onLifecycle("onPause");
    }

    public void onStop() {
        ChannelAds.onLifecycle("onStop");
    }

    public void onDestroy() {
        ChannelAds.onLifecycle("onDestroy");
    }

    public void onNewIntentInvoked(Intent intent) {
        ChannelAds.onLifecycle("onNewIntent");
    }
}
