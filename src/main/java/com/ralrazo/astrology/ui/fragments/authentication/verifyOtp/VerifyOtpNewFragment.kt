/*
 * Shows the OTP verification screen and wires its views to handlers. onViewCreated starts one
 * MultiCountDownTimer per view and passes it to two VerifyOtpCallback objects. One is the subtitle
 * click handler and the other observes the screen-scoped VerifyOtpViewModel's resultData, and both
 * can cancel the timer. The binding exists only between onCreateView and onDestroyView. The args
 * come from the navigation graph, and activityViewModel is shared with the host activity.
 */
package com.ralrazo.astrology.ui.fragments.authentication.verifyOtp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.datastore.core.q
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ralrazo.astrology.R
import com.ralrazo.astrology.databinding.OtpVerificationBinding
import com.ralrazo.astrology.ui.activities.agora.MultiCountDownTimer
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.fragments.astroListing.AstroListingCallback
import com.ralrazo.astrology.utils.AppHelper2
import com.ralrazo.astrology.utils.ViewHelper

class VerifyOtpNewFragment : Fragment() {

    /**
     * Null outside the view's lifetime, so each `binding!!` must run between onCreateView and
     * onDestroyView.
     */
    var binding: OtpVerificationBinding? = null

    val viewModel: VerifyOtpViewModel by viewModels()
    val activityViewModel: HomeViewModel by activityViewModels()

    val args: VerifyOtpNewFragmentArgs by navArgs()

    /**
     * Filled from the FIREBASE_TOKEN preference in onViewCreated, defaulting to an empty string
     * when the key is absent.
     */
    var firebaseToken = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_otp_new, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewHelper.setClickListener(binding!!.backButton) { q(this, 15)(it) }

        firebaseToken =
            AppHelper2.preferences?.getString("FIREBASE_TOKEN", "") as String

        val timer = MultiCountDownTimer(this, 3).start()

        binding!!.apply {
            // Shows the country code and number separated by a space, for example "+1 5551234".
            resendText.text = "${args.countryCode} ${args.number}"

            // Timer-first argument order: this is the kind-0 handler that cancels the timer and
            // navigates back.
            ViewHelper.setClickListener(subtitleText, VerifyOtpCallback(timer, this@VerifyOtpNewFragment))

            ViewHelper.setClickListener(verifyButton, AstroListingCallback(3, this@VerifyOtpNewFragment, view))

        }


        // Fragment-first argument order: this is the kind-1 handler, tied to the view's lifecycle,
        // so the observer is removed when the view is destroyed.
        viewModel.resultData.observe(viewLifecycleOwner, VerifyOtpCallback(this@VerifyOtpNewFragment, timer))


    }
}
