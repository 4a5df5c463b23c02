/*
 * Registers with OPPO's HeytapPush SDK. It first initialises the SDK with the shared manager's
 * debug flag, then registers with the configured key and secret. It broadcasts the register ID
 * when the SDK calls back.
 */
package im.zego.zpns.internal.client;

import android.content.Context;

import com.heytap.msp.push.HeytapPushManager;

import im.zego.zpns.ZPNsManager;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.ZPNsManagerInternal;
import im.zego.zpns.internal.basic.PushClient;
import im.zego.zpns.util.ZPNsConfig;

public class OppoPushClient extends PushClient {

    public OppoPushClient(ZPNsConfig config) {
        super(config);
    }

    @Override
    public ZPNsErrorCode register(Context context) {
        HeytapPushManager.init(context, ((ZPNsManagerInternal) ZPNsManager.getInstance()).debugMode);
        // Response code 0 maps to SUCCESS and any other code to REGISTER_FAILS; msg is "code "
        // plus the number, so even a success sends "code 0".
        HeytapPushManager.register(context, config.oppoAppKey, config.oppoAppSecret, (responseCode, registerID) ->
                onRegistered(context, responseCode == 0 ? ZPNsErrorCode.SUCCESS : ZPNsErrorCode.REGISTER_FAILS,
                        "code " + responseCode, registerID));
        // A rejection shows only in the later broadcast.
        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public void unRegister(Context context) {
        HeytapPushManager.unRegister();
    }

    @Override
    public ZPNsConstants.PushSource getType() {
        return ZPNsConstants.PushSource.OPPO;
    }
}
