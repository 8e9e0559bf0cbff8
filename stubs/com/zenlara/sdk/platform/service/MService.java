/* Stand-in for the zenlara core: its service, started by each ad with the host's app id; it only
 * logs the start and stops. */
package com.zenlara.sdk.platform.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.zenlara.sdk.platform.utils.AdLog;

public class MService extends Service {

    public static void startService(Context context, String appId) {
        context.startService(new Intent(context, MService.class).putExtra("appId", appId));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AdLog.d("MService", "started for app " + (intent == null ? null : intent.getStringExtra("appId")));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
