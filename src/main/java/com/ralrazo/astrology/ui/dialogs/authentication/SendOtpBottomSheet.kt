/*
 * Shows a full-height bottom sheet where the user enters a dial code and phone number, asks for an
 * OTP, and then verifies it. When the view is created it asks the platform identity client for a
 * phone-number hint. The returned PendingIntent goes to SendOtpCallbacks mode 6, which launches
 * intentSenderLauncher. The send button first runs MyApp.instance.fetchFcmToken, and that Boolean
 * result reaches mode 3, which calls sendOtp. The send result (mode 4) swaps the phone input for
 * the OTP input, and the verify result (mode 5) stores the session and leaves the sheet.
 */
package com.ralrazo.astrology.ui.dialogs.authentication

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ralrazo.astrology.R
import com.ralrazo.astrology.databinding.FragmentSendOtpBottomSheetBinding
import com.ralrazo.astrology.ui.activities.agora.MultiCountDownTimer
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.fragments.authentication.sendOtp.SendOtpViewModel
import com.ralrazo.astrology.ui.fragments.authentication.verifyOtp.VerifyOtpViewModel
import com.ralrazo.astrology.chat.ActionClickListener
import com.ralrazo.astrology.utils.AppHelper2
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.setClickListener
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SendOtpBottomSheet : BottomSheetDialogFragment() {
    /**
     * Created in onViewCreated and started by callback mode 4 only once the server accepts the
     * send. It is cancelled on verify success and in onDestroyView.
     */
    var countDownTimer: MultiCountDownTimer? = null
    /**
     * Inflated once, on first access, and kept for the fragment's life. SendOtpCallbacks reads
     * every field through this property.
     */
    val binding: FragmentSendOtpBottomSheetBinding by lazy {
        FragmentSendOtpBottomSheetBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Fragment-scoped, so the send and verify state, including the loading flags, ends with this
     * sheet.
     */
    val sendOtpViewModel: SendOtpViewModel by viewModels()
    val verifyOtpViewModel: VerifyOtpViewModel by viewModels()
    /**
     * Shared with the host activity. Verify success writes the profile and user role here so
     * screens outside the sheet see the login.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Filled from preferences in onViewCreated and passed as the last verifyOtp argument. It is an
     * empty string when nothing is stored.
     */
    var firebaseToken: String = ""
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created. SendOtpCallbacks' default branch launches it with the hint
     * PendingIntent.
     */
    val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { activityResult: ActivityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            try {
                // The picked number fills the phone field, without its country code (d kind 4).
                androidx.core.view.inputmethod.d(this, 4).onActivityResult(activityResult)
            } catch (e: Exception) {
                com.payu.crashlogger.f.o()
            }
        }
    }
    /**
     * The transparent window background lets the rounded drawable set in the show listener give
     * the sheet its shape. ADJUST_RESIZE keeps the inputs above the keyboard.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            attributes.windowAnimations = R.style.CustomBottomSheetAnimation
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // ✅ Handle layout
        val bottomSheetDialog = dialog as BottomSheetDialog
        // The internal sheet view is only reachable once the dialog is shown, so sizing and
        // behavior are applied here. The !! throws if the Material layout has no
        // design_bottom_sheet.
        dialog.setOnShowListener {
            val bottomSheetInternal =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!

            // Force layout height as MATCH_PARENT
            val layoutParams = bottomSheetInternal.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning the params back is what requests a new layout; changing the height field
            // alone does not.
            bottomSheetInternal.layoutParams = layoutParams

            bottomSheetInternal.background = resources.getDrawable(R.drawable.bottom_sheet_corners, null)

            val behavior = BottomSheetBehavior.from(bottomSheetInternal)

            // ✅ Expand immediately & disable user dragging
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With dragging off, the sheet cannot be swiped down to collapse or hide.
            behavior.isDraggable = false
            // Clears any vertical offset so the expanded sheet is drawn at its laid-out position.
            bottomSheetInternal.translationY = 0f
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling here stops a running countdown when the view is torn down.
        countDownTimer?.cancel()
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hint request takes no options. Failures are dropped, so the user can still type the
        // number.
        val request = GetPhoneNumberHintIntentRequest.builder().build()
        // The cast throws if the sheet is hosted by any activity other than HomeActivityNew.
        val signInClient = Identity.getSignInClient(activity as HomeActivityNew)
        signInClient.getPhoneNumberHintIntent(request)
            .addOnSuccessListener(SendOtpCallbacks(this, 6))
            .addOnFailureListener {}
        // The !! throws if AppHelper2.preferences is not set; a missing key yields an empty
        // string.
        firebaseToken = AppHelper2.preferences!!.getString("FIREBASE_TOKEN", "") as String
        countDownTimer = MultiCountDownTimer(this, 1)
        // +91 stays as the preset dial code until the user picks another.
        binding.countryCodeEt.setText("+91")
        // The picked country's dial code comes back through SendOtpCallbacks mode 0.
        binding.countryCodeEt.setOnClickListener(ActionClickListener(this, 6))
        binding.sendOtpBtnTv.setClickListener {
            // The dial code is checked before the number, so when both are empty only the
            // country-code toast shows.
            if (binding.countryCodeEt.text.isNotEmpty()){
                if (binding.phoneEt.text.toString().isNotEmpty()){
                    // Sending waits for the token fetch. Mode 3 calls sendOtp only when the fetch
                    // reports true and otherwise shows a retry toast.
                    MyApp.instance.fetchFcmToken(SendOtpCallbacks(this@SendOtpBottomSheet, 3))
                }else{
                    Toast.makeText(context, "Please enter phone number", Toast.LENGTH_LONG).show()
                }
            }else{
                Toast.makeText(context, "Please select country code", Toast.LENGTH_LONG).show()
            }
        }
        binding.verifyOtpBtnTv.setClickListener {
            // Only emptiness is checked; length and digits are left to the server.
            if (binding.otpOv.text.toString().isNotEmpty()){
                // Java method, by position: country code, number, OTP, role, token.
                verifyOtpViewModel.verifyOtp(
                    binding.countryCodeEt.text.trim().toString(),
                    binding.phoneEt.text.trim().toString(),
                    binding.otpOv.text.toString().trim(),
                    sendOtpViewModel.otpType,
                    firebaseToken
                )
                // Mode 5 acts on a verify result only while this flag is true, and clears it on
                // success.
                verifyOtpViewModel.loading = true
            }else{
                Toast.makeText(context, "Please enter otp", Toast.LENGTH_LONG).show()
            }
        }
        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed. Mode 4 takes
        // send results and mode 5 takes verify results.
        sendOtpViewModel.resultData.observe(viewLifecycleOwner, SendOtpCallbacks(this, 4))
        verifyOtpViewModel.resultData.observe(viewLifecycleOwner, SendOtpCallbacks(this, 5))
    }
}
