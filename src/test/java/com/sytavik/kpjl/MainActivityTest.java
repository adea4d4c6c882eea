/*
 * Robolectric tests of the game's MainActivity. Its public methods are called directly, and their
 * answers are read from UnityPlayer.messages, toasts and started intents. Most tests first advance
 * the main looper two seconds so the activity's delayed SDK init runs.
 */
package com.sytavik.kpjl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.startServer;
import static support.TestSupport.stopServer;
import static support.TestSupport.until;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.dralevia.yjtool.util.QDSDKPay;
import com.dralevia.yjtool.util.takeNum.MessageUtil;
import com.dralevia.yjtool.util.tool.YJSDKManager;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity game;

    @Before
    public void setUp() {
        // The list is static, so it is cleared before the activity is built, which drops messages
        // left by earlier tests.
        UnityPlayer.messages.clear();
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void initAfterTwoSeconds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void startInitsTheSdkAfterTwoSeconds() {
        // At 1.9 s init has not run, so the singleton still holds another activity or none; 0.1 s
        // more runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNotSame(game, YJSDKManager.getInstance().activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertSame(game, YJSDKManager.getInstance().activity);
    }

    @Test
    public void adParameterReachesUnityFromTheServerAndIsMinusOneWithoutIt() throws Exception {
        // The server must be up before init, because init sends the ad-parameter request.
        Process server = startServer();
        try {
            initAfterTwoSeconds();
            // The reply comes from another thread, so until pumps the looper until ggType leaves
            // -1.
            until(() -> YJSDKManager.getInstance().getGGType() != -1);
            game.GetAdNum();
            assertEquals(Arrays.asList("MySDKManager.GetJudgmentNumberAds:2"), UnityPlayer.messages);
        } finally {
            stopServer(server);
        }
        UnityPlayer.messages.clear();
        // A second activity, built with the server stopped, runs init again: ggType is reset and
        // its request fails.
        Robolectric.buildActivity(MainActivity.class).setup().get();
        initAfterTwoSeconds();
        // Gives the failed request time to end before the value is read.
        Thread.sleep(500);
        // ggType lives in the YJSDKManager singleton, so the first activity still reads the new
        // value.
        game.GetAdNum();
        assertEquals(Arrays.asList("MySDKManager.GetJudgmentNumberAds:-1"), UnityPlayer.messages);
    }

    @Test
    public void exitDialogCancelKeepsTheGameAndExitTellsUnity() {
        initAfterTwoSeconds();
        game.ExitGame();
        // Cancel keeps the activity running and tells Unity nothing; confirm finishes the activity
        // and sends SureExitGame:true.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.isFinishing());
        assertEquals(Collections.emptyList(), UnityPlayer.messages);

        game.ExitGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
        assertEquals(Arrays.asList("MySDKManager.SureExitGame:true"), UnityPlayer.messages);
    }

    @Test
    public void moreGamesOnlyWhenABrowserCanOpenThem() {
        initAfterTwoSeconds();
        // With nothing able to open the page the answer is 0; once a browser is registered for
        // that exact VIEW intent, it is 1.
        game.GetMoreGame();
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(MessageUtil.getInstance().moreGameUrl));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.browser";
        browser.activityInfo.name = "org.browser.Browser";
        shadowOf(game.getPackageManager()).addResolveInfoForIntent(page, browser);
        game.GetMoreGame();
        assertEquals(Arrays.asList("MySDKManager.MoreGameDeal:0", "MySDKManager.MoreGameDeal:1"), UnityPlayer.messages);

        // Only the action and data are compared, since moreGameIntent sets nothing else.
        game.MoreGame();
        Intent opened = shadowOf(game).getNextStartedActivity();
        assertEquals(page.getAction(), opened.getAction());
        assertEquals(page.getData(), opened.getData());
    }

    @Test
    public void payFailsUnpaidAndSendsTheGoodsIdWhenPaid() {
        initAfterTwoSeconds();
        game.GetPayTypeNum(3, 6f, "道具");
        Intent request = shadowOf(game).getNextStartedActivity();
        Activity payScreen = Robolectric.buildActivity(channel.ChannelPayActivity.class, request).setup().get();
        // The pay screen answers with a code that is neither OK nor CANCELED, so QDSDKPay reports
        // failure: a toast and no Unity message.
        shadowOf(game).receiveResult(request, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), UnityPlayer.messages);

        game.GetPayTypeNum(3, 6f, "道具");
        request = shadowOf(game).getNextStartedActivity();
        // The good id 3 comes back in the reused request extras and reaches Unity through
        // GetAdsClickCallBack.
        shadowOf(game).receiveResult(request, Activity.RESULT_OK, request);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("MySDKManager.GetAdsClickCallBack:3"), UnityPlayer.messages);
    }

    @Test
    public void paidResultWithoutListenerIsReissuedOnce() {
        initAfterTwoSeconds();
        // Delivered with no pay started in this test, so QDSDKPay keeps id 2 when no listener is
        // waiting; the first PaySelectAds reissues it and the second finds nothing.
        game.onActivityResult(QDSDKPay.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("goodId", 2));
        game.PaySelectAds();
        game.PaySelectAds();
        assertEquals(Arrays.asList("MySDKManager.OnPayReissueAds:2"), UnityPlayer.messages);
    }

    @Test
    public void rewardVideoSendsTheRewardOnlyForOneToFive() {
        initAfterTwoSeconds();
        // Id 1 sends the reward to Unity and shows a toast; id 6 adds no message, so the list
        // still holds one.
        game.ShowInsertGG1(1);
        assertEquals(Arrays.asList("MySDKManager.Invinciable:无敌"), UnityPlayer.messages);
        assertEquals("无敌时间", ShadowToast.getTextOfLatestToast());
        game.ShowInsertGG1(6);
        assertEquals(1, UnityPlayer.messages.size());
    }
}
