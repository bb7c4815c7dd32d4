/*
 * Abstract data binding that exposes two cards and three text views of a grouped card layout. It
 * declares no variables and observes no fields, so setVariable and onFieldChange always return
 * false.
 */
package com.ralrazo.astrology.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public abstract class CardGroupBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final MaterialCardView firstCard;
    public final TextView firstText;
    public final TextView secondText;
    public final MaterialCardView secondCard;
    public final TextView thirdText;

    /**
     * Arguments are assigned by position, and the three TextView parameters share a type, so
     * swapping them compiles but binds the wrong views.
     */
    public CardGroupBinding(final View view, final MaterialCardView materialCardView, final TextView textView, final TextView textView1, final MaterialCardView materialCardView1, final TextView textView2) {
        super((Object)null, view, 0);
        this.firstCard = materialCardView;
        this.firstText = textView;
        this.secondText = textView1;
        this.secondCard = materialCardView1;
        this.thirdText = textView2;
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
