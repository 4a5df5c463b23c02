/*
 * Abstract face of the push manager, backed by one ZPNsManagerInternal created when the class
 * loads. getInstance always returns that object, and the static setters write debugMode and config
 * straight onto it. OppoPushClient casts getInstance back to read debugMode.
 */
package im.zego.zpns;

import android.app.Application;

import im.zego.zpns.callback.ZPNsPushEventHandler;
import im.zego.zpns.internal.ZPNsManagerInternal;
import im.zego.zpns.util.ZPNsConfig;

public abstract class ZPNsManager {

    private static final ZPNsManagerInternal instance = new ZPNsManagerInternal();

    public static ZPNsManager getInstance() {
        return instance;
    }

    public static void enableDebug(boolean debug) {
        instance.debugMode = debug;
    }

    public static void setPushConfig(ZPNsConfig config) {
        instance.config = config;
    }

    public abstract String getVersion();

    public abstract ZPNsConfig getPushConfig();

    public abstract void setEventHandler(ZPNsPushEventHandler handler);

    public abstract void registerPush(Application context);

    public abstract void unregisterPush();
}
