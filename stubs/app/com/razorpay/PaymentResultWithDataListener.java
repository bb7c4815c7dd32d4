/*
 * Stand-in for com.razorpay.PaymentResultWithDataListener (Razorpay's checkout SDK, see
 * Checkout): what the activity that opens the checkout implements.
 */
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
