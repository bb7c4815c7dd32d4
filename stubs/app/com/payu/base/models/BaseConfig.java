/*
 * Stand-in for com.payu.base.models.BaseConfig (PayU CheckoutPro SDK, see
 * com.payu.checkoutpro.PayUCheckoutPro): the settings PayUCheckoutProConfig inherits.
 */
package com.payu.base.models;

import java.util.ArrayList;

/**
 * Setters only store values that nothing in this stub reads; showCbToolbar starts true.
 */
public abstract class BaseConfig {
    private ArrayList<PaymentMode> paymentModesOrder;
    private boolean showCbToolbar = true;
    private String merchantName;
    private int merchantLogo;

    public void setPaymentModesOrder(ArrayList<PaymentMode> paymentModesOrder) {
        this.paymentModesOrder = paymentModesOrder;
    }

    public void setShowCbToolbar(boolean showCbToolbar) {
        this.showCbToolbar = showCbToolbar;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantLogo(int merchantLogo) {
        this.merchantLogo = merchantLogo;
    }
}
