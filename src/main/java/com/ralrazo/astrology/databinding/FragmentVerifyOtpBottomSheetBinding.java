/*
 * Holds the five views of the OTP verification bottom sheet, looked up once so callers read fields
 * instead of searching the tree. inflate inflates the layout against the optional parent and
 * passes the root to bind. bind resolves each id in a fixed order and builds the binding around
 * the RelativeLayout root only when all five are present. The layout and id constants come from
 * LayoutRes and ResourceIds rather than R.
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
 * View binding of layout fragment_verify_otp_bottom_sheet: the OTP entry, its timer, the phone number with its change link, and the verify button.
 * The field names are the ones VerifyOtpBottomSheet and its timer use: otpOv is input_otp, textView2 otp_timer, changeNumberTv
 * phone_edit_tv, numberTv phone_tv and verifyOtpBtnTv verify_otp_mbtn.
 */
public final class FragmentVerifyOtpBottomSheetBinding implements ViewBinding {
    private final android.widget.RelativeLayout rootView;

    public final com.mukesh.OtpView otpOv;
    public final com.google.android.material.textview.MaterialTextView textView2;
    public final com.google.android.material.textview.MaterialTextView changeNumberTv;
    public final com.google.android.material.textview.MaterialTextView numberTv;
    public final com.google.android.material.button.MaterialButton verifyOtpBtnTv;

    /**
     * Stores the given views as they are, with no null checks; unlike bind, it does not confirm
     * that they come from one layout.
     */
    public FragmentVerifyOtpBottomSheetBinding(android.widget.RelativeLayout rootView, com.mukesh.OtpView otpOv, com.google.android.material.textview.MaterialTextView textView2, com.google.android.material.textview.MaterialTextView changeNumberTv, com.google.android.material.textview.MaterialTextView numberTv, com.google.android.material.button.MaterialButton verifyOtpBtnTv) {
        this.rootView = rootView;
        this.otpOv = otpOv;
        this.textView2 = textView2;
        this.changeNumberTv = changeNumberTv;
        this.numberTv = numberTv;
        this.verifyOtpBtnTv = verifyOtpBtnTv;
    }

    @Override
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentVerifyOtpBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVerifyOtpBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only shapes the root's layout params; if
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(LayoutRes.fragment_verify_otp_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVerifyOtpBottomSheetBinding bind(View rootView) {
        // The 0 is overwritten before the first lookup, so the error path always reports the id of
        // a real lookup.
        int id = 0;
        missingId: {
            // Lookups run in the order input_otp, otp_timer, phone_edit_tv, phone_tv,
            // verify_otp_mbtn. If otp_timer and phone_tv were both absent, the message would name
            // otp_timer, because the block stops at the first null.
            id = ResourceIds.input_otp;
            com.mukesh.OtpView otpOv = ViewBindings.findChildViewById(rootView, id);
            if (otpOv == null) {
                break missingId;
            }
            id = ResourceIds.otp_timer;
            com.google.android.material.textview.MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = ResourceIds.phone_edit_tv;
            com.google.android.material.textview.MaterialTextView changeNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (changeNumberTv == null) {
                break missingId;
            }
            id = ResourceIds.phone_tv;
            com.google.android.material.textview.MaterialTextView numberTv = ViewBindings.findChildViewById(rootView, id);
            if (numberTv == null) {
                break missingId;
            }
            id = ResourceIds.verify_otp_mbtn;
            com.google.android.material.button.MaterialButton verifyOtpBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (verifyOtpBtnTv == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new FragmentVerifyOtpBottomSheetBinding((android.widget.RelativeLayout) rootView, otpOv, textView2, changeNumberTv, numberTv, verifyOtpBtnTv);
        }
        // getResourceName turns the failed id into its package:type/entry form, for example one
        // ending in id/phone_tv, and that name is appended to the fixed message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
