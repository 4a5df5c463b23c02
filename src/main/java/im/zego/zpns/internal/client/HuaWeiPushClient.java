/*
 * Registers with Huawei's HMS push by fetching a token for the configured hwAppID under the HCM
 * scope, and deletes that token to unregister.
 */
package im.zego.zpns.internal.client;

import android.content.Context;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.basic.PushClient;
import im.zego.zpns.util.ZPNsConfig;

public class HuaWeiPushClient extends PushClient {

    private static final String SCOPE = "HCM";

    public HuaWeiPushClient(ZPNsConfig config) {
        super(config);
    }

    @Override
    public ZPNsErrorCode register(Context context) {
        try {
            // getToken hands the token back directly, so the success broadcast goes out before
            // register returns; on ApiException nothing is broadcast and only the return value
            // reports the failure.
            String token = HmsInstanceId.getInstance(context).getToken(config.hwAppID, SCOPE);
            onRegistered(context, ZPNsErrorCode.SUCCESS, "", token);
            return ZPNsErrorCode.SUCCESS;
        } catch (ApiException e) {
            return ZPNsErrorCode.REGISTER_FAILS;
        }
    }

    @Override
    public void unRegister(Context context) {
        try {
            // A failed delete is swallowed.
            HmsInstanceId.getInstance(context).deleteToken(config.hwAppID, SCOPE);
        } catch (ApiException ignore) { }
    }

    @Override
    public ZPNsConstants.PushSource getType() {
        return ZPNsConstants.PushSource.HUAWEI;
    }
}
