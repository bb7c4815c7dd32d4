/*
 * Holder for a layout's root, two lists and swipe-refresh container, each set once through the
 * constructor.
 */
package com.ralrazo.astrology.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListBinding {

  public final ConstraintLayout rootView;

  public final RecyclerView rvSecondary;

  public final SwipeRefreshLayout swipeRefresh;

  public final RecyclerView svNewsList;

  /**
   * Parameter order differs from field order, since svNewsList comes before swipeRefresh, so
   * callers pass the two lists second and third.
   */
  public RefreshListBinding(ConstraintLayout rootView, RecyclerView rvSecondary,
      RecyclerView svNewsList, SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.rvSecondary = rvSecondary;
    this.svNewsList = svNewsList;
    this.swipeRefresh = swipeRefresh;
  }
}
