/*
 * Renders an astrologer's services as cards. onCreateViewHolder inflates
 * item_service_type_astrologer_profile, checks each required child and builds an x1 binding for a
 * ServiceViewHolder that also carries the adapter's ProfileActionHandler. onBindViewHolder picks a
 * strong and a light color from the availability state and shows either a free label or a
 * per-minute price. It then tints the card, texts and icon, chooses the icon from the group type
 * and attaches a click listener built from the holder and the item. The items list is the only
 * data source and starts empty.
 */
package com.ralrazo.astrology.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.x1;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.R;
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService;
import com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile.ProfileActionHandler;
import com.ralrazo.astrology.utils.ViewHelper;
import com.google.android.material.card.MaterialCardView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public final class ServiceAdapter
    extends
    RecyclerView.Adapter {
    /**
     * Handed to every holder that onCreateViewHolder creates; onBindViewHolder does not read it
     * directly.
     */
    public final ProfileActionHandler listener;

    /**
     * Starts empty; callers fill it and notify the adapter, and its order is the display order.
     */
    public final ArrayList<AstroListResponseDataService> items;

    public ServiceAdapter(ProfileActionHandler listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(
        RecyclerView.ViewHolder holder,
        int position
    ) {
        ServiceViewHolder binder = (ServiceViewHolder) holder;
        AstroListResponseDataService itemData = items.get(position);
        // availability: 0 offline, 1 online, 2 busy
        int color;
        switch (itemData.getIsAvaliable()) {
            case 0:
                color = R.color.Offline;
                break;
            case 1:
                color = R.color.Online;
                break;
            case 2:
                color = R.color.Busy;
                break;
            default:
                color = R.color.Primary;
                break;
        }
        // The lighter shade of the same state fills the inner LinearLayout; for example, state 2
        // gives Busy here and Busy_lighter.
        int lightColor;
        switch (itemData.getIsAvaliable()) {
            case 0:
                lightColor = R.color.Offline_lighter;
                break;
            case 1:
                lightColor = R.color.Online_lighter;
                break;
            case 2:
                lightColor = R.color.Busy_lighter;
                break;
            default:
                lightColor = R.color.Primary_light_1;
                break;
        }
        // True only when the net rate is exactly zero, in which case the item is shown as free
        // rather than with a price.
        boolean perItemPrice = itemData.getNetRate() == 0F;
        // Field g_2 is made visible first because holders are reused, and an earlier bind may have
        // left it INVISIBLE for coupon type 4.
        x1 binding = binder.binding;
        ((TextView) binding.g_2).setVisibility(View.VISIBLE);
        // Free items hide the price and discount texts, and the price-type text carries the "
        // Free" label instead.
        if (perItemPrice) {
            com.payu.gpay.utils.b.hide((TextView) binding.f_2);
            com.payu.gpay.utils.b.hide((TextView) binding.a);
            ((TextView) binding.g_2).setText(" Free");
        } else {
            ((TextView) binding.f_2).setVisibility(View.VISIBLE);
            // The discount text is hidden on both branches, so this method never shows it.
            com.payu.gpay.utils.b.hide((TextView) binding.a);
            // US symbols keep a period as the decimal separator, so Float.parseFloat can read the
            // formatted text back.
            DecimalFormat df = new DecimalFormat(
                "#.##",
                new DecimalFormatSymbols(Locale.US)
            );
            df.setRoundingMode(RoundingMode.HALF_DOWN);
            // The rate is rounded to two decimals with HALF_DOWN and then truncated by the int
            // cast: 12.999 formats as "13" and shows 13, while 12.75 formats as "12.75" and shows
            // 12.
            String priceFormatted = itemData.getCountrySymbol() +
                (int) Float.parseFloat(
                    df.format(itemData.getNetRate())
                );
            TextView priceTv = (TextView) binding.f_2;
            priceTv.setText(priceFormatted);
            // A null coupon type is treated the same as any type other than 4.
            Integer couponType = itemData.getCouponType();
            // coupon type 4 hides the per-minute label
            if (couponType != null && couponType.intValue() == 4) {
                ((TextView) binding.g_2).setVisibility(View.INVISIBLE);
            } else {
                ((TextView) binding.g_2).setText("/min");
            }
        }

        // Each color resource is resolved through the view's own context with
        // ContextCompat.getColor before it is applied.
        MaterialCardView parentContainer = (MaterialCardView) binding.c_2;
        parentContainer.setStrokeColor(
            ContextCompat.getColor(
                parentContainer.getContext(),
                color
            )
        );
        LinearLayout childContainer = (LinearLayout) binding.d;
        childContainer.setBackgroundColor(
            ContextCompat.getColor(
                childContainer.getContext(),
                lightColor
            )
        );
        // Group type 3 gets the call icon and 4 the chat icon; any other type keeps whatever
        // drawable the reused view already had.
        if (itemData.getGroupType() == 3) {
            ViewHelper.loadResourceInto(
                (ImageView) binding.e,
                R.drawable.baseline_call_24
            );
        } else if (itemData.getGroupType() == 4) {
            ViewHelper.loadResourceInto(
                (ImageView) binding.e,
                R.drawable.chat_menu_ic
            );
        }

        // Every text view is recolored on each bind, including ones hidden above, so a reused
        // holder keeps no color from an earlier item.
        TextView priceTV = (TextView) binding.f_2;
        priceTV.setTextColor(
            ContextCompat.getColor(
                priceTV.getContext(),
                color
            )
        );
        TextView discountPriceTV = (TextView) binding.a;
        discountPriceTV.setTextColor(
            ContextCompat.getColor(
                discountPriceTV.getContext(),
                color
            )
        );
        TextView priceTypeTV = (TextView) binding.g_2;
        priceTypeTV.setTextColor(
            ContextCompat.getColor(
                priceTypeTV.getContext(),
                color
            )
        );
        // The tint covers whichever icon was loaded above.
        ImageView iconIv = (ImageView) binding.e;
        iconIv.setColorFilter(
            ContextCompat.getColor(
                iconIv.getContext(),
                color
            )
        );
        // A new listener is built on each bind from the holder and the current item, so a click
        // always refers to the item bound last.
        androidx.datastore.core.k clickListener = new androidx.datastore.core.k(
            23,
            binder,
            itemData
        );
        // Clicks attach to field b, the same view that ServiceViewHolder uses as its item view.
        MaterialCardView clickableCard = (MaterialCardView) binding.b;
        ViewHelper.setClickListener(
            clickableCard,
            clickListener
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent,
        int viewType
    ) {
        // The row is inflated unattached, because RecyclerView attaches it to parent itself.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(
                R.layout.item_service_type_astrologer_profile,
                parent,
                false
            );
        // The layout root must be a MaterialCardView; it is passed twice to the binding.
        MaterialCardView serviceRootCard = (MaterialCardView) view;
        // i tracks the id being looked up, so the exception below names the first missing child.
        int i = R.id.professional_service_ll;
        LinearLayout serviceLinearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (serviceLinearLayout != null) {
            i = R.id.professional_service_type_iv;
            ImageView serviceTypeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (serviceTypeIcon != null) {
                i = R.id.service_item_discount_price_tv;
                TextView serviceDiscountPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (serviceDiscountPrice != null) {
                    i = R.id.service_item_price_tv;
                    TextView servicePrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (servicePrice != null) {
                        i = R.id.service_item_price_type_tv;
                        TextView servicePriceType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (servicePriceType != null) {
                            x1 binder = new x1(
                                serviceRootCard,
                                serviceRootCard,
                                serviceLinearLayout,
                                serviceTypeIcon,
                                serviceDiscountPrice,
                                servicePrice,
                                servicePriceType
                            );
                            return new ServiceViewHolder(
                                binder,
                                listener
                            );
                        }
                    }
                }
            }
        }
        // Reached when any required child is absent; the message names that child's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
            .getResourceName(i)));
    }

}
