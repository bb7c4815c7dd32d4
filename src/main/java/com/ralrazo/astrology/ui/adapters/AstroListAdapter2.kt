/*
 * Binds a list of AstroListResponseData entries into horizontal cards, each backed by a
 * ServiceViewHolder4. onCreateViewHolder inflates item_astro_chat_horizontal, checks that every
 * required child view exists and wraps them in an AstroListingBinding. onBindViewHolder then reads
 * the first service of the row's entry to fill the title, image, price and status colors and to
 * attach the click listener. The services list is the only data the two methods share, and a row
 * is only filled when its entry has at least one service. The constructor's itemWidth and
 * onServiceClick are fixed for the adapter's life.
 */
package com.ralrazo.astrology.ui.adapters

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.datastore.core.k
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.AstroListResponseData
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.databinding.AstroListingBinding
import com.ralrazo.astrology.utils.ViewHelper
import com.google.android.material.card.MaterialCardView

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * An itemWidth of 0 or less leaves each card at its layout size; onServiceClick is handed
 * unchanged to every holder this adapter creates.
 */
class AstroListAdapter2(
    val itemWidth: Int,
    val onServiceClick: (Any, Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read directly by getItemCount and onBindViewHolder; replacing or changing it does not notify
     * the adapter, so the caller has to call a notify method afterwards.
     */
    var services: ArrayList<AstroListResponseData> = ArrayList()

    override fun getItemCount(): Int {
        return services.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder returns only ServiceViewHolder4, whatever the
        // view type.
        holder as ServiceViewHolder4
        holder.binding.run {
            // Card width is itemWidth / 3.2, truncated: an itemWidth of 960 gives 300 px, so three
            // cards and a fifth of a fourth span itemWidth. Setting the params back on root makes
            // the view pick up the new width.
            if (itemWidth > 0) {
                val layoutParams = (root as LinearLayout).layoutParams
                layoutParams.height = layoutParams.height
                layoutParams.width = (itemWidth / 3.2).toInt()
                root.layoutParams = layoutParams
            }

            // If service is null or empty, the row's title, image, price and click listener are
            // cleared so a recycled holder does not keep the row it last showed.
            val model = services[position]
            val item: AstroListResponseDataService?
            if (model.service.isNullOrEmpty() == false) {
                // Only the first service of the entry drives the price, status color and click;
                // any further services are not read by this row.
                item = model.service[0]

                (titleText as TextView).text = model.ledgerName.replaceFirstChar { it.uppercase() }

                ViewHelper.loadUrlInto(
                    serviceIcon as ImageView,
                    model.smallMediaUrl
                )

                // One color from the availability code tints the footer and image card strokes,
                // the price text and both icons, so every status cue in the row agrees; codes
                // other than 0, 1 and 2 fall back to Primary.
                val colorId =
                    when (item.isAvaliable) {
                        0 -> {
                            R.color.Offline
                        }

                        1 -> {
                            R.color.Online
                        }

                        2 -> {
                            R.color.Busy
                        }

                        else -> {
                            R.color.Primary
                        }
                    }

                (footerCard as MaterialCardView).setStrokeColor(
                    ContextCompat.getColor(
                        footerCard.context,
                        colorId
                    )
                )

                (imageCard as MaterialCardView).setStrokeColor(
                    ContextCompat.getColor(
                        imageCard.context,
                        colorId
                    )
                )
                // A nonzero couponId shows "Free" when netRate is 0 and the formatted rate
                // otherwise; a couponId of 0 always shows the rate with /min, even a rate of 0.
                if (item.couponId != 0) {
                    var price = SpannableString("Free")
                    if (item.netRate != 0f) {

                        // Coupon type 4 shows the rate without the per-minute suffix
                        val finalValue = if (item.couponType != 4) {
                            val countrySymbol = item.countrySymbol
                            val netRate = item.netRate
                            // Locale.US symbols keep '.' as the decimal separator, so toFloat can
                            // parse the formatted text back. The rate is rounded to two places
                            // with HALF_DOWN and then truncated to an integer: 12.5 becomes "12.5"
                            // and then 12, while 9.999 rounds to "10" and stays 10.
                            val symbols = DecimalFormatSymbols(Locale.US)
                            val format = DecimalFormat("#.##", symbols)
                            format.roundingMode = RoundingMode.HALF_DOWN
                            "$countrySymbol ${format.format(netRate).toFloat().toInt()}/min"
                        } else {
                            val countrySymbol = item.countrySymbol
                            val netRate = item.netRate
                            val symbols = DecimalFormatSymbols(Locale.US)
                            val format = DecimalFormat("#.##", symbols)
                            format.roundingMode = RoundingMode.HALF_DOWN
                            "$countrySymbol ${format.format(netRate).toFloat().toInt()}"
                        }
                        price = SpannableString(finalValue)
                    }
                    (priceText as TextView).text = price
                    priceText.setTextColor(
                        ContextCompat.getColor(
                            priceText.context,
                            colorId
                        )
                    )
                }else{
                    // No coupon: the rate always gets the /min suffix, formatted the same way as
                    // the coupon branch.
                    val countrySymbol = item.countrySymbol
                    val netRate = item.netRate
                    val symbols = DecimalFormatSymbols(Locale.US)
                    val format = DecimalFormat("#.##", symbols)
                    format.roundingMode = RoundingMode.HALF_DOWN

                    (priceText as TextView).text = "$countrySymbol ${format.format(netRate).toFloat().toInt()}/min"
                    priceText.setTextColor(
                        ContextCompat.getColor(
                            priceText.context,
                            colorId
                        )
                    )
                }
                priceText.setTextColor(
                    ContextCompat.getColor(
                        priceText.context,
                        colorId
                    )
                )

                (orderTypeIcon as ImageView).setColorFilter(
                    ContextCompat.getColor(
                        orderTypeIcon.context,
                        colorId
                    )
                )

                (statusIcon as ImageView).setColorFilter(
                    ContextCompat.getColor(
                        statusIcon.context,
                        colorId
                    )
                )

                // A new listener object is made on each bind from the holder and this position's
                // model, so each bind installs a fresh instance tied to the entry now shown.
                ViewHelper.setClickListener(
                    root as LinearLayout,
                    k(13, holder, model)
                )
            } else {
                (titleText as TextView).text = ""
                (serviceIcon as ImageView).setImageDrawable(null)
                (priceText as TextView).text = ""
                (root as LinearLayout).setOnClickListener(null)
            }
        }
    }

    /**
     * viewType is ignored and every row uses the same layout. Each required child is looked up by
     * id and, if one is absent, creation fails with a NullPointerException naming the missing
     * resource before any binding is built.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.item_astro_chat_horizontal,
                parent,
                false
            )

        val astroOrderTypeIv = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.astro_order_type_iv)
        if (astroOrderTypeIv == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        R.id.astro_order_type_iv
                    )
                )
            )
        }

        val astroStatusIv = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.astro_status_iv)
        if (astroStatusIv == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        R.id.astro_status_iv
                    )
                )
            )
        }

        val chatBtnLl = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.chat_btn_ll)
        if (chatBtnLl == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        R.id.chat_btn_ll
                    )
                )
            )
        }

        val serviceItemFooterPanelCv = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.service_item_footer_panel_cv)
        if (serviceItemFooterPanelCv == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        R.id.service_item_footer_panel_cv
                    )
                )
            )
        }

        val serviceItemImageCv = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.service_item_image_cv)
        if (serviceItemImageCv == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        R.id.service_item_image_cv
                    )
                )
            )
        }

        val serviceItemIv = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.service_item_iv)
        if (serviceItemIv == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        R.id.service_item_iv
                    )
                )
            )
        }

        val serviceItemPriceTv = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.service_item_price_tv)
        if (serviceItemPriceTv == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        R.id.service_item_price_tv
                    )
                )
            )
        }

        val serviceItemTitleTv = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.service_item_title_tv)
        if (serviceItemTitleTv == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        R.id.service_item_title_tv
                    )
                )
            )
        }

        // Each child is cast to the widget class the bind code expects; a layout whose views are
        // of other classes fails here with a ClassCastException.
        return ServiceViewHolder4(
            binding = AstroListingBinding(
                root = view as LinearLayout,
                orderTypeIcon = astroOrderTypeIv as ImageView,
                statusIcon = astroStatusIv as ImageView,
                footerCard = serviceItemFooterPanelCv as MaterialCardView,
                imageCard = serviceItemImageCv as MaterialCardView,
                serviceIcon = serviceItemIv as ImageView,
                priceText = serviceItemPriceTv as TextView,
                titleText = serviceItemTitleTv as TextView
            ),
            onClick = onServiceClick
        )
    }
}
