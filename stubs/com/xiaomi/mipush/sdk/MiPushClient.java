// Stand-in for Xiaomi push (see README).
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public class MiPushClient {

    private static String regId;

    public static synchronized void registerPush(Context context, String appID, String appToken) {
        if (TextUtils.isEmpty(appID) || TextUtils.isEmpty(appToken)) {
            throw new IllegalArgumentException("missing app ID or app key");
        }
        // Set at once, unlike Xiaomi's asynchronous registration through its servers.
        regId = UUID.nameUUIDFromBytes((context.getPackageName() + appID).getBytes()).toString();
    }

    public static synchronized void unregisterPush(Context context) {
        regId = null;
    }

    public static synchronized String getRegId(Context context) {
        return regId;
    }
}
