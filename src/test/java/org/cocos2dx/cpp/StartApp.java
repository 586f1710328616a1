/*
 * Runs the app once in Robolectric the way a device would, then makes the game's calls in order:
 * analytics, banner, video, interstitial, cross-promo and the download service. Every log line is
 * printed so the run can be read.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.caldavo.crosspromo.GeneralActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The README's start: launches AppActivity as a phone would, then makes the C++ game's calls. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() {
        // This echoes each log entry to the console as it is written.
        ShadowLog.stream = System.out;
        var app = Robolectric.buildActivity(AppActivity.class).setup();
        AnalyticsManager.logScreen("menu");
        AnalyticsManager.logClick("play");
        AnalyticsManager.logEvent("level_up");
        AnalyticsManager.logEvent("level", "3");
        OfferwallManager.DoShowBanner(true);
        // The guard mirrors the game: playVideo only plays when a video is ready.
        if (OfferwallManager.IsHasVideo()) OfferwallManager.DoShowVideo();
        // This runs the posted video close, so its callbacks happen before the interstitial
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
        OfferwallManager.DoShowinterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        GeneralActivity.openCrossPromoActivity();
        Robolectric.buildService(GameDownloadService.class, shadowOf(app.get()).getNextStartedService()).create().startCommand(0, 1);
        // Tearing the activity down sends pause, stop and destroy on to OfferwallManager.
        app.pause().stop().destroy();
    }
}
