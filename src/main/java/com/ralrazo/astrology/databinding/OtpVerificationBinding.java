/*
 * Base holding the OTP verification screen's views in final fields, each assigned once from the
 * constructor arguments; it declares no variables or observed fields, so setVariable() and
 * onFieldChange() return false and invalidateAll() only schedules a rebind.
 */
package com.ralrazo.astrology.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.mukesh.OtpView;

public abstract class OtpVerificationBinding extends ViewDataBinding {

    /**
     * Sent to ViewDataBinding as the count of observed local fields, so none are tracked.
     */
    public static final int DEFAULT_INDEX = 0;

    public final ImageButton backButton;
    public final MaterialButton verifyButton;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final OtpView otpView;
    public final MaterialTextView resendText;

    /**
     * Argument order differs from field declaration order; titleText, subtitleText and resendText
     * share one type, so swapping any two of them still compiles.
     */
    public OtpVerificationBinding(View root, ImageButton backButton, OtpView otpView, MaterialTextView titleText,
                                     MaterialTextView subtitleText, MaterialTextView resendText,
                                     MaterialButton verifyButton) {
        super(null, root, DEFAULT_INDEX);
        this.backButton = backButton;
        this.otpView = otpView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.resendText = resendText;
        this.verifyButton = verifyButton;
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
