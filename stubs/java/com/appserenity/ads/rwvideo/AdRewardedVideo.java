// Stand-in for AppSerenity's rewarded video: closes on the main looper, in ERROR if paused while playing.
package com.appserenity.ads.rwvideo;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appserenity.AppSerenity;
import com.appserenity.enums.AdNetwork;
import com.appserenity.enums.RewardedVideoFinishState;

public class AdRewardedVideo {
    private static final String TAG = "AdRewardedVideo";

    public static boolean isReady() {
        return AppSerenity.appId != null && AppSerenity.resumedActivity != null;
    }

    public static boolean playVideo(AdRewardedVideoListener listener) {
        if (!isReady()) return false;
        Log.i(TAG, "playVideo");
        final int pauses = AppSerenity.pauses;
        final AdNetwork network = AdNetwork.APPSERENITY;
        new Handler(Looper.getMainLooper()).post(() -> listener.onRewardedVideoAdClosed(network,
                pauses == AppSerenity.pauses ? RewardedVideoFinishState.COMPLETED : RewardedVideoFinishState.ERROR,
                network.ordinal(), network.name()));
        return true;
    }
}
