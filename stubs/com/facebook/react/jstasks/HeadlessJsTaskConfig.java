// Stand-in for React Native (see README).
package com.facebook.react.jstasks;

import com.facebook.react.bridge.WritableMap;

/**
 * Has no timeout or foreground setting, unlike React Native's class.
 */
public class HeadlessJsTaskConfig {

    public final String taskKey;

    public final WritableMap data;

    public HeadlessJsTaskConfig(String taskKey, WritableMap data) {
        this.taskKey = taskKey;
        this.data = data;
    }
}
