/*
 * Binds the period filter row: inflate builds the layout and passes its root to bind, which finds
 * the filter card, its date label and the apply text by id and wraps them with the LinearLayout
 * root. Each field name differs from its id: filterCard is days_field_mcv, dateText is
 * days_field_mtv and refreshText is btn_apply. The private constructor means every instance has
 * all three views.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * View binding for the period filter row of the order and payout history screens: the card that opens the period picker, its label, and the apply text that reloads the list.
 */
public final class LayoutDaysFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView filterCard;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView refreshText;

  private LayoutDaysFilterBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView filterCard, @NonNull MaterialTextView dateText, @NonNull MaterialTextView refreshText) {
    this.rootView = rootView;
    this.filterCard = filterCard;
    this.dateText = dateText;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDaysFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDaysFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the layout root for bind; attachToParent true adds it
    // by hand and needs a non-null parent.
    View root = inflater.inflate(LayoutRes.layout_days_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDaysFilterBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is named in the exception.
    int id;
    missingId: {
      id = ResourceIds.days_field_mcv;
      MaterialCardView filterCard = ViewBindings.findChildViewById(rootView, id);
      if (filterCard == null) {
        break missingId;
      }
      id = ResourceIds.days_field_mtv;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = ResourceIds.btn_apply;
      MaterialTextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }
      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutDaysFilterBinding((LinearLayout) rootView, filterCard, dateText, refreshText);
    }
    // id still holds the value of the lookup that broke out, e.g. btn_apply when only the apply
    // text is absent.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
