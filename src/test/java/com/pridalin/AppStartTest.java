package com.pridalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import im.zego.zpns_reactnative_sdk.RCTZegoZPNsModule;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launchRunsFcWithThePushModule() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReactApplicationContext context = ((MainApplication) activity.getApplication()).getReactNativeHost().getReactContext();
        for (List<Object> call : context.getJSCalls()) {
            System.out.println("JS received: " + call);
        }
        System.out.println("Native module: " + context.getNativeModule("RCTZPNsNativeModule").getName());

        List<Object> run = context.getJSCalls().get(0);
        assertEquals("AppRegistry.runApplication", run.get(0));
        assertEquals("FC", run.get(1));
        assertEquals(false, ((ReadableMap) run.get(2)).getBoolean("fabric"));
        RCTZegoZPNsModule module = (RCTZegoZPNsModule) context.getNativeModule("RCTZPNsNativeModule");
        assertSame(context, RCTZegoZPNsModule.reactContext);
        assertEquals("im.zego.zpns.reactnative.", module.getConstants().get("prefix"));
    }

    @Test
    public void customLogReachesTheImLog() {
        Robolectric.buildActivity(MainActivity.class).setup();
        RCTZegoZPNsModule module = (RCTZegoZPNsModule) RCTZegoZPNsModule.reactContext.getNativeModule("RCTZPNsNativeModule");
        module.writeCustomLog("hello", "app");
        module.writeCustomLog("plain", "");

        List<ShadowLog.LogItem> imLog = ShadowLog.getLogsForTag("ZIM");
        assertTrue(imLog.stream().anyMatch(item -> item.msg.equals("[app] hello")));
        assertTrue(imLog.stream().anyMatch(item -> item.msg.equals("[ZPNs RN] plain")));
        assertEquals("plain", ShadowLog.getLogsForTag("ZPNs RN").get(0).msg);
    }
}
