/*
 * Holds the application context, which SDKApplication supplies through init, and reads the
 * device's first non-loopback IPv4 address and the SIM phone number.
 */
package com.dralevia.yjtool.util.takeNum;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class HttpUtil {
    private static HttpUtil instance;
    private Context context;

    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    public void init(Context context) {
        // Keeping the application context avoids holding on to a passed Activity.
        this.context = context.getApplicationContext();
    }

    //本机IPv4地址，没有时为"00"
    public String getAddress() {
        try {
            // The first match in system order wins; a device with only loopback or IPv6 addresses,
            // or an exception, gives "00".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "00";
    }

    //手机号
    public String getTelePhoneNum() {
        try {
            // A call before init, or any exception such as a missing permission, gives ""; a null
            // number is returned as it is.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        } catch (Exception e) {
            return "";
        }
    }
}
