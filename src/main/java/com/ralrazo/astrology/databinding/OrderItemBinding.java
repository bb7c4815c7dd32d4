/*
 * Abstract data binding for an order list item that exposes ten child views as final fields,
 * filled once by the constructor from OrderItemBindingImpl. No variables or observed fields exist,
 * so setVariable and onFieldChange return false for any id, and invalidateAll only requests a
 * rebind.
 */
package com.ralrazo.astrology.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public abstract class OrderItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final TextView appointmentTimeText;
    public final View cvMarginView;
    public final TextView orderCategoryText;
    public final TextView orderIdText;
    public final MaterialCardView rebookCard;
    public final TextView rebookText;
    public final MaterialCardView reviewCard;
    public final TextView orderTitleText;
    public final ImageView switchIcon;
    public final TextView switchText;

    /**
     * Fields are set by position, and OrderItemBindingImpl passes slots 1, 11, 7, 8, 9, 10, 12, 6,
     * 3 and 2, so changing this order means changing that call.
     */
    public OrderItemBinding(final View view, final TextView textView, final View view1, final TextView textView2, final TextView textView3, final MaterialCardView materialCardView, final TextView textView4, final MaterialCardView materialCardView1, final TextView textView5, final ImageView imageView, final TextView textView7) {
        // The 0 is the count of observed local fields, matching LOCAL_FIELD_COUNT.
        super((Object)null, view, 0);
        this.appointmentTimeText = textView;
        this.cvMarginView = view1;
        this.orderCategoryText = textView2;
        this.orderIdText = textView3;
        this.rebookCard = materialCardView;
        this.rebookText = textView4;
        this.reviewCard = materialCardView1;
        this.orderTitleText = textView5;
        this.switchIcon = imageView;
        this.switchText = textView7;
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
