/*
 * Stand-in for com.payu.base.models.PaymentType (PayU CheckoutPro SDK, see
 * com.payu.checkoutpro.PayUCheckoutPro): the payment types the app names.
 */
package com.payu.base.models;

public enum PaymentType {
    UPI
}
