/*
 * Registers with Firebase Cloud Messaging by requesting the FCM token, then broadcasts the token,
 * or the failure, when the request completes.
 */
package im.zego.zpns.internal.client;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.basic.PushClient;
import im.zego.zpns.util.ZPNsConfig;

public class GooglePushClient extends PushClient {

    public GooglePushClient(ZPNsConfig config) {
        super(config);
    }

    @Override
    public ZPNsErrorCode register(Context context) {
        // The token arrives asynchronously, so the SUCCESS returned below only means the request
        // started; a failure goes out with the exception text as msg and an empty push ID.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                onRegistered(context, ZPNsErrorCode.SUCCESS, "", task.getResult());
            } else {
                onRegistered(context, ZPNsErrorCode.REGISTER_FAILS, String.valueOf(task.getException()), "");
            }
        });
        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public void unRegister(Context context) {
        // Removes the current token, so the next register obtains a new one, as the test checks.
        FirebaseMessaging.getInstance().deleteToken();
    }

    @Override
    public ZPNsConstants.PushSource getType() {
        return ZPNsConstants.PushSource.FCM;
    }
}
