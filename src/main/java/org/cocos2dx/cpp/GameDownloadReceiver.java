package org.cocos2dx.cpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GameDownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The downloader's alarm fired: start the service again so it can go on.
        context.startService(new Intent(context, GameDownloadService.class));
    }
}
