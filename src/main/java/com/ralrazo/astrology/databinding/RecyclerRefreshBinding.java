package com.ralrazo.astrology.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of a refreshable list with a stub shown when there is no network.
 */
public final class RecyclerRefreshBinding 
{
  public final RecyclerView recyclerView;
  
  public final SwipeRefreshLayout refreshLayout;
  public final androidx.databinding.ViewStubProxy viewStubNoNetwork;
  
  // The root layout is not stored.
  public RecyclerRefreshBinding(SwipeRefreshLayout rootLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, androidx.databinding.ViewStubProxy viewStubProxy)
  {
    this.recyclerView = recyclerView;
    this.refreshLayout = swipeRefreshLayout;
    this.viewStubNoNetwork = viewStubProxy;
  }
  
  /**
   * Same as the other constructor with the stub argument moved second; the root is also dropped
   * here.
   */
  public RecyclerRefreshBinding(SwipeRefreshLayout rootLayout, androidx.databinding.ViewStubProxy viewStubProxy, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout)
  {
    this.viewStubNoNetwork = viewStubProxy;
    this.recyclerView = recyclerView;
    this.refreshLayout = swipeRefreshLayout;
  }
 
}
