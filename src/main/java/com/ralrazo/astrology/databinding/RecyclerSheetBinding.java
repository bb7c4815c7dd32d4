package com.ralrazo.astrology.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the root and the child views of a sheet layout; fields are stored as given.
 */
public final class RecyclerSheetBinding {

  public final LinearLayout rootView;

  public final RecyclerView recycler;

  public final TextView tvSubText;

  public final TextView tvText;

  public RecyclerSheetBinding(LinearLayout rootView, RecyclerView recycler,
      TextView tvSubText, TextView tvText) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvSubText = tvSubText;
    this.tvText = tvText;
  }
}
