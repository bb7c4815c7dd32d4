package com.ralrazo.astrology.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * Reports emptiness and text on every change. (A mode 1 for PayU's CheckoutActivity was library
 * code that the release build merged in here; PayU's checkout is not served, so it is gone.)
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
}
