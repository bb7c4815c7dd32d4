/*
 * Stand-in for com.razorpay.Checkout (Razorpay's checkout SDK). The served SDK cannot work here:
 * its closure is not all served (play-services-wallet) and its checkout page runs on Razorpay's
 * servers. A plain billing stand-in: open() answers unpaid, calling the activity's
 * PaymentResultWithDataListener.onPaymentError with PAYMENT_CANCELED and the error JSON the SDK
 * gives for a cancelled payment. Only a test's own call to payNextForTest makes the next open()
 * answer paid (onPaymentSuccess). Only the members the app calls.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;
    public static final int NETWORK_ERROR = 2;
    public static final int INVALID_OPTIONS = 3;

    private static String testPaymentId;
    private static String testSignature;

    private String keyId;
    private int image;

    /**
     * Empty here; the SDK's preload readies the checkout ahead of open().
     */
    public static void preload(Context context) {
    }

    /** For tests only: the next open() answers paid, with this payment id and signature. */
    public static synchronized void payNextForTest(String paymentId, String signature) {
        testPaymentId = paymentId;
        testSignature = signature;
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /**
     * Stored but never shown; the SDK shows this image on its checkout page.
     */
    public void setImage(int image) {
        this.image = image;
    }

    public void open(final Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultWithDataListener)) {
            return;
        }
        final PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        final String orderId = options != null ? options.optString("order_id", null) : null;
        final String paymentId;
        final String signature;
        synchronized (Checkout.class) {
            paymentId = testPaymentId;
            signature = testSignature;
            testPaymentId = null;
            testSignature = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paymentId != null) {
                    listener.onPaymentSuccess(paymentId, new PaymentData(orderId, paymentId, signature));
                } else {
                    listener.onPaymentError(PAYMENT_CANCELED, cancelledJson(), new PaymentData(orderId, null, null));
                }
            }
        });
    }

    private static String cancelledJson() {
        try {
            JSONObject error = new JSONObject();
            error.put("code", "BAD_REQUEST_ERROR");
            error.put("description", "Payment processing cancelled by user");
            error.put("source", "customer");
            error.put("step", "payment_authentication");
            error.put("reason", "payment_cancelled");
            return new JSONObject().put("error", error).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
