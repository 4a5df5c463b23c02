/*
 * Base of the per-vendor push clients. Each client keeps the shared ZPNsConfig, names its
 * PushSource and reports registration results through onRegistered.
 */
package im.zego.zpns.internal.basic;

import android.content.Context;
import android.content.Intent;

import im.zego.zpns.ZPNsMessageReceiver;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.util.ZPNsConfig;

public abstract class PushClient {

    protected final ZPNsConfig config;

    protected PushClient(ZPNsConfig config) {
        this.config = config;
    }

    public abstract ZPNsErrorCode register(Context context);

    public abstract void unRegister(Context context);

    public abstract ZPNsConstants.PushSource getType();

    // Hands the push ID or a later failure to the app's ZPNsMessageReceiver.
    protected void onRegistered(Context context, ZPNsErrorCode errorCode, String msg, String pushID) {
        // setPackage keeps the broadcast inside this app, and the error code goes as its enum name
        // so that ZPNsMessageReceiver's valueOf can read it back.
        context.sendBroadcast(new Intent(ZPNsMessageReceiver.ACTION_REGISTERED).setPackage(context.getPackageName())
                .putExtra("errorCode", errorCode.name()).putExtra("msg", msg).putExtra("commandResult", pushID));
    }
}
