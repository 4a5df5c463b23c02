// Stand-in for React Native (see README).
package com.facebook.react

interface ReactApplication {
  val reactNativeHost: ReactNativeHost
}
