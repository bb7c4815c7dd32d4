/*
 * One checkbox listener serves two screens, chosen by kind. Kind 0 rewrites a payment sheet's
 * recharge amount text from its remaining or base amount. Kind 1 toggles the chat view model's
 * isLoading flag and relabels the send button in the predefined-messages dialog. The target is
 * stored as Object and cast per kind, so it must match the kind given to the constructor, and any
 * other kind does nothing.
 */
package com.ralrazo.astrology.ui.dialogs;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.ralrazo.astrology.databinding.AbstractWalletPaymentBinding;
import com.ralrazo.astrology.ui.dialogs.preDefinedMessagesList.PreDefinedMessagesDialogFragment;
import com.google.android.material.chip.Chip;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged; 0 and 1 are the only handled values.
     */
    public final int kind;
    public final Object target;

    public CheckedChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        String str;
        switch (this.kind) {
            case 0:
                PaymentBottomSheet paymentBottomSheet = (PaymentBottomSheet) this.target;
                AbstractWalletPaymentBinding binding = paymentBottomSheet.binding;
                if (binding == null) {
                    binding = null;
                }
                TextView textView = binding.rechargeAmountText;
                if (isChecked) {
                    // When checked, shows remainingAmount rounded to at most two decimals, or "0"
                    // when it is negative.
                    float f = paymentBottomSheet.remainingAmount;
                    if (f >= 0.0f) {
                        Float valueOf = Float.valueOf(f);
                        // US symbols make the decimal separator a period, which Float.parseFloat
                        // requires; with a locale that uses a comma, the parse would throw.
                        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
                        DecimalFormat decimalFormat = new DecimalFormat("#.##", decimalFormatSymbols);
                        decimalFormat.setRoundingMode(RoundingMode.HALF_DOWN);
                        // Parsing the formatted text back to float changes its shape: 10.0 formats
                        // as "10" and comes out as "10.0", while 7.5 stays "7.5".
                        str = String.valueOf(Float.parseFloat(decimalFormat.format(valueOf)));
                    } else {
                        str = "0";
                    }
                } else {
                    // When unchecked, shows baseAmount with the same rounding; it must not be
                    // null, because DecimalFormat cannot format null.
                    Float baseAmount = paymentBottomSheet.baseAmount;
                    DecimalFormatSymbols decimalFormatSymbols2 = new DecimalFormatSymbols(Locale.US);
                    DecimalFormat decimalFormat2 = new DecimalFormat("#.##", decimalFormatSymbols2);
                    decimalFormat2.setRoundingMode(RoundingMode.HALF_DOWN);
                    str = String.valueOf(Float.parseFloat(decimalFormat2.format(baseAmount)));
                }
                textView.setText(str);
                return;
            case 1:
                PreDefinedMessagesDialogFragment preDefinedMessagesDialogFragment = (PreDefinedMessagesDialogFragment) this.target;
                TextView textView2 = preDefinedMessagesDialogFragment.getBinding().sendMessageBtnTv;
                if (isChecked) {
                    // The isLoading flag in the view model follows the checkbox state.
                    preDefinedMessagesDialogFragment.getChatViewModel().isLoading = true;
                    str = "Send Message";
                } else {
                    preDefinedMessagesDialogFragment.getChatViewModel().isLoading = false;
                    str = "Message selected";
                }
                textView2.setText(str);
                return;
            // The fallback was Material's Chip checked-state listener, merged here; it is kept in
            // CheckedChangeLibraryBranches.java (not built).
        }
    }
}
