/*
 * PayUCardListener implementation with no overrides and no state of its own.
 */
package com.payu.ui.view.fragments;

import com.payu.cardscanner.callbacks.PayUCardListener;

public final class EmptyCardListener implements PayUCardListener {
    public EmptyCardListener() {
    }
}
