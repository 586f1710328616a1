/*
 * The main activity puts an empty FrameLayout on screen and sets up the native bridge, the
 * cross-promo image, analytics and the offerwall banner inside that frame. It then starts
 * GameDownloadService, and it passes each later lifecycle step on to OfferwallManager.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.FrameLayout;

import com.caldavo.crosspromo.CrossPromoActivity;
import com.caldavo.crosspromo.GeneralActivity;

public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        setContentView(frameLayout);

        GeneralActivity.nativeInit(this);
        // This must come before initCrossPromo, which downloads on this main thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        CrossPromoActivity.initCrossPromo(this);

        AnalyticsManager.init(this);
        // Init has to run before the lifecycle calls, because the tests show onCreate and onResume
        // reach AppSerenity only after it.
        OfferwallManager.Init(this, "YOUR_APPSERENITY_APP_ID", "YOUR_APPSERENITY_APP_SECRET");
        OfferwallManager.onCreate(this);
        OfferwallManager.InsertInView(this, frameLayout);

        startService(new Intent(this, GameDownloadService.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        OfferwallManager.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        OfferwallManager.onPause(this);
    }

    @Override
    protected void onDestroy() {
        OfferwallManager.onDestroy(this);
        super.onDestroy();
    }
}
