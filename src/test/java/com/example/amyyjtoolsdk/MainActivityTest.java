/*
 * Robolectric tests of the demo MainActivity under MyApplication. Each test sets up the activity,
 * presses its views by id, and checks toasts, view text, the pay request or the lines sent to the
 * log port. until pumps the main looper while replies from other threads arrive.
 */
package com.example.amyyjtoolsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.startServer;
import static support.TestSupport.stopServer;
import static support.TestSupport.until;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralevia.yjtool.util.QDSDKPay;
import com.sytavik.kpjl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MainActivityTest {
    /**
     * Accepts one connection and returns its first line; the caller's 5 s timeout makes accept
     * throw rather than hang when nothing connects.
     */
    private static String receive(ServerSocket logPort) throws Exception {
        try (Socket s = logPort.accept()) {
            return new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine();
        }
    }

    @Test
    public void startBindsTheViewsAndLogsToTheLogPort() throws Exception {
        // Bound on loopback before the activity starts, so the line logged during setup waits in
        // the backlog of 50; the port must be free.
        try (ServerSocket logPort = new ServerSocket(14841, 50, InetAddress.getLoopbackAddress())) {
            logPort.setSoTimeout(5000);
            MainActivity demo = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Each receive takes one connection, so the test expects every logged message on its
            // own connection, with the start line first.
            assertEquals("hello=--==-=-", receive(logPort));
            assertEquals("rd8qh9bemjea", ((EditText) demo.findViewById(com.vivo.sdkplugin.R.color.vivo_common_dialog_btn_text_color)).getText().toString());
            assertEquals(View.GONE, demo.findViewById(com.vivo.sdkplugin.R.color.vivo_common_list_item_bg_p).getVisibility());
            demo.printlog("printlog line");
            assertEquals("printlog line", receive(logPort));
        }
    }

    @Test
    public void redeemsTheCodeOnceThenShowsTheServersFailure() throws Exception {
        MainActivity demo = Robolectric.buildActivity(MainActivity.class).setup().get();
        View redeem = demo.findViewById(com.vivo.sdkplugin.R.color.vivo_common_dialog_title_msg_color);
        Process server = startServer();
        try {
            // The server keeps used codes only in its process memory, so on a freshly started
            // server the first redemption succeeds.
            redeem.performClick();
            until(() -> "兑换成功发放道具".equals(ShadowToast.getTextOfLatestToast()));
            redeem.performClick();
            until(() -> "兑换失败code:2,msg:兑换码已使用".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            stopServer(server);
        }
        // With the server stopped the request fails, and the toast shows code -1 followed by the
        // failure's message.
        redeem.performClick();
        until(() -> ShadowToast.getTextOfLatestToast().startsWith("兑换失败code:-1,"));
    }

    @Test
    public void payUnpaidFailsAndPaidCountsTheGoods() {
        MainActivity demo = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView counter = demo.findViewById(com.vivo.sdkplugin.R.color.vivo_title_bar_text_color);
        demo.findViewById(com.vivo.sdkplugin.R.color.vivo_common_dialog_title_text_color).performClick();
        // Robolectric records the pay screen's intent instead of opening it.
        Intent request = shadowOf(demo).getNextStartedActivity();
        // Running ChannelPayActivity with that intent yields a result code that is neither OK nor
        // CANCELED, which QDSDKPay treats as failure.
        Activity payScreen = Robolectric.buildActivity(channel.ChannelPayActivity.class, request).setup().get();
        shadowOf(demo).receiveResult(request, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("0", counter.getText().toString());

        demo.findViewById(com.vivo.sdkplugin.R.color.vivo_common_dialog_title_text_color).performClick();
        request = shadowOf(demo).getNextStartedActivity();
        // The request intent is reused as the result data, so goodId comes back unchanged and the
        // counter rises to 1.
        shadowOf(demo).receiveResult(request, Activity.RESULT_OK, request);
        assertEquals("1", counter.getText().toString());
    }

    @Test
    public void keptPaidOrderIsAwardedTwoSecondsAfterStart() {
        MainActivity demo = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A paid result is sent straight in, with no pay started by this test; it is expected to
        // be awarded two seconds after start.
        demo.onActivityResult(QDSDKPay.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("goodId", 1));
        // idleFor moves the paused main looper's clock ahead and runs the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("发放道具b", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialButtonReachesOnAdShow() throws Exception {
        MainActivity demo = Robolectric.buildActivity(MainActivity.class).setup().get();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // The ad callback only prints; runOnUiThread runs at once on the main thread, so the
        // output lands before finally restores stdout.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            demo.findViewById(R.style.AppTheme).performClick();
        } finally {
            System.setOut(stdout);
        }
        assertTrue(out.toString("UTF-8").contains("这里是展示广告成功的方法"));
    }

    @Test
    public void backKeyAsksBeforeExit() {
        MainActivity demo = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The back key should bring up the exit dialog.
        demo.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
