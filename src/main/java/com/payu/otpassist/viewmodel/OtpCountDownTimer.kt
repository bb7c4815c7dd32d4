/*
 * Counts down in one-second ticks and turns a numeric timer type into UI state changes on
 * OtpAssistViewModel. Type 0 writes the seconds left into actionState on each tick, then shows the
 * OTP card and the submit status when it finishes. Type 1 sets the resend label when it finishes,
 * and enables resend only while resendCount is positive. Type 2 does nothing if a submission is
 * running; otherwise it either sends a cancel request through PayUNetworkHandler or reports no
 * internet, then reports a timeout and cancels the view model's timers. Any other type only
 * updates processingMessage while submitting.
 */
package com.payu.otpassist.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.CountDownTimer
import android.util.Log
import com.payu.otpassist.R
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.PayUNetworkHandler

/**
 * timerType picks the branch in onTick and onFinish, and the interval is fixed at 1000 ms, so
 * onTick fires about once per second.
 */
class OtpCountDownTimer(@JvmField val viewModel: OtpAssistViewModel,
                        millisInFuture: Long,
                        @JvmField val timerType: Int):
    CountDownTimer(millisInFuture, 1000L){

    /**
     * Callers pick only the type here and the duration follows from it. For example, type 0 gets
     * 15000 ms, so its first tick shows about 15.
     */
    constructor(viewModel: OtpAssistViewModel, timerType: Int): this(
        viewModel = viewModel,
        // timer type 3 runs for 10 seconds, every other type for 15 seconds
        millisInFuture = if(timerType == 3) {
            10000L
        } else {
            15000L
        },
        timerType = timerType)

    override fun onTick(millisUntilFinished: Long) {
        when(timerType) {
            // Only type 0 reacts to ticks; every other type waits for onFinish. Integer division
            // truncates, so 14999 ms left is shown as 14.
            0 -> {
                // update tap to enter otp timer
                viewModel.actionState.value =  viewModel.application.getString(
                    R.string.payu_tap_to_enter_otp, (millisUntilFinished / 1000))
            }
        }
    }

    override fun onFinish() {
        when(timerType) {
            1 -> {
                // enable 'resend OTP'
                Log.v("okhttp", "Enable it")
                // Resend is enabled only while resends remain, but the resend label below is set
                // in either case.
                if(viewModel.resendCount > 0) {
                    viewModel.otpEnabled.value = true
                }
                // set resend otp click state
                viewModel.otpState.value = viewModel.application.getString(R.string.payu_otp_resend_otp)
            }
            2 -> {
                // Nothing in this branch runs while an OTP submission is in flight.
                if (!viewModel.submitting) {
                    val conManager =
                        viewModel.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // activeNetwork is null when there is no default network, which leaves
                    // isConnected false and leads to the No Internet branch.
                    val networkInfo = conManager.activeNetwork
                    var isConnected = false
                    if (networkInfo != null) {
                        val nc = conManager.getNetworkCapabilities(networkInfo)
                        if (nc?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true || nc?.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            ) == true ||
                            nc?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true) { // also counts devices connected over Ethernet
                            isConnected = true
                        }
                    }
                    // check for internet connectivity
                    if (isConnected) {
                        // The cancel request is sent only when referenceId and the getPaymentUrl()
                        // result on b.b are both non-null. If either is missing, nothing is sent,
                        // but the 1006 timeout below is still reported.
                        if (viewModel.referenceId != null && com.facebook.internal.security.b.b?.getPaymentUrl() != null) {
                            val networkHandler = PayUNetworkHandler()
                            val data = PayUNetworkData()
                            // cancel the transaction on the payment host
                            data.url = com.facebook.internal.security.b.b?.getPaymentUrl() +
                                    "payuAuth?enableRetry=1&mihpayid=" + viewModel.referenceId + "&status=6"
                            data.type = "cancelTransaction"
                            // The request is logged through the view model before executeApi is
                            // called, and executeApi receives the view model itself.
                            viewModel.logRequest(data.url, data.request, data.requestType)
                            networkHandler.executeApi(data, viewModel)
                        }
                    } else {
                        // With no connectivity the timers are cancelled and error 1001 is
                        // reported, and execution then continues to the 1006 report as well.
                        viewModel.cancelTimers()
                        viewModel.reportError(
                            "1001",
                            "No Internet",
                            "cancelTransaction",
                        )
                    }
                    // Both the connected and the offline paths reach this report, so 1006 is
                    // always reported once a type-2 timer finishes while not submitting.
                    viewModel.reportError(
                        "1006", //transaction time out
                        "Bank page timed out, please verify with your server.",
                        "showWaitOtpTimerTransactionValidity"
                    )
                    viewModel.cancelTimers()
                }
            }
            0 -> {
                viewModel.cardState.value = true
                viewModel.setStatus(viewModel.application.getString(R.string.payu_submit_otp))
            }
            else -> {
                // Reached by type 3, the 10-second timer, and by any type other than 0, 1 or 2.
                if (viewModel.submitting) {
                    // show processing dialog
                    viewModel.processingMessage.value = viewModel.application.getString(
                        R.string.payu_confirming_your_payment_with_delay
                    )
                }
            }
        }
    }

    private fun idleTickOne(millisUntilFinished: Long) {
    }

    private fun idleTickTwo(millisUntilFinished: Long) {
    }

    private fun idleTickThree(millisUntilFinished: Long) {
    }
}
