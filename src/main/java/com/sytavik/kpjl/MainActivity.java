/*
 * Bridges the Unity game to an ad and payment SDK. The public methods are entry points that
 * forward to the YJSDKManager singleton. Results come back later through callback objects, which
 * report to the Unity scene object MySDKManager with UnitySendMessage and show Toasts. The static
 * activity field set in onCreate is the context those callbacks use for Toasts, and adTypeNum
 * carries the chosen reward from a video-ad request to its later callbacks. Each lifecycle event
 * is forwarded to the SDK after the Unity player's own handling.
 */
package com.sytavik.kpjl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.dralevia.yjtool.util.QDSDKPay;
import com.dralevia.yjtool.util.ad.interfac.AdAllCallBackListener;
import com.dralevia.yjtool.util.tool.YJSDKManager;
import com.dralevia.yjtool.util.tool.interfac.ExitGameInterface;
import com.dralevia.yjtool.util.tool.interfac.PaySuccessInterface;

public class MainActivity extends UnityPlayerActivity{
    /**
     * Set in onCreate; the callbacks below use it as the Toast context, so it is null until the
     * activity has been created.
     */
    public static Activity activity;

	/**
	 * Written by ShowInsertGG1 before the ad starts and read by its callbacks when they fire, so
	 * they see the value from the most recent call.
	 */
	protected int adTypeNum;//视频广告类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;

		//延迟2秒调用yjsdk init方法
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread 2000 ms (2 * 1000) after onCreate, because the
                // no-argument Handler is bound to the looper of the thread that created it.
                YJSDKManager.getInstance().init(MainActivity.this);
            }
        }, 2 * 1000);
    }

	//1.判断是否有更多游戏C
    public void GetMoreGame(){
        // UnitySendMessage takes only strings, so the number is sent as "1" or "0". A
        // scene object named MySDKManager must exist to receive it.
        UnityPlayer.UnitySendMessage("MySDKManager","MoreGameDeal", "" + YJSDKManager.getInstance().hasMoreGame());
    }

	//2.打开更多游戏C
    public void MoreGame(){
        Log.i("unity", "更多游戏");
        // Nothing is reported back to Unity from this call.
        YJSDKManager.getInstance().moreGame();
    }

	//3.补发接口C
    public void PaySelectAds(){
        // Asks the SDK for orders to reissue; each success it reports sends the pay ID as text to
        // OnPayReissueAds, for example 7 becomes "7", while failures and cancels are only logged.
        YJSDKManager.getInstance().orderQuery(new PaySuccessInterface() {

            @Override
            public void doPaySuccess(int payID) {
                Log.i("计费查询成功", payID + "=数值");
                UnityPlayer.UnitySendMessage("MySDKManager", "OnPayReissueAds", "" + payID);

            }

            @Override
            public void doPayFalse(int payID) {
                Log.i("计费查询", "失败");
            }

            @Override
            public void doPayCancel(int payID) {
                Log.i("计费查询", "取消");
            }
        });
    }

	//4.支付接口A
    public void GetPayTypeNum(final int index, final float price, final String name){
        // Starts a purchase with the caller's item index, price and name; the outcome arrives
        // later in one of the three callbacks below.
        YJSDKManager.getInstance().pay(index, price, name, new PaySuccessInterface() {
            @Override
            public void doPaySuccess(int payID) {
                Log.i("eclipse payID","" + payID);
                // Only success reaches Unity, through GetAdsClickCallBack; a failure just shows a
                // Toast and a cancel just logs, so Unity hears nothing in those cases.
                UnityPlayer.UnitySendMessage("MySDKManager", "GetAdsClickCallBack", "" + payID);
                Toast.makeText(activity, "支付成功", Toast.LENGTH_LONG).show();

            }
            @Override
            public void doPayFalse(int payID) {
                Log.i("支付", "失败");
                Toast.makeText(activity, "支付失败", Toast.LENGTH_LONG).show();

            }
            @Override
            public void doPayCancel(int payID) {
                Log.i("支付", "取消");

            }
        });
    }

	//5.计费查询方法A
    public void OrderQuery(int PropType){
        // Only logs the prop type; no query reaches the SDK from here.
        Log.i("计费查询", PropType + "money");
    }

	//6.获取广告参数C
    public void GetAdNum(){
        // Sends the getGGType value as text to GetJudgmentNumberAds; the log line reads it again
        // with a second call.
        UnityPlayer.UnitySendMessage("MySDKManager", "GetJudgmentNumberAds", "" + YJSDKManager.getInstance().getGGType());
        Log.i("unity", "广告参数为：" + YJSDKManager.getInstance().getGGType());
    }

    //退出
    public void ExitGame(){
        // The result arrives later through this interface: exit sends "true" to SureExitGame,
        // while cancel sends nothing to Unity.
        YJSDKManager.getInstance().exitGame(new ExitGameInterface() {
            @Override
            public void exit() {
                System.out.println("exit====");
                UnityPlayer.UnitySendMessage("MySDKManager", "SureExitGame", "true");
            }
            @Override
            public void cancel() {
                System.out.println("cancel====");

            }
        });

        // Logged as soon as exitGame returns, before either callback has run.
        Log.i("unity", "exitGame");
    }


	//8.调用视频广告展示方法 1:无敌  2:能力提升  3:皮肤解锁(Run)  4:开局增加人口  5:皮肤解锁(City)
    public void ShowInsertGG1(int num){
        // Saved so the callbacks below, which fire after this method returns, can pick the reward.
        adTypeNum=num;
        YJSDKManager.getInstance().showVideoAd(new AdAllCallBackListener() {
            @Override
            public void onAdReady() {
            }
            @Override
            public void onVideoPlayComplete() {
                System.out.println("一般在这里播放完毕发放道具");
                // Each value 1 to 5 selects one Unity method, for example 3 calls SkinUnlock_Run
                // and 5 calls SkinUnlock_City with the same text; any other value sends nothing
                // and shows no Toast.
                if (adTypeNum==1){
					UnityPlayer.UnitySendMessage("MySDKManager", "Invinciable","无敌");
                    Toast.makeText(activity, "无敌时间", Toast.LENGTH_LONG).show();
				}
                if (adTypeNum==2){
                    UnityPlayer.UnitySendMessage("MySDKManager", "HoisitingCapacity","提升能力");
                    Toast.makeText(activity, "提升能力", Toast.LENGTH_LONG).show();
				}
                if (adTypeNum==3){
                	UnityPlayer.UnitySendMessage("MySDKManager", "SkinUnlock_Run","皮肤解锁");
                    Toast.makeText(activity, "皮肤解锁", Toast.LENGTH_LONG).show();
				}
                if (adTypeNum==4){
                    UnityPlayer.UnitySendMessage("MySDKManager", "AddPeople_City","开局增加人口");
                    Toast.makeText(activity, "开局增加人口", Toast.LENGTH_LONG).show();
				}
                if (adTypeNum==5){
                    UnityPlayer.UnitySendMessage("MySDKManager", "SkinUnlock_City","皮肤解锁");
                    Toast.makeText(activity, "皮肤解锁", Toast.LENGTH_LONG).show();
				}
            }
            @Override
            public void onAdClose() {
                System.out.println("视频关闭");
                System.out.println("这里是关闭广告的方法");
            }
            @Override
            public void onAdFailed(String s) {
                System.out.println("视频失败");
                Toast.makeText(activity, "视频未准备好，请稍后再试", Toast.LENGTH_LONG).show();
            }
            @Override
            public void onAdShow() {
                System.out.println("这里是展示广告成功的方法");
                // Shown when the ad appears, telling the player which reward a full viewing earns;
                // the reward itself is only sent on completion above.
                if (adTypeNum==1){
                    Toast.makeText(activity, "完整观看视频广告可获取无敌时间！", Toast.LENGTH_LONG).show();
				}
                if (adTypeNum==2){
                    Toast.makeText(activity, "完整观看视频广告可提升抓取率！", Toast.LENGTH_LONG).show();
				}
                if (adTypeNum==3){
					Toast.makeText(activity, "完整观看视频广告可解锁皮肤！", Toast.LENGTH_LONG).show();
				}
                if (adTypeNum==4){
                    Toast.makeText(activity, "完整观看视频广告开局即十人口！", Toast.LENGTH_LONG).show();
				}
                if (adTypeNum==5){
                	Toast.makeText(activity, "完整观看视频广告可解锁皮肤！", Toast.LENGTH_LONG).show();
				}
                Log.i("unity", "展示广告成功");
            }
            @Override
            public void onAdClick() {
                System.out.println("点击视频");
            }
        });
    }


	//9.调用视频广告展示方法
	public void ShowInsertGG2(){
        // Same video-ad flow as ShowInsertGG1, but completion sends no reward to Unity; only a
        // failure produces a visible Toast.
        YJSDKManager.getInstance().showVideoAd(new AdAllCallBackListener() {
            @Override
            public void onAdReady() {
            }
            @Override
            public void onVideoPlayComplete() {
                System.out.println("一般在这里播放完毕发放道具");
            }
            @Override
            public void onAdClose() {
                System.out.println("视频关闭");
                System.out.println("这里是关闭广告的方法");
            }
            @Override
            public void onAdFailed(String s) {
                System.out.println("视频失败");
                Toast.makeText(activity, "视频未准备好，请稍后再试", Toast.LENGTH_LONG).show();
            }
            @Override
            public void onAdShow() {
                System.out.println("这里是展示广告成功的方法");
                Log.i("unity", "展示广告成功");
            }
            @Override
            public void onAdClick() {
                System.out.println("点击视频");
            }
        });
    }

	//10.调用插屏广告展示方法
    public void ShowAdsGG(){
         // Shows an interstitial; every callback here only logs, so nothing is reported to Unity.
         YJSDKManager.getInstance().showInertAd(new AdAllCallBackListener() {
            @Override
            public void onAdReady() {
            }
             @Override
             public void onVideoPlayComplete() {
             }
           @Override
            public void onAdShow() {
                System.out.println("这里是展示广告成功的方法");
                Log.i("unity", "展示广告成功");

            }
            @Override
            public void onAdFailed(String s) {
                System.out.println("这里是加载失败的方法");
            }
            @Override
            public void onAdClose() {
                Log.i("unity", "关闭广告成功");
            }

            @Override
            public void onAdClick() {
                System.out.println("点击广告的方法，一般在这里点击广告的时候发放道具");
                Log.i("unity", "点击广告成功");
            }
        });
    }

    //11.调用banner广告展示方法
    public void showBanner(){
        // Every banner callback is empty, so the banner's state is never reported anywhere.
        YJSDKManager.getInstance().showBannerAd(new AdAllCallBackListener() {
            @Override
            public void onAdReady() {
            }
            @Override
            public void onVideoPlayComplete() {
            }
            @Override
            public void onAdShow() {
            }
            @Override
            public void onAdFailed(String s) {
            }
            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdClick() {
            }
        });
    }
    /**
     *Android侧Activity的生命周期与SDK一些生命周期保持一致
     */

    @Override
    public void onResume() {
        // Each lifecycle override calls super first and then the matching SDK method, keeping the
        // SDK in step with the activity.
        super.onResume();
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
        YJSDKManager.getInstance().onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the new intent to the SDK after the activity has handled it.
        YJSDKManager.getInstance().onNewIntentInvoked(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YJSDKManager.getInstance().onDestroy();
    }

    @Override
    public void onRestart() {
        // Only calls super; the SDK gets no restart notice, but onStart, which Android always runs
        // after a restart, already reaches it.
        super.onRestart();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results go to QDSDKPay rather than YJSDKManager, after the Unity player has
        // seen them.
        QDSDKPay.getInstance().onActivityResult(requestCode, resultCode, data);
    }


}
