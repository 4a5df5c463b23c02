/*
 * Robolectric tests that reach the push code through the app's React host and the ZPNs native
 * module. They check the events sent to JS, the stored config, FCM and OPPO registration, vendor
 * choice, notifications and the pass-through path.
 */
package com.pridalin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageInfo;
import android.os.*;

import com.facebook.react.bridge.*;
import com.google.firebase.messaging.RemoteMessage;

import im.zego.zpns.ZPNsManager;
import im.zego.zpns.ZPNsMessageReceiver;
import im.zego.zpns.callback.ZPNsPushEventHandler;
import im.zego.zpns.entity.*;
import im.zego.zpns.enums.ZPNsConstants.PushSource;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.ZPNsManagerInternal;
import im.zego.zpns.internal.client.*;
import im.zego.zpns.util.ZPNsConfig;
import im.zego.zpns_reactnative_sdk.RCTZegoZPNsModule;
import im.zego.zpns_reactnative_sdk.callback.ZPNsBackgroundMessageHandler;
import im.zego.zpns_reactnative_sdk.internal.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Named in the app's meta-data by the pass-through test; the static counter counts calls made
     * on instances the test never holds.
     */
    public static class RecordingHandler implements ZPNsBackgroundMessageHandler {
        static int received;

        @Override
        public void onThroughMessageReceived(Context context, ZPNsMessage message) {
            received++;
        }
    }

    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    /**
     * The host builds its context once and keeps it, so the test, the module and the app share one
     * context and one JS call list.
     */
    private final ReactApplicationContext context = app.getReactNativeHost().getReactContext();

    private final RCTZegoZPNsModule module = (RCTZegoZPNsModule) context.getNativeModule("RCTZPNsNativeModule");

    /**
     * Sources passed to onError by registerOn's handler, kept in call order.
     */
    private final List<PushSource> errorSources = new ArrayList<>();

    /**
     * Builds a map from alternating keys and values: a Boolean goes in as a boolean and anything
     * else is cast to String, so an odd count throws.
     */
    private static WritableMap map(Object... keysAndValues) {
        WritableMap map = Arguments.createMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] instanceof Boolean) {
                map.putBoolean((String) keysAndValues[i], (Boolean) keysAndValues[i + 1]);
            } else {
                map.putString((String) keysAndValues[i], (String) keysAndValues[i + 1]);
            }
        }
        return map;
    }

    private List<Object> lastJsCall() {
        // Drains queued main-looper work first, so that work's calls are recorded before the last
        // one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return context.getJSCalls().get(context.getJSCalls().size() - 1);
    }

    /**
     * Sends one push action to this app only, with title T, extras {}, source FCM and no content,
     * wrapping a RemoteMessage of the given priority, then idles so receivers run.
     */
    private void send(String action, int fcmPriority) {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra("title", "T")
                .putExtra("extras", "{}").putExtra("pushSource", "FCM").putExtra("pushMessage", new RemoteMessage(fcmPriority)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stores the config, registers through the module, requires the last JS call to be the
     * registered event and returns that event's message map.
     */
    private ReadableMap register(WritableMap config) {
        module.setPushConfig(config, value -> { });
        module.registerPush(false, value -> { });
        List<Object> call = lastJsCall();
        assertEquals("im.zego.zpns.reactnative.registered", call.get(1));
        return ((ReadableMap) call.get(2)).getMap("message");
    }

    /**
     * Uses a fresh manager under a faked manufacturer, so vendor choice is tested without touching
     * the shared instance.
     */
    private ZPNsManagerInternal registerOn(String manufacturer, ZPNsConfig config) {
        ShadowBuild.setManufacturer(manufacturer);
        ZPNsManagerInternal manager = new ZPNsManagerInternal();
        manager.config = config;
        manager.setEventHandler(new ZPNsPushEventHandler() {
            @Override
            public void onError(PushSource source, ZPNsErrorCode errorCode) {
                errorSources.add(source);
            }
        });
        manager.registerPush(app);
        return manager;
    }

    @Test
    public void launchRunsFcWithThePushModule() {
        // Setting up the activity must make runApplication the first JS call, for component FC
        // with fabric off.
        Robolectric.buildActivity(MainActivity.class).setup();
        context.getJSCalls().forEach(call -> System.out.println("JS received: " + call));
        System.out.println("Native module: " + module.getName());

        assertEquals("[AppRegistry.runApplication, FC, {fabric=false}]", context.getJSCalls().get(0).toString());
        assertSame(context, RCTZegoZPNsModule.reactContext);
        assertEquals("im.zego.zpns.reactnative.", module.getConstants().get("prefix"));
        Object[] version = new Object[1];
        module.getVersion(value -> version[0] = value);
        assertEquals("2.4.0", version[0]);
    }

    @Test
    public void customLogReachesTheImLog() {
        module.writeCustomLog("hello", "app");
        module.writeCustomLog("plain", "");
        // A tag is put in brackets before the ZIM log line, for example "[app] hello"; an empty
        // tag becomes "ZPNs RN", and that call's bare text is the first entry under the ZPNs RN
        // tag.
        assertEquals("[app] hello", ShadowLog.getLogsForTag("ZIM").get(0).msg);
        assertEquals("[ZPNs RN] plain", ShadowLog.getLogsForTag("ZIM").get(1).msg);
        assertEquals("plain", ShadowLog.getLogsForTag("ZPNs RN").get(0).msg);
    }

    @Test
    public void pushConfigKeepsDefaultsForAbsentKeys() {
        // Only enableFCMPush is given, so absent keys must come back as defaults: false flags,
        // empty strings rather than null, and appType 0.
        WritableMap config = map("enableFCMPush", true);
        module.setPushConfig(config, value -> { });
        ZPNsConfig stored = ZPNsManager.getInstance().getPushConfig();
        assertTrue(stored.enableFCMPush && !stored.enableMiPush && stored.hwAppID.isEmpty());
        assertEquals(0, stored.getAppType());
        // An int appType added to the same map must then override the default.
        config.putInt("appType", 2);
        module.setPushConfig(config, value -> { });
        assertEquals(2, ZPNsManager.getInstance().getPushConfig().getAppType());
    }

    @Test
    public void registerSendsThePushIdToJsAndUnregisterDropsIt() {
        // FCM registration must report errorCode 0 and a non-empty push ID; after unregisterPush
        // deletes the token, a new registration must bring a different ID.
        ReadableMap message = register(map("enableFCMPush", true));
        assertEquals(0, message.getInt("errorCode"));
        assertFalse(message.getString("pushID").isEmpty());
        ZPNsManager.getInstance().unregisterPush();
        assertNotEquals(message.getString("pushID"), register(map("enableFCMPush", true)).getString("pushID"));
    }

    @Test
    public void debugSwitchAndFailuresReachTheOppoSdk() {
        // Installs com.heytap.mcs and fakes an OPPO manufacturer, so the device passes as OPPO.
        PackageInfo pushService = new PackageInfo();
        pushService.packageName = "com.heytap.mcs";
        shadowOf(app.getPackageManager()).installPackage(pushService);
        ShadowBuild.setManufacturer("OPPO");
        module.enableDebug(true, value -> { });
        // Without oppoAppSecret the broadcast must carry 1 (REGISTER_FAILS), although register
        // itself returns SUCCESS; with the secret it must carry 0.
        assertEquals(1, register(map("enableOppoPush", true, "oppoAppKey", "key")).getInt("errorCode"));
        assertEquals(0, register(map("enableOppoPush", true, "oppoAppKey", "key", "oppoAppSecret", "s")).getInt("errorCode"));
        // With debug on, the two registrations together must leave exactly one HeytapPush log
        // line.
        assertEquals(1, ShadowLog.getLogsForTag("HeytapPush").size());
        module.enableDebug(false, value -> { });
    }

    @Test
    public void clientChoiceFollowsFlagsAndRom() {
        ZPNsConfig config = new ZPNsConfig();
        config.enableFCMPush = config.enableHWPush = config.enableMiPush = config.enableVivoPush = true;
        config.miAppID = config.miAppKey = "mi";
        // With FCM enabled, FCM wins even on a Huawei device.
        assertTrue(registerOn("HUAWEI", config).client instanceof GooglePushClient);
        config.enableFCMPush = false;
        // With FCM off, the Huawei device must try HUAWEI and then the vivo device VIVO, and each
        // attempt adds an error.
        registerOn("HUAWEI", config);
        registerOn("vivo", config);
        config.enableVivoPush = false;
        // With vivo disabled, a vivo device falls back to MiPush, which adds no error because the
        // mi credentials are set.
        assertTrue(registerOn("vivo", config).client instanceof XiaoMiPushClient);
        config.enableMiPush = false;
        // Only enableHWPush is left, and a Xiaomi device doesn't match it.
        registerOn("Xiaomi", config);
        // Huawei lacks hwAppID and vivo its manifest meta-data, so both refuse; then nothing fits.
        assertEquals(List.of(PushSource.HUAWEI, PushSource.VIVO, PushSource.ZEGO), errorSources);
    }

    @Test
    public void channelAndLocalNotificationArePosted() {
        WritableMap config = map("channelID", "calls", "channelName", "Calls", "androidSound", "/raw/ring");
        module.createNotificationChannel(config);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        NotificationChannel channel = notifications.getNotificationChannel("calls");
        assertEquals("Calls", channel.getName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertEquals("android.resource://com.pridalin/raw/ring", channel.getSound().toString());
        // With only an ID, the channel must use the default notification sound.
        module.createNotificationChannel(map("channelID", "chat"));
        assertEquals(android.provider.Settings.System.DEFAULT_NOTIFICATION_URI,
                notifications.getNotificationChannel("chat").getSound());

        config.putString("title", "Hi");
        config.putString("payload", "p1");
        module.addLocalNotification(config);
        // The first local notification is expected under ID 1, with the launcher icon and a tap
        // intent that opens MainActivity and carries the payload.
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("Hi", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("p1", tap.getStringExtra("payload"));
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void clickedAndArrivedMessagesReachJs() {
        send(ZPNsMessageReceiver.ACTION_NOTIFICATION_CLICKED, 2);
        assertEquals("im.zego.zpns.reactnative.notificationClicked", lastJsCall().get(1));
        send(ZPNsMessageReceiver.ACTION_NOTIFICATION_ARRIVED, 2);
        // FCM must show as pushSourceType 1, and content is null because send never puts it.
        assertEquals("[RCTDeviceEventEmitter.emit, im.zego.zpns.reactnative.notificationArrived, {message={extras={}, "
                + "event=notificationArrived, title=T, pushSourceType=1, content=null}}]", lastJsCall().toString());
    }

    @Test
    public void passThroughMessageRunsTheHeadlessTaskAndTheHandler() {
        // Puts the handler class into the app's meta-data, where the pass-through path looks it up
        // by name.
        Bundle metaData = new Bundle();
        metaData.putString("ZPNsBackgroundMessageHandlerClassPath", RecordingHandler.class.getName());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        // Marks this process as cached, so enqueueWork sees an app below foreground importance.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo();
        background.pid = android.os.Process.myPid();
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(background));

        // A normal-priority (2) message arriving in the background must start no service.
        send(ZPNsMessageReceiver.ACTION_THROUGH_MESSAGE, 2);
        assertNull(shadowOf(app).getNextStartedService());
        // A high-priority (1) message must start the service; running that intent through the
        // service must start a headless task with start ID 1 and the message as data.
        send(ZPNsMessageReceiver.ACTION_THROUGH_MESSAGE, 1);
        Robolectric.buildService(ZPNsService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertEquals("[AppRegistry.startHeadlessTask, 1, ZPNsBackgroundMessage, {extras={}, "
                + "event=throughMessageReceived, title=T, pushSourceType=1, content=null}]", lastJsCall().toString());
        // The handler must have run for both messages, including the one that started no service.
        assertEquals(2, RecordingHandler.received);
    }

    @Test
    public void convertersKeepWhatTheirCommentsSay() throws IllegalAccessException {
        // Parsing keeps a and b and drops the boolean c and also d, whose value 9999999999 exceeds
        // the int range.
        assertEquals("{a=1, b=x}", ZPNsConverter.convertExtras("{\"a\":1,\"b\":\"x\",\"c\":true,\"d\":9999999999}").toString());
        assertEquals(5, ZPNsConverter.convertPushSourceType(PushSource.VIVO));
        assertEquals(0, ZPNsConverter.convertPushSourceType(PushSource.ZEGO));
        assertEquals(0, ZPNsConverter.cnvZPNsConfigObjectToMap(new ZPNsConfig()).get("appType"));
        // A null error code must come out as an empty string.
        assertEquals("", ZPNsPluginEventHandler.getObjectToMap(new ZPNsRegisterMessage(null, "m", "id")).get("errorCode"));
    }
}
