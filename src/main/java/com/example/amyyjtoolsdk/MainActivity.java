/*
 * Demo activity that drives the YJSDKManager SDK: it initialises it in onCreate, wires buttons for
 * code redemption, a test purchase, banner, interstitial and video ads and a more-games page, and
 * forwards start, resume, pause, stop, destroy and new intents to the manager. About two seconds
 * after creation it queries past orders and grants items by id through orderQueryAward. The back
 * key hands exit to the SDK's exitGame flow, and activity results go to QDSDKPay.
 */
package com.example.amyyjtoolsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dralevia.yjtool.util.QDSDKPay;
import com.dralevia.yjtool.util.ad.interfac.AdAllCallBackListener;
import com.dralevia.yjtool.util.dhm.AdcCallBack;
import com.dralevia.yjtool.util.dhm.AdcsdkManager;
import com.dralevia.yjtool.util.tool.YJSDKManager;
import com.dralevia.yjtool.util.tool.interfac.ExitGameInterface;
import com.dralevia.yjtool.util.tool.interfac.PaySuccessInterface;
import com.sytavik.kpjl.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

    EditText et;
    /**
     * Default redemption code that initUi prefills into the input field.
     */
    public static String dhm = "rd8qh9bemjea";
    /**
     * Count of items bought in this activity instance; it is shown in a TextView after each
     * successful payment and starts again at 0 when the activity is recreated.
     */
    int gooditemnum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The SDK is initialised before the reflective log call, the UI setup and the delayed
        // order query, which all go through YJSDKManager.
        YJSDKManager.getInstance().init(this);
        List<Object> ob = new ArrayList<Object>();
        ob.add("hello=--==-=-");
        // The class and method are given as strings, so a rename of ipLog in YJSDKManager would
        // not be caught when compiling.
        ReflectMethodUtil.executeReflectMethod("com.dralevia.yjtool.util.tool.YJSDKManager", "ipLog", ob);

        initUi();

        orderQuery();

        // Logs the ad type value the SDK reports once init and UI setup have run.
        System.out.println("当前广告值:"+YJSDKManager.getInstance().getGGType());
    }

    /**
     * Prints the message locally, then sends the same text through the reflective ipLog call also
     * used in onCreate.
     */
    public void printlog(String logInfo) {
        System.out.println(logInfo);
        List<Object> ob = new ArrayList<Object>();
        ob.add(logInfo);
        ReflectMethodUtil.executeReflectMethod("com.dralevia.yjtool.util.tool.YJSDKManager", "ipLog", ob);
        System.out.println("diao yong fanshe");
    }


    //初始化UI
    public void initUi() {
        // Input field for the redemption code, prefilled with dhm.
        et = findViewById(com.vivo.sdkplugin.R.color.vivo_common_dialog_btn_text_color);

        et.setText(dhm);

        Button tijiao = findViewById(com.vivo.sdkplugin.R.color.vivo_common_dialog_title_msg_color);
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is read at click time, so any edit made after the prefill is what gets
                // redeemed.
                String dhms = et.getText().toString();
                AdcsdkManager.getInstane().awardByADC(dhms, new AdcCallBack() {
                    @Override
                    public void onResult(int i, String s) {
                        // Result code 0 means the code was accepted; any other code is shown
                        // together with the message.
                        if (i == 0) {
                            Toast.makeText(MainActivity.this, "兑换成功发放道具", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(MainActivity.this, "兑换失败code:" + i + ",msg:" + s, Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });

        Button bt = findViewById(com.vivo.sdkplugin.R.color.vivo_common_dialog_title_text_color);
        bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Requests good id 0 with the value 0.01 and the name 道具1.
                YJSDKManager.getInstance().pay(0, 0.01f, "道具1", new PaySuccessInterface() {
                    @Override
                    public void doPaySuccess(int goodId) {
                        YJSDKManager.getInstance().toastShow("支付成功发放道具");
                        System.out.println("支付成功发放道具");
                        // The counter grows only on success; failure and cancel just show a toast
                        // and log.
                        gooditemnum++;
                        TextView tv = findViewById(com.vivo.sdkplugin.R.color.vivo_title_bar_text_color);
                        tv.setText(gooditemnum + "");

                    }

                    @Override
                    public void doPayFalse(int goodId) {
                        YJSDKManager.getInstance().toastShow("支付失败");
                        System.out.println("支付失败");
                    }

                    @Override
                    public void doPayCancel(int goodId) {
                        YJSDKManager.getInstance().toastShow("支付取消");
                        System.out.println("支付取消");
                    }
                });
            }
        });
        Button bt2 = findViewById(com.vivo.sdkplugin.R.color.vivo_common_list_item_line_color);
        bt2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // All banner callbacks are empty, so the demo does not react to banner events.
                YJSDKManager.getInstance().showBannerAd(new AdAllCallBackListener() {
                    @Override
                    public void onVideoPlayComplete() {

                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdReady() {

                    }

                    @Override
                    public void onAdFailed(String reason) {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onAdClick() {

                    }
                });
            }
        });
        Button bt3 = findViewById(R.style.AppTheme);
        bt3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The interstitial callbacks only print messages; none of them grants an item
                // here.
                YJSDKManager.getInstance().showInertAd(new AdAllCallBackListener() {
                    @Override
                    public void onVideoPlayComplete() {

                    }

                    @Override
                    public void onAdShow() {
                        System.out.println("这里是展示广告成功的方法");
                    }

                    @Override
                    public void onAdReady() {

                    }

                    @Override
                    public void onAdFailed(String reason) {
                        System.out.println("这里是加载失败的方法");
                    }

                    @Override
                    public void onAdClose() {
                        System.out.println("这里是关闭广告的方法");
                    }

                    @Override
                    public void onAdClick() {
                        System.out.println("点击广告的方法，一般在这里点击广告的时候发放道具");
                    }
                });
            }
        });

        Button bt5 = findViewById(com.vivo.sdkplugin.R.color.vivo_common_dialog_bg_color);
        bt5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Video callbacks only print messages in this demo.
                YJSDKManager.getInstance().showVideoAd(new AdAllCallBackListener() {
                    @Override
                    public void onVideoPlayComplete() {
                        System.out.println("一般在这里播放完毕发放道具");
                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdReady() {

                    }

                    @Override
                    public void onAdFailed(String reason) {
                        System.out.println("视频失败");
                    }

                    @Override
                    public void onAdClose() {
                        System.out.println("视频关闭");
                    }

                    @Override
                    public void onAdClick() {
                        System.out.println("点击视频");
                    }
                });
            }
        });
        //更多游戏
        Button bt6 = findViewById(com.vivo.sdkplugin.R.color.vivo_common_list_item_bg_p);
        // Visibility is decided once here, so a later change in hasMoreGame does not update the
        // button; only the value 1 shows it and any other value hides it.
        int hasmore = YJSDKManager.getInstance().hasMoreGame();
        if (hasmore == 1) {
            bt6.setVisibility(View.VISIBLE);
        } else {
            bt6.setVisibility(View.GONE);
        }
        bt6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("push--");
                YJSDKManager.getInstance().moreGame();
            }
        });
    }

    /**
     * Orderquery
     */
    public void orderQuery() {
        System.err.println("订单查询功能");
        // The Handler is created on the main thread during onCreate, so the query runs on the main
        // thread 2000 ms later, after init and UI setup are done.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                System.err.println("订单查询功能1");
                //调用支付订单查询
                YJSDKManager.getInstance().orderQuery(new PaySuccessInterface() {
                    // Only a success reaches orderQueryAward; failed or cancelled orders are
                    // ignored.
                    @Override
                    public void doPaySuccess(int i) {
                        //i是商品id（0，1，2,3），根据相应id给与相应奖励。
                        orderQueryAward(i);
                    }

                    @Override
                    public void doPayFalse(int i) {

                    }

                    @Override
                    public void doPayCancel(int i) {

                    }
                });
            }
        }, 2000);
    }

    /**
     * Orderqueryaward
     *
     * @param i 商品id
     */
    public void orderQueryAward(int i) {
        // Ids 0 to 3 each show their own award toast; any other id matches no case and grants
        // nothing, e.g. id 4 does nothing.
        switch (i) {
            case 0:
                //这里发放道具1
                Toast.makeText(this, "发放道具A", Toast.LENGTH_LONG).show();
                break;
            case 1:
                //这里发放道具2
                Toast.makeText(this, "发放道具b", Toast.LENGTH_LONG).show();
                break;
            case 2:
                //这里发放道具3
                Toast.makeText(this, "发放道具c", Toast.LENGTH_LONG).show();
                break;
            case 3:
                //这里发放道具4
                Toast.makeText(this, "发放道具d", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the SDK after the superclass has received it.
        YJSDKManager.getInstance().onNewIntentInvoked(intent);
    }


    @Override
    public void onResume() {
        // Each lifecycle override calls super first and then notifies the SDK, so the SDK learns
        // of a step only after the activity has run it.
        super.onResume();
        System.out.println("onResume");
        YJSDKManager.getInstance().onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        YJSDKManager.getInstance().onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        YJSDKManager.getInstance().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        System.out.println("onStop");
        YJSDKManager.getInstance().onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("onDestroy");
        YJSDKManager.getInstance().onDestroy();
    }

    @Override
    public void onRestart() {
        // onRestart is not forwarded; the SDK sees a restart only through the onStart that
        // follows.
        super.onRestart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for every request code go to QDSDKPay without filtering.
        super.onActivityResult(requestCode, resultCode, data);
        //支付回调
        QDSDKPay.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            // For back, the superclass handler is skipped and false is returned; leaving the game
            // is left to the SDK's exitGame flow, whose exit and cancel callbacks only log here.
            case KeyEvent.KEYCODE_BACK:
                YJSDKManager.getInstance().exitGame(new ExitGameInterface() {

                    @Override
                    public void exit() {
                        System.out.println("exit====");

                    }

                    @Override
                    public void cancel() {
                        System.out.println("cancel====");

                    }
                });
                return false;

            default:
                // All other keys keep the default Activity handling.
                return super.onKeyDown(keyCode, event);
        }
    }


}
