/*
 * Gives a bottom sheet typed access to its phone entry and OTP views under a LinearLayout root.
 * inflate inflates LayoutRes.fragment_send_otp_bottom_sheet and passes the root to bind. bind
 * looks up nine views in declaration order and either builds the binding or throws, naming the
 * first id it could not find. The public constructor also allows building a binding from views the
 * caller already holds, with no lookup and no null check.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * View binding of layout fragment_send_otp_bottom_sheet: the phone card (country code and number), the send button, the OTP entry with its timer (label otp_timer_mtv, seconds textView2) and the verify card with its button.
 */
public final class FragmentSendOtpBottomSheetBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the incoming view to LinearLayout before it is stored here.
     */
    private final android.widget.LinearLayout rootView;

    /** phone_mcv */
    public final com.google.android.material.card.MaterialCardView phoneMcv;
    /** country_code_et */
    public final android.widget.EditText countryCodeEt;
    /** phone_et */
    public final android.widget.EditText phoneEt;
    /** send_otp_btn_tv */
    public final android.widget.TextView sendOtpBtnTv;
    /** otp_ov */
    public final com.mukesh.OtpView otpOv;
    /** otp_timer_mtv */
    public final com.google.android.material.textview.MaterialTextView otpTimerMtv;
    /** textView2 */
    public final android.widget.TextView textView2;
    /** verify_otp_mcv */
    public final com.google.android.material.card.MaterialCardView verifyOtpMcv;
    /** verify_otp_btn_tv */
    public final android.widget.TextView verifyOtpBtnTv;

    /**
     * Stores each argument as given; nothing here checks for null, so only bind guarantees that
     * all nine views are present.
     */
    public FragmentSendOtpBottomSheetBinding(android.widget.LinearLayout rootView, com.google.android.material.card.MaterialCardView phoneMcv, android.widget.EditText countryCodeEt, android.widget.EditText phoneEt, android.widget.TextView sendOtpBtnTv, com.mukesh.OtpView otpOv, com.google.android.material.textview.MaterialTextView otpTimerMtv, android.widget.TextView textView2, com.google.android.material.card.MaterialCardView verifyOtpMcv, android.widget.TextView verifyOtpBtnTv) {
        this.rootView = rootView;
        this.phoneMcv = phoneMcv;
        this.countryCodeEt = countryCodeEt;
        this.phoneEt = phoneEt;
        this.sendOtpBtnTv = sendOtpBtnTv;
        this.otpOv = otpOv;
        this.otpTimerMtv = otpTimerMtv;
        this.textView2 = textView2;
        this.verifyOtpMcv = verifyOtpMcv;
        this.verifyOtpBtnTv = verifyOtpBtnTv;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSendOtpBottomSheetBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the sheet's root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static FragmentSendOtpBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; when attachToParent is true it must be non-null,
        // since addView is called on it directly.
        View root = inflater.inflate(LayoutRes.fragment_send_otp_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSendOtpBottomSheetBinding bind(View rootView) {
        // The starting 0 is replaced before the first lookup, so any reported id is one of the
        // nine below.
        int id = 0;
        missingId: {
            id = ResourceIds.phone_mcv;
            com.google.android.material.card.MaterialCardView phoneMcv = ViewBindings.findChildViewById(rootView, id);
            if (phoneMcv == null) {
                break missingId;
            }
            id = ResourceIds.country_code_et;
            android.widget.EditText countryCodeEt = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeEt == null) {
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
            // The lookup is generic, so a view with this id but of a type other than OtpView fails
            // at this assignment with ClassCastException.
            id = ResourceIds.otp_ov;
            com.mukesh.OtpView otpOv = ViewBindings.findChildViewById(rootView, id);
            if (otpOv == null) {
                break missingId;
            }
            id = ResourceIds.otp_timer_mtv;
            com.google.android.material.textview.MaterialTextView otpTimerMtv = ViewBindings.findChildViewById(rootView, id);
            if (otpTimerMtv == null) {
                break missingId;
            }
            // textView2 is read from R.id while the rest come from ResourceIds; both yield an int
            // id for the same search.
            id = com.ralrazo.astrology.R.id.textView2;
            android.widget.TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = ResourceIds.verify_otp_mcv;
            com.google.android.material.card.MaterialCardView verifyOtpMcv = ViewBindings.findChildViewById(rootView, id);
            if (verifyOtpMcv == null) {
                break missingId;
            }
            id = ResourceIds.verify_otp_btn_tv;
            android.widget.TextView verifyOtpBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (verifyOtpBtnTv == null) {
                break missingId;
            }
            // Reached only after all nine lookups succeed, in the order the fields are declared.
            return new FragmentSendOtpBottomSheetBinding((android.widget.LinearLayout) rootView, phoneMcv, countryCodeEt, phoneEt, sendOtpBtnTv, otpOv, otpTimerMtv, textView2, verifyOtpMcv, verifyOtpBtnTv);
        }
        // For example, if verify_otp_btn_tv is the only view absent, id still holds its value here
        // and the message ends with its resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
