/*
 * Loads the native library, shows the main layout and sets up the cross-promotion module, then
 * opens CrossPromoActivity either from a view click or from native code. The native path uses a
 * static context stored by nativeInit, so nativeInit must run before openCrossPromoActivity.
 */
package com.caldavo.crosspromo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;

public class GeneralActivity extends Activity implements View.OnClickListener {
    static {
        // Runs when the class loads, so the library is present before any native method, such as
        // nativeCrossPromoOpenCallback, is called.
        System.loadLibrary("NativeLibAndroid");
    }

    private static GeneralActivity instance;
    private static Context sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general);
        instance = this;

        // Replaces this thread's StrictMode policy with one that allows every operation, so no
        // StrictMode violations are reported on it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        CrossPromoActivity.initCrossPromo(this);
    }

    @Override
    public void onClick(View v) {
        open();
    }

    void open() {
        Intent intent = new Intent(this, CrossPromoActivity.class);
        startActivity(intent);

        CrossPromoActivity.nativeGetDestinationPath();
    }

    public static void nativeInit(Context context) {
        sContext = context;
    }

    /**
     * Notifies native code first, then launches the activity from sContext; if nativeInit was
     * never called, sContext is null and this throws.
     */
    public static void openCrossPromoActivity() {
        nativeCrossPromoOpenCallback();
        Intent intent = new Intent(sContext, CrossPromoActivity.class);
        sContext.startActivity(intent);
    }

    // native
    public static native void nativeCrossPromoOpenCallback();
}
