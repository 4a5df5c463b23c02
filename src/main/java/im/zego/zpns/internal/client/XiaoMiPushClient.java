/*
 * Registers with Xiaomi MiPush using the configured app ID and key, then broadcasts whatever reg
 * ID MiPush reports right after the call.
 */
package im.zego.zpns.internal.client;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.basic.PushClient;
import im.zego.zpns.util.ZPNsConfig;

public class XiaoMiPushClient extends PushClient {

    public XiaoMiPushClient(ZPNsConfig config) {
        super(config);
    }

    @Override
    public ZPNsErrorCode register(Context context) {
        try {
            // Only an IllegalArgumentException counts as a failure; it returns REGISTER_FAILS and
            // broadcasts nothing.
            MiPushClient.registerPush(context, config.miAppID, config.miAppKey);
        } catch (IllegalArgumentException e) {
            return ZPNsErrorCode.REGISTER_FAILS;
        }
        // The reg ID is read at once rather than in a callback, and the broadcast always says
        // SUCCESS.
        onRegistered(context, ZPNsErrorCode.SUCCESS, "", MiPushClient.getRegId(context));
        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public void unRegister(Context context) {
        MiPushClient.unregisterPush(context);
    }

    @Override
    public ZPNsConstants.PushSource getType() {
        return ZPNsConstants.PushSource.XIAOMI;
    }
}
