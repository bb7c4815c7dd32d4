/*
 * Stand-in for com.payu.base.models.PaymentMode (PayU CheckoutPro SDK, see
 * com.payu.checkoutpro.PayUCheckoutPro): one entry of the payment-modes order.
 */
package com.payu.base.models;

public class PaymentMode {
    private final PaymentType type;
    private final String paymentOptionID;

    public PaymentMode(PaymentType type, String paymentOptionID) {
        this.type = type;
        this.paymentOptionID = paymentOptionID;
    }
}
