/*
 * Forwards each analytics call to Firebase, Facebook and Flurry, with one debug log line per call.
 * Every logging method uses the static loggers and activity set by init, so init must be called
 * first. Screen and click names are sent as parameters of fixed events to Facebook, but folded
 * into prefixed event names for Flurry.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsManager {
    private static final String TAG = AnalyticsManager.class.getSimpleName();
    private static Activity         activity;
    private static AppEventsLogger  mFacebookAnalytics;
    private static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Stores the activity, creates both loggers and starts Flurry with its own logging turned on.
     */
    public static void init (Activity activity) {
        AnalyticsManager.activity = activity;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        mFacebookAnalytics = AppEventsLogger.newLogger(activity);

        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(activity, "YOUR_FLURRY_API_KEY");
    }

    // Screen
    public static void logScreen (String screen) {
        Log.d(TAG, "logScreen: " + screen);
        // The screen is attributed to the activity stored by init, with an empty string as the
        // screen class.
        mFirebaseAnalytics.setCurrentScreen(activity, screen, "");

        final Bundle params = new Bundle();
        params.putString("screen", screen);
        mFacebookAnalytics.logEvent("screen", params);

        // A screen named "menu" becomes the Flurry event "screen_menu", while Facebook gets a
        // "screen" event carrying "menu".
        FlurryAgent.logEvent("screen_" + screen);
    }

    // Click
    public static void logClick (String button) {
        Log.d(TAG, "logClick: " + button);
        final Bundle params = new Bundle();
        params.putString("button", button);
        // Firebase and Facebook share one Bundle under the event "click"; Flurry instead gets
        // "button_" plus the name.
        mFirebaseAnalytics.logEvent("click", params);
        mFacebookAnalytics.logEvent("click", params);

        FlurryAgent.logEvent("button_" + button);
    }

    // Custom
    public static void logEvent (String key) {
        Log.d(TAG, "logEvent: [" + key + "] ");

        // With no data, Firebase is given a null parameter Bundle.
        mFirebaseAnalytics.logEvent(key, null);
        FlurryAgent.logEvent(key);
        mFacebookAnalytics.logEvent(key);
    }
    public static void logEvent (String key, String data) {
        Log.d(TAG, "logEvent: [" + key + "] data: " + data);

        final Bundle params = new Bundle();
        params.putString("data", data);
        mFirebaseAnalytics.logEvent(key, params);
        mFacebookAnalytics.logEvent(key, params);

        // Flurry takes a Map rather than a Bundle, so the value is copied in again under the same
        // "data" key.
        Map<String, String> flurryParams = new HashMap<String, String>();
        flurryParams.put("data", data);
        FlurryAgent.logEvent(key, flurryParams);
    }
}
