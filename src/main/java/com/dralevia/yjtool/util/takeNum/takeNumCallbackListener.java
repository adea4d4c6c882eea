/*
 * Receives the reply text of an HttpGetUtil request.
 */
package com.dralevia.yjtool.util.takeNum;

public interface takeNumCallbackListener {
    void dealNumer(String num);
}
