// Stand-in for React Native's ReactActivityDelegate (host program, see README): asks JS to run the app.
package com.facebook.react;

import android.app.Activity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.appregistry.AppRegistry;

public class ReactActivityDelegate {

    private final Activity activity;

    private final String mainComponentName;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    public String getMainComponentName() {
        return mainComponentName;
    }

    protected boolean isFabricEnabled() {
        return false;
    }

    public void loadApp(String appKey) {
        WritableMap appParams = Arguments.createMap();
        appParams.putBoolean("fabric", isFabricEnabled());
        ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactContext()
                .getJSModule(AppRegistry.class).runApplication(appKey, appParams);
    }
}
