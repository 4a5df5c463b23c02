/*
 * Default error callback that only logs the source and the error code under the tag ZPNs; a
 * subclass overrides onError to act on failures.
 */
package im.zego.zpns.callback;

import android.util.Log;

import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;

public class ZPNsPushEventHandler {
    public void onError(ZPNsConstants.PushSource source, ZPNsErrorCode errorCode) {
        Log.e("ZPNs", "onError source=" + source + ", errorCode=" + errorCode);
    }
}
