/*
 * Checks that HttpGetUtil's URL carries canshu=kpjl and ends with the carrier tag of the SIM
 * operator, using one case per carrier group.
 */
package com.dralevia.yjtool.util.tool;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpGetUtilTest {
    @Test
    public void statsUrlNamesTheSimOperator() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSubscriberId("460010000000000");
        // 46007, 46009 and 46011 are codes that StringUtil.getOperatorType places in groups 0, 1
        // and 2.
        String[][] cases = {{"46007", "yd"}, {"46009", "lt"}, {"46011", "dx"}};
        for (String[] c : cases) {
            shadowOf(tm).setSimOperator(c[0]);
            String url = new HttpGetUtil(app).getUrl();
            // The URL is the assertion message, so a failure shows it.
            assertTrue(url, url.contains("&canshu=kpjl&") && url.endsWith("&yys=" + c[1]));
        }
    }
}
