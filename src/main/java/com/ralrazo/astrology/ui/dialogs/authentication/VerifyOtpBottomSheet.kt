/*
 * Shows a bottom sheet for entering an OTP for a number chosen on an earlier screen; the country
 * code, number and user role arrive as navigation arguments. When the view is created it starts a
 * countdown, shows the number, and lets the user go back to change it. The verify button calls
 * verifyOtp with those arguments and the stored token. The inline observer acts on results only
 * while the view model's loading flag is true. Success saves the bearer token, role and profile,
 * updates the activity-scoped HomeViewModel, and then either pops back for clients or restarts
 * HomeActivityNew for other roles.
 */
package com.ralrazo.astrology.ui.dialogs.authentication

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.VerifyOtpModel
import com.ralrazo.astrology.data.network.response.custom.UserRoleModel
import com.ralrazo.astrology.data.repositories.common.LoadingStateHolder
import com.ralrazo.astrology.databinding.FragmentVerifyOtpBottomSheetBinding
import com.ralrazo.astrology.ui.activities.agora.MultiCountDownTimer
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.fragments.authentication.verifyOtp.VerifyOtpViewModel
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.AppHelper2
import com.ralrazo.astrology.utils.TalkTabType
import com.ralrazo.astrology.utils.UserRole
import com.ralrazo.astrology.utils.UserRoleLookup
import com.ralrazo.astrology.utils.setClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

class VerifyOtpBottomSheet : BottomSheetDialogFragment() {
    /**
     * Holds the timer returned by start() in onViewCreated. It is cancelled on verify success and
     * in onDestroyView.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Inflated once, on first access, so onCreateView returns the same root every time.
     */
    val binding: FragmentVerifyOtpBottomSheetBinding by lazy {
        val binding = FragmentVerifyOtpBottomSheetBinding.inflate(layoutInflater)
        return@lazy binding
    }
    /**
     * Fragment-scoped, so the verify state and loading flag end with this sheet.
     */
    val verifyOtpViewModel: VerifyOtpViewModel by viewModels()
    val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * The arguments are read on first access, and absent fragment arguments throw at that point.
     */
    val model: VerifyOtpBottomSheetArgs by navArgs()
    var firebaseToken: String = ""
    /**
     * Unlike the send sheet, this one keeps its own height and stays draggable. Its background is
     * only cleared, and it opens expanded.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            setBackgroundDrawable( ColorDrawable(Color.TRANSPARENT))
            attributes.windowAnimations = R.style.CustomBottomSheetAnimation
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        val bottomSheetDialog = dialog as BottomSheetDialog
        dialog.setOnShowListener {
            val bottomSheetInternal =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            // A null background lets the inflated layout draw its own shape through the
            // transparent window.
            bottomSheetInternal.background = null
            val relativeLayoutParams =
                bottomSheetInternal.getLayoutParams() as CoordinatorLayout.LayoutParams
            // Setting the same params back requests a layout without changing the size.
            bottomSheetInternal.setLayoutParams(relativeLayoutParams)
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown is cancelled after the view is torn down and runs until then.
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if AppHelper2.preferences is not set; a missing key yields an empty
        // string.
        firebaseToken = AppHelper2.preferences!!.getString("FIREBASE_TOKEN", "") as String
        // start() returns the timer itself, so the field holds a running countdown from the moment
        // the view exists.
        countDownTimer = MultiCountDownTimer(this, 2).start()
        // Joins the two arguments with a space: +91 and 12345 show as "+91 12345".
        binding.numberTv.text = "${model.countryCode} ${model.number}"
        binding.changeNumberTv.setClickListener {
            // Returns to the previous destination so the number can be changed, and this sheet's
            // state is dropped.
            findNavController().navigateUp()
        }
        binding.verifyOtpBtnTv.setClickListener {
            // This click does not set loading. Results are handled only when the view model's
            // loading flag is already true. The OTP may be empty, since no check is made here.
            // Java method, by position: country code, number, OTP, role, token.
            verifyOtpViewModel.verifyOtp(
                model.countryCode,
                model.number,
                binding.otpOv.text.toString().trim(),
                model.userRole,
                firebaseToken
            )
        }
        // Bound to viewLifecycleOwner, so delivery stops with the view. A value replayed on
        // re-attach is skipped unless loading is true.
        verifyOtpViewModel.resultData.observe(viewLifecycleOwner) {
            // Values that are not NetworkBase match no branch and are ignored.
            when (it) {
                is NetworkBase -> {
                    // Verifying otp
                    if (verifyOtpViewModel.loading) {
                        when (it) {
                            is Success -> {
                                val verifyOtpModel = it.data as VerifyOtpModel?
                                if (verifyOtpModel != null && verifyOtpModel.status) {
                                    verifyOtpViewModel.loading = false
                                    // Arguments are value then key, so a token abc is saved as
                                    // "Bearer abc".
                                    AppHelper.saveToPref(
                                        "Bearer ${verifyOtpModel.data.accessTokenApp}",
                                        "BEARER_TOKEN"
                                    )
                                    // Writing to the activity-scoped HomeViewModel makes the login
                                    // visible outside the sheet.
                                    homeViewModel.profileLiveData.value = verifyOtpModel.data
                                    homeViewModel.userLiveData.value = UserRoleModel(
                                        UserRoleLookup.findByValue(verifyOtpModel.data.roleType),
                                        verifyOtpModel.data.roleType, false
                                    )
                                    AppHelper.saveToPref(
                                        verifyOtpModel.data.roleType,
                                        "USER_ROLE"
                                    )
                                    // The whole data object is serialized with Gson and saved
                                    // under PREF_USER.
                                    val json: String = Gson().toJson(verifyOtpModel.data)
                                    AppHelper.saveToPref(json, "PREF_USER")

                                    countDownTimer?.cancel()
                                    // The role is read back from the UserRoleModel just set. A
                                    // null model or role type falls to else along with every
                                    // non-CLIENT role.
                                    when ((homeViewModel.userLiveData.value as UserRoleModel?)?.userRoleType) {
                                        UserRole.CLIENT -> {
                                            // When config or talkTabConfig is missing, the value
                                            // falls back to TalkTabType.NONE.type.
                                            val talkTab = verifyOtpModel.data.config?.talkTabConfig ?: TalkTabType.NONE.type
                                            homeViewModel.emitCallType(TalkTabType.fromType(talkTab))
                                            LoadingStateHolder.setLoading(true)
                                            // Clients stay in the current activity, and only this
                                            // sheet leaves the back stack.
                                            findNavController().popBackStack()
                                        }
                                        else -> {
                                            (activity as HomeActivityNew).apply {
                                                // finish() only marks the activity as finishing, so
                                                // the startActivity that follows still launches the
                                                // new HomeActivityNew.
                                                finish()
                                                startActivity(
                                                    Intent(
                                                        this,
                                                        HomeActivityNew::class.java
                                                    )
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    Toast.makeText(context, verifyOtpModel?.message, Toast.LENGTH_LONG).show()
                                }
                            }

                            else -> AppHelper.handleError(activity as HomeActivityNew, true, it, false)
                        }
                    }
                }

            }
        }
    }
}
