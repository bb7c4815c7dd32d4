/*
 * Stand-in for com.payu.checkoutpro.models.PayUCheckoutProConfig (PayU CheckoutPro SDK, see
 * com.payu.checkoutpro.PayUCheckoutPro): the checkout settings the app makes.
 */
package com.payu.checkoutpro.models;

import com.payu.base.models.BaseConfig;

/**
 * Setters only store values; nothing here reads them, and PayUCheckoutPro.open ignores the config
 * it receives.
 */
public final class PayUCheckoutProConfig extends BaseConfig {
    private boolean autoSelectOtp;
    private boolean autoApprove;
    private int surePayCount;
    private boolean showExitConfirmationOnPaymentScreen;
    private boolean showExitConfirmationOnCheckoutScreen;
    private int waitingTime;
    private int merchantResponseTimeout;

    public void setAutoSelectOtp(boolean autoSelectOtp) {
        this.autoSelectOtp = autoSelectOtp;
    }

    public void setAutoApprove(boolean autoApprove) {
        this.autoApprove = autoApprove;
    }

    public void setSurePayCount(int surePayCount) {
        this.surePayCount = surePayCount;
    }

    public void setShowExitConfirmationOnPaymentScreen(boolean show) {
        this.showExitConfirmationOnPaymentScreen = show;
    }

    public void setShowExitConfirmationOnCheckoutScreen(boolean show) {
        this.showExitConfirmationOnCheckoutScreen = show;
    }

    public void setWaitingTime(int waitingTime) {
        this.waitingTime = waitingTime;
    }

    public void setMerchantResponseTimeout(int merchantResponseTimeout) {
        this.merchantResponseTimeout = merchantResponseTimeout;
    }
}
