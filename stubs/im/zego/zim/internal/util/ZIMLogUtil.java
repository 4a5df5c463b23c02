// Stand-in for the IM SDK (see README): each line goes to logcat under the tag "ZIM".
package im.zego.zim.internal.util;

import android.util.Log;

public class ZIMLogUtil {
    static void writeCustomLog(String msg, String prefix) {
        Log.i("ZIM", "[" + prefix + "] " + msg);
    }
}
