/*
 * Shows the phone-number entry screen, offers the system phone number hint and drives the send-OTP
 * request that leads to verification. onViewCreated requests the hint, and its success goes
 * through SendOtpCallbacks case 6 into permissionLauncher. A picked number fills the field and
 * starts the FCM token fetch, and the send result observed from the view model reaches case 5.
 * SendOtpCallbacks reads the view model, binding and args, so these must be ready before any
 * callback fires.
 */
package com.ralrazo.astrology.ui.fragments.authentication.sendOtp

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ralrazo.astrology.chat.ActionClickListener
import com.ralrazo.astrology.chat.KeyboardVisibilityListener
import com.ralrazo.astrology.databinding.BaseOtpBinding
import com.ralrazo.astrology.ui.activities.agora.AgoraFailureHandler
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.fragments.astroListing.AstroListingCallback
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.ViewHelper
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity

class SendOtpNewFragment : Fragment() {
    /**
     * Set in onCreateView; reading it before then throws, and the callbacks reach the views
     * through it.
     */
    lateinit var binding: BaseOtpBinding

    val viewModel by viewModels<SendOtpViewModel>()
    /**
     * Scoped to the hosting activity and built with the activity's default factory, so it outlives
     * this fragment's view.
     */
    val sharedViewModel by activityViewModels<HomeViewModel> {
        ProviderFactoryLambda(this).invoke()
    }
    /**
     * The same instance is both added and removed, so the removal in onDestroyView matches the
     * registration.
     */
    val layoutListener = KeyboardVisibilityListener(this, 1)
    @JvmField
    var pendingFlag = false
    val args by navArgs<SendOtpArgs>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            BaseOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Registered as a property initializer, which runs while the fragment is constructed; the
     * Activity Result API requires registration before the fragment is created.
     */
    val permissionLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        kotlin.run {
            if (result.resultCode == RESULT_OK) {
                // The picked number fills the phone field without its dial code, as in the
                // sign-in sheet; a result without a number leaves the field as it is.
                runCatching { Identity.getSignInClient(requireActivity()).getPhoneNumberFromIntent(result.data) }.getOrNull()
                    ?.let { if (it.startsWith("+") && it.length in 13..14) binding.phoneInput.setText(it.takeLast(10)) }
                // Any OK result starts the token fetch, even when no number was read, and case 2
                // then sends the OTP with whatever the fields hold.
                MyApp.instance.fetchFcmToken(SendOtpCallbacks(this, 2))
            } else if (result.resultCode == RESULT_CANCELED) {
                AppHelper.showToast("User turned off phone number access hint")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Publishes the header from the navigation args to the activity-scoped view model.
        sharedViewModel.messageLiveData.value = args.header
        // This is the default dial code until case 0 replaces it with a chosen country's code.
        binding.sendOtpText.setText("+91")
        binding.sendOtpText.setOnClickListener(ActionClickListener(this, 10))

        binding.signInScroll.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        val request: GetPhoneNumberHintIntentRequest =
            GetPhoneNumberHintIntentRequest.builder().build()

        val phoneNumberHintIntent = Identity.getSignInClient(activity as HomeActivityNew)
            .getPhoneNumberHintIntent(request)
        val hintCallback = SendOtpCallbacks(this, 6)
        phoneNumberHintIntent
            .addOnSuccessListener { hintCallback(it) }
            .addOnFailureListener(AgoraFailureHandler(this, 3))
        ViewHelper.setClickListener(
            binding.freeChatText,
            SendOtpCallbacks(this,1)
        )
        binding.versionText.text = "v. 1.0.20 (45)"
        ViewHelper.setClickListener(binding.skipText, AstroListingCallback(2, this, view))

        val resultData = getOtpViewModel().resultData
        val resultCallback = SendOtpCallbacks(this, 5)
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so a
        // recreated view adds exactly one new observer.
        resultData.observe(viewLifecycleOwner) { resultCallback(it) }
    }

    override fun onDestroyView() {
        // The view has left the window by now, so the listener is removed from the window's
        // observer, reached through the decor view.
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroyView()
    }

    fun getOtpViewModel(): SendOtpViewModel =
        viewModel
}
