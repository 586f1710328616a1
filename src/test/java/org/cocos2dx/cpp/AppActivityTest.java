/*
 * These Robolectric tests launch the activities and then check results through ShadowLog entries
 * that the stub SDKs write under their own tags. They also check the activities and services
 * started, through Robolectric shadows. Posted callbacks, such as ad loads and video closes, run
 * only when a test idles the main looper, so each test idles before it checks them. Several tests
 * call ShadowLog.reset so that a later check cannot match an entry left by an earlier step.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.caldavo.crosspromo.CrossPromoActivity;
import com.caldavo.crosspromo.GeneralActivity;
import com.caldavo.demigods.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * This is the log tag under which the native callbacks are recorded, for example
     * nativeVideoStart and nativeOnReceiveReward(0, 1).
     */
    static final String NATIVE = "NativeLibAndroid";

    static void assertLogged(String tag, String msg) {
        // The check passes if any entry under the tag equals msg exactly, so extra entries under
        // that tag do not fail it.
        assertTrue(tag + ": " + msg, ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg)));
    }

    static AppActivity launch() {
        // setup() drives the activity through create, start and resume, so AppActivity's whole
        // onCreate set-up and its onResume forwarding have both run.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    static View contentOf(Activity activity) {
        // Child 0 of the content container is the view the activity passed to setContentView,
        // which for AppActivity is its FrameLayout.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static void assertOpened(Activity from) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call checks the
        // next activity started.
        assertEquals(CrossPromoActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startJoinsBannerAndDownload() {
        AppActivity activity = launch();
        // After one launch, the banner inserted by OfferwallManager is the frame's first child,
        // and it stays GONE until it is asked to show.
        View banner = ((FrameLayout) contentOf(activity)).getChildAt(0);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertLogged("AdView", "setAdUnitId: " + activity.getString(R.string.banner_ad_unit_id));
        assertEquals(GameDownloadService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void screensAndClicksReachAllThree() {
        launch();
        AnalyticsManager.logScreen("menu");
        assertLogged("FirebaseAnalytics", "setCurrentScreen: menu");
        assertLogged("AppEventsLogger", "logEvent: screen Bundle[{screen=menu}]");
        assertLogged("FlurryAgent", "logEvent: screen_menu");
        AnalyticsManager.logClick("play");
        assertLogged("FirebaseAnalytics", "logEvent: click Bundle[{button=play}]");
        assertLogged("AppEventsLogger", "logEvent: click Bundle[{button=play}]");
        assertLogged("FlurryAgent", "logEvent: button_play");
    }

    @Test
    public void logEventWithAndWithoutData() {
        launch();
        AnalyticsManager.logEvent("won");
        AnalyticsManager.logEvent("level", "3");
        for (String tag : new String[] {"FirebaseAnalytics", "AppEventsLogger", "FlurryAgent"}) assertLogged(tag, "logEvent: won");
        assertLogged("FirebaseAnalytics", "logEvent: level Bundle[{data=3}]");
        assertLogged("AppEventsLogger", "logEvent: level Bundle[{data=3}]");
        assertLogged("FlurryAgent", "logEvent: level {data=3}");
    }

    @Test
    public void bannerIsReplacedShownAndHidden() {
        AppActivity activity = launch();
        FrameLayout frame = (FrameLayout) contentOf(activity);
        // A second InsertInView destroys the old banner and adds a new one, which sits at index 1
        // after the first.
        OfferwallManager.InsertInView(activity, frame);
        assertLogged("AdView", "destroy");
        View banner = frame.getChildAt(1);
        OfferwallManager.DoShowBanner(true);
        // The stub AdView posts onAdLoaded, so the callback appears only after the looper runs.
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertLogged("OfferwallManager", "onAdLoaded");
        OfferwallManager.DoShowBanner(false);
        assertEquals(View.GONE, banner.getVisibility());
        // The reset makes the next check prove that a second load happened, not a leftover entry
        // from the first.
        ShadowLog.reset();
        OfferwallManager.DoShowBanner(true);
        idle();
        assertLogged("OfferwallManager", "onAdLoaded");
    }

    @Test
    public void rewardedVideoRewardsOnlyWhenCompleted() {
        var controller = Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(OfferwallManager.IsHasVideo());
        OfferwallManager.DoShowVideo();
        idle();
        assertLogged(NATIVE, "nativeVideoStart");
        assertLogged(NATIVE, "nativeOnReceiveReward(0, 1)");
        assertLogged(NATIVE, "nativeVideoComplete");

        ShadowLog.reset();
        OfferwallManager.DoShowVideo();
        controller.pause();
        idle();
        assertEquals(2, ShadowLog.getLogsForTag(NATIVE).size());
        assertLogged(NATIVE, "nativeVideoComplete");

        ShadowLog.reset();
        assertFalse(OfferwallManager.IsHasVideo());
        OfferwallManager.DoShowVideo();
        idle();
        assertTrue(ShadowLog.getLogsForTag(NATIVE).isEmpty());
    }

    @Test
    public void interstitialNeverRewards() {
        launch();
        OfferwallManager.DoShowinterstitial();
        idle();
        assertEquals(2, ShadowLog.getLogsForTag(NATIVE).size());
        assertLogged(NATIVE, "nativeVideoStart");
        assertLogged(NATIVE, "nativeVideoComplete");
    }

    @Test
    public void lifecycleReachesAppSerenityOnlyAfterInit() {
        // The flag is static, so it is forced back to false to test the state before Init.
        ReflectionHelpers.setStaticField(OfferwallManager.class, "_isInitialized", false);
        // A plain Activity is used, not AppActivity, so nothing calls Init before the checks.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        OfferwallManager.onCreate(activity);
        OfferwallManager.onResume(activity);
        assertTrue(ShadowLog.getLogsForTag("AppSerenity").isEmpty());
        OfferwallManager.Init(activity, "YOUR_APPSERENITY_APP_ID", "YOUR_APPSERENITY_APP_SECRET");
        OfferwallManager.onResume(activity);
        assertLogged("AppSerenity", "onResume");
    }

    @Test
    public void downloadEndsNotLicensedAndAlarmRestartsIt() {
        AppActivity activity = launch();
        Intent started = shadowOf(activity).getNextStartedService();
        // This runs onStartCommand with flags 0 and startId 1, using the same intent that
        // AppActivity started.
        GameDownloadService service = Robolectric.buildService(GameDownloadService.class, started).create().startCommand(0, 1).get();
        assertLogged("DownloaderService", "not licensed: the expansion files are not downloaded");
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The alarm receiver must start the same service component again.
        new GameDownloadReceiver().onReceive(activity, new Intent());
        assertEquals(started.getComponent(), shadowOf(activity).getNextStartedService().getComponent());
    }

    @Test
    public void generalButtonOpensCrossPromo() {
        GeneralActivity activity = Robolectric.buildActivity(GeneralActivity.class).setup().get();
        contentOf(activity).performClick();
        assertOpened(activity);
    }

    @Test
    public void gameOpensCrossPromoFromNativeInitContext() {
        AppActivity activity = launch();
        GeneralActivity.openCrossPromoActivity();
        assertLogged(NATIVE, "nativeCrossPromoOpenCallback");
        assertOpened(activity);
    }

    @Test
    public void crossPromoImageIsFetchedStoredAndShown() throws Exception {
        AppActivity activity = launch();
        // The first launch finds no server at the URL, so the fetch fails; the activity built next
        // must still start without an image.
        assertLogged("CrossPromoActivity", "initCrossPromo: fetch failed");
        Robolectric.buildActivity(CrossPromoActivity.class).setup();
        byte[] png = Files.readAllBytes(Paths.get("stubs/crosspromo/promo.png"));
        // The server listens on the port named in the cross_promo_url string, so that string needs
        // an explicit localhost port. A backlog of 0 lets the system pick its default.
        var server = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress("localhost", new URL(activity.getString(R.string.cross_promo_url)).getPort()), 0);
        server.createContext("/promo.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            CrossPromoActivity.initCrossPromo(activity);
        } finally {
            // initCrossPromo copies the whole body before returning, so the server can stop right
            // after.
            server.stop(0);
        }
        assertArrayEquals(png, Files.readAllBytes(Paths.get(CrossPromoActivity.nativeGetDestinationPath())));
        ImageView image = Robolectric.buildActivity(CrossPromoActivity.class).setup().get().findViewById(R.id.promo_image);
        // The shown bitmap must have the fixture's width, which proves it was decoded from the
        // stored file.
        assertEquals(48, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }
}
