/*
 * Holds one function object that serves every asynchronous result of SendOtpBottomSheet, with mode
 * choosing the branch. Mode 0 sets the picked dial code, and modes 1 and 3 turn a token-fetch
 * Boolean into a sendOtp call. Mode 2 starts a token fetch that reports to mode 1. Mode 4 handles
 * the send-OTP result and mode 5 the verify-OTP result, while any other mode launches a
 * phone-number hint PendingIntent. Each branch casts result to the type it expects, so pairing a
 * mode with the wrong source throws ClassCastException. All state lives in the sheet and its view
 * models, reached through the sheet reference.
 */
package com.ralrazo.astrology.ui.dialogs.authentication

import android.app.PendingIntent
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.CountryModel
import com.ralrazo.astrology.data.network.response.GenericResponseNew
import com.ralrazo.astrology.data.network.response.VerifyOtpModel
import com.ralrazo.astrology.data.network.response.custom.UserRoleModel
import com.ralrazo.astrology.data.repositories.common.LoadingStateHolder
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.TalkTabType
import com.ralrazo.astrology.utils.UserRole
import com.ralrazo.astrology.utils.UserRoleLookup
import com.google.gson.Gson
import com.payu.custombrowser.util.e

/**
 * mode is fixed at construction, and the sheet reference supplies each branch with the binding,
 * view models, timer and launcher.
 */
class SendOtpCallbacks(private val sheet: SendOtpBottomSheet, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                // The result must be a CountryModel; only its dial_code is used.
                sheet.binding.countryCodeEt.setText((result as CountryModel).dial_code)
            }
            1 -> {
                if (result as Boolean) {
                    sheet.sendOtpViewModel.sendOtp(
                        sheet.binding.countryCodeEt.text.trim().toString(),
                        sheet.binding.phoneEt.text.trim().toString(),
                        sheet.sendOtpViewModel.otpType,
                    )
                    // Raising loading after the request lets mode 4 act on the response.
                    sheet.sendOtpViewModel.loading = true
                } else {
                    Toast.makeText(MyApp.instance, "Please try again", Toast.LENGTH_LONG).show()
                }
            }
            // Chains a fresh token fetch whose Boolean lands in mode 1, which sends the same
            // request as mode 3.
            2 -> MyApp.instance.fetchFcmToken(SendOtpCallbacks(sheet, 1))
            3 -> {
                if (result as Boolean) {
                    sheet.sendOtpViewModel.sendOtp(
                        sheet.binding.countryCodeEt.text.trim().toString(),
                        sheet.binding.phoneEt.text.trim().toString(),
                        sheet.sendOtpViewModel.otpType,
                    )
                    sheet.sendOtpViewModel.loading = true
                } else {
                    Toast.makeText(MyApp.instance, "Please try again", Toast.LENGTH_LONG).show()
                }
            }
            4 -> {
                val networkResult = result as NetworkBase
                // Verifying mobile Number
                if (sheet.sendOtpViewModel.loading) {
                    when (networkResult) {
                        is Success -> {
                            // A null body or a false status counts as failure. It shows the server
                            // message, and loading stays true so a later result is still handled.
                            if ((networkResult.data as GenericResponseNew?)?.status == true) {
                                sheet.sendOtpViewModel.loading = false
                                // Locking the fields keeps the number that verifyOtp later reads
                                // equal to the one the OTP was sent to.
                                sheet.binding.phoneEt.isEnabled = false
                                sheet.binding.countryCodeEt.isEnabled = false
                                sheet.countDownTimer?.start()
                                // Hide the phone input and show the otp input
                                e.e(sheet.binding.sendOtpBtnTv)
                                e.e(sheet.binding.phoneMcv)
                                e.d(sheet.binding.otpOv)
                                e.d(sheet.binding.otpTimerMtv)
                                e.d(sheet.binding.verifyOtpMcv)
                            } else {
                                Toast.makeText(sheet.context, networkResult.data?.message, Toast.LENGTH_LONG).show()
                            }
                            (sheet.context as BaseActivity).hideProgressDialog()
                        }
                        else -> {
                            (sheet.context as BaseActivity).hideProgressDialog()
                            // Non-Success results go to AppHelper.handleError, and loading stays
                            // true.
                            AppHelper.handleError(sheet.activity as HomeActivityNew, true, networkResult, false)
                        }
                    }
                }
            }

            5 -> {
                val networkResult = result as NetworkBase
                // Verifying otp
                if (sheet.verifyOtpViewModel.loading) {
                    when (networkResult) {
                        is Success -> {
                            val verifyOtpModel = networkResult.data as VerifyOtpModel?
                            if (verifyOtpModel != null && verifyOtpModel.status) {
                                sheet.verifyOtpViewModel.loading = false
                                // Arguments are value then key. The token is stored already
                                // prefixed, so a token abc is saved as "Bearer abc".
                                AppHelper.saveToPref(
                                    "Bearer ${verifyOtpModel.data.accessTokenApp}",
                                    "BEARER_TOKEN"
                                )
                                // Writing to the activity-scoped HomeViewModel makes the login
                                // visible to the rest of the app without reading preferences.
                                sheet.homeViewModel.profileLiveData.value = verifyOtpModel.data
                                sheet.homeViewModel.userLiveData.value = UserRoleModel(
                                    UserRoleLookup.findByValue(verifyOtpModel.data.roleType),
                                    verifyOtpModel.data.roleType, false
                                )
                                AppHelper.saveToPref(
                                    verifyOtpModel.data.roleType,
                                    "USER_ROLE"
                                )
                                // The whole data object is serialized with Gson and saved under
                                // PREF_USER.
                                val json: String = Gson().toJson(verifyOtpModel.data)
                                AppHelper.saveToPref(json, "PREF_USER")

                                sheet.countDownTimer?.cancel()
                                // The role is read back from the UserRoleModel just set. A null
                                // model or null role type falls to the else branch along with
                                // every non-CLIENT role.
                                when ((sheet.homeViewModel.userLiveData.value as UserRoleModel?)?.userRoleType) {
                                    UserRole.CLIENT -> {
                                        // When config or talkTabConfig is missing, the value falls
                                        // back to TalkTabType.NONE.type.
                                        val talkType = verifyOtpModel.data.config?.talkTabConfig ?: TalkTabType.NONE.type
                                        sheet.homeViewModel.emitCallType(TalkTabType.fromType(talkType))
                                        LoadingStateHolder.setLoading(true)
                                        // Clients stay in the current activity, and only this
                                        // sheet is popped off the navigation back stack.
                                        androidx.navigation.fragment.NavHostFragment.findNavController(sheet).popBackStack()
                                    }
                                    else -> {
                                        // Other roles get a fresh HomeActivityNew, started before
                                        // this one finishes.
                                        val activity = sheet.activity as HomeActivityNew
                                        activity.startActivity(Intent(activity, HomeActivityNew::class.java))
                                        activity.finish()
                                    }
                                }
                            } else {
                                Toast.makeText(sheet.context, verifyOtpModel?.message, Toast.LENGTH_LONG).show()
                            }
                        }
                        else -> {
                            AppHelper.handleError(sheet.activity as HomeActivityNew, true, networkResult, false)
                        }
                    }
                }
            }
            else -> {
                // Default branch: the result must be the PendingIntent from
                // getPhoneNumberHintIntent, delivered as mode 6.
                val pendingIntent = result as PendingIntent
                // Launch failures are caught, so the sheet stays usable for manual entry.
                try {
                    // Launch Intent
                    sheet.intentSenderLauncher.launch(
                        IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                    )
                } catch (exception: Exception) {
                    com.payu.crashlogger.f.o()
                }
            }
        }
    }
}
