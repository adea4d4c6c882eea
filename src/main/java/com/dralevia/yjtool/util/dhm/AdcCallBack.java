/*
 * Receives the redemption result code and message from AdcsdkManager.
 */
package com.dralevia.yjtool.util.dhm;

public interface AdcCallBack {
    void onResult(int code, String msg);
}
