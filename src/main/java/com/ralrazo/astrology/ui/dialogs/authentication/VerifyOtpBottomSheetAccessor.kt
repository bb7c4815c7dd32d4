/*
 * Supplies values that the OTP verification sheet asks for, picked by the action code given at
 * construction. Code 0 inflates the layout and builds its view binding. Codes 1 and 2 return the
 * host activity's ViewModel store and default creation extras, and code 3 returns the fragment's
 * arguments. Any other code returns the sheet itself. Callers must cast the Any result to the type
 * that matches their code.
 */
package com.ralrazo.astrology.ui.dialogs.authentication

import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.ralrazo.astrology.LayoutRes
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.databinding.FragmentVerifyOtpBottomSheetBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.mukesh.OtpView

class VerifyOtpBottomSheetAccessor(val sheet: VerifyOtpBottomSheet, private val action: Int) :
    () -> Any {

    override fun invoke(): Any {
        when (action) {
            0 -> {
                // The layout is inflated without a parent, so it is not attached here and no
                // parent layout params are applied.
                val layoutView = sheet.layoutInflater.inflate(LayoutRes.fragment_verify_otp_bottom_sheet, null, false)
                // viewId always holds the id currently being looked up, so the exception at the
                // end names the first view that was not found.
                var viewId = ResourceIds.back_iv_btn

                // Every listed child must be present, and the checks are nested so that the first
                // missing one drops straight to the exception.
                val backIvBtn = ViewBindings.findChildViewById(layoutView, viewId) as ImageButton?

                if (backIvBtn != null) {
                     viewId =  ResourceIds.enter_code_tv
                    val enterCodeTv = ViewBindings.findChildViewById(layoutView, viewId) as MaterialTextView?

                    if (enterCodeTv != null) {
                         viewId =  ResourceIds.enter_code_txt_tv
                        val enterCodeTxtTv = ViewBindings.findChildViewById(layoutView, viewId) as MaterialTextView?

                        if (enterCodeTxtTv != null) {
                             viewId =  ResourceIds.input_otp
                            val inputOtp = ViewBindings.findChildViewById(layoutView, viewId) as OtpView?

                            if (inputOtp != null) {
                                 viewId =  ResourceIds.otp_timer
                                val otpTimer = ViewBindings.findChildViewById(layoutView, viewId) as MaterialTextView?

                                if (otpTimer != null) {
                                     viewId =  ResourceIds.phone_edit_tv
                                    val phoneEditTv = ViewBindings.findChildViewById(layoutView, viewId) as MaterialTextView?

                                    if (phoneEditTv != null) {
                                         viewId =  ResourceIds.phone_tv
                                        val phoneTv = ViewBindings.findChildViewById(layoutView, viewId) as MaterialTextView?

                                        if (phoneTv != null) {
                                             viewId =  ResourceIds.tv_otp_verification_text
                                            val tvOtpVerificationText = ViewBindings.findChildViewById(layoutView, viewId) as MaterialTextView?

                                            if (tvOtpVerificationText != null) {
                                                 viewId =  ResourceIds.verify_otp_mbtn
                                                val verifyOtpMbtn = ViewBindings.findChildViewById(layoutView, viewId) as MaterialButton?

                                                if (verifyOtpMbtn != null) {
                                                    // The root view must be a RelativeLayout, or this
                                                    // cast throws.
                                                    return FragmentVerifyOtpBottomSheetBinding(layoutView as RelativeLayout, inputOtp, otpTimer, phoneEditTv, phoneTv, verifyOtpMbtn)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if input_otp is absent, viewId still holds input_otp here and the
                // message reports that resource name.
                throw NullPointerException("Missing required view with ID: ${layoutView.resources.getResourceName(viewId)}")
            }
            // requireActivity throws when the sheet is not attached, so codes 1 and 2 only work
            // while it is attached.
            1 -> return sheet.requireActivity().viewModelStore
            2 -> return sheet.requireActivity().defaultViewModelCreationExtras
            // Missing arguments end in an IllegalStateException rather than a null result.
            3 -> return sheet.arguments
                ?: throw IllegalStateException("Fragment ${sheet} has null arguments")
            else -> return sheet
        }
    }
}
