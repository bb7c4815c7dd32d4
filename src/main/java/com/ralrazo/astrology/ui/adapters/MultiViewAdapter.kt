/*
 * Shows one of three lists in a RecyclerView, chosen once by the viewType given to a constructor.
 * Mode 0 shows service cards from AstroListResponseDataService items, mode 1 shows day slots from
 * SlotsModel items, and any other value shows zodiac sign cards from ZodiacSignModel items. For
 * the service screens, updateList narrows the data by category into categoryItems, and itemsFilter
 * then narrows those by the search text into items. onCreateViewHolder inflates the layout for the
 * mode and hands the one stored click listener to the holder, cast to the function type that
 * mode's holder takes. onBindViewHolder fills each row; for slots and signs it keeps a single
 * selected item by rewriting isSelected on every item and rebinding the whole list.
 */
package com.ralrazo.astrology.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.SlotsModel
import com.ralrazo.astrology.data.network.response.custom.ZodiacSignModel
import com.ralrazo.astrology.databinding.ItemSlotDayBinding
import com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection.SlotSelectionCallback
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.ViewHelper

class MultiViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The display mode fixed at construction: 0 for services, 1 for day slots, any other value for
     * zodiac signs. getItemViewType, getItemCount, onCreateViewHolder and onBindViewHolder all
     * branch on it.
     */
    private val viewType: Int
    /**
     * Width in pixels used to size the cards; a value of zero or below leaves the inflated layout
     * sizes unchanged. In slot mode it also caps the row count.
     */
    private val screenWidth: Int
    /**
     * Stored with no parameter types so both constructors can keep their listener in one field;
     * onCreateViewHolder casts it to the shape that the mode's holder takes.
     */
    private val clickListener: Function<Unit>

    /**
     * Elements must match the mode (AstroListResponseDataService, SlotsModel or ZodiacSignModel),
     * since every bind casts items[position] to that type and a mismatch throws
     * ClassCastException.
     */
    @JvmField var items = mutableListOf<Any>() // Support multiple models

    /** The items of the chosen category as last given to updateList; the search narrows these. */
    private var categoryItems: List<Any> = emptyList()

    /**
     * Items screens: shows the items of [list] in [category] ("" keeps them all; otherwise an item
     * stays when its category or parent category, by id or by name, is the one chosen).
     */
    fun updateList(list: ArrayList<*>, category: String) {
        // Null entries are dropped; every other entry is cast, so a list holding any other type
        // throws here.
        categoryItems = list.filterNotNull().filter {
            val item = it as AstroListResponseDataService
            // Ids are compared through toString, so a category of "7" keeps an item whose
            // categoryId or parentCategoryId is 7; any other text is compared with categoryName
            // and parentCategoryName.
            category.isEmpty() || category == item.categoryId.toString() || category == item.parentCategoryId.toString() ||
                category == item.categoryName || category == item.parentCategoryName
        }
        // items gets its own copy, so the search filter can replace it and still go back to the
        // full category list.
        items = categoryItems.toMutableList()
        // Any earlier search text is not reapplied here; the whole category shows until the filter
        // runs again.
        notifyDataSetChanged()
    }

    /** The search box's filter: keeps the category's items whose name holds the query. */
    val itemsFilter: Filter? = object : Filter() {
        // Android runs this step off the main thread; it reads categoryItems and returns the
        // matches without touching items, which only publishResults changes.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString().orEmpty()
            val found = categoryItems.filter {
                // An empty or null query keeps every item; otherwise the match ignores case, so
                // "tarot" keeps an item named "Tarot Reading".
                query.isEmpty() || (it as AstroListResponseDataService).itemName.contains(query, ignoreCase = true)
            }
            return FilterResults().apply { values = found; count = found.size }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A null result falls back to the whole category; the list is copied so that items
            // stays a mutable list of its own.
            items = ((results?.values as List<Any>?) ?: categoryItems).toMutableList()
            notifyDataSetChanged()
        }
    }

    /**
     * Used by the service and zodiac screens, whose holders pass the tapped item to the listener.
     */
    constructor(screenWidth: Int, viewType: Int, clickListener: Function1<*, Unit>) : super() {
        this.viewType = viewType
        this.screenWidth = screenWidth
        this.clickListener = clickListener
    }

    /**
     * Slot mode; the listener receives the selected slot's month and complete date.
     */
    constructor(screenWidth: Int, slotListener: (String?, String?) -> Unit) : super() {
        viewType = 1
        this.screenWidth = screenWidth
        clickListener = slotListener
    }


    /**
     * In service mode every position gets the same type: 1 (the first card layout) when
     * selectedPosition is 1, and 2 otherwise, so with selectedPosition 0 all rows use the second
     * layout. Other modes get RecyclerView's default type, which onCreateViewHolder does not read
     * there.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            0 -> {
                val type = if (selectedPosition != 1) 2 else 1
                type

            }

            else -> super.getItemViewType(position)

        }
    }

    /**
     * Slot mode shows one row per 100 px of width: with 1080 px of width it reports up to 10 rows,
     * and never more rows than items holds.
     */
    override fun getItemCount(): Int {
        // Service and zodiac modes show every item.
        return if (viewType != 1) {
            items.size

        } else {

            // A width under 100 px gives zero rows even when items exist, and slots past the cap
            // are never bound, so they can't be shown or tapped.
            return if (items.size > 0) {
                // At most one slot per 100 px of width
                minOf(items.size, screenWidth / 100)

            } else {
                0
            }

        }
    }


    /**
     * Branches on this.viewType first; the viewType argument only chooses between the two service
     * layouts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                when (viewType) {
                    1 -> {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.service_item_first_cv, parent, false)
                        // missingId always holds the id being checked, so the exception below
                        // names the first child the layout lacks.
                        var missingId = R.id.service_item_category_iv
                        // The category image is only checked for presence and is not passed on.
                        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as ImageView? != null) {
                            missingId = R.id.service_item_category_tv
                            val categoryText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
                            if (categoryText != null) {
                                missingId = R.id.service_item_description_tv
                                val descriptionText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
                                if (descriptionText != null) {
                                    missingId = R.id.service_item_iv
                                    val imageView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as ImageView?
                                    if (imageView != null) {
                                        missingId = R.id.service_item_title_tv
                                        val titleText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
                                        if (titleText != null) {
                                            missingId = R.id.tv_submit_details
                                            val submitText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
                                            if (submitText != null) {
                                                // The root, cast to LinearLayout, and the five views
                                                // found are passed together.
                                                val binding = androidx.appcompat.widget.u(
                                                    view as LinearLayout, categoryText, descriptionText,
                                                    imageView, titleText, submitText
                                                )
                                                // The holder gets the listener as one that takes a
                                                // service item.
                                                return ServiceFirstViewHolder(binding, clickListener as (AstroListResponseDataService) -> Unit)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when any of the six checks above fails.
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }

                    2 -> {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.service_item_second_cv, parent, false)
                        // review_txt, the image card, the purchase text and the rating row must
                        // exist but are only checked; the image, price and title views are passed
                        // on.
                        var missingId = R.id.review_txt
                        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView? != null) {
                            missingId = R.id.service_item_image_cv
                            if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as CardView? != null) {
                                missingId = R.id.service_item_iv
                                val imageView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as ImageView?
                                if (imageView != null) {
                                    missingId = R.id.service_item_price_tv
                                    val priceText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
                                    if (priceText != null) {
                                        missingId = R.id.service_item_purchase_tv
                                        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView? != null) {
                                            missingId = R.id.service_item_rating_ll
                                            if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as LinearLayout? != null) {
                                                missingId = R.id.service_item_title_tv
                                                val titleText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
                                                if (titleText != null) {
                                                    val binding = androidx.appcompat.view.f(
                                                        view as LinearLayout, imageView, priceText, titleText
                                                    )
                                                    return ServiceSecondViewHolder(binding, clickListener as (Any?) -> Unit)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when any of the seven checks above fails.
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }

                    else -> throw IllegalArgumentException("Invalid view type") // Handle unexpected viewType
                }
            }

           // Slot rows use the generated ItemSlotDayBinding, which does its own child lookup.
           1  -> {
                val binding = ItemSlotDayBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SlotGridViewHolder(binding, clickListener as (String?, String?) -> Unit)
            }


            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_sun_sign, parent, false)
                var missingId = R.id.cl_horoscope
                if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as ConstraintLayout? != null) {
                    // The root is cast to CardView and passed twice, once as the root and once as
                    // the card.
                    val cardView = view as CardView
                    missingId = R.id.iv_horoscope
                    val ivHoroscope = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatImageView?
                    if (ivHoroscope != null) {
                        missingId = R.id.iv_selected_horoscope
                        val ivSelectedHoroscope = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatImageView?
                        if (ivSelectedHoroscope != null) {
                            missingId = R.id.tv_date
                            val tvDate = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView?
                            if (tvDate != null) {
                                missingId = R.id.tv_horoscope
                                val tvHoroscope = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView?
                                if (tvHoroscope != null) {
                                    val binding = androidx.appcompat.widget.u(
                                        cardView, cardView, ivHoroscope, ivSelectedHoroscope, tvDate, tvHoroscope
                                    )
                                    // The holder keeps this adapter so its click can reach items,
                                    // selectedPosition and notifyDataSetChanged.
                                    return SunSignViewHolder(this, binding, clickListener as (Any?) -> Unit)
                                }
                            }
                        }
                    }
                }
                // Reached when any of the five checks above fails.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

        }
    }

    /**
     * Written during zodiac binding with the position of a selected sign, and read by
     * getItemViewType, where only service mode uses it.
     */
    @JvmField var selectedPosition = 0
    /**
     * Fills the holder for the row at position according to the mode; every branch casts both the
     * holder and the item, so they must match the mode.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
           0 -> {
               if (holder is ServiceFirstViewHolder) {
                   // Set the layout width based on screen width
                   if (screenWidth > 0) {
                       // The card takes four fifths of the width: 1080 px gives 1080 - 216 = 864
                       // px.
                       val padding = 5
                       val viewWidth = screenWidth - screenWidth / padding
                       val layoutParams = (holder.binding.a as LinearLayout).layoutParams
                       layoutParams.height = layoutParams.height
                       layoutParams.width = viewWidth
                       holder.binding.a.layoutParams = layoutParams
                   }

                   val service = items[position] as AstroListResponseDataService
                   // Populate data in the views
                   (holder.binding.e_2 as TextView).text = service.itemName
                   (holder.binding.c_2 as TextView).text = service.itemDescription
                   (holder.binding.b as TextView).text = "${service.parentCategoryName}, ${service.categoryName}"
                   (holder.binding.f as TextView).text = "Particpate"

                   ViewHelper.loadUrlInto(holder.binding.d_2 as ImageView, service.imagePath)

                   // Set click listener
                   (holder.binding.a as LinearLayout).setOnClickListener {
                       holder.clickHandler(service) // Pass the current item to the click handler
                   }
            } else if (holder is ServiceSecondViewHolder) {
                   // Set the layout width based on screen width
                   if (screenWidth > 0) {
                       val padding = 5
                       // Same four-fifths width as the first layout: 1080 px gives 864 px.
                       val viewWidth = screenWidth - screenWidth / padding
                       val layoutParams = (holder.binding.c_2 as LinearLayout).layoutParams
                       layoutParams.height = layoutParams.height
                       layoutParams.width = viewWidth
                       (holder.binding.c_2 as LinearLayout).layoutParams = layoutParams
                   }

                   val service = items[position] as AstroListResponseDataService
                   // Populate data in the views
                   (holder.binding.a as TextView).text = service.itemName

                   ViewHelper.loadUrlInto(holder.binding.d_2 as ImageView, service.imagePath)
                    // When the stored config or its field is null, toString gives "null", which is
                    // not "0", so mrp is shown; only a value printing as "0" shows salePrice.
                    val priceTxt = if(AppHelper.getConfigFromPref()?.orgSaleOnPrice_Config.toString()=="0"){
                        service.salePrice
                    }else{
                        service.mrp
                    }
                   (holder.binding.b as TextView).text = service.countrySymbol+" "+priceTxt

                   // Set click listener
                   (holder.binding.c_2 as LinearLayout).setOnClickListener {
                       holder.clickHandler(service) // Pass the current item to the click handler
                   }
                }
            }

            1 -> {
                // The cast holds because onCreateViewHolder only creates SlotGridViewHolder in
                // this mode.
                val sloatHolder = holder as SlotGridViewHolder
                val slot = items[position] as SlotsModel // Get the current slot item
                sloatHolder.binding.run {
                    slotDate.text = slot.date
                    slotDayTitle.text = slot.dayTitle

                    // The listener fires from binding, not from the tap itself: each bind of the
                    // selected slot, including every rebind after notifyDataSetChanged, reports
                    // its month and date again.
                    if (slot.isSelected) {
                        // Invoke the listener with selected slot details
                        sloatHolder.slotListener.invoke(slot.month, slot.completeDate)
                        slotDayLl.setBackgroundColor(
                            ContextCompat.getColor(slotDayLl.context, R.color.green)
                        )
                        slotDate.setTextColor(
                            ContextCompat.getColor(slotDate.context, R.color.white)
                        )
                        slotDayTitle.setTextColor(
                            ContextCompat.getColor(slotDate.context, R.color.white)
                        )
                    } else {
                        slotDayLl.setBackgroundColor(
                            ContextCompat.getColor(slotDayLl.context, R.color.white)
                        )
                        slotDate.setTextColor(
                            ContextCompat.getColor(slotDate.context, R.color.black)
                        )
                        slotDayTitle.setTextColor(
                            ContextCompat.getColor(slotDate.context, R.color.black)
                        )
                    }

                    // position is the one captured at bind time. Every slot in items is rewritten,
                    // including those past the count cap. The full rebind then runs the selected
                    // branch above, and that is how a tap reaches the listener.
                    slotDayLl.setOnClickListener {
                        // Select only the clicked slot
                        items.forEachIndexed { index, item ->
                            (item as SlotsModel).isSelected = index == position
                        }
                        notifyDataSetChanged()
                    }


                }
            }
            else -> {
                val horoscopeViewHolder = holder as SunSignViewHolder
                with(horoscopeViewHolder.binding) {
                    // Each sign card gets a quarter of the width with 8 px margins on all sides,
                    // e.g. 1080 px gives 270 px per card.
                    if (screenWidth > 0) {
                        val padding = 4
                        val paddingAllSide = 8
                        val viewWidth = screenWidth  / padding
                        val layoutParams = (b as CardView).layoutParams
                        layoutParams.height = layoutParams.height
                        layoutParams.width = viewWidth

                        if (layoutParams is ViewGroup.MarginLayoutParams) {
                            layoutParams.leftMargin = paddingAllSide
                            layoutParams.rightMargin = paddingAllSide
                            layoutParams.topMargin = paddingAllSide
                            layoutParams.bottomMargin = paddingAllSide
                        }
                        (a as CardView).layoutParams = layoutParams
                    }
                    val horoscope = items[position] as ZodiacSignModel
                    // Binding a selected sign records its position; selectedPosition is not reset
                    // when no sign is selected.
                    if (horoscope.isSelected) {
                        horoscopeViewHolder.adapter.selectedPosition = position
                    }

                    (f as AppCompatTextView).text = horoscope.zodiacName
                    (e_2 as AppCompatTextView).text = horoscope.zodiacDate
                    com.google.android.play.core.appupdate.b.j(c_2 as AppCompatImageView, horoscope.zodiacSign)
                    val ivSelectedHoroscope = d_2 as AppCompatImageView
                    if (horoscope.isSelected) {
                        ivSelectedHoroscope.visibility = View.VISIBLE
                    } else {
                        com.payu.gpay.utils.b.hide(ivSelectedHoroscope)
                    }

                    // A tap clears every sign, marks the one at the bound position, and redraws
                    // all cards so the marker moves; only then is the sign passed on.
                    ViewHelper.setClickListener(a as CardView) {
                        // With an empty list nothing happens, so the handler is not called.
                        if (horoscopeViewHolder.adapter.items.isNotEmpty()) {
                            horoscopeViewHolder.adapter.items.forEach { item ->
                                (item as ZodiacSignModel).isSelected = false
                            }
                            (horoscopeViewHolder.adapter.items[position] as ZodiacSignModel).isSelected = true
                            horoscopeViewHolder.adapter.notifyDataSetChanged()
                            // The screen's own handler gets the tapped sign.
                            horoscopeViewHolder.onClick(horoscopeViewHolder.adapter.items[position])
                        }
                    }
                }
            }
        }
    }
}
