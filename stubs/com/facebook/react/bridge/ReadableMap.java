// Stand-in for React Native (see README).
package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * A concrete class here, whereas React Native's ReadableMap is an interface.
 */
public class ReadableMap {

    final HashMap<String, Object> values = new HashMap<>();

    public boolean hasKey(String name) {
        return values.containsKey(name);
    }

    public String getString(String name) {
        return (String) values.get(name);
    }

    public boolean getBoolean(String name) {
        return (Boolean) values.get(name);
    }

    public int getInt(String name) {
        return ((Number) values.get(name)).intValue();
    }

    public ReadableMap getMap(String name) {
        return (ReadableMap) values.get(name);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
