/*
 * Stand-in for com.payu.base.models.ErrorResponse (PayU CheckoutPro SDK, see
 * com.payu.checkoutpro.PayUCheckoutPro): the error that PayUCheckoutProListener.onError receives.
 */
package com.payu.base.models;

public class ErrorResponse {
    private Integer errorCode;
    private String errorMessage;

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
