/*
 * One RecyclerView adapter running in four modes, fixed by the constructor used: image banners,
 * service category cards, bookable time slots and session durations. The mode decides how source
 * and items are read: banners live in source, while the other modes keep their callback in source
 * and their rows in items. onCreateViewHolder inflates a mode-specific layout and checks its
 * required children, then onBindViewHolder fills each row and attaches click handling. Slot and
 * duration rows highlight the model marked selected and report it to the callback during binding,
 * so selection must be written into the models before the list is redrawn.
 */
package com.ralrazo.astrology.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.ralrazo.astrology.ColorResourceIds;
import com.ralrazo.astrology.DrawableResourceIds;
import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.MipmapRes;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.chat.ChatMessageHandler;
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService;
import com.ralrazo.astrology.data.network.response.Banner;
import com.ralrazo.astrology.data.network.response.ServicesSubCategory;
import com.ralrazo.astrology.data.network.response.SlotScheduleModelData;
import com.ralrazo.astrology.databinding.CardItemBinding;
import com.ralrazo.astrology.databinding.ServiceTypeItemBinding;
import com.ralrazo.astrology.ui.dialogs.EventBannerSwitchLambda;
import com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderInitiateDetail.OrderInitiateCallback;
import com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection.SlotSelectionCallback;
import com.ralrazo.astrology.utils.ViewHelper;
import com.google.android.material.textview.MaterialTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.random.Random;
import kotlin.ranges.IntRange;

public final class EventBannerAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    // 0 banners, 1 service categories, 2 time slots, other values durations
    public final int type;
    public int itemWidth;
    /**
     * Banner list in mode 0, otherwise the callback handed to each view holder; every use casts it
     * for the current mode, so a mismatched constructor would fail with ClassCastException.
     */
    public final Object source;
    /**
     * The row list for modes 1 to 3; in mode 0 it holds the banner listener instead, and
     * getItemCount and onBindViewHolder read source, not items, in that mode.
     */
    public Object items;
    // Row of the chosen duration or slot; a loaded slot list resets it to -1 (none chosen).
    public int selectedPosition = 0;

    /**
     * Banner mode: itemWidth drives row sizing in onBindViewHolder, and zero or a negative width
     * leaves rows at their inflated size.
     */
    public EventBannerAdapter(int itemWidth, List source, EventBannerSwitchLambda listener) {
        super();
        this.type = 0;
        this.itemWidth = itemWidth;
        this.source = source;
        this.items = listener;
    }

    /**
     * Service-category mode, starting with an empty list until update supplies the categories.
     */
    public EventBannerAdapter(int itemWidth, ChatMessageHandler chatDataCallback) {
        super();
        this.type = 1;
        this.itemWidth = itemWidth;
        this.source = chatDataCallback;
        this.items = new ArrayList<>();
    }

    /**
     * Slot mode; itemWidth is set to -1, and slot binding never reads it.
     */
    public EventBannerAdapter(SlotSelectionCallback slotCallback) {
        super();
        this.type = 2;
        this.source = slotCallback;
        this.itemWidth = -1;
        this.items = new ArrayList<>();
    }

    /**
     * Duration mode; itemWidth keeps its default of 0, and type 3 is handled by the default branch
     * of every switch.
     */
    public EventBannerAdapter(OrderInitiateCallback orderCallback) {
        super();
        this.type = 3;
        this.source = orderCallback;
        this.items = new ArrayList<>();
    }

    /** Replaces the list (service mode) and redraws it. */
    public final void update(ArrayList list) {
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * Only stores the value and does not notify the adapter, so nothing on screen changes until a
     * later redraw.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public final int getItemCount() {
        switch (type) {
            case 0:
                return ((List) source).size();
            case 1:
                // at most six categories are shown
                return ((ArrayList) items).size() <= 6 ? ((ArrayList) items).size() : 6;
            case 2:
                return ((ArrayList) items).size();
            default:
                return ((ArrayList) items).size();
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (type) {
            case 0:
                {
                    // attachToRoot is false so RecyclerView can attach the view itself.
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(LayoutRes.item_image, parent, false);
                    return new EventBannerViewHolder(view);
                }
            case 1:
                {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(LayoutRes.item_service_new, parent, false);
                    // missingId always tracks the child currently being looked up, so the
                    // exception below names the first one that was not found.
                    int missingId = ResourceIds.category_consult_btn;
                    if ((Button) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) != null) {
                        missingId = ResourceIds.category_description;
                        AppCompatTextView description = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
                        if (description != null) {
                            missingId = ResourceIds.category_image;
                            AppCompatImageView image = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
                            if (image != null) {
                                missingId = ResourceIds.category_name;
                                AppCompatTextView name = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
                                if (name != null) {
                                    // The CardView root fills two binding slots: the one later
                                    // resized as the item view and the one whose background colour
                                    // binding changes.
                                    CardView card = (CardView) view;
                                    androidx.core.provider.c binding = new androidx.core.provider.c(card, description,
                                            image, name, card, 8);
                                    ChatMessageHandler chatDataCallback = (ChatMessageHandler) source;
                                    return new ColorCardViewHolder(binding, chatDataCallback);
                                }
                            }
                        }
                    }
                    // Reached when any of the four lookups returns null; the message names the
                    // missing resource.
                    String message = "Missing required view with ID: "
                            .concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 2:
                {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(LayoutRes.item_slot, parent, false);
                    int slotTimeId = ResourceIds.slot_time;
                    TextView slotTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, slotTimeId);
                    if (slotTime == null) {
                        String message = "Missing required view with ID: "
                                .concat(view.getResources().getResourceName(slotTimeId));
                        throw new NullPointerException(message);
                    }
                    // The CardView root serves both as the item view and as the card recoloured by
                    // availability and selection.
                    CardView card = (CardView) view;
                    ServiceTypeItemBinding binding = new ServiceTypeItemBinding(card, slotTime, card);
                    SlotSelectionCallback slotCallback = (SlotSelectionCallback) source;
                    return new SlotViewHolder(binding, slotCallback);
                }
            default:
                {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(LayoutRes.item_duration, parent, false);
                    // Same pattern as the category layout: three required children are checked in
                    // order, and the first one missing is named in the exception.
                    int missingId = ResourceIds.duration_ll;
                    LinearLayout layout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
                    if (layout != null) {
                        missingId = ResourceIds.duration_min;
                        MaterialTextView durationMin = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
                        if (durationMin != null) {
                            missingId = ResourceIds.duration_title;
                            MaterialTextView durationTitle = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
                            if (durationTitle != null) {
                                CardView card = (CardView) view;
                                CardItemBinding binding = new CardItemBinding(card, layout, durationTitle,
                                        durationMin);
                                OrderInitiateCallback orderCallback = (OrderInitiateCallback) source;
                                return new OrderSlotViewHolder(binding, orderCallback);
                            }
                        }
                    }
                    String message = "Missing required view with ID: "
                            .concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        switch (type) {
            case 0:
                {
                    EventBannerViewHolder bannerHolder = (EventBannerViewHolder) holder;
                    List list = (List) source;
                    int width = itemWidth;
                    // Rows shrink to four fifths of itemWidth using integer division, e.g. 1000
                    // gives 1000 - 200 = 800 and 999 gives 999 - 199 = 800.
                    if (width > 0) {
                        int reducedWidth = width - width / 5;
                        ViewGroup.LayoutParams layoutParams = bannerHolder.itemView.getLayoutParams();
                        layoutParams.height = layoutParams.height;
                        layoutParams.width = reducedWidth;
                        // Only the first row gets a 60-pixel start margin and only the last a
                        // 60-pixel end margin; with a single banner the first check wins, so it
                        // gets the start margin only.
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            if (position == 0) {
                                ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart(60);
                            } else if (position == list.size() - 1) {
                                ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd(60);
                            }
                        }
                        bannerHolder.itemView.setLayoutParams(layoutParams);
                    }
                    String bannerImage = ((Banner) list.get(position)).getBannerImage();
                    Integer placeholder = DrawableResourceIds.image_not_found;
                    ImageView imageView = bannerHolder.bannerImage;
                    com.google.android.play.core.appupdate.b.l(imageView, bannerImage, placeholder);
                    ViewHelper.setDebouncedClickListener(imageView, 500, new androidx.datastore.core.q(this, 7));
                    return;
                }
            case 1:
                // A holder of any other type is left unbound and the method returns.
                if (holder instanceof ColorCardViewHolder) {
                    int width = itemWidth;
                    if (width > 0) {
                        // Same four-fifths width as banners, applied to the card root through the
                        // binding rather than through itemView.
                        int reducedWidth = width - width / 5;
                        androidx.core.provider.c binding = ((ColorCardViewHolder) holder).binding;
                        ViewGroup.LayoutParams layoutParams = ((CardView) binding.b_2).getLayoutParams();
                        layoutParams.height = layoutParams.height;
                        layoutParams.width = reducedWidth;
                        ((CardView) binding.b_2).setLayoutParams(layoutParams);
                    }
                    ColorCardViewHolder cardHolder = (ColorCardViewHolder) holder;
                    ServicesSubCategory category = (ServicesSubCategory) ((ArrayList) items).get(position);
                    androidx.core.provider.c binding = cardHolder.binding;
                    ((AppCompatTextView) binding.e).setText(category.getAliasName());
                    ((AppCompatTextView) binding.c_2).setText(category.getGroupDescription());
                    // pick a random card color
                    int[] colors;
                    // The range is 0..length-1 inclusive and nextInt's upper bound is exclusive,
                    // so five colours give nextInt(0, 5) and an index 0..4; a new colour is drawn
                    // on every bind.
                    IntRange range = new IntRange(0, (colors = cardHolder.colors).length - 1);
                    int colorIndex;
                    try {
                        if (range.isEmpty()) {
                            // An empty colour array makes the range empty and ends as the
                            // NoSuchElementException below.
                            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
                        }
                        int last = range.getLast();
                        // Adding 1 to Integer.MAX_VALUE would overflow, so that case draws from a
                        // range shifted down by one and then adds 1 back.
                        if (last < Integer.MAX_VALUE) {
                            colorIndex = Random.Default.nextInt(0, last + 1);
                        } else {
                            colorIndex = Random.Default.nextInt(-1, last) + 1;
                        }
                    } catch (IllegalArgumentException e) {
                        throw new NoSuchElementException(e.getMessage());
                    }
                    int randomColor = colors[colorIndex];
                    CardView cardBackground = (CardView) binding.f;
                    cardBackground.setCardBackgroundColor(randomColor);
                    // The launcher icon is shown as a placeholder while Glide loads the category
                    // icon.
                    com.bumptech.glide.Glide.with(((CardView) binding.b_2).getContext())
                            .load(category.getGroupIcon()).placeholder(MipmapRes.ic_launcher)
                            .into((AppCompatImageView) binding.d_2);
                    cardBackground.setOnClickListener(new DispatchingClickListener(7, cardHolder, category));
                }
                return;
            case 2:
                {
                    SlotViewHolder slotHolder = (SlotViewHolder) holder;
                    SlotScheduleModelData item = (SlotScheduleModelData) ((ArrayList) items).get(position);
                    ServiceTypeItemBinding binding = slotHolder.binding;
                    binding.serviceTypeText.setText(item.getStartTime());
                    // Only the value 1 counts as available; any other value greys the slot even if
                    // its model is marked selected.
                    int isAvailable = item.getIsAvailable();
                    TextView timeText = binding.serviceTypeText;
                    CardView cardView = binding.cardView;
                    if (isAvailable != 1) {
                        // disabled
                        cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.getContext(),
                                ColorResourceIds.bg_grey));
                        timeText.setTextColor(ContextCompat.getColor(timeText.getContext(),
                                ColorResourceIds.colorPrimaryDark));
                    } else if (item.isSelected()) {
                        String startTime = item.getStartTime();
                        String endTime = item.getEndTime();
                        // Runs on every bind of a selected available slot, so the callback can
                        // fire repeatedly for the same slot as rows rebind or scroll back into
                        // view.
                        slotHolder.slotListener.invoke(startTime, endTime);
                        cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.getContext(),
                                ColorResourceIds.green));
                        timeText.setTextColor(ContextCompat.getColor(timeText.getContext(),
                                ColorResourceIds.white));
                    } else {
                        cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.getContext(),
                                ColorResourceIds.white));
                        timeText.setTextColor(ContextCompat.getColor(timeText.getContext(),
                                ColorResourceIds.black));
                    }
                    // The click listener is attached to every slot's time text, greyed ones
                    // included, with the position captured at bind time.
                    timeText.setOnClickListener(new ClickListener2(this, position, 1));
                    return;
                }
            default:
                {
                    OrderSlotViewHolder orderHolder = (OrderSlotViewHolder) holder;
                    AstroListResponseDataService item = (AstroListResponseDataService) ((ArrayList) items).get(position);
                    CardItemBinding binding = orderHolder.binding;
                    // Only the duration number is written; titleText just changes colour below and
                    // is never given text by this adapter.
                    binding.subtitleText.setText(String.valueOf(item.getDuration()));
                    boolean selected = item.isSelected();
                    View actionsLayout = binding.actionsLayout;
                    MaterialTextView titleText = binding.titleText;
                    MaterialTextView subtitleText = binding.subtitleText;
                    if (selected) {
                        // As in slot mode, the selected duration is reported on every bind, so
                        // update or scrolling can fire the callback again for the same item.
                        orderHolder.orderListener.invoke(item);
                        actionsLayout.setBackgroundColor(ContextCompat.getColor(actionsLayout.getContext(),
                                ColorResourceIds.green));
                        subtitleText.setTextColor(ContextCompat.getColor(subtitleText.getContext(),
                                ColorResourceIds.white));
                        titleText.setTextColor(ContextCompat.getColor(titleText.getContext(),
                                ColorResourceIds.white));
                    } else {
                        actionsLayout.setBackgroundColor(ContextCompat.getColor(actionsLayout.getContext(),
                                ColorResourceIds.white));
                        subtitleText.setTextColor(ContextCompat.getColor(subtitleText.getContext(),
                                ColorResourceIds.black));
                        titleText.setTextColor(ContextCompat.getColor(titleText.getContext(),
                                ColorResourceIds.black));
                    }
                    // The whole actions layout takes the click, not only the text, with the
                    // position captured at bind time.
                    actionsLayout.setOnClickListener(new ClickListener2(this, position, 3));
                    return;
                }
        }
    }
}
