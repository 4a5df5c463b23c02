// Stand-in for Huawei push (see README).
package com.huawei.hms.aaid;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        checkAppId(appId);
        // The same app ID and scope always give the same UUID, unlike Huawei's server-issued
        // token.
        return UUID.nameUUIDFromBytes((appId + scope).getBytes()).toString();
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
