/*
 * Binds an astrologer profile layout so that a screen can reach its views by field. inflate
 * inflates fragment_astrologer_profile unattached and hands the root to bind. bind looks up
 * thirteen ids in order and throws with the resource name of the first one that is missing. The
 * layout root is a SwipeRefreshLayout that serves twice, as the binding's root and as
 * userProfileSwipeRefreshLayout, so both fields hold one object and refreshing through either acts
 * on the same view.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * View binding for an astrologer's profile: the header figures, the tag and service lists, the feedbacks and the gift button.
 */
public final class FragmentAstrologerProfileBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Not looked up by id: bind passes the root itself here, since findChildViewById searches only
   * below the root and would never return it.
   */
  @NonNull
  public final SwipeRefreshLayout userProfileSwipeRefreshLayout;

  @NonNull
  public final ImageView ivProfessionalProfile;

  @NonNull
  public final TextView tvProfessionalName;

  /**
   * Filled from the id bar_council_id_mtv, not from an id that matches the field's name.
   */
  @NonNull
  public final TextView tvBarCouncilId;

  @NonNull
  public final TextView tvProfessionalRating;

  @NonNull
  public final TextView tvProfessionalOrderCount;

  @NonNull
  public final TextView tvProfessionalExperience;

  @NonNull
  public final TextView tvProfessionalLanguages;

  @NonNull
  public final RecyclerView rvExpertise;

  @NonNull
  public final RecyclerView rvSkills;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final TextView tvFeedbacks;

  @NonNull
  public final RecyclerView rvFeedbacks;

  /**
   * Looked up by gift_fab. findChildViewById casts to the type of the local it is assigned to, so
   * a view of another type under that id throws ClassCastException in bind.
   */
  @NonNull
  public final FloatingActionButton giftFab;

  /**
   * Private, so only bind builds a binding, and in every binding it makes the root argument is the
   * same object as userProfileSwipeRefreshLayout.
   */
  private FragmentAstrologerProfileBinding(@NonNull SwipeRefreshLayout rootView, @NonNull SwipeRefreshLayout userProfileSwipeRefreshLayout, @NonNull ImageView ivProfessionalProfile, @NonNull TextView tvProfessionalName, @NonNull TextView tvBarCouncilId, @NonNull TextView tvProfessionalRating, @NonNull TextView tvProfessionalOrderCount, @NonNull TextView tvProfessionalExperience, @NonNull TextView tvProfessionalLanguages, @NonNull RecyclerView rvExpertise, @NonNull RecyclerView rvSkills, @NonNull RecyclerView rvServices, @NonNull TextView tvFeedbacks, @NonNull RecyclerView rvFeedbacks, @NonNull FloatingActionButton giftFab) {
    this.rootView = rootView;
    this.userProfileSwipeRefreshLayout = userProfileSwipeRefreshLayout;
    this.ivProfessionalProfile = ivProfessionalProfile;
    this.tvProfessionalName = tvProfessionalName;
    this.tvBarCouncilId = tvBarCouncilId;
    this.tvProfessionalRating = tvProfessionalRating;
    this.tvProfessionalOrderCount = tvProfessionalOrderCount;
    this.tvProfessionalExperience = tvProfessionalExperience;
    this.tvProfessionalLanguages = tvProfessionalLanguages;
    this.rvExpertise = rvExpertise;
    this.rvSkills = rvSkills;
    this.rvServices = rvServices;
    this.tvFeedbacks = tvFeedbacks;
    this.rvFeedbacks = rvFeedbacks;
    this.giftFab = giftFab;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAstrologerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAstrologerProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the layout root, not the parent, reaches bind.
    // The parent still supplies layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutRes.fragment_astrologer_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAstrologerProfileBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is named in the exception.
    int id;
    // Each lookup first records its id, so a break leaves id naming the missing view when control
    // reaches the throw.
    missingId: {
      id = ResourceIds.iv_professional_profile;
      ImageView ivProfessionalProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfessionalProfile == null) {
        break missingId;
      }
      id = ResourceIds.tv_professional_name;
      TextView tvProfessionalName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessionalName == null) {
        break missingId;
      }
      id = ResourceIds.bar_council_id_mtv;
      TextView tvBarCouncilId = ViewBindings.findChildViewById(rootView, id);
      if (tvBarCouncilId == null) {
        break missingId;
      }
      id = ResourceIds.tv_professional_rating;
      TextView tvProfessionalRating = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessionalRating == null) {
        break missingId;
      }
      id = ResourceIds.tv_professional_order_count;
      TextView tvProfessionalOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessionalOrderCount == null) {
        break missingId;
      }
      id = ResourceIds.tv_professional_experience;
      TextView tvProfessionalExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessionalExperience == null) {
        break missingId;
      }
      id = ResourceIds.tv_professional_languages;
      TextView tvProfessionalLanguages = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessionalLanguages == null) {
        break missingId;
      }
      // rv_expertise, rv_skills and rv_services are three separate RecyclerViews; each must exist
      // in the layout or bind fails.
      id = ResourceIds.rv_expertise;
      RecyclerView rvExpertise = ViewBindings.findChildViewById(rootView, id);
      if (rvExpertise == null) {
        break missingId;
      }
      id = ResourceIds.rv_skills;
      RecyclerView rvSkills = ViewBindings.findChildViewById(rootView, id);
      if (rvSkills == null) {
        break missingId;
      }
      id = ResourceIds.rv_services;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }
      id = ResourceIds.tv_feedbacks;
      TextView tvFeedbacks = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbacks == null) {
        break missingId;
      }
      id = ResourceIds.rv_feedbacks;
      RecyclerView rvFeedbacks = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbacks == null) {
        break missingId;
      }
      id = ResourceIds.gift_fab;
      FloatingActionButton giftFab = ViewBindings.findChildViewById(rootView, id);
      if (giftFab == null) {
        break missingId;
      }
      // The root is cast twice, once for rootView and once for userProfileSwipeRefreshLayout. A
      // root of another type throws ClassCastException here, after all lookups have passed.
      return new FragmentAstrologerProfileBinding((SwipeRefreshLayout) rootView, (SwipeRefreshLayout) rootView, ivProfessionalProfile, tvProfessionalName, tvBarCouncilId, tvProfessionalRating, tvProfessionalOrderCount, tvProfessionalExperience, tvProfessionalLanguages, rvExpertise, rvSkills, rvServices, tvFeedbacks, rvFeedbacks, giftFab);
    }
    // getResourceName gives the id's full resource name for the message. It throws
    // Resources.NotFoundException itself if the id is unknown to rootView's resources.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
