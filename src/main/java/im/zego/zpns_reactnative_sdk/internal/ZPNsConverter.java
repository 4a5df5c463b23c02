/*
 * Converts data between JavaScript bridge types and push SDK types, and routes log lines into the
 * ZIM log. Config maps are read into ZPNsConfig with a default for each missing key, and
 * cnvZPNsConfigObjectToMap writes the same keys back out. Extras JSON strings become WritableMaps,
 * and push sources become small integers for JS. All methods are static and keep no state.
 */
package im.zego.zpns_reactnative_sdk.internal;

import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import im.zego.zim.ZIM;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.util.ZPNsConfig;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ZPNsConverter {
    /**
     * Uses the same key names that convertPushConfig reads, so a map produced here round-trips
     * through it.
     */
    public static HashMap<String, Object> cnvZPNsConfigObjectToMap(ZPNsConfig config) {
        HashMap<String, Object> configMap = new HashMap<>();

        configMap.put("enableHWPush", config.enableHWPush);
        configMap.put("enableMiPush", config.enableMiPush);
        configMap.put("enableVivoPush", config.enableVivoPush);
        configMap.put("enableOppoPush", config.enableOppoPush);
        configMap.put("enableFCMPush", config.enableFCMPush);
        configMap.put("miAppID", config.miAppID);
        configMap.put("miAppKey", config.miAppKey);
        configMap.put("oppoAppID", config.oppoAppID);
        configMap.put("oppoAppSecret", config.oppoAppSecret);
        configMap.put("oppoAppKey", config.oppoAppKey);
        configMap.put("vivoAppID", config.vivoAppID);
        configMap.put("vivoAppKey", config.vivoAppKey);
        configMap.put("hwAppID", config.hwAppID);
        configMap.put("appType", config.getAppType());

        return configMap;
    }

    public static ZPNsConfig convertPushConfig(ReadableMap readableMap) {
        ZPNsConfig config = new ZPNsConfig();
        // Each missing flag becomes false and each missing string becomes empty.
        config.enableHWPush = readableMap.hasKey("enableHWPush") ? readableMap.getBoolean("enableHWPush") : false;
        config.enableMiPush = readableMap.hasKey("enableMiPush") ? readableMap.getBoolean("enableMiPush") : false;
        config.enableOppoPush = readableMap.hasKey("enableOppoPush") ? readableMap.getBoolean("enableOppoPush") : false;
        config.enableVivoPush = readableMap.hasKey("enableVivoPush") ? readableMap.getBoolean("enableVivoPush") : false;
        config.enableFCMPush = readableMap.hasKey("enableFCMPush") ? readableMap.getBoolean("enableFCMPush") : false;
        config.miAppID = readableMap.hasKey("miAppID") ? readableMap.getString("miAppID") : "";
        config.miAppKey = readableMap.hasKey("miAppKey") ? readableMap.getString("miAppKey") : "";
        config.oppoAppID = readableMap.hasKey("oppoAppID") ? readableMap.getString("oppoAppID") : "";
        config.oppoAppSecret = readableMap.hasKey("oppoAppSecret") ? readableMap.getString("oppoAppSecret") : "";
        config.oppoAppKey = readableMap.hasKey("oppoAppKey") ? readableMap.getString("oppoAppKey") : "";
        config.vivoAppID = readableMap.hasKey("vivoAppID") ? readableMap.getString("vivoAppID") : "";
        config.vivoAppKey = readableMap.hasKey("vivoAppKey") ? readableMap.getString("vivoAppKey") : "";
        config.hwAppID = readableMap.hasKey("hwAppID") ? readableMap.getString("hwAppID") : "";
        // When appType is absent, setAppType is not called and ZPNsConfig keeps its own default.
        if (readableMap.hasKey("appType")) {
            config.setAppType(readableMap.getInt("appType"));
        }
        return config;
    }

    public static WritableMap convertExtras(String extras) {
        WritableMap map = Arguments.createMap();
        // Empty input, or exactly "{}", returns an empty map without parsing.
        if (!TextUtils.isEmpty(extras) && !extras.equals("{}")) {
            try {
                JSONObject object = new JSONObject(extras);
                Iterator<String> iterator = object.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = object.get(key);
                    // Only Integer and String values are copied; other JSON types are skipped.
                    // Example: {"a":1,"b":"x","c":true} yields a=1 and b="x".
                    if (value instanceof Integer) {
                        map.putInt(key, (Integer) value);
                    } else if (value instanceof String) {
                        map.putString(key, (String) value);
                    }
                }
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }
        return map;
    }

    public static int convertPushSourceType(ZPNsConstants.PushSource source) {
        // Mapping: FCM 1, HUAWEI 2, XIAOMI 3, OPPO 4, VIVO 5, and any other source 0. A null
        // source throws from the switch.
        switch (source) {
            case HUAWEI:
                return 2;
            case OPPO:
                return 4;
            case XIAOMI:
                return 3;
            case VIVO:
                return 5;
            case FCM:
                return 1;
        }
        return 0;
    }

    public static void writeCustomLog(String msg, String prefix) {
        ZIM.getVersion();
        // An empty prefix is swapped for "ZPNs RN" and the message also goes to Logcat. prefix
        // must be non-null because length() runs outside the try.
        if (prefix.length() == 0) {
            prefix = "ZPNs RN";
            Log.d("ZPNs RN", msg);
        }

        try {
            // Calls the static ZIMLogUtil.writeCustomLog by reflection with a null receiver. If
            // the class or method is absent, or the call fails, the message is silently dropped.
            Class clazz = Class.forName("im.zego.zim.internal.util.ZIMLogUtil");
            Method method = clazz.getDeclaredMethod("writeCustomLog", String.class, String.class);
            method.setAccessible(true);
            method.invoke(null, msg, prefix);
            method.setAccessible(false);
        } catch (Exception ignore) { }
    }
}
