/*
 * Binds the FAQ listing layout, whose only bound view is its root RecyclerView. bind does no
 * lookup, so unlike the other bindings it never reports a missing view.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrazo.astrology.LayoutRes;

/**
 * View binding for the FAQ list screen, whose root is the list itself.
 */
public final class FragmentFaqListingBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same RecyclerView as rootView; both fields are final, so the two names stay
   * interchangeable.
   */
  @NonNull
  public final RecyclerView faqRv;

  private FragmentFaqListingBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView faqRv) {
    this.rootView = rootView;
    this.faqRv = faqRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_faq_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqListingBinding bind(@NonNull View rootView) {
    // One cast serves both fields; a root that is not a RecyclerView fails here with a
    // ClassCastException.
    return new FragmentFaqListingBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
