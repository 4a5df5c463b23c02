/*
 * Turns push broadcasts into typed callbacks for an app subclass. A registered broadcast is
 * rebuilt as a ZPNsRegisterMessage for onRegistered. Any other action is parsed into a ZPNsMessage
 * and then dispatched by action, and an action that matches no case is parsed and dropped.
 */
package im.zego.zpns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import im.zego.zpns.entity.ZPNsMessage;
import im.zego.zpns.entity.ZPNsRegisterMessage;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;

// Push broadcasts and their extras are listed in the README.
public abstract class ZPNsMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_REGISTERED = "im.zego.zpns.action.REGISTERED";
    public static final String ACTION_THROUGH_MESSAGE = "im.zego.zpns.action.THROUGH_MESSAGE";
    public static final String ACTION_NOTIFICATION_CLICKED = "im.zego.zpns.action.NOTIFICATION_CLICKED";
    public static final String ACTION_NOTIFICATION_ARRIVED = "im.zego.zpns.action.NOTIFICATION_ARRIVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        // String.valueOf turns a missing action into the text "null", so the equals and the switch
        // below never get a null string.
        String action = String.valueOf(intent.getAction());
        if (action.equals(ACTION_REGISTERED)) {
            // Enum.valueOf throws on a null or unknown name, so a sender must put the enum's name,
            // as PushClient.onRegistered does with name().
            onRegistered(context, new ZPNsRegisterMessage(ZPNsErrorCode.valueOf(intent.getStringExtra("errorCode")),
                    intent.getStringExtra("msg"), intent.getStringExtra("commandResult")));
            return;
        }
        // Built before the switch, so every broadcast other than a registration needs a valid
        // pushSource name or valueOf throws; pushMessage comes back as whatever Serializable was
        // put.
        ZPNsMessage message = new ZPNsMessage(intent.getStringExtra("title"), intent.getStringExtra("content"),
                intent.getStringExtra("extras"), ZPNsConstants.PushSource.valueOf(intent.getStringExtra("pushSource")),
                intent.getSerializableExtra("pushMessage"));
        switch (action) {
            case ACTION_THROUGH_MESSAGE:
                onThroughMessageReceived(context, message);
                break;
            case ACTION_NOTIFICATION_CLICKED:
                onNotificationClicked(context, message);
                break;
            case ACTION_NOTIFICATION_ARRIVED:
                onNotificationArrived(context, message);
                break;
        }
    }

    protected abstract void onRegistered(Context context, ZPNsRegisterMessage registerMessage);

    protected abstract void onThroughMessageReceived(Context context, ZPNsMessage message);

    protected abstract void onNotificationClicked(Context context, ZPNsMessage message);

    protected abstract void onNotificationArrived(Context context, ZPNsMessage message);
}
