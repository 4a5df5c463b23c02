/*
 * Detects the device vendor. Huawei (Honor included), Xiaomi and vivo are found by a
 * case-insensitive match on Build.MANUFACTURER, so "HONOR" or "honor" both make isEMUI true. OPPO
 * is found by asking HeytapPush whether push is supported.
 */
package im.zego.zpns.internal.util;

import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.HeytapPushManager;

public class RomTypeUtil {

    public static boolean isEMUI() {
        return isMadeBy("HUAWEI") || isMadeBy("HONOR");
    }

    public static boolean isMIUI() {
        return isMadeBy("Xiaomi");
    }

    public static boolean isVivo() {
        return isMadeBy("vivo");
    }

    public static boolean isOppo(Context context) {
        return HeytapPushManager.isSupportPush(context);
    }

    private static boolean isMadeBy(String manufacturer) {
        return manufacturer.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
