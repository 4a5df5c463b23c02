// Stand-in for vivo push's PushClient (outside code, its server can't be had; see README): reads the app ID and
// API key from the manifest meta-data com.vivo.push.app_id and com.vivo.push.api_key, and refuses to start without
// them; the reg ID is made from the app and its app ID and kept until turnOffPush.
package com.vivo.push;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.vivo.push.util.VivoPushException;

import java.util.UUID;

public class PushClient {

    private static PushClient instance;

    private final Context context;

    private Object appId;

    private String regId;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context);
        }
        return instance;
    }

    public void initialize() throws VivoPushException {
        Bundle metaData;
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new VivoPushException(e.getMessage());
        }
        if (metaData == null || metaData.get("com.vivo.push.app_id") == null
                || metaData.get("com.vivo.push.api_key") == null) {
            throw new VivoPushException("missing com.vivo.push.app_id or com.vivo.push.api_key");
        }
        appId = metaData.get("com.vivo.push.app_id");
    }

    public void turnOnPush(IPushActionListener listener) {
        if (appId == null) {
            listener.onStateChanged(-1);
            return;
        }
        regId = UUID.nameUUIDFromBytes((context.getPackageName() + appId).getBytes()).toString();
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
