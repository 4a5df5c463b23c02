// Stand-in for OPPO push's HeytapPushManager (outside code, its server can't be had; see README): push is
// supported where OPPO's push service app is installed; the register ID is made from the app and its app key and
// kept until unRegister; a missing app key or secret is refused through the callback.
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
        for (String service : new String[] {"com.heytap.mcs", "com.coloros.mcs"}) {
            try {
                context.getPackageManager().getPackageInfo(service, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignore) { }
        }
        return false;
    }

    public static synchronized void register(Context context, String appKey, String appSecret,
                                             ICallBackResultService callback) {
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            callback.onRegister(-1, null);
            return;
        }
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
