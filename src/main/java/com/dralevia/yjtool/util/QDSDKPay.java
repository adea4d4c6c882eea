/*
 * Opens the channel payment screen for a good and turns its result into one call on pay's
 * listener. The host activity must forward onActivityResult here, and a paid result that finds no
 * listener is kept for orderQuery.
 */
package com.dralevia.yjtool.util;

import android.app.Activity;
import android.content.Intent;

import com.dralevia.yjtool.util.tool.interfac.PaySuccessInterface;

import java.util.ArrayList;
import java.util.List;

import channel.ChannelPayActivity;

public class QDSDKPay {
    public static final int REQUEST_CODE = 0x5150;
    private static QDSDKPay instance;
    private PaySuccessInterface listener;
    private final List<Integer> paidIds = new ArrayList<Integer>();//没有回调接收的已支付订单

    public static synchronized QDSDKPay getInstance() {
        if (instance == null) {
            instance = new QDSDKPay();
        }
        return instance;
    }

    public void pay(Activity activity, int goodId, float price, String name, PaySuccessInterface listener) {
        // A second pay before the first result replaces this listener, and the first one is never
        // called.
        this.listener = listener;
        Intent intent = new Intent(activity, ChannelPayActivity.class);
        intent.putExtra("goodId", goodId);
        intent.putExtra("price", price);
        intent.putExtra("name", name);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // A missing result intent or a missing goodId extra gives -1.
        int goodId = data == null ? -1 : data.getIntExtra("goodId", -1);
        PaySuccessInterface l = listener;
        // Cleared before the callback, so each result reaches a listener at most once.
        listener = null;
        if (l == null) {
            if (resultCode == Activity.RESULT_OK) {
                paidIds.add(goodId);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            l.doPaySuccess(goodId);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            l.doPayCancel(goodId);
        } else {
            // Any other code, such as RESULT_FIRST_USER, counts as failure.
            l.doPayFalse(goodId);
        }
    }

    //补发：每个保留的订单只回调一次
    public void orderQuery(PaySuccessInterface listener) {
        // Copied and cleared first, so ids kept while the callbacks run wait for the next query.
        List<Integer> ids = new ArrayList<Integer>(paidIds);
        paidIds.clear();
        for (int id : ids) {
            listener.doPaySuccess(id);
        }
    }
}
