/*
 * A Firebase task failure listener whose behaviour depends on an integer type fixed at
 * construction. Types 2 and 4 record the failure twice in Crashlytics, once wrapped and once as a
 * message-plus-cause text, and show a "Please try again" toast. Type 5 records it once, and the
 * remaining types do nothing.
 */
package com.ralrazo.astrology.ui.activities.agora

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.ralrazo.astrology.utils.MyApp
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AgoraFailureHandler : OnFailureListener {
    private val type: Int

    constructor(type: Int) {
        this.type = type
    }

    /**
     * This constructor behaves the same as the one-argument form; type alone selects the branch.
     */
    constructor(owner: Fragment, type: Int) {
        this.type = type
    }

    override fun onFailure(e: java.lang.Exception) {
        when (type) {
            // The failure is ignored.
            0 -> {}
            // Types 1 and 3 ignore the failure too.
            1 -> {}
            2 -> {
                // For example, an exception with message "x" and a null cause yields a second
                // record whose message is "xnull".
                FirebaseCrashlytics.getInstance().recordException(Exception(e));
                // The toast uses the application context, so it needs no activity.
                FirebaseCrashlytics.getInstance()
                    .recordException(java.lang.Exception(e.message + e.cause)); Toast.makeText(
                    MyApp.instance,
                    "Please try again",
                    Toast.LENGTH_LONG
                ).show();
            }

            3 -> {
            }

            4 -> {
                FirebaseCrashlytics.getInstance().recordException(Exception(e));
                FirebaseCrashlytics.getInstance()
                    .recordException(java.lang.Exception(e.message + e.cause)); Toast.makeText(
                    MyApp.instance,
                    "Please try again",
                    Toast.LENGTH_LONG
                ).show();
            }

            5 -> {
                // The exception is recorded as is, with no wrapped copy and no toast.
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            else -> {
                // Every other type was the PayU OTP parser's SMS consent failure, merged here by the
                // release build; nothing here builds it.
            }
        }
    }

}
