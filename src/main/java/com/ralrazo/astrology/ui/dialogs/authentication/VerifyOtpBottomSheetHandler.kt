/*
 * Handles events of the OTP verification sheet by action code. Code 0 cancels the countdown and
 * pops the sheet. Any other code treats its argument as a network result, and only while the view
 * model's loading flag is set. A successful verification saves the bearer token, role and user
 * JSON to preferences and publishes the profile and role to the home view model. It then finishes
 * client login in place, or restarts the home activity for other roles.
 */
package com.ralrazo.astrology.ui.dialogs.authentication

import android.content.Intent
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.VerifyOtpModel
import com.ralrazo.astrology.data.network.response.custom.UserRoleModel
import com.ralrazo.astrology.data.repositories.common.LoadingStateHolder
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.TalkTabType
import com.ralrazo.astrology.utils.UserRole
import com.ralrazo.astrology.utils.UserRoleLookup
import com.google.gson.Gson

class VerifyOtpBottomSheetHandler(val sheet: VerifyOtpBottomSheet, private val action: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                sheet.countDownTimer?.cancel()
                sheet.findNavController().popBackStack()
            }
            else -> {
                // Input that is not a NetworkBase throws a ClassCastException here.
                val p = p1 as NetworkBase
                // only handle results of a verification started from this sheet
                if (sheet.verifyOtpViewModel.loading) {
                    if (p is Success) {
                        val verifyOtpModel = p.data as VerifyOtpModel?
                        if (verifyOtpModel != null && verifyOtpModel.status) {
                            // Clearing the flag straight away means later results are ignored
                            // until a new verification sets it again.
                            sheet.verifyOtpViewModel.loading = false
                            // For example, an accessTokenApp of abc is saved as "Bearer abc".
                            val tokenWithBearer = "Bearer ${verifyOtpModel.data.accessTokenApp}"
                            AppHelper.saveToPref(tokenWithBearer, "BEARER_TOKEN")
                            sheet.homeViewModel.profileLiveData.value = verifyOtpModel.data
                            // userLiveData is set before the role check below, which reads it
                            // back.
                            sheet.homeViewModel.userLiveData.value = UserRoleModel(
                                UserRoleLookup.findByValue(verifyOtpModel.data.roleType),
                                verifyOtpModel.data.roleType,
                                false
                            )
                            AppHelper.saveToPref(verifyOtpModel.data.roleType, "USER_ROLE")
                            val gson = Gson()
                            // The whole user data is stored as JSON under PREF_USER, next to the
                            // separately saved role.
                            AppHelper.saveToPref(gson.toJson(verifyOtpModel.data), "PREF_USER")
                            sheet.countDownTimer?.cancel()
                            // A roleType that does not map to CLIENT takes the restart path.
                            if ((sheet.homeViewModel.userLiveData.value as UserRoleModel?)?.userRoleType == UserRole.CLIENT) {
                                // A missing config or talk tab setting falls back to
                                // TalkTabType.NONE's type.
                                sheet.homeViewModel.emitCallType(
                                    TalkTabType.fromType(
                                        verifyOtpModel.data.config?.talkTabConfig ?: TalkTabType.NONE.type
                                    )
                                )
                                LoadingStateHolder.setLoading(true)
                                // fromFragment decides between popping back past
                                // sendOtpNewFragment (inclusive) and letting the activity finish
                                // login.
                                if (sheet.model.fromFragment) {
                                    sheet.findNavController().popBackStack(
                                        ResourceIds.sendOtpNewFragment, true
                                    )
                                } else {
                                    val currentActivity = sheet.activity as HomeActivityNew
                                    currentActivity.onLoginCompleted()
                                }

                            } else {
                                // Non-client roles start a fresh HomeActivityNew and finish the
                                // current one, so the host must be HomeActivityNew for this cast.
                                val currentActivity = sheet.activity as HomeActivityNew
                                val intent = Intent(
                                    currentActivity, HomeActivityNew::class.java
                                )
                                currentActivity.startActivity(intent)
                                currentActivity.finish()
                            }

                        } else {
                            // With a null model the toast text is null, and otherwise it shows the
                            // server's message.
                            Toast.makeText(
                                sheet.context,
                                verifyOtpModel?.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        // Any result that is not a Success goes to the shared error handler with
                        // this host activity.
                        AppHelper.handleError(sheet.activity as HomeActivityNew, true, p, false)
                    }
                }
            }
        }
    }
}
