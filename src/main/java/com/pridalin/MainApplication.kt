/*
 * Gives the app's React Native host a single package, RCTZegoZPNsPackage, so the React context the
 * host builds carries the ZPNs native module for JS.
 */
package com.pridalin

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import im.zego.zpns_reactnative_sdk.RCTZegoZPNsPackage

class MainApplication : Application(), ReactApplication {

  override val reactNativeHost: ReactNativeHost =
      object : ReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> = listOf(RCTZegoZPNsPackage())
      }
}
