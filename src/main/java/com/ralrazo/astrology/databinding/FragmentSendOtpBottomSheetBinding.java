package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * View binding of layout fragment_send_otp_bottom_sheet: the phone entry with its country code, the OTP entry and the send and verify buttons.
 */
public final class FragmentSendOtpBottomSheetBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final android.widget.EditText countryCodeEt;
    public final com.mukesh.OtpView otpOv;
    public final android.widget.EditText phoneEt;
    public final android.widget.TextView sendOtpBtnTv;
    public final android.widget.TextView verifyOtpBtnTv;

    public FragmentSendOtpBottomSheetBinding(android.widget.LinearLayout rootView, android.widget.EditText countryCodeEt, com.mukesh.OtpView otpOv, android.widget.EditText phoneEt, android.widget.TextView sendOtpBtnTv, android.widget.TextView verifyOtpBtnTv) {
        this.rootView = rootView;
        this.countryCodeEt = countryCodeEt;
        this.otpOv = otpOv;
        this.phoneEt = phoneEt;
        this.sendOtpBtnTv = sendOtpBtnTv;
        this.verifyOtpBtnTv = verifyOtpBtnTv;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSendOtpBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSendOtpBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_send_otp_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSendOtpBottomSheetBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = ResourceIds.country_code_et;
            android.widget.EditText countryCodeEt = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeEt == null) {
                break missingId;
            }
            id = ResourceIds.otp_ov;
            com.mukesh.OtpView otpOv = ViewBindings.findChildViewById(rootView, id);
            if (otpOv == null) {
                break missingId;
            }
            id = ResourceIds.phone_et;
            android.widget.EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
            if (phoneEt == null) {
                break missingId;
            }
            id = ResourceIds.send_otp_btn_tv;
            android.widget.TextView sendOtpBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (sendOtpBtnTv == null) {
                break missingId;
            }
            id = ResourceIds.verify_otp_btn_tv;
            android.widget.TextView verifyOtpBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (verifyOtpBtnTv == null) {
                break missingId;
            }
            return new FragmentSendOtpBottomSheetBinding((android.widget.LinearLayout) rootView, countryCodeEt, otpOv, phoneEt, sendOtpBtnTv, verifyOtpBtnTv);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
