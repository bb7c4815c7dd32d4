package com.ralrazo.astrology.utils

import android.text.Editable
import android.text.TextWatcher
import com.payu.ui.view.activities.CheckoutActivity

/**
 * Mode 0 reports emptiness and text on every change; mode 1 updates checkout state after each
 * edit.
 */
class InputWatcher : TextWatcher {

    private val mode: Int
    private val target: Any?
    private val callback: Any?

    constructor(
        onEmpty: (Boolean) -> Unit,
        onText: (String) -> Unit
    ) {
        mode = 0
        // target and callback hold different types depending on the mode and are cast back in the
        // handlers, so mode must match the constructor that was used.
        target = onEmpty
        callback = onText
    }

    constructor(
        activity: CheckoutActivity,
        maxLength: Int?
    ) {
        mode = 1
        target = activity
        callback = maxLength
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) {
            0 -> handleBeforeText(start, count, after, s ?: "")
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> handleOnText(start, before, count, s)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            1 -> handleAfterText(s)
        }
    }

    private fun handleBeforeText(
        start: Int,
        count: Int,
        after: Int,
        s: CharSequence
    ) {
        // nothing to do before the text changes
    }

    private fun handleOnText(
        start: Int,
        before: Int,
        count: Int,
        s: CharSequence?
    ) {
        val isEmpty = s.isNullOrEmpty()
        (target as (Boolean) -> Unit).invoke(isEmpty)

        val text = s.toString()
        (callback as (String) -> Unit).invoke(text)
    }

    private fun handleAfterText(s: Editable?) {
        // Activity-specific logic (CheckoutActivity)
        handleTextDelta(0, 0, 0, s ?: "")
    }

    private fun handleTextDelta(
        start: Int,
        before: Int,
        count: Int,
        s: CharSequence
    ) {

        val activity = target as CheckoutActivity
        // Nothing is updated while the activity's state holder is null.
        val checkoutEnabled = activity.a ?: return

        val text = s.toString()

        // A null maxLength passed to the constructor makes this cast throw.
        @Suppress("UNCHECKED_CAST")
        val maxLength = callback as Int

        checkoutEnabled.S.value = true

        // Set to true only when the length equals maxLength exactly; shorter or longer text sets
        // it to false.
        if (text.length == maxLength) {
            checkoutEnabled.P.value = true
        } else {
            checkoutEnabled.P.value = false
        }
    }
}
