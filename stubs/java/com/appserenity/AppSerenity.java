// Stand-in for the AppSerenity ad SDK: tracks its set-up and the resumed activity for its one video network.
package com.appserenity;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AppSerenity {
    private static final String TAG = "AppSerenity";
    public enum Orientation { LANDSCAPE }

    public static String appId;
    public static Activity resumedActivity;
    public static int pauses;

    public static void setAppIdAndSecret(Context context, String appId, String secret, Orientation orientation) {
        Log.i(TAG, "setAppIdAndSecret: " + appId + ", " + orientation);
        AppSerenity.appId = appId;
    }

    public static void setDebugLog(boolean debugLog) {
        Log.i(TAG, "setDebugLog: " + debugLog);
    }

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
        resumedActivity = activity;
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
        resumedActivity = null;
        pauses++;
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }
}
