/*
 * Headless JS service that hands an intent's extras to the JS task ZPNsBackgroundMessage. A static
 * helper starts the service only when Android allows a start.
 */
package im.zego.zpns_reactnative_sdk.internal;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.facebook.react.HeadlessJsTaskService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.jstasks.HeadlessJsTaskConfig;

public class ZPNsService extends HeadlessJsTaskService {

    @Override
    protected HeadlessJsTaskConfig getTaskConfig(Intent intent) {
        Bundle extras = intent.getExtras();
        // A null config starts no task; otherwise each extra becomes a key in the task's data map.
        return extras == null ? null : new HeadlessJsTaskConfig("ZPNsBackgroundMessage", Arguments.fromBundle(extras));
    }

    // From API 26 a background app may start a service only for a high-priority FCM message (useWakefulService).
    public static void enqueueWork(Context context, Class<?> cls, int jobId, Intent work, boolean useWakefulService) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        // Fills in this process's importance for the check below.
        ActivityManager.getMyMemoryState(process);
        // For example, a cached app on API 26 with useWakefulService false fails all three tests,
        // so it only logs.
        if (useWakefulService || Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            context.startService(work.setClass(context, cls));
        } else {
            ZPNsConverter.writeCustomLog("ZPNsService can't start in the background", "");
        }
    }
}
