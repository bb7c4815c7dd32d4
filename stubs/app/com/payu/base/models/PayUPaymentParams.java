/*
 * Stand-in for com.payu.base.models.PayUPaymentParams (PayU CheckoutPro SDK, see
 * com.payu.checkoutpro.PayUCheckoutPro): the payment the app asks for, made with its Builder.
 */
package com.payu.base.models;

import java.util.HashMap;

/**
 * The Builder fills one private instance and build() returns that same instance, so setter calls
 * made on the Builder after build() still change the built params. Only amount and transactionId
 * can be read back, and toString shows just amount, transactionId, productInfo and isProduction.
 */
public final class PayUPaymentParams {
    private String amount;
    private boolean isProduction;
    private String key;
    private String productInfo;
    private String email;
    private String phone;
    private String transactionId;
    private String firstName;
    private String surl;
    private String furl;
    private String userCredential;
    private HashMap<String, Object> additionalParams;

    private PayUPaymentParams() {
    }

    public String getAmount() {
        return amount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public String toString() {
        return "PayUPaymentParams(amount=" + amount + ", transactionId=" + transactionId
                + ", productInfo=" + productInfo + ", isProduction=" + isProduction + ")";
    }

    public static final class Builder {
        private final PayUPaymentParams params = new PayUPaymentParams();

        public Builder setAmount(String amount) {
            params.amount = amount;
            return this;
        }

        public Builder setIsProduction(boolean isProduction) {
            params.isProduction = isProduction;
            return this;
        }

        public Builder setKey(String key) {
            params.key = key;
            return this;
        }

        public Builder setProductInfo(String productInfo) {
            params.productInfo = productInfo;
            return this;
        }

        public Builder setEmail(String email) {
            params.email = email;
            return this;
        }

        public Builder setPhone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            params.transactionId = transactionId;
            return this;
        }

        public Builder setFirstName(String firstName) {
            params.firstName = firstName;
            return this;
        }

        public Builder setSurl(String surl) {
            params.surl = surl;
            return this;
        }

        public Builder setFurl(String furl) {
            params.furl = furl;
            return this;
        }

        public Builder setUserCredential(String userCredential) {
            params.userCredential = userCredential;
            return this;
        }

        public Builder setAdditionalParams(HashMap<String, Object> additionalParams) {
            params.additionalParams = additionalParams;
            return this;
        }

        public PayUPaymentParams build() {
            return params;
        }
    }
}
