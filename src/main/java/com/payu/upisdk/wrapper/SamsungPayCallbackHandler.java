/*
 * Receives the plugin's calls as an InvocationHandler and forwards them to the callback stored in
 * the bridge's b_2 field. It matches method names without regard to case. Initialisation success
 * records the bridge as samsungPayWrapper on UpiSdkManager.SINGLETON and, when a callback is set,
 * adds the option's name to availablePaymentOptions. Initialisation failure removes that name.
 * Unmatched method names do nothing.
 */
package com.payu.upisdk.wrapper;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiSdkManager;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.UpiSdkState;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class SamsungPayCallbackHandler implements InvocationHandler {
    public final SamsungPayBridge bridge;

    public SamsungPayCallbackHandler(SamsungPayBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        // args[0] is turned into text by concatenation, so a null argument arrives as "null". The
        // second callback argument is always null.
        if (method.getName().equalsIgnoreCase("onSamsungPaySuccess")) {
            UpiSdkState.log("Class Name: " + SamsungPayCallbackHandler.class.getCanonicalName() + "Sampay PAYMENT_OPTION_SUCCESS");
            PayUUPICallback t = (PayUUPICallback) bridge.b_2;
            if (t != null) {
                t.onPaymentSuccess("" + args[0], null);
            }
        } else if (method.getName().equalsIgnoreCase("onSamsungPayFailure")) {
            PayUUPICallback t = (PayUUPICallback) bridge.b_2;
            if (t != null) {
                t.onPaymentFailure("" + args[0], null);
            }
        } else if (method.getName().equalsIgnoreCase("onSamsungPayInitialisationSuccess")) {
            UpiSdkState.log("Class Name: " + SamsungPayCallbackHandler.class.getCanonicalName() + "Sampay ispaymentoption available init sucess upidk samsung");
            PayUUPICallback t = (PayUUPICallback) bridge.b_2;
            if (t != null) {
                // The name is added only when a callback is set, but the failure branch removes it
                // without checking for one.
                UpiSdkManager.SINGLETON.availablePaymentOptions.add(PaymentOption.SAMSUNGPAY.getPaymentName());
            }
            // The bridge is stored whether or not a callback is set.
            UpiSdkManager.SINGLETON.samsungPayWrapper = bridge;
            if (t != null) {
                t.isPaymentOptionAvailable(true, PaymentOption.SAMSUNGPAY);
            }
        } else if (method.getName().equalsIgnoreCase("onSamsungPayInitialisationFailure")) {
            // Reads args[0] and args[1] for the log message, so this call needs at least two
            // arguments.
            UpiSdkState.log("Class Name: " + SamsungPayCallbackHandler.class.getCanonicalName() + "Sampay ispaymentoption available init failure upidk sam wrapper 0: " + args[0] + "  1:" + args[1]);
            PayUUPICallback t = (PayUUPICallback) bridge.b_2;
            if (t != null) {
                t.isPaymentOptionAvailable(false, PaymentOption.SAMSUNGPAY);
            }
            UpiSdkManager.SINGLETON.availablePaymentOptions.remove(PaymentOption.SAMSUNGPAY.getPaymentName());
        }
        // Null is the result for every method, including names not matched above.
        return null;
    }
}
