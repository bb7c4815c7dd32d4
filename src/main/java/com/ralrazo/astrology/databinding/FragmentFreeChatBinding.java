/*
 * Binds the free chat layout, a ConstraintLayout root, to its skip and proceed text views. inflate
 * creates the view tree without attaching it, optionally adds it to parent, and passes it to bind.
 * bind returns a binding only when both ids resolve.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * View binding for the free chat offer screen: skip, or proceed to the free chat.
 */
public final class FragmentFreeChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final TextView freeChatProceedTv;

  private FragmentFreeChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView skipTv, @NonNull TextView freeChatProceedTv) {
    this.rootView = rootView;
    this.skipTv = skipTv;
    this.freeChatProceedTv = freeChatProceedTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding by hand below means that a true attachToParent with a null
    // parent throws at addView, not inside the inflater.
    View root = inflater.inflate(LayoutRes.fragment_free_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeChatBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is named in the exception.
    int id;
    missingId: {
      id = ResourceIds.skip_tv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }
      id = ResourceIds.free_chat_proceed_tv;
      TextView freeChatProceedTv = ViewBindings.findChildViewById(rootView, id);
      if (freeChatProceedTv == null) {
        break missingId;
      }
      // Reached only when both lookups found a view; the cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentFreeChatBinding((ConstraintLayout) rootView, skipTv, freeChatProceedTv);
    }
    // For example, with skip_tv present and free_chat_proceed_tv absent, id holds the proceed id
    // and its resource name goes into the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
