/*
 * Holds typed references to a SwipeRefreshLayout root and the sixteen views that bind looks up
 * beneath it. Through them, calling code reaches the permission rows, status row, profile and
 * balance texts, service list, shortcut cards and appointment list. inflate inflates
 * LayoutRes.fragment_professional_dashboard and passes the root to bind. bind searches each id in
 * a fixed order, builds the binding when all are found and otherwise throws, naming the first one
 * missing. Several field names differ from their layout ids, so the lookups in bind are where to
 * map one to the other.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * View binding for the professional's home tab: permission banners, online status, profile header, wallet figures, service toggles, shortcut cards and appointments.
 */
public final class FragmentProfessionalDashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Not looked up: bind passes the root itself here, so swipeRefreshLayout and getRoot() are the
   * same object, and refresh state set through either applies to the whole screen.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout dndPermissionLl;

  @NonNull
  public final LinearLayout aotPermissionLl;

  /**
   * Read from id ll_network, just as ivStatus and tvStatus come from iv_network and tv_network.
   */
  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatus;

  /**
   * Bound to iv_professional_profile; tvName and tvExpertise come from tv_professional_name and
   * expertise_mtv.
   */
  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvExpertise;

  /**
   * tvWalletBalance is bound to wallet_balance_tv and tvNetBalance to tv_balance; keep these
   * pairings in mind when renaming either id.
   */
  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvNetBalance;

  @NonNull
  public final RecyclerView rvServices;

  /**
   * The three shortcut cards come from order_mcv, payoutMcv and chatMcv; the last two ids are
   * camelCase, unlike the rest.
   */
  @NonNull
  public final MaterialCardView orderMcv;

  @NonNull
  public final MaterialCardView payoutMcv;

  @NonNull
  public final MaterialCardView chatMcv;

  @NonNull
  public final TextView tvAppointments;

  @NonNull
  public final RecyclerView rvAppointments;

  /**
   * rootView and swipeRefreshLayout receive the same argument from bind; the remaining sixteen
   * parameters follow the lookup order.
   */
  private FragmentProfessionalDashboardBinding(@NonNull SwipeRefreshLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout dndPermissionLl, @NonNull LinearLayout aotPermissionLl, @NonNull LinearLayout statusContainer, @NonNull ImageView ivStatus, @NonNull TextView tvStatus, @NonNull ImageView ivProfile, @NonNull TextView tvName, @NonNull TextView tvExpertise, @NonNull TextView tvWalletBalance, @NonNull TextView tvNetBalance, @NonNull RecyclerView rvServices, @NonNull MaterialCardView orderMcv, @NonNull MaterialCardView payoutMcv, @NonNull MaterialCardView chatMcv, @NonNull TextView tvAppointments, @NonNull RecyclerView rvAppointments) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.dndPermissionLl = dndPermissionLl;
    this.aotPermissionLl = aotPermissionLl;
    this.statusContainer = statusContainer;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.ivProfile = ivProfile;
    this.tvName = tvName;
    this.tvExpertise = tvExpertise;
    this.tvWalletBalance = tvWalletBalance;
    this.tvNetBalance = tvNetBalance;
    this.rvServices = rvServices;
    this.orderMcv = orderMcv;
    this.payoutMcv = payoutMcv;
    this.chatMcv = chatMcv;
    this.tvAppointments = tvAppointments;
    this.rvAppointments = rvAppointments;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfessionalDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfessionalDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.fragment_professional_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfessionalDashboardBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is named in the exception.
    int id;
    missingId: {
      // The first lookup is dnd_permission_ll; if the layout lacks it, the exception names it even
      // when later views are also missing.
      id = ResourceIds.dnd_permission_ll;
      LinearLayout dndPermissionLl = ViewBindings.findChildViewById(rootView, id);
      if (dndPermissionLl == null) {
        break missingId;
      }
      id = ResourceIds.aot_permission_ll;
      LinearLayout aotPermissionLl = ViewBindings.findChildViewById(rootView, id);
      if (aotPermissionLl == null) {
        break missingId;
      }
      id = ResourceIds.ll_network;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }
      id = ResourceIds.iv_network;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }
      id = ResourceIds.tv_network;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
      id = ResourceIds.iv_professional_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }
      id = ResourceIds.tv_professional_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = ResourceIds.expertise_mtv;
      TextView tvExpertise = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertise == null) {
        break missingId;
      }
      id = ResourceIds.wallet_balance_tv;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }
      id = ResourceIds.tv_balance;
      TextView tvNetBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvNetBalance == null) {
        break missingId;
      }
      id = ResourceIds.rv_services;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }
      id = ResourceIds.order_mcv;
      MaterialCardView orderMcv = ViewBindings.findChildViewById(rootView, id);
      if (orderMcv == null) {
        break missingId;
      }
      id = ResourceIds.payoutMcv;
      MaterialCardView payoutMcv = ViewBindings.findChildViewById(rootView, id);
      if (payoutMcv == null) {
        break missingId;
      }
      id = ResourceIds.chatMcv;
      MaterialCardView chatMcv = ViewBindings.findChildViewById(rootView, id);
      if (chatMcv == null) {
        break missingId;
      }
      id = ResourceIds.tv_appointments;
      TextView tvAppointments = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointments == null) {
        break missingId;
      }
      // rv_appointments is checked last, so it can be the reported id only when all fifteen
      // earlier views exist.
      id = ResourceIds.rv_appointments;
      RecyclerView rvAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rvAppointments == null) {
        break missingId;
      }
      // The root is cast twice, once for each SwipeRefreshLayout field; a root of any other type
      // throws ClassCastException here.
      return new FragmentProfessionalDashboardBinding((SwipeRefreshLayout) rootView, (SwipeRefreshLayout) rootView, dndPermissionLl, aotPermissionLl, statusContainer, ivStatus, tvStatus, ivProfile, tvName, tvExpertise, tvWalletBalance, tvNetBalance, rvServices, orderMcv, payoutMcv, chatMcv, tvAppointments, rvAppointments);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // name for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
