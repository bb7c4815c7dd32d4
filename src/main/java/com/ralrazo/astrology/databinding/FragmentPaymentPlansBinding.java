/*
 * Holds typed references to the recharge screen's views under a ScrollView root. Calling code uses
 * them to set the balance, plan list, amount, tax and total texts, and to attach handlers to the
 * clear icon, the five UPI app cards and the recharge button. A binding is always built through
 * bind, either directly or from inflate, which first inflates the layout named by
 * LayoutRes.fragment_payment_plans. bind looks up twelve views by ResourceIds constants in a fixed
 * order and stops at the first one missing. Every public field is final and is set exactly once in
 * the private constructor.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * View binding for the recharge and payment screen: the wallet balance, the plan grid, the amount breakdown, the UPI app cards and the pay button.
 */
public final class FragmentPaymentPlansBinding implements ViewBinding {
  /**
   * The whole screen scrolls as one unit; getRoot returns this ScrollView, which bind casts from
   * the view it receives.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView walletBalanceTv;

  /**
   * Only the RecyclerView itself is bound here; this class never sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rechargePlansRv;

  @NonNull
  public final ImageView clearAmountIv;

  @NonNull
  public final TextView paymentAmountTv;

  @NonNull
  public final TextView paymentTaxTv;

  @NonNull
  public final TextView paymentTotalTv;

  /**
   * Each UPI card is its own field, from phonepeUpiAppsCv through otherUpiAppsCv, so each can get
   * separate click handling.
   */
  @NonNull
  public final MaterialCardView phonepeUpiAppsCv;

  @NonNull
  public final MaterialCardView gpayUpiAppsCv;

  @NonNull
  public final MaterialCardView paytmUpiAppsCv;

  @NonNull
  public final MaterialCardView bhimUpiAppsCv;

  @NonNull
  public final MaterialCardView otherUpiAppsCv;

  /**
   * rechargeButton is the last view bind checks, so it is reported missing only when the eleven
   * earlier views all exist.
   */
  @NonNull
  public final MaterialButton rechargeButton;

  private FragmentPaymentPlansBinding(@NonNull ScrollView rootView, @NonNull TextView walletBalanceTv, @NonNull RecyclerView rechargePlansRv, @NonNull ImageView clearAmountIv, @NonNull TextView paymentAmountTv, @NonNull TextView paymentTaxTv, @NonNull TextView paymentTotalTv, @NonNull MaterialCardView phonepeUpiAppsCv, @NonNull MaterialCardView gpayUpiAppsCv, @NonNull MaterialCardView paytmUpiAppsCv, @NonNull MaterialCardView bhimUpiAppsCv, @NonNull MaterialCardView otherUpiAppsCv, @NonNull MaterialButton rechargeButton) {
    this.rootView = rootView;
    this.walletBalanceTv = walletBalanceTv;
    this.rechargePlansRv = rechargePlansRv;
    this.clearAmountIv = clearAmountIv;
    this.paymentAmountTv = paymentAmountTv;
    this.paymentTaxTv = paymentTaxTv;
    this.paymentTotalTv = paymentTotalTv;
    this.phonepeUpiAppsCv = phonepeUpiAppsCv;
    this.gpayUpiAppsCv = gpayUpiAppsCv;
    this.paytmUpiAppsCv = paytmUpiAppsCv;
    this.bhimUpiAppsCv = bhimUpiAppsCv;
    this.otherUpiAppsCv = otherUpiAppsCv;
    this.rechargeButton = rechargeButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the ScrollView is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the check below.
    View root = inflater.inflate(LayoutRes.fragment_payment_plans, parent, false);
    // addView is called on parent directly, so a null parent combined with attachToParent true
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentPlansBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is named in the exception.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported when several views are missing. With
      // both wallet_balance_tv and recharge_button absent, the exception names only
      // wallet_balance_tv.
      id = ResourceIds.wallet_balance_tv;
      TextView walletBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceTv == null) {
        break missingId;
      }
      id = ResourceIds.recharge_plans_rv;
      RecyclerView rechargePlansRv = ViewBindings.findChildViewById(rootView, id);
      if (rechargePlansRv == null) {
        break missingId;
      }
      id = ResourceIds.clear_amount_iv;
      ImageView clearAmountIv = ViewBindings.findChildViewById(rootView, id);
      if (clearAmountIv == null) {
        break missingId;
      }
      id = ResourceIds.payment_amount_tv;
      TextView paymentAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountTv == null) {
        break missingId;
      }
      id = ResourceIds.payment_tax_tv;
      TextView paymentTaxTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTaxTv == null) {
        break missingId;
      }
      id = ResourceIds.payment_total_tv;
      TextView paymentTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTotalTv == null) {
        break missingId;
      }
      id = ResourceIds.phonepe_upi_apps_cv;
      MaterialCardView phonepeUpiAppsCv = ViewBindings.findChildViewById(rootView, id);
      if (phonepeUpiAppsCv == null) {
        break missingId;
      }
      id = ResourceIds.gpay_upi_apps_cv;
      MaterialCardView gpayUpiAppsCv = ViewBindings.findChildViewById(rootView, id);
      if (gpayUpiAppsCv == null) {
        break missingId;
      }
      id = ResourceIds.paytm_upi_apps_cv;
      MaterialCardView paytmUpiAppsCv = ViewBindings.findChildViewById(rootView, id);
      if (paytmUpiAppsCv == null) {
        break missingId;
      }
      id = ResourceIds.bhim_upi_apps_cv;
      MaterialCardView bhimUpiAppsCv = ViewBindings.findChildViewById(rootView, id);
      if (bhimUpiAppsCv == null) {
        break missingId;
      }
      id = ResourceIds.other_upi_apps_cv;
      MaterialCardView otherUpiAppsCv = ViewBindings.findChildViewById(rootView, id);
      if (otherUpiAppsCv == null) {
        break missingId;
      }
      id = ResourceIds.recharge_button;
      MaterialButton rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }
      // The root is cast to ScrollView here; any other root type throws ClassCastException after
      // all lookups have passed.
      return new FragmentPaymentPlansBinding((ScrollView) rootView, walletBalanceTv, rechargePlansRv, clearAmountIv, paymentAmountTv, paymentTaxTv, paymentTotalTv, phonepeUpiAppsCv, gpayUpiAppsCv, paytmUpiAppsCv, bhimUpiAppsCv, otherUpiAppsCv, rechargeButton);
    }
    // id still holds the id that failed, and getResourceName converts it to a readable name for
    // the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
