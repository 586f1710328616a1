// Stand-in for Flurry's FlurryAgent: logs what it is handed under its own tag.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    public static void logEvent(String eventId) {
        Log.i(TAG, "logEvent: " + eventId);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.i(TAG, "logEvent: " + eventId + " " + parameters);
    }

    public static class Builder {
        /**
         * Ignores the flag, which Flurry's builder uses to switch its logging.
         */
        public Builder withLogEnabled(boolean logEnabled) {
            return this;
        }

        public void build(Context context, String apiKey) {
            Log.i(TAG, "build: " + apiKey);
        }
    }
}
