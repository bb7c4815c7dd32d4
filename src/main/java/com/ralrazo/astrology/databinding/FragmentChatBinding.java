/*
 * Holds the views of the chat screen, built from fragment_chat by inflate and checked by bind.
 * bind looks up twenty-six ids in a fixed order and throws on the first one that is absent.
 * Fourteen of them fill the top-level fields; the last twelve go into a nested Header object built
 * in the same return. Two views are each stored under two field names, so the upload spinner and
 * the input row can be driven through either name and the change lands on one view.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * View binding for the chat screen (ChatFragment): the message list and input, the template
 * suggestions, the ended-chat card with the recommended astrologer (header) and the review link.
 */
public final class FragmentChatBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from chat_rv; many field names here differ from their ids, so check the ids in bind when
   * changing the layout.
   */
  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final ImageView attachButton;

  @NonNull
  public final LinearLayout predefinedContainer;

  /**
   * Bound from messages_rv, which is separate from messageRecyclerView's chat_rv.
   */
  @NonNull
  public final RecyclerView predefinedRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar uploadProgress;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final LinearLayout chatActionLayout;

  @NonNull
  public final TextView chatInfo;

  /**
   * Bound from continue_inc; timeoutView, reviewButton and continueButton are looked up from the
   * whole root, not from inside this view.
   */
  @NonNull
  public final LinearLayout endedView;

  @NonNull
  public final TextView timeoutView;

  @NonNull
  public final TextView reviewButton;

  @NonNull
  public final TextView continueButton;

  /**
   * Its views are found from the root like all the others, so each of their ids must resolve to
   * the intended view in the whole layout; findChildViewById takes the first match in a
   * depth-first search.
   */
  @NonNull
  public final Header header;

  /**
   * Private; bind passes the same object for progressBar and uploadProgress, and again for
   * loadingView and statusLayout.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView messageRecyclerView, @NonNull EditText messageInput, @NonNull ImageView sendButton, @NonNull ImageView attachButton, @NonNull LinearLayout predefinedContainer, @NonNull RecyclerView predefinedRecycler, @NonNull ProgressBar progressBar, @NonNull ProgressBar uploadProgress, @NonNull LinearLayout loadingView, @NonNull LinearLayout statusLayout, @NonNull LinearLayout chatActionLayout, @NonNull TextView chatInfo, @NonNull LinearLayout endedView, @NonNull TextView timeoutView, @NonNull TextView reviewButton, @NonNull TextView continueButton, @NonNull Header header) {
    this.rootView = rootView;
    this.messageRecyclerView = messageRecyclerView;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
    this.attachButton = attachButton;
    this.predefinedContainer = predefinedContainer;
    this.predefinedRecycler = predefinedRecycler;
    this.progressBar = progressBar;
    this.uploadProgress = uploadProgress;
    this.loadingView = loadingView;
    this.statusLayout = statusLayout;
    this.chatActionLayout = chatActionLayout;
    this.chatInfo = chatInfo;
    this.endedView = endedView;
    this.timeoutView = timeoutView;
    this.reviewButton = reviewButton;
    this.continueButton = continueButton;
    this.header = header;
  }

  /**
   * Returns the ConstraintLayout held since construction; the Header views are its descendants,
   * not a separate root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's layout_ attributes get no LayoutParams until it is added somewhere.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; with attachToParent true the root is added to parent, which must
    // then be non-null, before bind runs, so a failing bind leaves it attached.
    View root = inflater.inflate(LayoutRes.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is named in the exception.
    int id;
    // id outlives the block, so after a break it still names the failed lookup; all 26 lookups
    // must succeed to reach the return.
    missingId: {
      id = ResourceIds.chat_rv;
      RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }
      id = ResourceIds.messageInput;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }
      id = ResourceIds.sendButton;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      id = ResourceIds.chat_attach_file_iv;
      ImageView attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }
      id = ResourceIds.predefined_messages_ll;
      LinearLayout predefinedContainer = ViewBindings.findChildViewById(rootView, id);
      if (predefinedContainer == null) {
        break missingId;
      }
      id = ResourceIds.messages_rv;
      RecyclerView predefinedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (predefinedRecycler == null) {
        break missingId;
      }
      // the upload spinner: ChatImageUploader shows it as uploadProgress, the upload's result
      // hides it as progressBar
      id = ResourceIds.loader_1;
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }
      // Aliased only after the null check above, so neither name can hold null.
      ProgressBar progressBar = uploadProgress;
      id = ResourceIds.input_container;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // the input row: the live chat's setup shows it as loadingView, the ended chat's setup
      // (ChatSetupCoroutine) hides it as statusLayout
      LinearLayout statusLayout = loadingView;
      id = ResourceIds.chat_extras_ll;
      LinearLayout chatActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatActionLayout == null) {
        break missingId;
      }
      id = ResourceIds.info_tv;
      TextView chatInfo = ViewBindings.findChildViewById(rootView, id);
      if (chatInfo == null) {
        break missingId;
      }
      // From here, continue_inc, end_tv, review_txt and send_message_btn_tv fill endedView,
      // timeoutView, reviewButton and continueButton.
      id = ResourceIds.continue_inc;
      LinearLayout endedView = ViewBindings.findChildViewById(rootView, id);
      if (endedView == null) {
        break missingId;
      }
      id = ResourceIds.end_tv;
      TextView timeoutView = ViewBindings.findChildViewById(rootView, id);
      if (timeoutView == null) {
        break missingId;
      }
      id = ResourceIds.review_txt;
      TextView reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }
      id = ResourceIds.send_message_btn_tv;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      // First of the twelve Header lookups; they stay in locals until the final return builds
      // Header from them.
      id = ResourceIds.profile_image_iv;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      // Searched from the root like the rest, so if an earlier view in the depth-first order
      // carried name_tv, that view would be taken here.
      id = ResourceIds.name_tv;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = ResourceIds.tv_professional_rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }
      id = ResourceIds.astro_languages_tv;
      TextView languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }
      id = ResourceIds.astro_expertise_tv;
      TextView expertise = ViewBindings.findChildViewById(rootView, id);
      if (expertise == null) {
        break missingId;
      }
      id = ResourceIds.astro_verified_iv;
      ImageView verifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedIcon == null) {
        break missingId;
      }
      id = ResourceIds.astro_tag_ll;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // The price group: service_item_original_price_tv, tv_price, service_item_price_type_tv and
      // plan_discount_tv become oldPrice, price, unit and discountText.
      id = ResourceIds.service_item_original_price_tv;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }
      id = ResourceIds.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      id = ResourceIds.service_item_price_type_tv;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }
      id = ResourceIds.plan_discount_tv;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }
      // Last lookup; infoLayout comes from astro_helpers_ll.
      id = ResourceIds.astro_helpers_ll;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      // Header is created inline after every lookup and passed last; progressBar and
      // uploadProgress here are one ProgressBar.
      return new FragmentChatBinding((ConstraintLayout) rootView, messageRecyclerView, messageInput, sendButton, attachButton, predefinedContainer, predefinedRecycler, progressBar, uploadProgress, loadingView, statusLayout, chatActionLayout, chatInfo, endedView, timeoutView, reviewButton, continueButton, new Header(avatar, name, rating, languages, expertise, verifiedIcon, container, oldPrice, price, unit, discountText, infoLayout));
    }
    // Reached only through a break; the full package:type/entry name of the failed id goes into
    // the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  /** The views of the header part, typed View: callers cast each to its view type. */
  public static final class Header {
    @NonNull
    public final View avatar;
    @NonNull
    public final View name;
    @NonNull
    public final View rating;
    @NonNull
    public final View languages;
    @NonNull
    public final View expertise;
    @NonNull
    public final View verifiedIcon;
    /**
     * Bound from astro_tag_ll, while infoLayout below comes from astro_helpers_ll; both are
     * LinearLayouts typed here as View.
     */
    @NonNull
    public final View container;
    @NonNull
    public final View oldPrice;
    @NonNull
    public final View price;
    @NonNull
    public final View unit;
    @NonNull
    public final View discountText;
    @NonNull
    public final View infoLayout;

    /**
     * Package-private, so code outside this package cannot create a Header; in this class each
     * argument comes from a lookup in bind that returned non-null.
     */
    Header(@NonNull View avatar, @NonNull View name, @NonNull View rating, @NonNull View languages, @NonNull View expertise, @NonNull View verifiedIcon, @NonNull View container, @NonNull View oldPrice, @NonNull View price, @NonNull View unit, @NonNull View discountText, @NonNull View infoLayout) {
      this.avatar = avatar;
      this.name = name;
      this.rating = rating;
      this.languages = languages;
      this.expertise = expertise;
      this.verifiedIcon = verifiedIcon;
      this.container = container;
      this.oldPrice = oldPrice;
      this.price = price;
      this.unit = unit;
      this.discountText = discountText;
      this.infoLayout = infoLayout;
    }
  }
}
