/*
 * Events one ad display reports, from ready to close or failure.
 */
package com.dralevia.yjtool.util.ad.interfac;

public interface AdAllCallBackListener {
    void onAdReady();

    void onAdShow();

    void onVideoPlayComplete();

    void onAdClick();

    void onAdClose();

    void onAdFailed(String reason);
}
