/*
 * Fetches a promo image from the cross_promo_url string into the app's files folder and keeps the
 * stored path in a static field. The native side and onCreate both read that field, so an image
 * shows only if initCrossPromo has succeeded before the activity is created.
 */
package com.caldavo.crosspromo;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CrossPromoActivity extends Activity {
    private static final String TAG = CrossPromoActivity.class.getSimpleName();
    private static String destinationPath;

    public static void initCrossPromo(Context context) {
        File file = new File(context.getFilesDir(), "cross_promo.png");
        // The download runs on the caller's thread, and AppActivity lifts the StrictMode thread
        // policy first so this can run on the main thread.
        try (InputStream in = new URL(context.getString(R.string.cross_promo_url)).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // The path is set only after the whole copy succeeds, so a failed fetch leaves the
            // earlier path, or null if no fetch has ever succeeded.
            destinationPath = file.getPath();
            Log.d(TAG, "initCrossPromo: stored " + destinationPath);
        } catch (IOException e) {
            Log.e(TAG, "initCrossPromo: fetch failed", e);
        }
    }

    public static String nativeGetDestinationPath() {
        return destinationPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross_promo);
        ((ImageView) findViewById(R.id.promo_image)).setImageBitmap(BitmapFactory.decodeFile(destinationPath));
    }
}
