/*
 * Drives a RecyclerView for twelve unrelated lists from one adapter class: each constructor fixes
 * an integer mode, and every adapter method switches on it. For modes 6 and 11 the constructor's
 * list goes into source and the callback into items. For all other modes source holds the callback
 * and items starts as an empty list, so those adapters show no rows until that list is filled or
 * replaced. onCreateViewHolder inflates the mode's layout, looks up each required child and wraps
 * them with the callback in a holder, throwing if one is missing. onBindViewHolder then reads the
 * row from items or source, fills the views and attaches listeners.
 */
package com.ralrazo.astrology.ui.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ralrazo.astrology.DrawableResourceIds
import com.ralrazo.astrology.R
import com.ralrazo.astrology.chat.ChatActivityCallback
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.ChatHistoryModelData
import com.ralrazo.astrology.data.network.response.CountryModel
import com.ralrazo.astrology.data.network.response.DashaModelData
import com.ralrazo.astrology.data.network.response.DashaTypeModel
import com.ralrazo.astrology.data.network.response.FaqModelData
import com.ralrazo.astrology.data.network.response.OrderHistoryModelData
import com.ralrazo.astrology.data.network.response.PayoutHistoryModelData
import com.ralrazo.astrology.data.network.response.ProfessionalListModelData
import com.ralrazo.astrology.data.network.response.ServicesSubCategory
import com.ralrazo.astrology.databinding.ItemPreofessionalBinding
import com.ralrazo.astrology.databinding.OrderHistoryItemBinding
import com.ralrazo.astrology.databinding.UiPayoutHistoryBinding
import com.ralrazo.astrology.ui.dialogs.gift.GiftResponseHandler
import com.ralrazo.astrology.ui.fragments.astrologyServices.dasha.DashaEventLambda
import com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard.ProfessionalDashboardHandler
import com.ralrazo.astrology.ui.fragments.orderHistory.OrderHistoryActions
import com.ralrazo.astrology.ui.fragments.payoutHistory.PayoutHistoryProvider
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.AppHelper2
import com.ralrazo.astrology.utils.OrderStatus
import com.ralrazo.astrology.utils.ServiceType
import com.ralrazo.astrology.utils.ServiceTypeLookup
import com.ralrazo.astrology.utils.ViewHelper
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Adapter shared by several lists; [viewType] picks the item layout, the holder and
 * which of [source] and [items] holds the data for this instance.
 */
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once by the constructor to a value from 0 to 11. Every when below switches on it, and
     * the else branches serve mode 11. onCreateViewHolder reads this field, not its own viewType
     * parameter, because getItemViewType is not overridden here, so one instance always produces a
     * single kind of row.
     */
    val viewType: Int
    /**
     * Holds the row list for modes 6 and 11 and the callback for every other mode. It is cast back
     * to the mode's expected type at each use, so a constructor paired with the wrong data fails
     * with ClassCastException at create or bind time, not at construction.
     */
    @JvmField val source: Any

    /**
     * Holds the callback for modes 6 and 11 and the row list for the rest. Modes 8 and 9 start
     * from a read-only emptyList and are read only as List. The other list modes cast to
     * ArrayList, so assigning a list of another class there throws on the next count or bind.
     */
    @JvmField var items: Any

    /**
     * Mode 0 shows ServicesSubCategory rows from items in the appointment card layout.
     */
    constructor(clickListener: androidx.datastore.core.k) {
        this.viewType = 0
        this.source = clickListener
        this.items = ArrayList<Any>()
    }

    /**
     * Mode 1 also shows ServicesSubCategory rows from items, but reports clicks by bound position,
     * not by row.
     */
    constructor(clickListener: androidx.datastore.core.q) {
        this.viewType = 1
        this.source = clickListener
        this.items = ArrayList<Any>()
    }

    // The marker parameter only tells this constructor apart from the others taking the same listener.
    constructor(clickListener: androidx.datastore.core.q, typeMarker: Byte) {
        // Mode 2 shows ChatHistoryModelData rows from items.
        this.viewType = 2
        this.source = clickListener
        this.items = ArrayList<Any>()
    }

    // The marker parameter only tells this constructor apart from the others taking the same listener.
    constructor(clickListener: androidx.datastore.core.q, typeMarker: Char) {
        // Mode 3 shows CountryModel rows from items, with name and dial code.
        this.viewType = 3
        this.source = clickListener
        this.items = ArrayList<Any>()
    }

    /**
     * Mode 4 shows DashaModelData rows from items and tints the selected row's card.
     */
    constructor(clickListener: DashaEventLambda) {
        this.viewType = 4
        this.source = clickListener
        this.items = ArrayList<Any>()
    }

    /**
     * Mode 5 shows DashaTypeModel rows from items. The icon appears only on the first four rows.
     */
    constructor(clickListener: ChatActivityCallback) {
        this.viewType = 5
        this.source = clickListener
        this.items = ArrayList<Any>()
    }

    /**
     * Mode 6 swaps the fields: the FAQ list goes into source and the callback into items, so
     * getItemCount and onBindViewHolder read source for this mode. Only the reference is stored,
     * so changes made to that list later appear only after the adapter is notified.
     */
    constructor(innerList: List<Any>, clickListener: Function1<Any, Unit>) {
        this.viewType = 6
        this.source = innerList
        this.items = clickListener
    }

    /**
     * Mode 7 shows AstroListResponseDataService rows from items as a card with an image and a
     * price.
     */
    constructor(clickListener: GiftResponseHandler) {
        this.viewType = 7
        this.source = clickListener
        this.items = ArrayList<Any>()
    }

    // The marker parameter only tells this constructor apart from the one above with the same listener.
    constructor(clickListener: ChatActivityCallback, typeMarker: Byte) {
        // Mode 10 shows ProfessionalListModelData rows from items, each with separate audio and
        // video call entries.
        this.viewType = 10
        this.source = clickListener
        this.items = ArrayList<Any>()
    }

    constructor(clickListener: OrderHistoryActions) {
        // Mode 8 shows OrderHistoryModelData rows. items starts as a read-only emptyList, so it
        // must be reassigned rather than appended to.
        this.viewType = 8
        this.source = clickListener
        this.items = emptyList<Any>()
    }

    constructor(clickListener: PayoutHistoryProvider) {
        // Mode 9 shows PayoutHistoryModelData rows. Like mode 8, items starts read-only and is
        // meant to be replaced as a whole.
        this.viewType = 9
        this.source = clickListener
        this.items = emptyList<Any>()
    }

    constructor(innerList: List<Any>, clickListener: ProfessionalDashboardHandler) {
        // Mode 11 follows the same layout as mode 6: the list goes into source and the handler
        // into items. Every else branch below serves this mode.
        this.viewType = 11
        this.source = innerList
        this.items = clickListener
    }

    /**
     * Counts source for modes 6 and 11 and items for all others. Modes 8 and 9 cast only to List
     * because their starting emptyList is not an ArrayList; casting it to ArrayList would throw
     * before any data arrived.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            // Only the ArrayList part of the cast is checked at run time. The element type is
            // erased, so a list holding other objects still gives a count here and fails later in
            // bind.
            0 -> (items as ArrayList<ServicesSubCategory>).size
            1 -> (items as ArrayList<*>).size
            2 -> (items as ArrayList<*>).size
            3 -> (items as ArrayList<*>).size
            4 -> (items as ArrayList<*>).size
            5 -> (items as ArrayList<*>).size
            // Mode 6 keeps its rows in source, so it is counted from there.
            6 -> (source as List<*>).size
            7 -> (items as ArrayList<*>).size
            8 -> (items as List<*>).size
            9 -> (items as List<*>).size
            10 -> (items as ArrayList<*>).size
            else -> (source as List<*>).size
        }
    }

    /**
     * Builds the holder for this instance's mode. Most branches inflate the layout and then look
     * up each required child in a fixed order. viewId is reassigned before each lookup, so when
     * one comes back null, the exception after the nested ifs names the id that failed. For
     * example, if appointment_iv is absent in mode 0, viewId already holds that id when the throw
     * runs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                // Inflating with the parent and attachToRoot false gives the row the
                // RecyclerView's layout params without adding it to the parent; RecyclerView
                // attaches it itself.
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_appointment_initiate_new, parent, false)
                var viewId = R.id.appointment_cv
                // findChildViewById returns null when the id is absent, which sends control to the
                // throw below. A view of a different class fails the nullable cast with
                // ClassCastException instead.
                val card = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as MaterialCardView?
                if (card != null) {
                    viewId = R.id.appointment_iv
                    val icon = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as ImageView?
                    if (icon != null) {
                        viewId = R.id.appointment_title
                        val title = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as MaterialTextView?
                        if (title != null) {
                            // Root is cast to RelativeLayout, so this layout's root must be one.
                            // The object built from the root and the three views is what
                            // RelativeViewHolder2 exposes as binding in onBindViewHolder.
                            val itemBinding = androidx.appcompat.view.f(itemView as RelativeLayout, card, icon, title)
                            return RelativeViewHolder2(itemBinding, source as androidx.datastore.core.k)
                        }
                    }
                }
                // Reached only when a lookup returned null. viewId then holds that lookup's id,
                // and getResourceName turns it into the readable name shown in the message.
                throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(viewId)
                )
            }

            1 -> {
                // Modes 1 and 3 build their binding with the same call and take the same listener
                // type. They differ only in the holder class and in what onBindViewHolder writes
                // into the views.
                val binding =
                    androidx.appcompat.view.f.l(LayoutInflater.from(parent.context), parent)

                return ConstraintItemViewHolder(binding, source as androidx.datastore.core.q)
            }

            2 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_history, parent, false)
                // Seven ids are checked in order. The profile image card is only tested for
                // presence and is not passed on to the binding.
                var viewId = R.id.chat_history_last_message_tv
                val lastMessageView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                if (lastMessageView != null) {
                    viewId = R.id.chat_history_profile_image_cv
                    if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as CardView? != null) {
                        viewId = R.id.chat_history_profile_image_iv
                        val profileImage = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as ImageView?
                        if (profileImage != null) {
                            viewId = R.id.chat_history_profile_ll
                            val profileLayout = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as LinearLayout?
                            if (profileLayout != null) {
                                viewId = R.id.chat_history_profile_tv
                                val profileName = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                                if (profileName != null) {
                                    viewId = R.id.chat_history_time_tv
                                    val timeView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                                    if (timeView != null) {
                                        viewId = R.id.chat_history_unread_count_tv
                                        val unreadCountView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                                        if (unreadCountView != null) {
                                            // Root must be a LinearLayout. The six views found
                                            // above are passed in lookup order, minus the card.
                                            val binding = com.payu.custombrowser.wrapper.b(
                                                itemView as LinearLayout,
                                                lastMessageView,
                                                profileImage,
                                                profileLayout,
                                                profileName,
                                                timeView,
                                                unreadCountView
                                            )
                                            return PayuOptionViewHolder(binding, source as androidx.datastore.core.q)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(viewId)
                )
            }

            3 -> {
                val binding =
                    androidx.appcompat.view.f.l(LayoutInflater.from(parent.context), parent)

                // Same binding construction as mode 1; only the holder class differs.
                return CountryHolder(binding, source as androidx.datastore.core.q)
            }

            4 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_dasha, null, false)
                // The image under tv_dasha_iv is only tested for presence and is not kept.
                var viewId = R.id.cv_dasha
                val card = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as CardView?
                if (card != null) {
                    viewId = R.id.tv_dasha_iv
                    if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as ImageView? != null) {
                        viewId = R.id.tv_planet_end_title
                        val endTitle = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                        if (endTitle != null) {
                            viewId = R.id.tv_planet_start_title
                            val startTitle = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                            if (startTitle != null) {
                                viewId = R.id.tv_planet_title
                                val planetTitle = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                                if (planetTitle != null) {
                                    // The else branch builds this same class from a different set
                                    // of views and a different final number.
                                    val binding = androidx.core.provider.c(
                                        itemView as RelativeLayout,
                                        card,
                                        endTitle,
                                        startTitle,
                                        planetTitle,
                                        6
                                    )
                                    // The holder receives the DashaEventLambda that was stored in
                                    // source by the mode 4 constructor.
                                    return DashaViewHolder(binding, source as DashaEventLambda)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(viewId)
                )
            }

            5 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_dasha_title, null, false)
                var viewId = R.id.iv_dasha
                val icon = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as ImageView?
                if (icon != null) {
                    viewId = R.id.tv_dasha_title
                    val title = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                    if (title != null) {
                        // Root must be a LinearLayout. The icon and title found above go into the
                        // binding that DashaTypeAdapter exposes.
                        val binding = androidx.appcompat.app.T(itemView as LinearLayout, icon, title, 12)
                        return DashaTypeAdapter(
                            binding,
                            source as ChatActivityCallback
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(viewId)
                )
            }

            6 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_faq, parent, false)
                var viewId = R.id.tv_faq_iv
                // The FAQ icon is only tested for presence; the binding keeps the root and the
                // title.
                if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as ImageView? != null) {
                    viewId = R.id.tv_faq_title
                    val title = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                    if (title != null) {
                        val binding = com.payu.gpay.intent.a_2(itemView as RelativeLayout, title, 22, false)
                        // The callback comes from items because mode 6 stores its list in source.
                        return RelativeViewHolder(
                            binding,
                            items as Function1<Any, Unit>
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(viewId)
                )
            }

            7 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_gift, null, false)
                var viewId = R.id.gift_item_iv
                val icon = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as ImageView?
                if (icon != null) {
                    viewId = R.id.gift_item_price_tv
                    val priceText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                    if (priceText != null) {
                        // Root must be a CardView; the gift image and the price text are the only
                        // children required.
                        val binding = com.payu.ui.j(itemView as CardView, icon, priceText)
                        return CardViewHolder(
                            binding,
                            source as GiftResponseHandler
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(viewId)
                )
            }

            8 -> {
                // No id lookups happen here. The views are read from the binding's properties at
                // bind time, each cast to its view class there.
                val binding: OrderHistoryItemBinding =
                    OrderHistoryItemBinding.inflate(LayoutInflater.from(parent.context))
                return OrderHistoryViewHolder(binding, source as OrderHistoryActions)
            }

            9 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.ui_payout_history, null, false)
                // Mode 9 requires eleven ids. Each lookup has to pass before the next is tried, so
                // the first missing one is the one named in the exception.
                var viewId = R.id.payout_history_item_amount_mtv
                val amountView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                if (amountView != null) {
                    viewId = R.id.payout_history_item_end_date_mtv
                    val endDateView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                    if (endDateView != null) {
                        viewId = R.id.payout_history_item_number_mtv
                        val numberView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                        if (numberView != null) {
                            viewId = R.id.payout_history_item_payable_amount_mtv
                            val payableAmountView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                            if (payableAmountView != null) {
                                viewId = R.id.payout_history_item_payment_gateway_mtv
                                val paymentGatewayView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                                if (paymentGatewayView != null) {
                                    viewId = R.id.payout_history_item_start_date_mtv
                                    val startDateView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                                    if (startDateView != null) {
                                        viewId = R.id.payout_history_item_status_mtb
                                        val statusView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                                        if (statusView != null) {
                                            viewId = R.id.payout_history_item_tds_mtv
                                            val tdsView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                                            if (tdsView != null) {
                                                viewId = R.id.tv_need_help
                                                val needHelpView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                                                if (needHelpView != null) {
                                                    viewId = R.id.tv_pg_percent
                                                    val pgPercentView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                                                    if (pgPercentView != null) {
                                                        viewId = R.id.tv_tds_percent
                                                        val tdsPercentView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                                                        if (tdsPercentView != null) {
                                                            // The binding is filled field by field only after
                                                            // all eleven lookups have passed, so the holder
                                                            // never receives a partly set binding.
                                                            val binding = UiPayoutHistoryBinding(0)
                                                            binding.rootLayout = itemView as LinearLayout
                                                            binding.payoutHistoryItemAmountMtv = amountView
                                                            binding.payoutHistoryItemEndDateMtv = endDateView
                                                            binding.payoutHistoryItemNumberMtv = numberView
                                                            binding.payoutHistoryItemPayableAmountMtv = payableAmountView
                                                            binding.payoutHistoryItemPaymentGatewayMtv = paymentGatewayView
                                                            binding.payoutHistoryItemStartDateMtv = startDateView
                                                            binding.payoutHistoryItemStatusMtb = statusView
                                                            binding.payoutHistoryItemTdsMtv = tdsView
                                                            binding.tvNeedHelp = needHelpView
                                                            binding.tvPgPercent = pgPercentView
                                                            binding.tvTdsPercent = tdsPercentView
                                                            return PayoutHistoryViewHolder(binding, source as PayoutHistoryProvider)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(viewId)
                )
            }

            10 -> {
                // The data binding is inflated against the parent without attaching, like the
                // other parented branches.
                val binding: ItemPreofessionalBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context)
                    , R.layout.item_preofessional, parent, false)
                return ChatPriceViewHolder(binding, source as ChatActivityCallback)
            }

            else -> {
                // Mode 11: the service type row.
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_service_type, parent, false)
                // Root is cast before any lookup, so a root of another class throws
                // ClassCastException, not the missing-view exception.
                val layout = itemView as LinearLayout
                var viewId = R.id.simpleSwitch
                val switchView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as ImageView?
                if (switchView != null) {
                    viewId = R.id.tv_service_price
                    val priceView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                    if (priceView != null) {
                        viewId = R.id.tv_service_type
                        val typeView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(itemView, viewId) as TextView?
                        if (typeView != null) {
                            val binding = androidx.core.provider.c(layout, layout, switchView, priceView, typeView, 9)
                            // The handler comes from items because mode 11 stores its list in
                            // source.
                            return ProfessionalDashboardViewHolder(
                                binding,
                                items as ProfessionalDashboardHandler
                            )
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(viewId)
                )
            }
        }
    }

    /**
     * Fills the holder built for this mode with the row at position. Each branch casts holder to
     * the class that onCreateViewHolder returns for the same mode, so the two whens must stay in
     * step. Most branches attach a listener built from the holder and the row itself, so a click
     * carries the row object bound here rather than looking it up by position later.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val itemAppointmentInitiateNewBinding =
                    (holder as RelativeViewHolder2).binding
                val servicesSubCategory =
                    (items as ArrayList<ServicesSubCategory>)[position]

                (itemAppointmentInitiateNewBinding.a as MaterialTextView).text = servicesSubCategory.aliasName
                // Glide's into() on the same ImageView replaces any earlier request for that view,
                // so a recycled row does not end up showing the icon of the row it held before.
                Glide.with((itemAppointmentInitiateNewBinding.c_2 as RelativeLayout).context)
                    .load(servicesSubCategory.groupIcon)
                    .into(itemAppointmentInitiateNewBinding.b as ImageView)
                (itemAppointmentInitiateNewBinding.d_2 as MaterialCardView).setOnClickListener(
                    DispatchingClickListener(0, holder, servicesSubCategory)
                )
            }

            1 -> {
                val binding = (holder as ConstraintItemViewHolder).binding
                com.payu.gpay.utils.b.hide(binding.b as MaterialTextView)
                (binding.c_2 as ConstraintLayout).setOnClickListener(ClickListener2(this, position, 0))
                val serviceSubCategory = (items as ArrayList<ServicesSubCategory>)[position]
                (binding.a as MaterialTextView).text = serviceSubCategory.aliasName
                (binding.b as MaterialTextView).text = serviceSubCategory.commanGroupId.toString()
            }

            2 -> {
                // Row comes from items for this mode.
                val model = (items as ArrayList<ChatHistoryModelData>)[position]
                val binding = (holder as PayuOptionViewHolder).binding
                (binding.e_2 as TextView).text = model.chatRoomLedger
                val imageUrl = model.smallMediaUrl
                ViewHelper.loadUrlInto(binding.c_2 as ImageView, imageUrl)
                (binding.b_2 as TextView).text = model.lastMessage
                (binding.f as TextView).text =
                    AppHelper2.formatDate(
                        5,
                        model.updatedDate
                    )
                (binding.g as TextView).visibility = View.GONE
                // Built from a selector number, the holder and the row. Modes 2, 4, 6, 7, 8 and 11
                // build this same class with 14, 15, 16, 17, 20 and 24 respectively.
                val callbackLambda = androidx.datastore.core.k(14, holder, model)
                ViewHelper.setClickListener(binding.d as LinearLayout, callbackLambda)
            }
            3 -> {
                // Name and dial code come straight from the CountryModel row.
                val countryHolder = holder as CountryHolder
                val country = (items as ArrayList<CountryModel>)[position]
                val binding = countryHolder.binding
                (binding.a as MaterialTextView).text = country.name
                (binding.b as MaterialTextView).text = country.dial_code
                (binding.c_2 as ConstraintLayout).setOnClickListener(
                    DispatchingClickListener(2, holder, country)
                )
            }
            4 -> {
                // Row comes from items; its planet, start, end and isSelected drive the card.
                val planet = (items as ArrayList<DashaModelData>)[position]

                val dashaViewHolder = (holder as DashaViewHolder)
                val binding = dashaViewHolder.binding

                (binding.f as TextView).text = planet.planet
                // The same format selector is used for start and end, so both dates read alike.
                val defaultFormat = 7
                (binding.e as TextView).text = AppHelper2.formatDate(defaultFormat, planet.start)
                val end = planet.end
                (binding.d_2 as TextView).text = AppHelper2.formatDate(defaultFormat, end)

                ViewHelper.setClickListener(binding.b_2 as RelativeLayout, androidx.datastore.core.k(15, holder, planet))

                // Both branches set a tint because holders are recycled. Without the else, a row
                // reusing a selected row's card would keep the orange tint.
                val card = binding.c_2 as CardView
                if (planet.isSelected) {
                    card.background.setTint(
                        ContextCompat.getColor(
                            card.context, R.color.orange_a_lighter
                        ))
                } else {
                    card.background.setTint(
                        ContextCompat.getColor(
                            card.context, R.color.gray_lighter
                        ))
                }
            }
            5 -> {
                // Row comes from items, and position is also passed to the listener below.
                val dataList = (items as ArrayList<DashaTypeModel>)
                val data = dataList[position]

                val size = dataList.size

                val binding = (holder as DashaTypeAdapter).binding

                // The listener gets the holder, the position and the row together.
                ViewHelper.setClickListener(binding.b_2 as LinearLayout, DashaTypeClickListener(holder, position, data))

                (binding.d_2 as TextView).text = data.dashaTitle
                val iconView = binding.c as ImageView
                // Rows at position 4 and above pass the icon to the hide call, while rows 0 to 3
                // set it VISIBLE. That else also restores the icon on a recycled holder that last
                // showed a later row.
                if (position >= 4) {
                    com.payu.gpay.utils.b.hide(iconView)
                } else {
                    iconView.visibility = View.VISIBLE
                }

            }
            6 -> {
                // Rows come from source because mode 6 keeps its list there.
                val faq = (source as List<FaqModelData>)[position]
                val binding = (holder as RelativeViewHolder).itemBinding
                (binding.c_2 as TextView).text = faq.question
                ViewHelper.setClickListener(binding.b_2 as RelativeLayout, androidx.datastore.core.k(16, holder, faq))
            }

            7 -> {
                // Row comes from items; its image path, country symbol and sale price fill the
                // card.
                val model = (items as ArrayList<AstroListResponseDataService>)[position]
                val binding = (holder as CardViewHolder).binding

                com.google.android.play.core.appupdate.b.l(binding.b as ImageView, model.imagePath, DrawableResourceIds.image_not_found)

                (binding.c_2 as TextView).text = "${model.countrySymbol} ${model.salePrice}"

                // The whole card takes the listener, built with selector 17 and the gift row.
                ViewHelper.setClickListener(binding.a as CardView, androidx.datastore.core.k(17, holder, model))

            }
            8 -> {
                val binding: OrderHistoryItemBinding = (holder as OrderHistoryViewHolder).binding

                // The size check means a position past the end of the current list binds nothing
                // instead of throwing IndexOutOfBoundsException.
                if (((items) as List<*>).size > position) {
                    val model = (items as List<*>)[position] as OrderHistoryModelData
                    (binding.numberText as TextView).text = "Order Id : ${model.orderNo}"
                    val groupType = model.groupType
                    var assignLedgerTransferCommission: String?

                    val type: ServiceType = ServiceTypeLookup.findByGroupType(groupType)
                    // The icon is chosen by the service type found for groupType: chat gives
                    // ic_chat_24, call gives baseline_call_24, and anything else gives
                    // image_not_found.
                    com.google.android.play.core.appupdate.b.j(binding.iconImage as ImageView,
                        (if (type == ServiceType.CHAT) {
                            DrawableResourceIds.ic_chat_24
                        } else if (type == ServiceType.CALL) {
                            DrawableResourceIds.baseline_call_24
                        } else {
                            DrawableResourceIds.image_not_found
                        }))


                    // Declared before the role branch; each branch assigns both exactly once.
                    val value: Float
                    val formatedValue: Float

                    // The role is compared as a string. Role "4" shows the client's name and the
                    // transfer commission, and every other role shows the assignee's name and
                    // finalAmount.
                    if (AppHelper.getUserRole() == "4") {
                        (binding.assignNameText as TextView).text = model.clientLedgerName.toString()
                        val symbolSuser = AppHelper.getUserFromPref()?.countrySymbol
                        // A null commission is shown as "0.0", which formats to 0.0. Non-numeric
                        // text makes toFloat throw NumberFormatException.
                        assignLedgerTransferCommission = model.assignLedgerTransferCommission ?: "0.0"
                        value = assignLedgerTransferCommission.toFloat()
                        // Locale.US symbols force '.' as the decimal separator, so toFloat can
                        // parse the formatted text on devices whose locale uses a comma. "#.##"
                        // keeps at most two decimals and drops trailing zeros.
                        val format = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                        // HALF_DOWN rounds an exact half toward zero. For example, 2.125 becomes
                        // "2.12", where HALF_UP would give "2.13". Since the result is turned back
                        // into a Float, 5.0 formats as "5" but prints as 5.0 in the text below.
                        format.roundingMode = RoundingMode.HALF_DOWN
                        formatedValue = format.format(value).toFloat()

                        (binding.orderAmountText as TextView).text = "${symbolSuser} $formatedValue"
                    } else {
                        (binding.assignNameText as TextView).text = model.assignLedgerName.toString()
                        val symbolSalon = AppHelper.getUserFromPref()?.countrySymbol

                        assignLedgerTransferCommission = model.finalAmount
                        // finalAmount has no default here. Text that parseFloat cannot read throws
                        // NumberFormatException, and the value is then rounded exactly as in the
                        // role "4" branch.
                        value = java.lang.Float.parseFloat(assignLedgerTransferCommission)
                        val format = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                        format.roundingMode = RoundingMode.HALF_DOWN
                        formatedValue = format.format(value).toFloat()

                        (binding.orderAmountText as TextView).text = "${symbolSalon} ${formatedValue}"
                    }

                    (binding.dateText as TextView).text = AppHelper2.formatDate(2,
                        "${model.assignDate} ${model.startTime}"
                    )

                    (binding.stateText as TextView).text = model.appointmentStatus2

                    // Only orderComplete equal to 1 shows "Completed" with the Online tint. Any
                    // other value shows "Failed" with the Busy tint. Both branches set text and
                    // tint so a recycled holder never keeps the previous row's state.
                    val statusText = binding.statusText as TextView
                    if (model.orderComplete == 1) {
                        statusText.text = "Completed"
                        statusText.background.setTint(ContextCompat.getColor(statusText.context, R.color.Online))

                    } else {
                        statusText.text = "Failed"
                        statusText.background.setTint(ContextCompat.getColor(statusText.context, R.color.Busy))

                    }

                    (binding.orderDurationText as TextView).text = "${model.durration}"
                    // The whole row root takes the listener, built with selector 20 and the order
                    // row.
                    ViewHelper.setClickListener(binding.rootLayout as LinearLayout, androidx.datastore.core.k(20, holder, model))
                }
            }
            9 -> {
                val binding = (holder as PayoutHistoryViewHolder).binding
                // Same guard as mode 8: a position past the end of items leaves the holder
                // unbound.
                if (((items) as List<*>).size > position) {
                    val model = (items as List<*>)[position] as PayoutHistoryModelData
                    (binding.payoutHistoryItemNumberMtv as TextView).text = "Id: #${model.payoutNo}"

                    val payoutStatus = model.payoutStatus

                    // The payout status is matched against each OrderStatus entry's status. A null
                    // or unknown value falls back to CREATED, so the label is never left blank.
                    val localStatus =
                        OrderStatus.entries.firstOrNull { it.status == payoutStatus } ?: OrderStatus.CREATED
                    // The label is the enum constant's name, so PAID shows as "PAID".
                    val statusText = localStatus.name
                    val statusView = binding.payoutHistoryItemStatusMtb as TextView
                    statusView.text = statusText
                    statusView.background.setTint(
                        when (localStatus) {
                            // Only PAID gets the Online tint. Every other status, including the
                            // CREATED fallback, is tinted Busy.
                            OrderStatus.PAID -> ContextCompat.getColor(statusView.context, R.color.Online)
                            else -> ContextCompat.getColor(statusView.context, R.color.Busy)
                        }
                    )

                    (binding.tvTdsPercent as TextView).text = "(${model.tdsPercent}%)"
                    (binding.tvPgPercent as TextView).text = "(${model.getwayFeesPercent}%)"

                    (binding.payoutHistoryItemStartDateMtv as TextView).text = AppHelper2.formatDate(4,
                        model.payoutFromDate
                    )
                    (binding.payoutHistoryItemEndDateMtv as TextView).text = AppHelper2.formatDate(4, model.payoutToDate)
                    (binding.payoutHistoryItemAmountMtv as TextView).text =
                        "${AppHelper.getUserFromPref()?.countrySymbol} ${com.payu.socketverification.socketclient.client.m.w(model.amount)}"
                    (binding.payoutHistoryItemTdsMtv as TextView).text =
                        "${AppHelper.getUserFromPref()?.countrySymbol} ${com.payu.socketverification.socketclient.client.m.w(model.tdsAmount)}"
                    (binding.payoutHistoryItemPaymentGatewayMtv as TextView).text =
                        "${AppHelper.getUserFromPref()?.countrySymbol} ${com.payu.socketverification.socketclient.client.m.w(model.getwayFeesAmount)}"
                    (binding.payoutHistoryItemPayableAmountMtv as TextView).text =
                        "${AppHelper.getUserFromPref()?.countrySymbol} ${com.payu.socketverification.socketclient.client.m.w(model.payoutAmount)}"

                    // The need-help listener is built from the holder and 8 only, with no row
                    // object, unlike the other modes.
                    ViewHelper.setClickListener(binding.tvNeedHelp as TextView, androidx.datastore.core.q(holder, 8))


                }
            }
            10 -> {
                val binding: ItemPreofessionalBinding = (holder as ChatPriceViewHolder).binding

                // Row comes from items; only ledgerName comes from the model, while the two call
                // labels are fixed text.
                val model = (items as ArrayList<ProfessionalListModelData>)[position]
                binding.tvTitle.text = model.ledgerName
                binding.tvRcAudio.text = "Audio call"
                binding.tvRcVideo.text = "Video call"

                // Audio and video share the same row and differ only in the last argument: 0 for
                // audio, 1 for video.
                ViewHelper.setClickListener(binding.llAudioNew, ServiceTypeClickListener(holder, model, 0))

                ViewHelper.setClickListener(binding.llVideoNew, ServiceTypeClickListener(holder, model, 1))


            }
            else -> {
                val binding = (holder as ProfessionalDashboardViewHolder).binding
                // Rows come from source because mode 11 keeps its list there.
                val astrologer = (source as List<AstroListResponseDataService>)[position]
                (binding.f as TextView).text = astrologer.itemName
                val couponType: Int? = astrologer.couponType
                val price = binding.e as TextView
                // Only couponType 4 shows the bare price; any other value, including null, adds
                // "/min". For example, a sale price of 10 shows "<symbol> 10" for type 4 and
                // "<symbol> 10/min" otherwise.
                if (couponType != null && couponType == 4) {
                    price.text = "${astrologer.countrySymbol} ${astrologer.salePrice}"
                } else {
                    price.text = "${astrologer.countrySymbol} ${astrologer.salePrice}/min"
                }

                // isAvaliable values 1 and 2 both count as available. Any other value, such as 0,
                // gives the off toggle and the orange tint.
                val isAvailable = astrologer.isAvaliable == 1 || astrologer.isAvaliable == 2
                val drawable = if (isAvailable) DrawableResourceIds.baseline_toggle_on_24 else DrawableResourceIds.baseline_toggle_off_24
                com.google.android.play.core.appupdate.b.k(binding.d_2 as ImageView, drawable)
                val colorRes = if (isAvailable) R.color.green_lighter else R.color.orange_a_lighter
                val background = binding.c_2 as LinearLayout
                // The tint is set for both states, so a recycled row is always repainted to match
                // its current availability.
                background.backgroundTintList = ColorStateList
                    .valueOf(ContextCompat.getColor(background.context, colorRes))

                // Only the toggle image takes a click in this mode. It goes through the debounced
                // setter with the argument 500, and the listener is built with selector 24 and the
                // astrologer row.
                ViewHelper.setDebouncedClickListener(binding.d_2 as ImageView, 500, androidx.datastore.core.k(24, holder, astrologer))

            }
        }
    }

}
