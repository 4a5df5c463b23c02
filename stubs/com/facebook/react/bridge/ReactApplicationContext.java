// Stand-in for React Native (see README): JS answers nothing; each call into JS is kept as [module.method, args...].
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.ReactPackage;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike React Native's constructor, which takes only a Context, this one takes the package list
 * and registers each module by getName, a later duplicate name replacing the earlier.
 */
public class ReactApplicationContext extends ContextWrapper {

    private final Map<String, NativeModule> nativeModules = new HashMap<>();

    private final List<List<Object>> jsCalls = new ArrayList<>();

    public ReactApplicationContext(Context context, List<ReactPackage> packages) {
        super(context.getApplicationContext());
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(this)) {
                nativeModules.put(module.getName(), module);
            }
        }
    }

    public NativeModule getNativeModule(String moduleName) {
        return nativeModules.get(moduleName);
    }

    public <T> T getJSModule(Class<T> moduleInterface) {
        return moduleInterface.cast(Proxy.newProxyInstance(moduleInterface.getClassLoader(),
                new Class<?>[] {moduleInterface}, (proxy, method, args) -> {
                    List<Object> call = new ArrayList<>();
                    call.add(moduleInterface.getSimpleName() + "." + method.getName());
                    call.addAll(Arrays.asList(args));
                    jsCalls.add(call);
                    return null;
                }));
    }

    public List<List<Object>> getJSCalls() {
        return jsCalls;
    }
}
