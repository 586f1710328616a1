// Stand-in for the Play expansion downloader's service; its licence server stand-in always refuses.
package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public abstract class DownloaderService extends Service {
    private static final String TAG = "DownloaderService";

    public abstract String getPublicKey();

    public abstract byte[] getSALT();

    public abstract String getAlarmReceiverClassName();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only logs the key and salt length, while the Play service uses them for its licence
        // check.
        Log.i(TAG, "licence check with key " + getPublicKey() + ", " + getSALT().length
                + "-byte salt, alarms to " + getAlarmReceiverClassName());
        Log.w(TAG, "not licensed: the expansion files are not downloaded");
        stopSelf();
        return START_NOT_STICKY;
    }
}
