package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.appserenity.AppSerenity;
import com.appserenity.ads.rwvideo.AdRewardedVideo;
import com.appserenity.ads.rwvideo.AdRewardedVideoListener;
import com.appserenity.enums.AdNetwork;
import com.appserenity.enums.RewardedVideoFinishState;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.caldavo.demigods.R;

public class OfferwallManager {
    private static final String TAG = OfferwallManager.class.getSimpleName();
    private static AdView mAdView;
    private static AdRequest mAdRequest;
    private static Activity m_activity;
    private static boolean _isBannerActive = false;
    private static boolean _isInitialized= false;

    public static native void nativeOnReceiveReward(int amount, int type);
    public static native void nativeVideoStart();
    public static native void nativeVideoComplete();

    /**
     * Sets _isInitialized as soon as initialization is requested, not when the empty listener
     * fires; the lifecycle methods forward to AppSerenity only after this.
     */
    public static void Init(Context ctx, String app_id, String app_token) {
        // Initialize AppSerenity for RewardedVideo
        AppSerenity.setAppIdAndSecret(ctx, app_id, app_token, AppSerenity.Orientation.LANDSCAPE);
        AppSerenity.setDebugLog(false);

        // init
        MobileAds.initialize(ctx, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
             }
        });
        _isInitialized = true;

    }


    public static void InsertInView(Context ctx, FrameLayout frameLayout) {
        Log.d(TAG, "InsertInView");
        // Only one banner view is kept; the previous one is destroyed before it is replaced.
        if (mAdView != null) {
            Log.d(TAG, "must destroy old instance");
            mAdView.destroy();
        }
        mAdView = new AdView(ctx);
        // Wrap-content size, anchored to the bottom centre of the given layout.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        frameLayoutParams.gravity=Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;

        mAdView.setLayoutParams(frameLayoutParams);

        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(ctx.getString(R.string.banner_ad_unit_id));


        frameLayout.addView(mAdView);
        // Starts hidden; DoShowBanner(true) makes it visible.
        mAdView.setVisibility(View.GONE);

        // Kept static so DoShowBanner can reload with the same request.
        mAdRequest = new AdRequest.Builder().addTestDevice("08E28B5DDFD80278249F982E15336070").build();
        mAdView.loadAd(mAdRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();
                Log.d(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(errorCode);
                Log.d(TAG, "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.d(TAG, "onAdOpened");
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                Log.d(TAG, "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
                Log.d(TAG, "onAdClosed");
            }
        });
    }

    /**
     * Same flow as DoShowVideo, but it never grants a reward.
     */
    public static void DoShowinterstitial() {
        Log.d(TAG, "DoShowVideo");

        // nativeVideoStart runs only when playVideo reports that playback began;
        // nativeVideoComplete runs on every close, completed or not.
        if (AdRewardedVideo.playVideo(new AdRewardedVideoListener() {
            @Override
            public void onRewardedVideoAdClosed(AdNetwork adNetwork, RewardedVideoFinishState finishState, int source, String pid) {
                if (finishState == RewardedVideoFinishState.COMPLETED) {
                    //adNetwork tells us which partner the ad was from.
                    //finishState is complete (ad watched whole length) or error (some problem ocurred).
                    //source is the partner id the ad was from.
                    //pid is the partner-specific placement id.
                    Log.d(TAG, "RwVideo SUCCESS completed! Do User Reward!");
                } else {
                    Log.d(TAG, "RwVideo complete was ERROR. No rewards!");
                }
                nativeVideoComplete();
            }
        })) {
            nativeVideoStart();
        }

    }

    public static void DoShowVideo() {
        Log.d(TAG, "DoShowVideo");

        if (AdRewardedVideo.playVideo(new AdRewardedVideoListener() {
            @Override
            public void onRewardedVideoAdClosed(AdNetwork adNetwork, RewardedVideoFinishState finishState, int source, String pid) {
                if (finishState == RewardedVideoFinishState.COMPLETED) {
                    //adNetwork tells us which partner the ad was from.
                    //finishState is complete (ad watched whole length) or error (some problem ocurred).
                    //source is the partner id the ad was from.
                    //pid is the partner-specific placement id.
                    Log.d(TAG, "RwVideo SUCCESS completed! Do User Reward!");
                    // Passes the partner source id as the first argument and a fixed type of 1.
                    nativeOnReceiveReward(source,1);
                } else {
                    Log.d(TAG, "RwVideo complete was ERROR. No rewards!");
                }
                nativeVideoComplete();
            }
        })) {
            nativeVideoStart();
        }
    }

    public static boolean IsHasVideo() {
        return AdRewardedVideo.isReady();
    }

    public static void DoShowBanner(boolean visibility) {
        Log.d(TAG, "DoShowBanner vis = " + visibility);
        _isBannerActive = visibility;
        // Without an activity from onCreate the wanted state is stored but not applied.
        if (m_activity == null) { return; }
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reads the field when the runnable runs, so after quick successive calls only the
                // latest value takes effect.
                Log.d(TAG, "Apply DoShowBanner vis [UiThread] = " + _isBannerActive);
                if (_isBannerActive) {
                    // Needs mAdView and mAdRequest from InsertInView; otherwise this throws on the
                    // UI thread.
                    mAdView.loadAd(mAdRequest);
                    mAdView.setVisibility(View.VISIBLE);
                }
                else {
                    mAdView.setVisibility(View.GONE);
                }
            }
        });
    }

    public static void onCreate(@NonNull final Activity activity) {
        // m_activity is captured only here and only after Init, so Init must come first for
        // banners to be shown.
        if (_isInitialized) {
            AppSerenity.onCreate(activity);
            m_activity = activity;
        }
    }

    public static void onResume(@NonNull final Activity activity) {
        if (_isInitialized) AppSerenity.onResume(activity);
    }

    public static void onPause(@NonNull final Activity activity) {
        if (_isInitialized) AppSerenity.onPause(activity);
    }

    /**
     * The banner is released even when Init never ran; clearing the field stops InsertInView from
     * destroying it again.
     */
    public static void onDestroy(@NonNull final Activity activity) {
        if (_isInitialized) AppSerenity.onDestroy(activity);
        if (mAdView != null) {
            mAdView.destroy();
            mAdView = null;
        }
    }
}
