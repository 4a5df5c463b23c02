/*
 * Registers with vivo push: initialises the vivo SDK client, turns push on, and broadcasts the reg
 * ID with the reported state.
 */
package im.zego.zpns.internal.client;

import android.content.Context;

import com.vivo.push.util.VivoPushException;

import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.basic.PushClient;
import im.zego.zpns.util.ZPNsConfig;

public class VivoPushClient extends PushClient {

    public VivoPushClient(ZPNsConfig config) {
        super(config);
    }

    @Override
    public ZPNsErrorCode register(Context context) {
        // Fully qualified because this class's superclass has the same simple name, PushClient.
        com.vivo.push.PushClient vivoClient = com.vivo.push.PushClient.getInstance(context);
        try {
            // If initialize throws, register returns REGISTER_FAILS at once and broadcasts
            // nothing.
            vivoClient.initialize();
        } catch (VivoPushException e) {
            return ZPNsErrorCode.REGISTER_FAILS;
        }
        // State 0 maps to SUCCESS and any other state to REGISTER_FAILS, with a msg such as "state
        // 3"; the reg ID is read inside the callback.
        vivoClient.turnOnPush(state -> onRegistered(context,
                state == 0 ? ZPNsErrorCode.SUCCESS : ZPNsErrorCode.REGISTER_FAILS, "state " + state,
                vivoClient.getRegId()));
        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public void unRegister(Context context) {
        com.vivo.push.PushClient.getInstance(context).turnOffPush(state -> { });
    }

    @Override
    public ZPNsConstants.PushSource getType() {
        return ZPNsConstants.PushSource.VIVO;
    }
}
