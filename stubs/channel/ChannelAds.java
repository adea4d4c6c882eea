// Stand-in for the ad networks (not rebuilt): every ad is ready, shown and closed at once, a video
// also plays to the end, all on the UI thread; lifecycle calls are only logged.
package channel;

import android.app.Activity;
import android.util.Log;

import com.dralevia.yjtool.util.ad.interfac.AdAllCallBackListener;

public class ChannelAds {
    public static final String BANNER = "banner";
    public static final String INTERSTITIAL = "interstitial";
    public static final String VIDEO = "video";

    public static void show(Activity activity, final String kind, final AdAllCallBackListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("ChannelAds", "show " + kind);
                listener.onAdReady();
                listener.onAdShow();
                if (VIDEO.equals(kind)) {
                    listener.onVideoPlayComplete();
                }
                listener.onAdClose();
            }
        });
    }

    public static void onLifecycle(String event) {
        Log.i("ChannelAds", event);
    }
}
