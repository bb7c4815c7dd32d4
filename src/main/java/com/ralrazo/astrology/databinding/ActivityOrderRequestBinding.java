/*
 * Wraps the incoming order screen's layout root. bind looks up no child views and only casts the
 * root to FrameLayout, so it cannot fail on a missing view, only with a ClassCastException when
 * the root is of another type.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ralrazo.astrology.LayoutRes;

/**
 * View binding for the incoming order screen (OrderRequestActivity): an empty window that the
 * order request and waiting dialogs show over.
 */
public final class ActivityOrderRequestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityOrderRequestBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the FrameLayout root, not the parent, reaches bind. The parent
    // is added to only when attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(LayoutRes.activity_order_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRequestBinding bind(@NonNull View rootView) {
    return new ActivityOrderRequestBinding((FrameLayout) rootView);
  }
}
