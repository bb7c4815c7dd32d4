/*
 * Stand-in for com.payu.ui.model.listeners.PayUHashGenerationListener (PayU CheckoutPro SDK, see
 * com.payu.checkoutpro.PayUCheckoutPro): where the app hands back a hash the SDK asked for.
 */
package com.payu.ui.model.listeners;

import java.util.HashMap;

public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap<String, String> map);
}
