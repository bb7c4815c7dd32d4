package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * View binding of layout fragment_verify_otp_bottom_sheet: the OTP entry, its timer, the phone number with its change link, and the verify button.
 */
public final class FragmentVerifyOtpBottomSheetBinding implements ViewBinding {
    private final android.widget.RelativeLayout rootView;

    public final com.mukesh.OtpView inputOtp;
    public final com.google.android.material.textview.MaterialTextView otpTimer;
    public final com.google.android.material.textview.MaterialTextView phoneEditTv;
    public final com.google.android.material.textview.MaterialTextView phoneTv;
    public final com.google.android.material.button.MaterialButton verifyOtpMbtn;

    public FragmentVerifyOtpBottomSheetBinding(android.widget.RelativeLayout rootView, com.mukesh.OtpView inputOtp, com.google.android.material.textview.MaterialTextView otpTimer, com.google.android.material.textview.MaterialTextView phoneEditTv, com.google.android.material.textview.MaterialTextView phoneTv, com.google.android.material.button.MaterialButton verifyOtpMbtn) {
        this.rootView = rootView;
        this.inputOtp = inputOtp;
        this.otpTimer = otpTimer;
        this.phoneEditTv = phoneEditTv;
        this.phoneTv = phoneTv;
        this.verifyOtpMbtn = verifyOtpMbtn;
    }

    @Override
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentVerifyOtpBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVerifyOtpBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_verify_otp_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVerifyOtpBottomSheetBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = ResourceIds.input_otp;
            com.mukesh.OtpView inputOtp = ViewBindings.findChildViewById(rootView, id);
            if (inputOtp == null) {
                break missingId;
            }
            id = ResourceIds.otp_timer;
            com.google.android.material.textview.MaterialTextView otpTimer = ViewBindings.findChildViewById(rootView, id);
            if (otpTimer == null) {
                break missingId;
            }
            id = ResourceIds.phone_edit_tv;
            com.google.android.material.textview.MaterialTextView phoneEditTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditTv == null) {
                break missingId;
            }
            id = ResourceIds.phone_tv;
            com.google.android.material.textview.MaterialTextView phoneTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneTv == null) {
                break missingId;
            }
            id = ResourceIds.verify_otp_mbtn;
            com.google.android.material.button.MaterialButton verifyOtpMbtn = ViewBindings.findChildViewById(rootView, id);
            if (verifyOtpMbtn == null) {
                break missingId;
            }
            return new FragmentVerifyOtpBottomSheetBinding((android.widget.RelativeLayout) rootView, inputOtp, otpTimer, phoneEditTv, phoneTv, verifyOtpMbtn);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
