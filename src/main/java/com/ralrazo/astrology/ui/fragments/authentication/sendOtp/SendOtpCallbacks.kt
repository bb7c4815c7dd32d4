/*
 * Routes each asynchronous result of the send-OTP screen to the fragment's binding, view model or
 * navigation, chosen by a fixed case number. On the usual path, a phone hint task succeeds and
 * case 6 launches the picker. The fragment then fetches an FCM token whose boolean outcome reaches
 * case 2, which sends the OTP and sets loading, and the observed send result reaches case 5, which
 * navigates to verification or reports the error. Every argument arrives as Any?, so the cast in
 * each handler must match the type its caller delivers.
 */
package com.ralrazo.astrology.ui.fragments.authentication.sendOtp

import android.app.PendingIntent
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.navigation.fragment.findNavController
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.CountryModel
import com.ralrazo.astrology.data.network.response.GenericResponseNew
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.MyApp
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.firebase.auth.AuthResult

// One callback of SendOtpNewFragment per caseId; any id above 5 handles the phone hint intent.
internal class SendOtpCallbacks(
    private val fragment: SendOtpNewFragment,
    private val caseId: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                // The dial code of the chosen country replaces the text of the dial field; any
                // other argument type makes this cast throw.
                val data: CountryModel = p1 as CountryModel
                fragment.binding.sendOtpText.setText(data.dial_code)
            }

            1 -> {
                pick_up_the_phone_no(p1)
            }

            2 -> {
                onAuthTokenResult(p1)
            }

            3 -> {
                onAuthResult(p1)
            }

            4 -> {
                onTokenResult(p1)
            }

            5 -> {
                onSendOtpResult(p1)
            }

            else -> {
                onPhoneHintIntent(p1)
            }
        }
    }

    private fun pick_up_the_phone_no(p1: Any?) {
        // Asks again for the phone number hint; the chosen hint comes back through case 6.
        Identity.getSignInClient(fragment.context as HomeActivityNew)
            .getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest.builder().build())
            .addOnSuccessListener { SendOtpCallbacks(fragment, 6)(it) }
    }

    private fun onAuthResult(p1: Any?) {
        // The sign-in result is not read here; a finished sign-in only starts the FCM token fetch,
        // whose outcome goes on to case 2.
        val result: AuthResult? = p1 as AuthResult?
        MyApp.instance.fetchFcmToken(SendOtpCallbacks(fragment, 2))
    }

    private fun onTokenResult(p1: Any?) {
        // A true outcome sends the OTP with the trimmed dial code, the trimmed number and the view
        // model's otpType. A false outcome shows a retry toast and leaves loading unchanged.
        if (p1 as Boolean) {
            fragment.getOtpViewModel().sendOtp(
                fragment.binding.sendOtpText.getText().trim().toString(),
                fragment.binding.phoneInput.getText().trim().toString(),
                fragment.getOtpViewModel().otpType
            )

            // Case 5 acts on results only while this flag is true.
            fragment.getOtpViewModel().loading = true
        } else {
            Toast.makeText(MyApp.instance, "Please try again", Toast.LENGTH_LONG).show()
        }
    }

    private fun onSendOtpResult(p1: Any?) {
        val result: NetworkBase? = p1 as NetworkBase?
        if (fragment.getOtpViewModel().loading) {
            when (result) {
                is Success -> {
                    val response = result.data as GenericResponseNew?
                    if (response?.status == true) {
                        // Clearing loading first means a repeated delivery of the same success
                        // does nothing more.
                        fragment.getOtpViewModel().loading = false
                        val destination = fragment.findNavController().currentDestination
                        // Navigation happens only while the send-OTP screen is still current,
                        // since NavController throws when the action is not available from the
                        // current destination.
                        if (destination != null && destination.id ==
                            ResourceIds.sendOtpNewFragment
                        ) {
                            fragment.findNavController().navigate(
                                ActionSendOtpToVerifyOtp(
                                    fragment.binding.sendOtpText.getText().trim()
                                        .toString(),
                                    fragment.binding.phoneInput.getText().trim()
                                        .toString(),
                                    fragment.args.header,
                                    fragment.getOtpViewModel().otpType,
                                    fragment.args.fromFragment
                                )
                            )
                        }

                    } else {
                        // A response whose status is not true shows the server's message as a
                        // toast and stays on this screen.
                        Toast.makeText(fragment.context, response?.message, Toast.LENGTH_LONG)
                            .show()
                    }
                    (fragment.context as BaseActivity).hideProgressDialog()
                }

                else -> {
                    (fragment.context as BaseActivity).hideProgressDialog()
                    // Any non-Success result, null included, goes to AppHelper.handleError with
                    // the hosting HomeActivityNew.
                    AppHelper.handleError((fragment.activity as HomeActivityNew), true, result, false)
                }
            }
        }
    }

    private fun onAuthTokenResult(p1: Any?) {
        if (p1 as Boolean) {
            fragment.getOtpViewModel().sendOtp(
                fragment.binding.sendOtpText.getText().trim().toString(),
                fragment.binding.phoneInput.getText().trim().toString(),
                fragment.getOtpViewModel().otpType
            )
            fragment.getOtpViewModel().loading = true
        } else {
            Toast.makeText(MyApp.instance, "Please try again", Toast.LENGTH_LONG).show()
        }
    }

    private fun onPhoneHintIntent(p1: Any?) {
        val result: PendingIntent? = p1 as PendingIntent?
        try {
            // A null PendingIntent makes the !! throw, and that is caught like any launch failure,
            // so the screen stays usable without the hint.
            fragment.permissionLauncher.launch(
                IntentSenderRequest.Builder(result!!.intentSender)
                    .build()
            )
        } catch (e: Exception) {
        }
    }
}
