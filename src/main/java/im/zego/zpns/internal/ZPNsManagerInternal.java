/*
 * Chooses and drives one push client for the app. registerPush stores the context, picks a
 * PushClient from the enable flags in config and the device ROM, then registers it. Failures go to
 * the event handler if one was set. unregisterPush works through the same client, so it does
 * nothing until registerPush has run.
 */
package im.zego.zpns.internal;

import android.app.Application;
import android.content.Context;

import im.zego.zpns.ZPNsManager;
import im.zego.zpns.callback.ZPNsPushEventHandler;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.basic.PushClient;
import im.zego.zpns.internal.client.GooglePushClient;
import im.zego.zpns.internal.client.HuaWeiPushClient;
import im.zego.zpns.internal.client.OppoPushClient;
import im.zego.zpns.internal.client.VivoPushClient;
import im.zego.zpns.internal.client.XiaoMiPushClient;
import im.zego.zpns.internal.util.RomTypeUtil;
import im.zego.zpns.util.ZPNsConfig;

public class ZPNsManagerInternal extends ZPNsManager {

    public boolean debugMode = false;

    /**
     * Set by registerPush; null before that, or when no enabled source fits the device.
     */
    public PushClient client;

    public Context mContext;

    public ZPNsPushEventHandler handler;

    @Override
    public String getVersion() {
        return "2.4.0";
    }

    public ZPNsConfig config = new ZPNsConfig();

    @Override
    public ZPNsConfig getPushConfig() {
        return config;
    }

    @Override
    public void setEventHandler(ZPNsPushEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void registerPush(Application context) {
        // Stored before the client is chosen because the Oppo ROM check reads mContext.
        mContext = context;
        client = getPushApiClient();
        if (client != null) {
            if (client.register(context) != ZPNsErrorCode.SUCCESS) {
                onError(client.getType(),ZPNsErrorCode.REGISTER_FAILS);
            }
        } else {
            // No client was chosen, so the error is reported under the ZEGO source.
            onError(ZPNsConstants.PushSource.ZEGO,ZPNsErrorCode.REGISTER_FAILS);
        }
    }

    private void onError(ZPNsConstants.PushSource type,ZPNsErrorCode errorCode) {
        // Errors are dropped when no handler is set, so the handler must be set before
        // registerPush to see registration failures.
        if (handler != null) {
            handler.onError(type,errorCode);
        }
    }

    private ZPNsConstants.PushSource getType() {
        return client == null ? null : client.getType();
    }

    @Override
    public void unregisterPush() {
        if (client != null) {
            client.unRegister(mContext);
        }
    }

    /**
     * Order matters: FCM wins whenever it is enabled, whatever the ROM. Example: with HW and Mi
     * both enabled, an EMUI device gets the HW client, while any other device falls through to the
     * final Mi branch.
     */
    private PushClient getPushApiClient() {
        if (getPushConfig().enableFCMPush) {
            return new GooglePushClient(config);
        } else if (getPushConfig().enableHWPush && RomTypeUtil.isEMUI()) {
            return new HuaWeiPushClient(config);
        } else if (getPushConfig().enableMiPush && RomTypeUtil.isMIUI()) {
            return new XiaoMiPushClient(config);
        } else if (getPushConfig().enableVivoPush && RomTypeUtil.isVivo()) {
            return new VivoPushClient(config);
        } else if (getPushConfig().enableOppoPush && RomTypeUtil.isOppo(mContext)) {
            return new OppoPushClient(config);
        } else if (getPushConfig().enableMiPush) {
            return new XiaoMiPushClient(config);
        } else {
            return null;
        }
    }
}
