/*
 * Holds the four views of the saved chat messages screen, built from fragment_chat_messages.
 * inflate creates the tree and passes its root to bind. bind finds the add button, the category
 * list, the refresh layout and the message list in that order, and throws naming the first id that
 * is absent. The resulting binding exposes them as final fields and returns the RelativeLayout
 * root from getRoot.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
 * View binding for the saved chat messages screen: the category chips, the refreshable message list and the add button.
 */
public final class FragmentChatMessagesBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addChatMessagesFab;

  @NonNull
  public final RecyclerView chatMessagesCategoryRv;

  @NonNull
  public final SwipeRefreshLayout chatMessagesListingSrl;

  @NonNull
  public final RecyclerView chatMessagesRv;

  /**
   * Public, so a binding can also be built here directly without bind's lookups; the non-null
   * fields then depend on what the caller passes.
   */
  public FragmentChatMessagesBinding(@NonNull RelativeLayout rootView, @NonNull FloatingActionButton addChatMessagesFab, @NonNull RecyclerView chatMessagesCategoryRv, @NonNull SwipeRefreshLayout chatMessagesListingSrl, @NonNull RecyclerView chatMessagesRv) {
    this.rootView = rootView;
    this.addChatMessagesFab = addChatMessagesFab;
    this.chatMessagesCategoryRv = chatMessagesCategoryRv;
    this.chatMessagesListingSrl = chatMessagesListingSrl;
    this.chatMessagesRv = chatMessagesRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, parent must be non-null and receives the root
    // before bind runs.
    View root = inflater.inflate(LayoutRes.fragment_chat_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatMessagesBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is named in the exception.
    int id;
    // id is declared outside so that after a break it names the lookup that failed.
    missingId: {
      id = ResourceIds.add_chat_messages_fab;
      FloatingActionButton addChatMessagesFab = ViewBindings.findChildViewById(rootView, id);
      if (addChatMessagesFab == null) {
        break missingId;
      }
      id = ResourceIds.chat_messages_category_rv;
      RecyclerView chatMessagesCategoryRv = ViewBindings.findChildViewById(rootView, id);
      if (chatMessagesCategoryRv == null) {
        break missingId;
      }
      // The refresh layout and chatMessagesRv are each found from the root, not one inside the
      // other, so their nesting in the layout does not affect these lookups.
      id = ResourceIds.chat_messages_listing_srl;
      SwipeRefreshLayout chatMessagesListingSrl = ViewBindings.findChildViewById(rootView, id);
      if (chatMessagesListingSrl == null) {
        break missingId;
      }
      id = ResourceIds.chat_messages_rv;
      RecyclerView chatMessagesRv = ViewBindings.findChildViewById(rootView, id);
      if (chatMessagesRv == null) {
        break missingId;
      }
      // Reached only when all four lookups found a view.
      return new FragmentChatMessagesBinding((RelativeLayout) rootView, addChatMessagesFab, chatMessagesCategoryRv, chatMessagesListingSrl, chatMessagesRv);
    }
    // Resolves the failed id to its package:type/entry name for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
