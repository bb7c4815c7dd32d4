/*
 * Binds the astrologer listing tab's layout. inflate inflates fragment_astro_listing unattached
 * and passes the root to bind, which finds seven views in a fixed order: the category list, the
 * filter and search cards, the search bar card and its search view, then the listing list and its
 * Lottie loader. A missing id ends the search and throws with that id's resource name. Otherwise
 * the root is cast to SwipeRefreshLayout and all seven views go to the private constructor, so
 * every field of a returned binding is set.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * View binding for the astrologer listing tab: the refreshable root, the category chips, the search and filter buttons, the search bar, the list and its loader.
 */
public final class FragmentAstroListingBinding implements ViewBinding {
  /**
   * The pull-to-refresh container of the whole tab. It is not found by id; it is the view passed
   * to bind, and getRoot returns it.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView astroCategoryRv;

  @NonNull
  public final MaterialCardView filterCv;

  /**
   * searchCv and astroSearchMcv are two separate cards, found under the ids search_cv and
   * astro_search_mcv.
   */
  @NonNull
  public final MaterialCardView searchCv;

  @NonNull
  public final MaterialCardView astroSearchMcv;

  @NonNull
  public final SearchView astroSearchSv;

  @NonNull
  public final RecyclerView astroListingRv;

  @NonNull
  public final LottieAnimationView astroListingLoaderLav;

  private FragmentAstroListingBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView astroCategoryRv, @NonNull MaterialCardView filterCv, @NonNull MaterialCardView searchCv, @NonNull MaterialCardView astroSearchMcv, @NonNull SearchView astroSearchSv, @NonNull RecyclerView astroListingRv, @NonNull LottieAnimationView astroListingLoaderLav) {
    this.rootView = rootView;
    this.astroCategoryRv = astroCategoryRv;
    this.filterCv = filterCv;
    this.searchCv = searchCv;
    this.astroSearchMcv = astroSearchMcv;
    this.astroSearchSv = astroSearchSv;
    this.astroListingRv = astroListingRv;
    this.astroListingLoaderLav = astroListingLoaderLav;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAstroListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAstroListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the SwipeRefreshLayout root rather than the parent.
    // Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutRes.fragment_astro_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAstroListingBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is named in the exception.
    int id;
    missingId: {
      id = ResourceIds.astro_category_rv;
      // findChildViewById searches below rootView, not rootView itself, and gives null when no
      // view has the id.
      RecyclerView astroCategoryRv = ViewBindings.findChildViewById(rootView, id);
      if (astroCategoryRv == null) {
        break missingId;
      }
      id = ResourceIds.filter_cv;
      MaterialCardView filterCv = ViewBindings.findChildViewById(rootView, id);
      if (filterCv == null) {
        break missingId;
      }
      id = ResourceIds.search_cv;
      MaterialCardView searchCv = ViewBindings.findChildViewById(rootView, id);
      if (searchCv == null) {
        break missingId;
      }
      id = ResourceIds.astro_search_mcv;
      MaterialCardView astroSearchMcv = ViewBindings.findChildViewById(rootView, id);
      if (astroSearchMcv == null) {
        break missingId;
      }
      id = ResourceIds.astro_search_sv;
      SearchView astroSearchSv = ViewBindings.findChildViewById(rootView, id);
      if (astroSearchSv == null) {
        break missingId;
      }
      id = ResourceIds.astro_listing_rv;
      RecyclerView astroListingRv = ViewBindings.findChildViewById(rootView, id);
      if (astroListingRv == null) {
        break missingId;
      }
      id = ResourceIds.astro_listing_loader_lav;
      LottieAnimationView astroListingLoaderLav = ViewBindings.findChildViewById(rootView, id);
      if (astroListingLoaderLav == null) {
        break missingId;
      }
      // Reached only after all seven lookups have succeeded. The cast throws ClassCastException if
      // the layout's root is not a SwipeRefreshLayout.
      return new FragmentAstroListingBinding((SwipeRefreshLayout) rootView, astroCategoryRv, filterCv, searchCv, astroSearchMcv, astroSearchSv, astroListingRv, astroListingLoaderLav);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
