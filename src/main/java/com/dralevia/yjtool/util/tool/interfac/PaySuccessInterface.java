/*
 * Payment outcomes, each given the good id, or -1 when absent.
 */
package com.dralevia.yjtool.util.tool.interfac;

public interface PaySuccessInterface {
    void doPaySuccess(int payID);

    void doPayFalse(int payID);

    void doPayCancel(int payID);
}
