/*
 * Holds typed references to the chat screen's views so callers can reach them without doing their
 * own lookups. Callers get an instance from one of the inflate methods, which inflate
 * LayoutRes.activity_chat and pass the result to bind, or they call bind directly on a root that
 * is already inflated. bind looks up each required id in a fixed order. It either returns a
 * binding with every field filled or throws on the first id it cannot find, so no field of a
 * returned binding is null. Six of the looked-up views are grouped into the nested ChatToolbar
 * held by chatToolbarRl.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * View binding for the chat and call screen (ChatActivity): the toolbar with the astrologer,
 * the remaining time and the end button (chatToolbarRl), the astrologer's chat, kundli and dasha
 * tabs, the language switch, the nav host of the chat graph and the call controls.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * The view passed to bind. It is cast to LinearLayout there, so a layout whose root is another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar chatToolbar;

  /**
   * Filled from the id chat_type_tv, not from an id that matches the field's name. In the same
   * way, rootLayout comes from chat_btn_mcv, coordinatorRoot from ll_internet_status,
   * listContainer from call_panel_ll and floatingButton from gift_fab.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialCardView chatLanguageMcv;

  @NonNull
  public final TextView chatLanguageTv;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MaterialCardView chatCv;

  @NonNull
  public final MaterialCardView kundliCv;

  @NonNull
  public final MaterialCardView dashaCv;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final ImageView muteBtn;

  @NonNull
  public final ImageView speakerBtn;

  @NonNull
  public final ImageView endBtn;

  @NonNull
  public final LinearLayout floatingButton;

  @NonNull
  public final ImageView profileImage;

  /**
   * Not a single view. bind builds it from six views that it looks up under the same root as the
   * other fields, and it has no root view of its own.
   */
  @NonNull
  public final ChatToolbar chatToolbarRl;

  /**
   * Private, so bind is the only way to build a binding. It only stores the references and checks
   * none of them, because bind has already found each one.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull Toolbar chatToolbar, @NonNull TextView subtitleText, @NonNull MaterialCardView chatLanguageMcv, @NonNull TextView chatLanguageTv, @NonNull RelativeLayout rootLayout, @NonNull MaterialCardView chatCv, @NonNull MaterialCardView kundliCv, @NonNull MaterialCardView dashaCv, @NonNull CoordinatorLayout coordinatorRoot, @NonNull LinearLayout listContainer, @NonNull ImageView muteBtn, @NonNull ImageView speakerBtn, @NonNull ImageView endBtn, @NonNull LinearLayout floatingButton, @NonNull ImageView profileImage, @NonNull ChatToolbar chatToolbarRl) {
    this.rootView = rootView;
    this.chatToolbar = chatToolbar;
    this.subtitleText = subtitleText;
    this.chatLanguageMcv = chatLanguageMcv;
    this.chatLanguageTv = chatLanguageTv;
    this.rootLayout = rootLayout;
    this.chatCv = chatCv;
    this.kundliCv = kundliCv;
    this.dashaCv = dashaCv;
    this.coordinatorRoot = coordinatorRoot;
    this.listContainer = listContainer;
    this.muteBtn = muteBtn;
    this.speakerBtn = speakerBtn;
    this.endBtn = endBtn;
    this.floatingButton = floatingButton;
    this.profileImage = profileImage;
    this.chatToolbarRl = chatToolbarRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, because with true inflate would return the parent
    // instead of the layout root, and bind would then search the wrong view. A given parent still
    // supplies the root's layout params.
    View root = inflater.inflate(LayoutRes.activity_chat, parent, false);
    // parent must be non-null when attachToParent is true; otherwise this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that was not found. Reaching the return means every lookup succeeded.
    missingId: {
      id = ResourceIds.chat_toolbar;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view there has the id.
      Toolbar chatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chatToolbar == null) {
        break missingId;
      }
      id = ResourceIds.chat_type_tv;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = ResourceIds.chat_language_mcv;
      MaterialCardView chatLanguageMcv = ViewBindings.findChildViewById(rootView, id);
      if (chatLanguageMcv == null) {
        break missingId;
      }
      id = ResourceIds.chat_language_tv;
      TextView chatLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (chatLanguageTv == null) {
        break missingId;
      }
      id = ResourceIds.chat_btn_mcv;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      id = ResourceIds.chat_cv;
      MaterialCardView chatCv = ViewBindings.findChildViewById(rootView, id);
      if (chatCv == null) {
        break missingId;
      }
      id = ResourceIds.kundli_cv;
      MaterialCardView kundliCv = ViewBindings.findChildViewById(rootView, id);
      if (kundliCv == null) {
        break missingId;
      }
      id = ResourceIds.dasha_cv;
      MaterialCardView dashaCv = ViewBindings.findChildViewById(rootView, id);
      if (dashaCv == null) {
        break missingId;
      }
      id = ResourceIds.ll_internet_status;
      CoordinatorLayout coordinatorRoot = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorRoot == null) {
        break missingId;
      }
      id = ResourceIds.call_panel_ll;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }
      id = ResourceIds.mute_btn;
      ImageView muteBtn = ViewBindings.findChildViewById(rootView, id);
      if (muteBtn == null) {
        break missingId;
      }
      id = ResourceIds.speaker_btn;
      ImageView speakerBtn = ViewBindings.findChildViewById(rootView, id);
      if (speakerBtn == null) {
        break missingId;
      }
      id = ResourceIds.end_btn;
      ImageView endBtn = ViewBindings.findChildViewById(rootView, id);
      if (endBtn == null) {
        break missingId;
      }
      id = ResourceIds.gift_fab;
      LinearLayout floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }
      id = ResourceIds.profile_image_civ;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }
      // The next six lookups feed the nested ChatToolbar rather than fields of this class, but a
      // missing one still fails the whole bind.
      id = ResourceIds.home_profile;
      ImageView homeProfile = ViewBindings.findChildViewById(rootView, id);
      if (homeProfile == null) {
        break missingId;
      }
      id = ResourceIds.home_title;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }
      id = ResourceIds.end_chat_mcv;
      MaterialCardView endChatMcv = ViewBindings.findChildViewById(rootView, id);
      if (endChatMcv == null) {
        break missingId;
      }
      id = ResourceIds.end_chat_Tv;
      TextView endChatTv = ViewBindings.findChildViewById(rootView, id);
      if (endChatTv == null) {
        break missingId;
      }
      id = ResourceIds.chat_back_iv;
      ImageView chatBackIv = ViewBindings.findChildViewById(rootView, id);
      if (chatBackIv == null) {
        break missingId;
      }
      id = ResourceIds.chat_profile_title_ll;
      LinearLayout chatProfileTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (chatProfileTitleLl == null) {
        break missingId;
      }
      // The root is cast only here, after every lookup has succeeded, so a missing view is
      // reported before a wrong root type.
      return new ActivityChatBinding((LinearLayout) rootView, chatToolbar, subtitleText, chatLanguageMcv, chatLanguageTv, rootLayout, chatCv, kundliCv, dashaCv, coordinatorRoot, listContainer, muteBtn, speakerBtn, endBtn, floatingButton, profileImage, new ChatToolbar(homeProfile, homeTitle, endChatMcv, endChatTv, chatBackIv, chatProfileTitleLl));
    }
    // Turns the numeric id into its full resource name for the message. An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  /** The views of the chatToolbarRl part. */
  public static final class ChatToolbar {
    @NonNull
    public final ImageView homeProfile;
    @NonNull
    public final TextView homeTitle;
    @NonNull
    public final MaterialCardView endChatMcv;
    @NonNull
    public final TextView endChatTv;
    @NonNull
    public final ImageView chatBackIv;
    @NonNull
    public final LinearLayout chatProfileTitleLl;

    /**
     * Package-private, so it can only be called from this package; it stores the six views without
     * checking them.
     */
    ChatToolbar(@NonNull ImageView homeProfile, @NonNull TextView homeTitle, @NonNull MaterialCardView endChatMcv, @NonNull TextView endChatTv, @NonNull ImageView chatBackIv, @NonNull LinearLayout chatProfileTitleLl) {
      this.homeProfile = homeProfile;
      this.homeTitle = homeTitle;
      this.endChatMcv = endChatMcv;
      this.endChatTv = endChatTv;
      this.chatBackIv = chatBackIv;
      this.chatProfileTitleLl = chatProfileTitleLl;
    }
  }
}
