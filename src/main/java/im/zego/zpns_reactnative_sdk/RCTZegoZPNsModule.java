/*
 * Exposes push setup and local notifications to React Native JavaScript as the RCTZPNsNativeModule
 * bridge module. Config maps from JS are turned into ZPNsConfig by ZPNsConverter and handed to
 * ZPNsManager, after which registerPush starts registration on the application context. The
 * constructor stores the React context in a static field that ZPNsPluginEventHandler reads to emit
 * events. The exported prefix constant lets JS build the same event names. Notification channels
 * and local notifications are built directly with the platform NotificationManager.
 */
package im.zego.zpns_reactnative_sdk;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import im.zego.zim.ZIM;
import im.zego.zpns.ZPNsManager;
import im.zego.zpns.callback.ZPNsPushEventHandler;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.util.ZPNsConfig;
import im.zego.zpns_reactnative_sdk.internal.ZPNsConverter;

import java.util.HashMap;
import java.util.Map;

public class RCTZegoZPNsModule extends ReactContextBaseJavaModule {

    public static final String Prefix = "im.zego.zpns.reactnative.";

    /**
     * Static so that receivers without a module reference can emit events. It holds the context of
     * the most recently constructed module and stays null until one is built.
     */
    public static ReactApplicationContext reactContext;

    public RCTZegoZPNsModule(ReactApplicationContext context) {
        super(context);
        reactContext = context;
        ZIM.getVersion();
    }

    @Override
    public String getName() {
        return "RCTZPNsNativeModule";
    }

    @androidx.annotation.Nullable
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> constants = new HashMap<>();
        // JS listens for events named prefix plus the event name, e.g.
        // im.zego.zpns.reactnative.registered.
        constants.put("prefix", Prefix);
        return constants;
    }

    @ReactMethod
    public void writeCustomLog(String msg, String prefix) {
        ZPNsConverter.writeCustomLog(msg, prefix);
    }

    @ReactMethod
    public void getVersion(Promise promise) {
        promise.resolve(ZPNsManager.getInstance().getVersion());
    }

    @ReactMethod
    public void enableDebug(Boolean debug, Promise promise) {
        ZPNsManager.enableDebug(debug);
        promise.resolve(null);
    }

    @ReactMethod
    public void setPushConfig(ReadableMap config, Promise promise) {
        ZPNsConfig configObj = ZPNsConverter.convertPushConfig(config);
        ZPNsManager.setPushConfig(configObj);
        promise.resolve(null);
    }

    @ReactMethod
    public void registerPush(boolean isDebug,Promise promise) {
        // Replaces any earlier handler; this one only forwards errors to the base implementation.
        ZPNsManager.getInstance().setEventHandler(new ZPNsPushEventHandler() {
            @Override
            public void onError(ZPNsConstants.PushSource source, ZPNsErrorCode errorCode) {
                super.onError(source, errorCode);
            }
        });
        // The promise resolves as soon as this call returns, without waiting for the registration
        // result.
        ZPNsManager.getInstance().registerPush((Application) reactContext.getApplicationContext());
        promise.resolve(null);
    }

    @TargetApi(Build.VERSION_CODES.O)
    @ReactMethod
    public void createNotificationChannel(ReadableMap config) {
        // Below O the call does nothing, since the channel API is not available there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Context context = reactContext.getApplicationContext();
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

            String channelID = "";
            if (config.hasKey("channelID")) {
                channelID = config.getString("channelID");
            }

            String channelName = "";
            if (config.hasKey("channelName")) {
                channelName = config.getString("channelName");
            }

            String mp3File = "";
            if (config.hasKey("androidSound")) {
                mp3File = config.getString("androidSound");
            }
            Uri ringtoneUri = Uri
                .parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + mp3File);

            // Missing keys leave channelID and channelName as empty strings; importance is always
            // high.
            NotificationChannel channel =
                new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH);
            if (!mp3File.equals("")) {
                channel.setSound(ringtoneUri, null);
            }
            notificationManager.createNotificationChannel(channel);
        }
    }

    @ReactMethod
    public void addLocalNotification(ReadableMap config) {
        Context context = reactContext.getApplicationContext();
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

        String title = "";
        if (config.hasKey("title")) {
            title = config.getString("title");
        }

        String content = "";
        if (config.hasKey("content")) {
            content = config.getString("content");
        }

        String payload = "";
        if (config.hasKey("payload")) {
            payload = config.getString("payload");
        }

        String channelID = "";
        if (config.hasKey("channelID")) {
            channelID = config.getString("channelID");
        }

        String mp3File = "";
        if (config.hasKey("androidSound")) {
            mp3File = config.getString("androidSound");
        }

        // The small icon is the app's mipmap ic_launcher resource, looked up by name.
        int icon = context.getResources().getIdentifier("ic_launcher", "mipmap", context.getPackageName());
        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setSmallIcon(icon);
        // Channel ids only apply from O on; an empty channelID leaves the builder without one.
        if (!channelID.equals("") &&  Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelID);
        }
        if (!mp3File.equals("")) {
            builder.setSound(Uri
                    .parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + mp3File));
        }
        // Tapping opens the app's launch activity, carrying payload as a string extra when it is
        // non-empty.
        Intent resultIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (!payload.equals("")) {
            resultIntent.putExtra("payload", payload);
        }
        PendingIntent pending =
        PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pending);
        builder.setAutoCancel(true);
        // The id is always 1, so each new local notification replaces the one shown before.
        notificationManager.notify(1, builder.build());
    }

    /**
     * These bodies are empty and exist so that the JS event emitter setup can call them. Events
     * are sent whether or not they are called.
     */
    @ReactMethod
    public void addListener(String eventName) { }

    @ReactMethod
    public void removeListeners(Integer count) { }
}
