/*
 * Abstract holder for the views of a phone sign-in form, plus a factory that inflates the layout
 * and returns a SignInPhoneBinding built on its root. There are no variables or observed fields,
 * so setVariable() and onFieldChange() always return false.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

public abstract class BaseOtpBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Assigned in a static block, so it is not a compile-time constant and reads of it are not
   * inlined.
   */
  public static final int NO_MEMORY;

  public final MaterialTextView freeChatText;

  public final EditText phoneInput;

  public final TextView sendOtpText;

  public final ScrollView signInScroll;

  public final MaterialTextView skipText;

  public final MaterialTextView versionText;

  static {
    NO_MEMORY = 0;
  }

  public BaseOtpBinding(View _root, MaterialTextView freeChatText,
      EditText phoneInput, TextView sendOtpText, ScrollView signInScroll, MaterialTextView skipText,
      MaterialTextView versionText) {
    super(null, _root, 0);
    this.freeChatText = freeChatText;
    this.phoneInput = phoneInput;
    this.sendOtpText = sendOtpText;
    this.signInScroll = signInScroll;
    this.skipText = skipText;
    this.versionText = versionText;
  }

  /** Inflates the phone sign-in layout, the one layout of this binding. */
  public static BaseOtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be added by hand below; parent must not be null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(com.ralrazo.astrology.LayoutRes.fragment_send_otp_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SignInPhoneBinding(root);
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
