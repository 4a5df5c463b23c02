// Stand-in for vivo push (see README): needs the manifest meta-data com.vivo.push.app_id and api_key.
package com.vivo.push;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.vivo.push.util.VivoPushException;

import java.util.UUID;

public class PushClient {

    private static final PushClient instance = new PushClient();

    private Context context;

    private String regId;

    public static PushClient getInstance(Context context) {
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void initialize() throws VivoPushException {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.get("com.vivo.push.app_id") != null
                    && metaData.get("com.vivo.push.api_key") != null) {
                return;
            }
        } catch (PackageManager.NameNotFoundException ignore) { }
        throw new VivoPushException("missing com.vivo.push.app_id or com.vivo.push.api_key");
    }

    public void turnOnPush(IPushActionListener listener) {
        // A hash of the package name, and the listener gets 0 at once, unlike vivo, whose
        // registration goes through its servers.
        regId = UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString();
        listener.onStateChanged(0);
    }

    public void turnOffPush(IPushActionListener listener) {
        regId = null;
        listener.onStateChanged(0);
    }

    public String getRegId() {
        return regId;
    }
}
