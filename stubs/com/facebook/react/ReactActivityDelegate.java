// Stand-in for React Native (see README): asks JS to run the app.
package com.facebook.react;

import android.app.Activity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.appregistry.AppRegistry;

public class ReactActivityDelegate {

    private final Activity activity;

    private final String mainComponentName;

    protected boolean fabricEnabled;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    /**
     * Unlike React Native, no root view is created or set as the activity's content.
     */
    public void loadApp() {
        WritableMap appParams = Arguments.createMap();
        appParams.putBoolean("fabric", fabricEnabled);
        ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactContext()
                .getJSModule(AppRegistry.class).runApplication(mainComponentName, appParams);
    }
}
