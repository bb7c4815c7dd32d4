/*
 * Checks whether a second payment plugin is present by loading com.payu.samsungpay.SamsungWrapper
 * by name and invoking its availability check through reflection. The wrapper is built with
 * handler, a SamsungPayCallbackHandler holding this bridge. That handler reads the callback this
 * class copies into the inherited b_2 field.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.z;

import com.payu.upisdk.UpiSdkManager;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.UpiSdkState;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;

public final class SamsungPayBridge extends z {

    public final SamsungPayCallbackHandler handler;
    public Object wrapperInstance;

    public SamsungPayBridge() {
        super(5);
        handler = new SamsungPayCallbackHandler(this);
    }

    /**
     * A new wrapper is built on every call. Failures to load, construct or invoke are only logged
     * and never rethrown. If loading or construction fails, wrapperInstance keeps its earlier
     * value.
     */
    @Override
    public final void a(Activity activity, String paymentOptionHash, String merchantKey, String userCredentials) {
        PayUUPICallback callback = UpiSdkManager.SINGLETON.callback;
        if (callback != null) {
            b_2 = callback;
        }
        try {
            Class<?> clazz = SamsungPayBridge.class.getClassLoader().loadClass("com.payu.samsungpay.SamsungWrapper");
            Constructor<?> constructor = clazz.getDeclaredConstructor(InvocationHandler.class);
            constructor.setAccessible(true);
            wrapperInstance = constructor.newInstance(handler);

            // Unlike the other bridge's check, the Context is the last argument here.
            wrapperInstance.getClass()
                    .getMethod("checkSamsungPayAvailability", String.class, String.class, String.class, Context.class)
                    .invoke(wrapperInstance, paymentOptionHash, merchantKey, userCredentials, activity);
        } catch (Exception exception) {
            UpiSdkState.log("Class Name: " + SamsungPayBridge.class.getCanonicalName() + "Sampay ca exception " + exception.getMessage());
        }
    }
}
