// Stand-in for React Native (see README).
package com.facebook.react.bridge;

/**
 * A subclass of ReadableMap here; in React Native both are interfaces.
 */
public class WritableMap extends ReadableMap {

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void putMap(String key, ReadableMap value) {
        values.put(key, value);
    }
}
