/*
 * Stand-in for com.payu.checkoutpro.PayUCheckoutPro (PayU CheckoutPro SDK). The served SDK
 * (in.payu:payu-checkout-pro 1.8.0) matches the app's calls, but it cannot run here: part of its
 * closure is not served (in.payu:paymentparamhelper) and its checkout runs on PayU's servers. A
 * plain billing stand-in: open() answers unpaid, with the listener's onPaymentCancel(false) (the
 * checkout closed before a transaction started). Only a test's own call to payNextForTest makes
 * the next open() answer paid (onPaymentSuccess). Only the members the app calls.
 */
package com.payu.checkoutpro;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

public final class PayUCheckoutPro {
    private static Object testResponse;

    private PayUCheckoutPro() {
    }

    /** For tests only: the next open() answers paid, handing this response to onPaymentSuccess. */
    public static synchronized void payNextForTest(Object response) {
        testResponse = response;
    }

    /**
     * The activity, params and config are ignored, whereas PayU opens its checkout screen with
     * them.
     */
    public static void open(Activity activity, PayUPaymentParams payUPaymentParams,
                            PayUCheckoutProConfig payUCheckoutProConfig, final PayUCheckoutProListener listener) {
        final Object response;
        synchronized (PayUCheckoutPro.class) {
            response = testResponse;
            testResponse = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (response != null) {
                    listener.onPaymentSuccess(response);
                } else {
                    listener.onPaymentCancel(false);
                }
            }
        });
    }
}
