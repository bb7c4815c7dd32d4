/*
 * Base data binding for the payment bottom sheet. The subclass constructor hands over the sheet's
 * action, amount and wallet balance views, and inflate() wraps the inflated sheet in a
 * WalletPaymentBinding. With no variables and no observed fields, invalidateAll() just requests a
 * rebind.
 */
package com.ralrazo.astrology.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractWalletPaymentBinding extends androidx.databinding.ViewDataBinding 
{ 
  public final Button applyButton;
  public final ImageView closeImage;
  public final TextView purchaseAmountText;
  public final TextView rechargeAmountText;
  public final CheckBox walletBalanceCheck;
  public final TextView walletBalanceText;
  /**
   * Declared after the fields, but as a compile-time constant it is already 0 when the constructor
   * passes it to super().
   */
  public static final int LAYOUT_ID = 0;
  
  public AbstractWalletPaymentBinding(View view,final Button applyButton,final ImageView closeImage,final TextView purchaseAmountText,final TextView rechargeAmountText,final CheckBox walletBalanceCheck , final TextView walletBalanceText)
  {
    super(null, view, LAYOUT_ID);
    this.applyButton = applyButton;
    this.closeImage = closeImage;
    this.purchaseAmountText = purchaseAmountText;
    this.rechargeAmountText = rechargeAmountText;
    this.walletBalanceCheck = walletBalanceCheck;
    this.walletBalanceText = walletBalanceText;
  }

  /** Inflates fragment_payment_bottom_sheet, the layout that WalletPaymentBinding binds. */
  public static AbstractWalletPaymentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the sheet's own root is returned. parent must be
    // non-null when attachToParent is true, since addView() is then called on it.
    View root = inflater.inflate(com.ralrazo.astrology.LayoutRes.fragment_payment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new WalletPaymentBinding(root);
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
