/*
 * Stand-in for com.razorpay.PaymentData (Razorpay's checkout SDK, see Checkout): the ids of a
 * payment handed to PaymentResultWithDataListener.
 */
package com.razorpay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getData maps the ids to razorpay_ keys; a null id, as a cancelled open() gives, omits its key.
 */
public class PaymentData {
    private final String orderId;
    private final String paymentId;
    private final String signature;

    PaymentData(String orderId, String paymentId, String signature) {
        this.orderId = orderId;
        this.paymentId = paymentId;
        this.signature = signature;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getSignature() {
        return signature;
    }

    public JSONObject getData() {
        JSONObject data = new JSONObject();
        try {
            data.put("razorpay_order_id", orderId);
            data.put("razorpay_payment_id", paymentId);
            data.put("razorpay_signature", signature);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return data;
    }
}
