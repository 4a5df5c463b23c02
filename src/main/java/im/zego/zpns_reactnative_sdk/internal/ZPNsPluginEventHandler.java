/*
 * Receives push callbacks and forwards them to JavaScript. Each callback copies the message into a
 * WritableMap wrapped under "message" and posts sendEvent to the main thread through a lazily
 * created Handler. Pass-through messages are handed to ZPNsService as headless work under a wake
 * lock, then to an optional app-supplied ZPNsBackgroundMessageHandler named in the manifest. Other
 * events are emitted on the device event emitter only while RCTZegoZPNsModule.reactContext is set.
 */
package im.zego.zpns_reactnative_sdk.internal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.HeadlessJsTaskService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import im.zego.zpns.ZPNsMessageReceiver;
import im.zego.zpns.entity.ZPNsMessage;
import im.zego.zpns.entity.ZPNsRegisterMessage;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns_reactnative_sdk.RCTZegoZPNsModule;
import im.zego.zpns_reactnative_sdk.callback.ZPNsBackgroundMessageHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public class ZPNsPluginEventHandler extends ZPNsMessageReceiver {

    /**
     * Bound to the main looper on first use by getHandler; all event delivery runs there.
     */
    private Handler handler;

    private void sendEvent(Context context, WritableMap eventData, String eventName, boolean useWakefulService) {
        ZPNsConverter.writeCustomLog("sendEvent: " + eventName + ", ctx is null: " + (RCTZegoZPNsModule.reactContext == null), "");
        // Pass-through messages skip the reactContext check, so they are queued even when no JS
        // context exists. Only the inner message map becomes the intent extras, and
        // useWakefulService is forwarded unchanged.
        if ("throughMessageReceived".equals(eventName)) {
            Intent intent = new Intent(context, ZPNsService.class);
            intent.putExtras(Arguments.toBundle(eventData.getMap("message")));
            HeadlessJsTaskService.acquireWakeLockNow(context);
            ZPNsService.enqueueWork(context, ZPNsService.class, 10000, intent, useWakefulService);
        } else {
            // Without a live module there is no emitter, so the event is dropped.
            if (RCTZegoZPNsModule.reactContext == null) {
                return;
            }

            RCTZegoZPNsModule.reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(RCTZegoZPNsModule.Prefix + eventName, eventData);
        }
    }

    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private boolean getUseWakefulService(ZPNsMessage message) {
        boolean result = false;
        // Only FCM messages are inspected; every other source yields false.
        if (ZPNsConstants.PushSource.FCM == message.getPushSource()) {
            try {
                Object pushMessage = message.getPushMessage();
                // getPriority is looked up on the underlying push object by reflection. If it is
                // missing or the call fails, the result stays false.
                Method method = pushMessage.getClass().getDeclaredMethod("getPriority");
                method.setAccessible(true);
                int priority = (int) method.invoke(pushMessage);
                ZPNsConverter.writeCustomLog("FCM message priority: " + priority, "");
                // Only a priority of exactly 1 selects the wakeful service.
                if (priority == 1) {
                    result = true;
                }
            } catch (Exception | Error ignore) { }
        }

        return result;
    }

    private void runBackgroundMessageHandler(Context context, ZPNsMessage message) {
        ApplicationInfo appInfo;
        try {
            appInfo =
                    context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Reads the class name from the application's manifest meta-data. A null metaData
            // bundle throws here and is logged by the outer catch.
            String classPath = appInfo.metaData.getString("ZPNsBackgroundMessageHandlerClassPath");
            ZPNsConverter.writeCustomLog("ZPNsBackgroundMessageHandlerClassPath: " + classPath, "");
            if (classPath != null) {
                try {
                    // The class must implement ZPNsBackgroundMessageHandler and have an accessible
                    // no-arg constructor. A missing class, a failed cast, or an exception thrown
                    // by the handler itself is logged as a find failure.
                    Class zpnsBackgroundMessageHandlerClass = Class.forName(classPath);
                    ZPNsBackgroundMessageHandler handlerInstance =
                            (ZPNsBackgroundMessageHandler) zpnsBackgroundMessageHandlerClass.newInstance();
                    handlerInstance.onThroughMessageReceived(context, message);

                } catch (Exception | Error ignore) {
                    ZPNsConverter.writeCustomLog("ZPNsBackgroundMessageHandlerClassPath: Find class failure", "");
                }
            }
        } catch (Exception | Error ignore) {
            ZPNsConverter.writeCustomLog("ZPNsBackgroundMessageHandlerClassPath: Find ApplicationInfo failure", "");
        }
    }

    @Override
    protected void onThroughMessageReceived(Context context, ZPNsMessage zpnsMessage) {
        WritableMap eventData = Arguments.createMap();
        WritableMap message = Arguments.createMap();
        message.putString("event", "throughMessageReceived");
        message.putString("title", zpnsMessage.getTitle());
        message.putString("content", zpnsMessage.getContent());
        message.putString("extras", zpnsMessage.getExtras());
        // pushSourceType carries the integer from ZPNsConverter.convertPushSourceType, not the
        // enum.
        message.putInt("pushSourceType", ZPNsConverter.convertPushSourceType(zpnsMessage.getPushSource()));
        eventData.putMap("message", message);

        // Worked out here, on the calling thread, and captured by the posted runnable.
        boolean useWakefulService = getUseWakefulService(zpnsMessage);

        getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Runs first, so the headless work is enqueued before the app's background handler
                // is called; both run on the main thread.
                sendEvent(context, eventData, "throughMessageReceived", useWakefulService);
                // call background push message handler
                runBackgroundMessageHandler(context, zpnsMessage);
            }
        });
    }

    @Override
    protected void onNotificationClicked(Context context, ZPNsMessage zpnsMessage) {
        WritableMap eventData = Arguments.createMap();
        WritableMap message = Arguments.createMap();
        message.putString("event", "notificationClicked");
        message.putString("title", zpnsMessage.getTitle());
        message.putString("content", zpnsMessage.getContent());
        message.putString("extras", zpnsMessage.getExtras());
        message.putInt("pushSourceType", ZPNsConverter.convertPushSourceType(zpnsMessage.getPushSource()));
        eventData.putMap("message", message);

        getHandler().post(new Runnable() {
            @Override
            public void run() {
                sendEvent(context, eventData, "notificationClicked", false);
            }
        });
    }

    @Override
    protected void onNotificationArrived(Context context, ZPNsMessage zpnsMessage) {
        WritableMap eventData = Arguments.createMap();
        WritableMap message = Arguments.createMap();
        message.putString("event", "notificationArrived");
        message.putString("title", zpnsMessage.getTitle());
        message.putString("content", zpnsMessage.getContent());
        message.putString("extras", zpnsMessage.getExtras());
        message.putInt("pushSourceType", ZPNsConverter.convertPushSourceType(zpnsMessage.getPushSource()));
        eventData.putMap("message", message);
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Arrivals and clicks pass false for useWakefulService, which only pass-through
                // events use.
                sendEvent(context, eventData, "notificationArrived", false);
            }
        });
    }

    @Override
    protected void onRegistered(Context context, ZPNsRegisterMessage registerMessage) {
        int errorCode = registerMessage.getErrorCode().getCode();
        String msg = registerMessage.getMsg();
        WritableMap eventData = Arguments.createMap();
        WritableMap message = Arguments.createMap();
        message.putString("pushID", registerMessage.getCommandResult());
        message.putInt("errorCode", errorCode);
        message.putString("msg", msg);
        eventData.putMap("message", message);

        // An errorCode of 0 counts as success; any other value is logged before the event is still
        // sent.
        if (errorCode != 0) {
            ZPNsConverter.writeCustomLog("registered failed. code=" + errorCode + ", msg=" + msg, "");
        }

        getHandler().post(new Runnable() {
            @Override
            public void run() {
                sendEvent(context, eventData, "registered", false);
            }
        });
    }

    /**
     * Builds a name-to-value map from the object's own declared fields by reflection, leaving out
     * inherited ones; null values become empty strings. Accessibility is switched off again after
     * each read, and a failed read throws IllegalAccessException to the caller.
     */
    public static HashMap<String, Object> getObjectToMap(Object object) throws IllegalAccessException {
        HashMap<String, Object> map = new HashMap<>();

        Class<?> clazz = object.getClass();
        Field[] fields = clazz.getDeclaredFields();

        for (Field field : fields) {
            field.setAccessible(true);// need set true
            String fieldName = field.getName();
            Object value = field.get(object);
            if (value == null) {
                value = "";
            }
            map.put(fieldName, value);
            field.setAccessible(false);
        }

        return map;
    }
}
