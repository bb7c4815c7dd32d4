package com.ralrazo.astrology.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base for the OTP sign-in layout, holding the phone entry, send button and related texts.
 */
public abstract class BaseOtpBinding extends androidx.databinding.e {

  public static final int NO_MEMORY;

  public final MaterialTextView freeChatTv;

  public final EditText etPhone;

  public final TextView sendOtpBtnTv;

  public final ScrollView svSignIn;

  public final MaterialTextView skipTv;

  public final MaterialTextView versionMtv;

  static {
    // Always 0; nothing in this class reads it.
    NO_MEMORY = 0;
  }

  /**
   * Stores the views as given, with no null checks; the binding has no component and no observed
   * fields.
   */
  public BaseOtpBinding(View _root, MaterialTextView freeChatTv,
      EditText etPhone, TextView sendOtpBtnTv, ScrollView svSignIn, MaterialTextView skipTv,
      MaterialTextView versionMtv) {
    super(null, _root, 0);
    this.freeChatTv = freeChatTv;
    this.etPhone = etPhone;
    this.sendOtpBtnTv = sendOtpBtnTv;
    this.svSignIn = svSignIn;
    this.skipTv = skipTv;
    this.versionMtv = versionMtv;
  }
}
