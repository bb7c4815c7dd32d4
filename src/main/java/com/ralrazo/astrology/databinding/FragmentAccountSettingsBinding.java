/*
 * Binds the account settings layout, whose only looked-up view is the logout card. inflate
 * inflates fragment_account_settings and passes its root to bind, which either returns a binding
 * holding that card or throws naming logout_mcv.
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
import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * View binding for the account settings screen: the logout card.
 */
public final class FragmentAccountSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView logoutMcv;

  private FragmentAccountSettingsBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView logoutMcv) {
    this.rootView = rootView;
    this.logoutMcv = logoutMcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind gets the LinearLayout root. When attachToParent is
    // true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(LayoutRes.fragment_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is named in the exception.
    int id;
    missingId: {
      id = ResourceIds.logout_mcv;
      MaterialCardView logoutMcv = ViewBindings.findChildViewById(rootView, id);
      if (logoutMcv == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only now, after the card has been found.
      return new FragmentAccountSettingsBinding((LinearLayout) rootView, logoutMcv);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
