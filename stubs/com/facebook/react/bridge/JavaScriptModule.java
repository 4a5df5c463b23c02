// Stand-in for React Native's JavaScriptModule (host program, see README): a JS-side interface.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
