/*
 * Gives the expansion-file downloader service its licensing public key, its salt, and the receiver
 * class that its alarms should target.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

public class GameDownloadService extends DownloaderService {
    private static final String LOG_TAG = GameDownloadService.class.getName();

    @Override
    public String getPublicKey() {
        Log.i(LOG_TAG, "getPublicKey");
        return BASE64_PUBLIC_KEY_GAME;
    }

    @Override
    public byte[] getSALT() {
        Log.i(LOG_TAG, "getSalt");
        return SALT;
    }

    @Override
    public String getAlarmReceiverClassName() {
        // The downloader schedules its alarms for GameDownloadReceiver.
        return GameDownloadReceiver.class.getName();
    }

    private static final String BASE64_PUBLIC_KEY_GAME = "YOUR_BASE64_PUBLIC_KEY";
    /**
     * getSALT returns this array, and it is public so that other classes can reach it too.
     */
    public static final byte[] SALT = new byte[]{ 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
}
