/*
 * Lets a stored suspend block be called like a function inside a coroutine.
 */
package com.ralrazo.astrology.utils

class SuspendCallbackTwo(private val block: suspend () -> Unit) {

    suspend operator fun invoke() {
        block()
    }
}
