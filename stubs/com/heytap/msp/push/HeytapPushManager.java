// Stand-in for OPPO push (see README): supported where OPPO's push service app is installed.
package com.heytap.msp.push;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {

    private static boolean needLog;

    private static String registerID;

    public static void init(Context context, boolean needLog) {
        HeytapPushManager.needLog = needLog;
    }

    public static boolean isSupportPush(Context context) {
        try {
            return context.getPackageManager().getPackageInfo("com.heytap.mcs", 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static synchronized void register(Context context, String appKey, String appSecret,
                                             ICallBackResultService callback) {
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            callback.onRegister(-1, null);
            return;
        }
        // Derived from package name and app key, unlike OPPO's server-issued ID, and the callback
        // runs at once on the calling thread.
        registerID = UUID.nameUUIDFromBytes((context.getPackageName() + appKey).getBytes()).toString();
        if (needLog) {
            Log.d("HeytapPush", "registered " + registerID);
        }
        callback.onRegister(0, registerID);
    }

    public static synchronized void unRegister() {
        registerID = null;
    }
}
