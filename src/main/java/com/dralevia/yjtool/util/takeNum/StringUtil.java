/*
 * Sorts the SIM operator code into the carrier groups listed above getOperatorType.
 */
package com.dralevia.yjtool.util.takeNum;

import android.content.Context;
import android.telephony.TelephonyManager;

public class StringUtil {
    //0:移动 1:联通 2:电信 -1:其他
    public static int getOperatorType(Context context) {
        String op = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        // This check is needed because a switch on a null String throws NullPointerException; any
        // unlisted code, including an empty one, returns -1.
        if (op == null) {
            return -1;
        }
        switch (op) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return 0;
            case "46001": case "46006": case "46009":
                return 1;
            case "46003": case "46005": case "46011":
                return 2;
            default:
                return -1;
        }
    }
}
