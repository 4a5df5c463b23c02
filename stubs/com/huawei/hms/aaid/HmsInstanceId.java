// Stand-in for Huawei push's HmsInstanceId (outside code, its server can't be had; see README): the token is made
// from the app and its app ID, and a missing app ID is refused.
package com.huawei.hms.aaid;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        checkAppId(appId);
        return UUID.nameUUIDFromBytes((context.getPackageName() + appId + scope).getBytes()).toString();
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        checkAppId(appId);
    }

    private static void checkAppId(String appId) throws ApiException {
        if (TextUtils.isEmpty(appId)) {
            throw new ApiException("missing app ID");
        }
    }
}
