/*
 * Wraps one of three lambda shapes behind a single one-argument function. kind records which
 * constructor was used, so invoke knows how to cast the stored action and the argument. Kind 0
 * passes the argument on as a View, kind 1 reads it as a token string, and kind 2 ignores it and
 * returns the action's own result.
 */
package com.ralrazo.astrology.utils

import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CallbackLambda : (Any?) -> Any? {

    private val kind: Int
    private val action: Any

    constructor(action: (View) -> Any?) {
        this.kind = 0
        this.action = action
    }

    constructor(app: MyApp, action: (Boolean) -> Unit) {
        this.kind = 1
        this.action = action
    }

    constructor(action: () -> Any?) {
        this.kind = 2
        this.action = action
    }

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (action as (View) -> Unit)(arg as View)
                Unit
            }

            // A non-null token is saved under FIREBASE_TOKEN before the callback hears true; a
            // null token is recorded to Crashlytics and reported as false.
            1 -> {
                val token = arg as String?
                val callback = action as (Boolean) -> Unit
                if (token != null) {
                    AppHelper.saveToPref(token, "FIREBASE_TOKEN")
                    callback(true)
                } else {
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception("Token is $token this")
                    )
                    callback(false)
                }
                Unit
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                (action as () -> Any?)()
            }

            else -> Unit
        }
    }
}
