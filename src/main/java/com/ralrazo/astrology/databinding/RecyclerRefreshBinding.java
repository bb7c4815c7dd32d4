/*
 * Holds the views of a swipe-to-refresh list screen. bind() looks up the list and the period
 * filter include under a given root, binds the include through LayoutDaysFilterBinding, and passes
 * everything to a constructor. The two constructors take the same arguments in a different order,
 * with the stub proxy and the list swapped, and both store the same four fields.
 */
package com.ralrazo.astrology.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.astrology.ResourceIds;

public final class RecyclerRefreshBinding 
{
  public final RecyclerView recyclerView;
  
  public final SwipeRefreshLayout refreshLayout;
  /**
   * bind() leaves this null, so code reaching it must check for null first.
   */
  public final androidx.databinding.ViewStubProxy viewStubNoNetwork;
  public final LayoutDaysFilterBinding payoutFilterInc;
  
  // The root layout is not stored.
  public RecyclerRefreshBinding(SwipeRefreshLayout rootLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, androidx.databinding.ViewStubProxy viewStubProxy, LayoutDaysFilterBinding payoutFilterInc)
  {
    this.recyclerView = recyclerView;
    this.refreshLayout = swipeRefreshLayout;
    this.viewStubNoNetwork = viewStubProxy;
    this.payoutFilterInc = payoutFilterInc;
  }
  
  public RecyclerRefreshBinding(SwipeRefreshLayout rootLayout, androidx.databinding.ViewStubProxy viewStubProxy, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, LayoutDaysFilterBinding payoutFilterInc)
  {
    this.viewStubNoNetwork = viewStubProxy;
    this.recyclerView = recyclerView;
    this.refreshLayout = swipeRefreshLayout;
    this.payoutFilterInc = payoutFilterInc;
  }

  /**
   * Binds the order history or the payout history layout (the two share this class): the root is
   * the refresh layout, which holds the period filter row and the list. Neither layout has a
   * no-network stub.
   */
  public static RecyclerRefreshBinding bind(View rootView)
  {
    // The order history id is tried first, and the payout history id only when the first is
    // absent, so a root holding both gets the order history list.
    RecyclerView list = ViewBindings.findChildViewById(rootView, ResourceIds.order_history_rv);
    if (list == null) {
      list = ViewBindings.findChildViewById(rootView, ResourceIds.payout_history_rv);
    }
    View filter = ViewBindings.findChildViewById(rootView, ResourceIds.payout_filter_inc);
    if (list == null || filter == null) {
      // The message names the root layout rather than the missing child, which getResourceName()
      // can do only when the root carries an id.
      throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(rootView.getId()));
    }
    SwipeRefreshLayout root = (SwipeRefreshLayout) rootView;
    // The root is passed both as the unstored root argument and as refreshLayout, so refreshLayout
    // is the root view itself.
    return new RecyclerRefreshBinding(root, list, root, null, LayoutDaysFilterBinding.bind(filter));
  }
}
