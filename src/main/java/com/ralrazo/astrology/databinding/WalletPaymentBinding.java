/*
 * Data binding for the wallet payment bottom sheet. mapBindings() collects twelve views by the
 * indexes in VIEW_INDEX_MAP; six of them are passed to the base class fields and the rest are only
 * cast to check their types. The constructor attaches the binding to the root and requests a
 * rebind, and executeBindings() sets no view values, only clearing dirtyFlags.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;

public final class WalletPaymentBinding extends AbstractWalletPaymentBinding
{
  /**
   * Any nonzero value means a rebind is pending; the constructor sets 1 and executeBindings() clears it to 0.
   */
  public long dirtyFlags = -1L;

  public final static SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
  
  public WalletPaymentBinding(final View view)
  {
    // 12 is one more than the highest map index, 11 for btn_apply; slot 0 is the CoordinatorLayout
    // root.
    this(view, mapBindings(null, view, 12, null, VIEW_INDEX_MAP));
  }
  
  private WalletPaymentBinding(final View view, final Object[] bindings)
  {
    // Slots are passed in the order of the base constructor's parameters, not in index order: 11
    // is the apply button, 1 the close image, 8 the purchase amount, 10 the recharge amount, 3 the
    // checkbox and 5 the balance text. Reordering them would put views in the wrong fields or fail
    // a cast.
    super(
      view,
      (Button)bindings[11],
      (ImageView)bindings[1],
      (TextView)bindings[8],
      (TextView)bindings[10],
      (CheckBox)bindings[3],(TextView)bindings[5]);
    // Views without a field are only type-checked.
    MaterialCardView paymentDetailsCard = (MaterialCardView)bindings[6];
    TextView purchaseAmountTitleText = (TextView)bindings[7];
    TextView rechargeAmountTitleText = (TextView)bindings[9];
    MaterialCardView walletBalanceCard = (MaterialCardView)bindings[2];
    TextView walletBalanceTitleText = (TextView)bindings[4];
    ((CoordinatorLayout)bindings[0]).setTag(null);
    // Registers this binding on the root before the dirty flag is set and requestRebind() runs.
    setRootTag(view);
    synchronized (this)
    {
      dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  static
  {
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.payment_close, 1);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.wallet_balance_cv, 2);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.wallet_balance_cb, 3);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.wallet_balance_title_tv, 4);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.wallet_balance_tv, 5);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.payment_details_cv, 6);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.purchase_amount_title_tv, 7);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.purchase_amount_tv, 8);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.recharge_amount_title_tv, 9);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.recharge_amount_tv, 10);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.btn_apply, 11);
  }
  
  @Override
  protected final void executeBindings()
  {
    synchronized (this)
    {
      dirtyFlags = 0L;
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Same result as dirtyFlags != 0, read under the same lock that the writers use.
      if (dirtyFlags != 0L) 
      {
        return true;
      }
      else 
      {
        return false;
      }
    }
  }
  
 
}
