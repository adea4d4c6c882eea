/*
 * Builds a query string from the SIM state, carrier type and network values when constructed, then
 * fetches a URL with an HTTP GET on a new thread and hands the body to a callback. The constructor
 * fills sendMessage, getUrl joins it to the fixed base address, and start or getMethod performs
 * the request. A caller normally constructs the object, passes getUrl() to start and reads the
 * reply in dealNumer. Both a reply and a failure reach the listener as a single string.
 */
package com.dralevia.yjtool.util.tool;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.dralevia.yjtool.util.takeNum.BaseModelCla;
import com.dralevia.yjtool.util.takeNum.HttpUtil;
import com.dralevia.yjtool.util.takeNum.MessageUtil;
import com.dralevia.yjtool.util.takeNum.StringUtil;
import com.dralevia.yjtool.util.takeNum.takeNumCallbackListener;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpGetUtil extends BaseModelCla {
    String URL ;
    String onlineNumName;//在线人数命名
    String packageName;

    public HttpGetUtil(Context context){
        URL ="http://stats.example:14840/data/sdkver.aspx?";
        onlineNumName = MessageUtil.getInstance().ntOnlineNumName;
        packageName ="com.zsfz.nt";

        // The subscriber ID is read only to decide whether a SIM is present; any exception from
        // the call leaves imsi null, which counts as no card.
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = null;
        try {
            imsi = telManager.getSubscriberId();
        } catch (Exception e) {
        }
        // cardKind is set only when a card exists; with no card the int field keeps its default 0,
        // so the kind 0 branch below handles every device without a SIM.
        if (imsi != null) {
            cardKind = StringUtil.getOperatorType(context);
            hascard = true;
        } else {
            Printlog("手机卡为空");
            hascard = false;
        }
        ip = HttpUtil.getInstance().getAddress();
        iccid = HttpUtil.getInstance().getTelePhoneNum();
        // Carrier codes 0, 1 and 2 pick yd, lt or dx; any other value leaves sendMessage null, and
        // getUrl then appends the text null. Only kind 0 with a card sends the iccid value; with
        // no card, or for kinds 1 and 2, both iccid and ip carry the ip value.
        if (cardKind == 0) {//移动
            // When ip is 00 and a card exists, the iccid value fills the ip parameter too, e.g.
            // iccid 123 gives iccid=123&ip=123.
            if (ip.equals("00")) {
                if (hascard) {
                    sendMessage = "pkm=" + packageName + "&canshu=" + onlineNumName + "&iccid=" + iccid + "&ip=" + iccid + "&url=new" + "&yys=yd";
                } else {
                    sendMessage = "pkm=" + packageName + "&canshu=" + onlineNumName + "&iccid=" + ip + "&ip=" + ip + "&url=new" + "&yys=yd";
                }
            } else {
                if (hascard) {
                    sendMessage = "pkm=" + packageName + "&canshu=" + onlineNumName + "&iccid=" + iccid + "&ip=" + ip + "&url=new" + "&yys=yd";
                } else {
                    sendMessage = "pkm=" + packageName + "&canshu=" + onlineNumName + "&iccid=" + ip + "&ip=" + ip + "&url=new" + "&yys=yd";
                }
            }
        } else if (cardKind == 1) {
            sendMessage = "pkm=" + packageName + "&canshu=" + onlineNumName + "&iccid=" + ip + "&ip=" + ip + "&url=new" + "&yys=lt";
        } else if (cardKind == 2) {
            sendMessage = "pkm=" + packageName + "&canshu=" + onlineNumName + "&iccid=" + ip + "&ip=" + ip + "&url=new" + "&yys=dx";
        }
    }

    String sendMessage ;
    int cardKind;
    boolean hascard;
    String ip;
    String iccid;

    public String getUrl(){
        // Joined with no separator because URL already ends in ?, giving for example
        // sdkver.aspx?pkm=com.zsfz.nt&canshu=...
        return URL+sendMessage;
    }

    public void start(String url,takeNumCallbackListener tncl) {
        System.out.println("url:"+url);
        getMethod(url,tncl);
    }
    public static final int error  = -1;

    /**
     * Each call starts its own thread, so dealNumer runs on that background thread rather than on
     * the caller's; connect and read each time out after 3000 ms.
     */
    public void getMethod(final String urlstr,final takeNumCallbackListener tncl) {
        // 创建一个新的线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(urlstr);// 声明url链接

                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();// 根据url开启一个http链接
                    connection.setRequestMethod("GET");// 默认为get请求
                    connection.setConnectTimeout(3000);
                    connection.setReadTimeout(3000);// 设置读取的超时时间

                    InputStream in = connection.getInputStream();// 获取输入流
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(in));// 包装一下输入流，让它更好用
                    StringBuilder response = new StringBuilder();// 准备一个字符串构造器
                    String line;
                    // readLine strips line endings and nothing is added back, so a body of a,
                    // newline, b reaches the listener as ab.
                    while ((line = reader.readLine()) != null) {
                        response.append(line);// 把读取到的一行内容添加到构造器中
                    }
                    reader.close();
                    connection.disconnect();
                    tncl.dealNumer(response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    tncl.dealNumer(error+"");
                }
            }
        }).start();// 开始线程
    }


}
