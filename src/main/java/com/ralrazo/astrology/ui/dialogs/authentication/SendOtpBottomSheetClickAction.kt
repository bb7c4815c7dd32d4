/*
 * Runs the send-OTP sheet's two button actions, picked by the action code. Code 0 checks the phone
 * number, hides the keyboard and shows a progress dialog. It then makes sure a Firebase user
 * exists, signing in anonymously if there is none, before fetching an FCM token. Each step
 * continues through a SendOtpCallbacks with its own step code. Any other code checks for a
 * four-character OTP and passes the entered fields to the verify view model.
 */
package com.ralrazo.astrology.ui.dialogs.authentication

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.ralrazo.astrology.ui.activities.agora.AgoraFailureHandler
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.MyApp

class SendOtpBottomSheetClickAction(
    private val sheet: SendOtpBottomSheet,
    private val view: View?,
    private val action: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // Counts raw characters, so a value such as "98765 4321" (ten characters, space
                // included) passes, while the country code is not checked here.
                if (sheet.binding.phoneEt.text.length != 10) {
                    Toast.makeText(MyApp.instance, "Phone Number is not valid", Toast.LENGTH_LONG).show()
                } else {
                    try {
                        // With a null view the keyboard is left as it is, and any exception while
                        // hiding it is only logged, so the send flow still goes on.
                        if (null != view) {
                            val imm = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    (sheet.context as BaseActivity).showProgressDialog()
                    if (AppHelper.getFirebaseAuth().currentUser == null) {
                        // no signed-in user yet, so sign in anonymously first
                        val task = AppHelper.getFirebaseAuth().signInAnonymously()
                        // A successful anonymous sign-in continues with step code 2, and a failure
                        // goes to AgoraFailureHandler with the same code.
                        val onSignedIn = SendOtpCallbacks(sheet, 2)
                        task.addOnSuccessListener { onSignedIn(it) }
                            .addOnFailureListener(AgoraFailureHandler(2))
                    } else {
                        // With a user already signed in, sign-in is skipped and the FCM token
                        // fetch continues with step code 3.
                        MyApp.instance.fetchFcmToken(SendOtpCallbacks(sheet, 3))
                    }
                }
            }

            else -> {
                // When the OTP text is null, the safe calls give null and the comparison with true
                // turns it into false, so the toast is shown.
                if (sheet.binding.otpOv.text?.length?.equals(4) == true) {
                    try {
                        if (null != view) {
                            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The loading flag is set before the request so that observers which check it
                    // handle the response.
                    sheet.verifyOtpViewModel.loading = true
                    // The country code and phone are trimmed, while the OTP is passed as typed.
                    sheet.verifyOtpViewModel.verifyOtp(
                        sheet.binding.countryCodeEt.text.toString().trim(),
                        sheet.binding.phoneEt.text.toString().trim(),
                        sheet.binding.otpOv.text.toString(),
                        sheet.sendOtpViewModel.otpType,
                        sheet.firebaseToken
                    )
                } else {
                    Toast.makeText(sheet.context, "Please enter valid otp", Toast.LENGTH_LONG).show()

                }
            }
        }
    }
}
