// Stand-in for the Unity engine (not rebuilt): UnitySendMessage logs each message and keeps it,
// as "object.method:arg", so a run can read what reached Unity.
package com.unity3d.player;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static final List<String> messages = new ArrayList<String>();

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.i("Unity", gameObject + "." + method + "(" + arg + ")");
        messages.add(gameObject + "." + method + ":" + arg);
    }
}
