package im.zego.zpns_reactnative_sdk.callback;

import android.content.Context;

import im.zego.zpns.entity.ZPNsMessage;

/**
 * Implemented by the app and named in the manifest meta-data ZPNsBackgroundMessageHandlerClassPath, to handle
 * pass-through messages natively.
 */
public interface ZPNsBackgroundMessageHandler {
    void onThroughMessageReceived(Context context, ZPNsMessage message);
}
