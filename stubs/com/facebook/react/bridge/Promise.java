// Stand-in for React Native's Promise (host program, see README): settles a JS promise.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);
}
