/*
 * Serves four different RecyclerView lists from one adapter: appointment orders (kind 1),
 * dashboard service groups that each hold a nested two-column grid (kind 2), astrologer chat and
 * call service cards with prices and availability colors (kind 3), and sub-category tiles (kind
 * 4). The public constructor that a caller picks fixes viewKind and fills the untyped slots
 * source, helper and items, whose meaning depends on the kind. Every override first switches on
 * viewKind and casts those slots back to the types its constructor stored. getItemViewType chooses
 * a row layout within a kind. onCreateViewHolder inflates that layout and checks it for the views
 * the holder needs. onBindViewHolder then writes text, colors, visibility and click listeners from
 * the item at the position; callers fill items (helper for kind 4) and notify the adapter
 * themselves.
 */
package com.afollestad.date.adapters

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.u
import androidx.appcompat.widget.x1
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.datastore.core.k
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.date.R
import com.ralrazo.astrology.ColorResourceIds
import com.ralrazo.astrology.DrawableResourceIds
import com.ralrazo.astrology.LayoutRes
import com.ralrazo.astrology.MipmapRes
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.chat.ActionClickListener
import com.ralrazo.astrology.chat.ChatActivityCallback
import com.ralrazo.astrology.data.network.response.AppointmentListModelData
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.Services
import com.ralrazo.astrology.data.network.response.ServicesSubCategory
import com.ralrazo.astrology.databinding.ItemAppointmentCancelledBinding
import com.ralrazo.astrology.databinding.OrderHistoryItemBinding
import com.ralrazo.astrology.ui.adapters.AstroServiceListener
import com.ralrazo.astrology.ui.adapters.BindingViewHolder
import com.ralrazo.astrology.ui.adapters.ViewClickListener
import com.ralrazo.astrology.ui.adapters.DispatchingClickListener
import com.ralrazo.astrology.ui.adapters.OrderRowViewHolder
import com.ralrazo.astrology.ui.adapters.DashboardViewHolder
import com.ralrazo.astrology.ui.adapters.ServiceViewHolder1
import com.ralrazo.astrology.ui.adapters.ServiceCardViewHolder
import com.ralrazo.astrology.ui.adapters.MultiTypeAdapter
import com.ralrazo.astrology.ui.adapters.MultiClickListener
import com.ralrazo.astrology.ui.adapters.ServiceViewHolder3
import com.ralrazo.astrology.ui.fragments.dashboard.userDashboard.ServiceSelectionCallback
import com.ralrazo.astrology.ui.fragments.dashboard.userDashboard.UserDashboardCallback
import com.ralrazo.astrology.utils.AppHelper2
import com.ralrazo.astrology.utils.ServiceType
import com.ralrazo.astrology.utils.ServiceTypeLookup
import com.ralrazo.astrology.utils.ViewHelper
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * The private primary constructor only records viewKind. Each public secondary constructor passes
 * a fixed value from 1 to 4 and then fills the three slots below, so viewKind never changes after
 * construction and decides every branch in the overrides.
 */
class b private constructor(val viewKind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the cancelled-row lambda for kind 1, ServiceSelectionCallback for kind 2, the
     * ServiceType that picks the card layout for kind 3, and ChatActivityCallback for kind 4; each
     * read casts it back to the type its kind stored.
     */
    var source: Any? = null
    /**
     * Holds the order-row lambda for kind 1, UserDashboardCallback for kind 2 and
     * AstroServiceListener for kind 3. For kind 4 it holds the ArrayList of ServicesSubCategory
     * that is counted and bound, so that kind reads its rows from here and not from items.
     */
    var helper: Any? = null
    /**
     * For kinds 1 to 3 this must stay an ArrayList, because getItemCount casts it without a check
     * and another List type would throw ClassCastException. Kind 4 never sets it here and reads it
     * in onBindViewHolder as a nullable Services parent.
     */
    var items: Any? = null



    /**
     * The first lambda ends up in the cancelled-style rows (view type 2, BindingViewHolder) and
     * the second in the order rows (view type 1, OrderRowViewHolder); onCreateViewHolder hands
     * each one to its holder.
     */
    constructor(
        cancelledItemListener: (AppointmentListModelData, Int) -> Unit,
        orderItemListener: (AppointmentListModelData, Int) -> Unit,
    ) : this(1) {
        this.source = cancelledItemListener
        this.helper = orderItemListener
        // Starts empty, so getItemCount returns 0 until a caller adds appointments and notifies
        // the adapter.
        this.items = ArrayList<AppointmentListModelData>()
    }

    /**
     * Both callbacks are passed unchanged into every DashboardViewHolder this adapter creates.
     */
    constructor(
        source: ServiceSelectionCallback,
        helper: UserDashboardCallback,
    ) : this(2) {
        this.source = source
        this.helper = helper
        this.items = ArrayList<Services>()
    }

    /**
     * Only source, never the item at a position, is tested in getItemViewType, so this ServiceType
     * selects one card layout for the whole list.
     */
    constructor(
        source: ServiceType,
        helper: AstroServiceListener,
    ) : this(3) {
        this.source = source
        this.helper = helper
        this.items = ArrayList<AstroListResponseDataService>()
    }

    /**
     * Only source and helper are set here; the sub-category rows live in helper, and the nullable
     * parent group is read from items at bind time.
     */
    constructor(source: ChatActivityCallback) : this(4) {
        this.source = source
        this.helper = ArrayList<ServicesSubCategory>()
    }

    /**
     * Kinds 1 to 3 count items and every other kind counts helper. Kind 0 reads source as a
     * nullable list and yields 0 when it is null. Example: kind 4 with five sub-categories in
     * helper and items still null reports 5, so five holders are created even though
     * onBindViewHolder fills none of them.
     */
    override fun getItemCount(): Int {
        return when (viewKind) {
            0 -> {
                (source as List<*>?)?.size ?: 0
            }

            1 -> {
                (items as ArrayList<*>).size
            }

            2 -> {
                (items as ArrayList<*>).size
            }

            3 -> {
                (items as ArrayList<*>).size
            }

            else -> {
                (helper as ArrayList<*>).size
            }
        }
    }

    /**
     * Only kind 0 uses the position itself as the id. The other kinds return the RecyclerView
     * default, which is RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return when (viewKind) {
            0 -> {
                position.toLong()
            }

            else -> {
                super.getItemId(position)
            }
        }
    }

    /**
     * Each number returned here only has meaning to the matching kind branch in
     * onCreateViewHolder, which turns it into a layout and holder class.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewKind) {

            1 -> {
                // Example: an appointment with groupType 1 yields type 1 and becomes an
                // OrderRowViewHolder; groupType 3, or any other value, yields type 2 and becomes a
                // BindingViewHolder.
                if ((items as ArrayList<AppointmentListModelData>)[position].groupType != 1) {
                    2
                } else {
                    1
                }
            }

            2 -> {
                // Kind 2 has a single row type, and its branch in onCreateViewHolder throws
                // IllegalArgumentException for any type other than 0.
                0
            }

            3 -> {
                // A CHAT_CALL source yields type 2 for every row, and any other source, including
                // null, yields type 1.
                if ((source as ServiceType?) == ServiceType.CHAT_CALL) {
                    2
                } else {
                    1
                }
            }

            else -> {
                // Kind 4 gets RecyclerView's default of 0, and its creation branch ignores the
                // type anyway.
                super.getItemViewType(position)
            }
        }
    }


    /**
     * For the layouts checked by hand, each required child is looked up in a fixed order, with
     * missingId updated just before each lookup. A null result skips the rest and falls through to
     * a NullPointerException whose message names the first absent id.
     */
    override fun onCreateViewHolder(
        view: ViewGroup,
        type: Int,
    ): RecyclerView.ViewHolder {
        return when (viewKind) {

            1 -> {
                return when (type) {

                    1 -> {
                        // Receives helper, which the kind 1 constructor filled with its second
                        // lambda. The binding is inflated here without the parent ViewGroup.
                        OrderRowViewHolder(
                            OrderHistoryItemBinding.inflate(
                                LayoutInflater.from(
                                    view.context
                                )
                            ),
                            helper as (AppointmentListModelData, Int) -> Unit
                        )
                    }

                    2 -> {
                        // Inflated against the parent with attachToRoot false, so RecyclerView
                        // attaches the row itself. The holder receives source, which the kind 1
                        // constructor filled with its first lambda.
                        BindingViewHolder(
                            ItemAppointmentCancelledBinding.inflate(
                                LayoutInflater.from(
                                    view.context
                                ),
                                view,
                                false
                            ),
                            source as (AppointmentListModelData, Int) -> Unit
                        )
                    }

                    else -> {
                        // getItemViewType only returns 1 or 2 for kind 1, so this throw is only
                        // reached if those two methods stop agreeing.
                        throw IllegalArgumentException("Invalid view type")
                    }
                }
            }

            2 -> {
                if (type != 0) {
                    throw IllegalArgumentException("Invalid view type")
                }
                // Both stored callbacks are cast back here. A ClassCastException results if source
                // or helper were replaced with other types after construction.
                return DashboardViewHolder(
                    androidx.appcompat.view.f.k(
                        LayoutInflater.from(
                            view.context
                        )
                    ),
                    source as ServiceSelectionCallback,
                    helper as UserDashboardCallback
                )
            }

            3 -> {
                // This one listener is shared by both card holders created below.
                val listener = helper as AstroServiceListener
                // View type 1 is the chat/call card, every other type uses the order type card.
                if (type == 1) {
                    // getItemViewType returns 1 for every source other than ServiceType.CHAT_CALL,
                    // so those lists inflate item_astro_chat_second here. A CHAT_CALL source
                    // returns 2 and skips to the item_order_type card further down.
                    val rootView = LayoutInflater.from(view.context)
                        .inflate(LayoutRes.item_astro_chat_second, view, false)
                    // missingId is reassigned before each lookup, so whichever lookup returns null
                    // leaves its own id behind for the exception. Example: if chat_btn_mcv is
                    // absent, the nested checks stop there and the message names chat_btn_mcv.
                    var missingId = ResourceIds.astro_order_type_iv
                    val iconImage: ImageView? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, missingId)
                    if (iconImage != null) {
                        missingId = ResourceIds.astro_order_type_txt_tv
                        val titleText: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, missingId)
                        if (titleText != null) {
                            missingId = ResourceIds.chat_btn_ll
                            // This view must exist even though it is not passed to x1 below. A
                            // layout without chat_btn_ll still fails with the missing-view
                            // exception.
                            val chatButtonLayout: LinearLayout? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, missingId)
                            if (chatButtonLayout != null) {
                                missingId = ResourceIds.chat_btn_mcv
                                val chatButtonCard: MaterialCardView? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, missingId)
                                if (chatButtonCard != null) {
                                    missingId = ResourceIds.service_item_current_price_tv
                                    val currentPriceText: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, missingId)
                                    if (currentPriceText != null) {
                                        missingId = ResourceIds.service_item_original_price_tv
                                        val originalPriceText: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, missingId)
                                        if (originalPriceText != null) {
                                            missingId = ResourceIds.service_item_price_type_tv
                                            val priceTypeText: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, missingId)
                                            if (priceTypeText != null) {
                                                // Reached only when all seven lookups succeeded. The
                                                // root must be a ConstraintLayout, or this cast
                                                // throws ClassCastException rather than the
                                                // NullPointerException below.
                                                val layout = rootView as ConstraintLayout
                                                val binding = x1(
                                                    layout,
                                                    iconImage,
                                                    chatButtonCard,
                                                    currentPriceText,
                                                    titleText,
                                                    originalPriceText,
                                                    priceTypeText
                                                )
                                                return ServiceViewHolder1(binding, listener)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when one of the lookups returned null. getResourceName turns
                    // the numeric id left in missingId into its resource name for the message.
                    throw NullPointerException(
                        "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
                    )
                }
                // The type 2 path, which a CHAT_CALL source produces for every row.
                val rootView = LayoutInflater.from(view.context)
                    .inflate(LayoutRes.item_order_type, view, false)
                var missingId = ResourceIds.astro_order_type_iv
                val iconImage: ImageView? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, missingId)
                if (iconImage != null) {
                    missingId = ResourceIds.chat_btn_ll
                    val chatButtonLayout: LinearLayout? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, missingId)
                    if (chatButtonLayout != null) {
                        // The root itself must be a MaterialCardView. It is cast before the price
                        // lookups and passed to u twice.
                        val cardView = rootView as MaterialCardView
                        missingId = ResourceIds.service_item_current_price_tv
                        val currentPriceText: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, missingId)
                        if (currentPriceText != null) {
                            missingId = ResourceIds.service_item_original_price_tv
                            val originalPriceText: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, missingId)
                            if (originalPriceText != null) {
                                missingId = ResourceIds.service_item_price_type_tv
                                val priceTypeText: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, missingId)
                                if (priceTypeText != null) {
                                    val binding = u(
                                        cardView,
                                        iconImage,
                                        cardView,
                                        currentPriceText,
                                        originalPriceText,
                                        priceTypeText
                                    )
                                    // Uses the same AstroServiceListener as the chat-card holder
                                    // above.
                                    return ServiceCardViewHolder(binding, listener)
                                }
                            }
                        }
                    }
                }
                // Reports the first lookup that came back null, as in the chat-card path.
                throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
                )
            }

            else -> {
                // Kind 4 takes this path for any view type. It is inflated with a null root, so
                // the layout_ attributes on the root of item_service_big are not applied from the
                // RecyclerView parent.
                val rootView = LayoutInflater.from(view.context)
                    .inflate(LayoutRes.item_service_big, null, false)
                var missingId = ResourceIds.category_name
                val categoryName: AppCompatTextView? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, missingId)
                if (categoryName != null) {
                    missingId = ResourceIds.images
                    val images: AppCompatImageView? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, missingId)
                    if (images != null) {
                        missingId = ResourceIds.item_service_cv
                        val serviceCard: CardView? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, missingId)
                        if (serviceCard != null) {
                            // The root must be a LinearLayout; any other root throws
                            // ClassCastException here.
                            val layout = rootView as LinearLayout
                            val binding = androidx.appcompat.view.f(layout, categoryName, images, serviceCard)
                            // The holder gets the ChatActivityCallback that the kind 4 constructor
                            // stored in source.
                            return ServiceViewHolder3(binding, source as ChatActivityCallback)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
                )
            }
        }


    }


    /**
     * Branches first on viewKind and then on the holder class. Because holders are recycled, a
     * view that one branch hides, disables or restyles only changes back if a later bind sets it
     * again. Where a branch sets nothing, the view keeps what the previous item left.
     */
    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (viewKind) {

            1 -> {
                // Order rows, created for appointments whose groupType is 1.
                if (viewHolder is OrderRowViewHolder) {
                    val data = (items as ArrayList<AppointmentListModelData>)[position]
                    viewHolder.binding.apply {
                        // The name view is set to VISIBLE whenever a name is present, so a
                        // recycled row whose name view was passed to hide for an earlier item
                        // shows again.
                        val assignLedgerName = data.assignLedgerName
                        // With no assigned name, the name view is handed to
                        // com.payu.gpay.utils.b.hide instead of showing empty text.
                        if (!assignLedgerName.isNullOrEmpty()) {
                            (assignNameText as TextView).text = assignLedgerName
                            (assignNameText as TextView).visibility = View.VISIBLE
                        } else {
                            com.payu.gpay.utils.b.hide(assignNameText as TextView)
                        }
                        (numberText as TextView).text = "Order No: # " + data.orderNo

                        (dateText as TextView).text = AppHelper2.formatDate(
                            2,
                            "${data.appointmentDate} ${data.startTime}"
                        )

                        // rootLayout is used only as the Context for resolving the status colors
                        // below.
                        val statusText = statusText as TextView
                        val rootLayout = rootLayout as LinearLayout
                        // Only assignStatus 0 to 3 set the label and its background; any other
                        // value sets neither, so a recycled row keeps its previous item's label.
                        // Example: status 2 shows "in-progress" on gold_card, and status 3 shows
                        // "completed" on green.
                        when (data.assignStatus) {
                            // Statuses 0 and 1 share the red background and differ only in their
                            // text.
                            0 -> {
                                statusText.text = "Unassigned"
                                statusText.setBackgroundColor(
                                    ContextCompat.getColor(
                                        rootLayout.context,
                                        ColorResourceIds.red
                                    )
                                )
                            }

                            1 -> {
                                statusText.text = "Upcoming"
                                statusText.setBackgroundColor(
                                    ContextCompat.getColor(
                                        rootLayout.context,
                                        ColorResourceIds.red
                                    )
                                )
                            }

                            2 -> {
                                statusText.text = "in-progress"
                                statusText.setBackgroundColor(
                                    ContextCompat.getColor(
                                        rootLayout.context,
                                        ColorResourceIds.gold_card
                                    )
                                )
                            }

                            3 -> {
                                statusText.text = "completed"
                                statusText.setBackgroundColor(
                                    ContextCompat.getColor(
                                        rootLayout.context,
                                        ColorResourceIds.green
                                    )
                                )
                            }
                        }

                        // The trailing 1 is passed to ViewClickListener to tell this click
                        // from the rebook card click, which passes 0.
                        statusText.setOnClickListener(
                            ViewClickListener(viewHolder, position, 1, data)
                        )
                    }
                } else if (viewHolder is BindingViewHolder) {
                    // Cancelled-style rows, created for appointments whose groupType is anything
                    // other than 1.
                    val data = (items as ArrayList<AppointmentListModelData>)[position]
                    val binding = viewHolder.binding
                    // Formats the date the same way as the order row: formatDate gets 2 and the
                    // appointment date and start time joined by a space.
                    binding.appointmentTimeText.text =
                        AppHelper2.formatDate(
                            2,
                            "${data.appointmentDate} ${data.startTime}"
                        )
                    // The role is read with a default of "5", and preferences!! throws a
                    // NullPointerException if AppHelper2.preferences is unset. Role "4" shows the
                    // client name, and role "5" (also the result when the key is missing) shows
                    // the assigned name. Any other role leaves the title as the previous bind set
                    // it.
                    val userRole = AppHelper2.preferences!!
                        .getString("USER_ROLE", "5") as String
                    if (userRole == "4") {
                        binding.orderTitleText.text = data.clientLedgerName
                    } else if ((AppHelper2.preferences!!
                            .getString("USER_ROLE", "5") as String) == "5"
                    ) {
                        binding.orderTitleText.text = data.assignLedgerName
                    }
                    binding.orderCategoryText.text = data.appointmentDescription
                    binding.orderIdText.text =
                        "Order No: # " + data.orderNo
                    // These three resets run on every bind before the status check. The switch
                    // icon and text are never made visible again in this method, and the rebook
                    // card is re-enabled because status 3 disables it.
                    binding.switchIcon.visibility = View.INVISIBLE
                    binding.switchText.visibility = View.INVISIBLE
                    binding.rebookCard.isEnabled = true
                    // Statuses 2 and other values show "Join Now", and status 3 shows a disabled
                    // green "COMPLETED". Only the other-value branch sets the text color, so a
                    // status 2 or 3 row keeps whatever text color its holder last had.
                    when (data.assignStatus) {
                        2 -> {
                            binding.rebookCard.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    binding.rebookCard.context,
                                    ColorResourceIds.Primary
                                )
                            );
                            com.payu.gpay.utils.b.hide(binding.reviewCard)
                            com.payu.gpay.utils.b.hide(binding.cvMarginView)
                            binding.rebookCard.visibility = View.VISIBLE
                            binding.rebookText.text = "Join Now"
                        }

                        3 -> {
                            com.payu.gpay.utils.b.hide(binding.reviewCard)
                            com.payu.gpay.utils.b.hide(binding.cvMarginView)
                            binding.rebookCard.visibility = View.VISIBLE
                            // The card is enabled again at the start of every bind, before this
                            // status check.
                            binding.rebookCard.isEnabled = false
                            binding.rebookText.text = "COMPLETED"
                            binding.rebookCard.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    binding.rebookCard.context,
                                    ColorResourceIds.green
                                )
                            );
                        }

                        else -> {
                            binding.rebookCard.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    binding.rebookCard.context,
                                    ColorResourceIds.Primary
                                )
                            );
                            com.payu.gpay.utils.b.hide(binding.reviewCard)
                            com.payu.gpay.utils.b.hide(binding.cvMarginView)
                            binding.rebookCard.visibility = View.VISIBLE
                            binding.rebookText.text = "Join Now"
                            // This background overrides the one just set above. An
                            // isAppointmentEnable of 0 gives a call_grey card with Primary text,
                            // and any other value gives a Primary card with white text.
                            if (data.isAppointmentEnable == 0) {
                                binding.rebookCard.setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        binding.rebookCard.context,
                                        ColorResourceIds.call_grey
                                    )
                                )
                                binding.rebookText.setTextColor(
                                    ContextCompat.getColor(
                                        binding.rebookText.context, ColorResourceIds.Primary
                                    )
                                )
                            } else {
                                binding.rebookCard.setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        binding.rebookCard.context,
                                        ColorResourceIds.Primary
                                    )
                                )
                                binding.rebookText.setTextColor(
                                    ContextCompat.getColor(
                                        binding.rebookText.context, ColorResourceIds.white
                                    )
                                )
                            }
                        }
                    }

                    // The rebook click passes 0, where the status click on order rows passes 1.
                    // The listener is attached for every status, including status 3, where the
                    // card has just been disabled.
                    binding.rebookCard.setOnClickListener(
                        ViewClickListener(viewHolder, position, 0, data)
                    )
                    // Attached on every bind, even though the switch icon and text were made
                    // invisible above.
                    binding.switchCard.setOnClickListener(ActionClickListener(viewHolder, 2))
                }
            }

            2 -> {
                // Dashboard group rows; kind 2 only creates DashboardViewHolder, so this check
                // matches every row of the kind.
                if (viewHolder is DashboardViewHolder) {
                    val services = (items as ArrayList<Services>)[position]
                    val binding = viewHolder.binding
                    (binding.b as MaterialTextView).text = services.groupName
                    // A new sub-adapter and grid manager are created on every bind, so nothing
                    // from a previous group's grid carries over when the holder is recycled.
                    val subCategoryAdapter = MultiTypeAdapter(k(18, viewHolder, services))
                    // Two columns, so a group with 5 sub-categories fills 3 grid rows.
                    val layoutManager =
                        GridLayoutManager((binding.c_2 as ConstraintLayout).context, 2)

                    val subCategoryRecycler = binding.d_2 as RecyclerView
                    subCategoryRecycler.layoutManager = layoutManager
                    subCategoryRecycler.adapter = subCategoryAdapter
                    val viewAllText = binding.a as MaterialTextView
                    // The view-all text shows when there are 2 or more sub-categories. Example: 1
                    // or 0 sub-categories pass it to hide, and 2 makes it VISIBLE again on a
                    // recycled holder.
                    if (services.subCategories.size >= 2) {
                        viewAllText.visibility = View.VISIBLE
                    } else {
                        com.payu.gpay.utils.b.hide(viewAllText)
                    }

                    // DispatchingClickListener receives 3, the holder and the group.
                    viewAllText.setOnClickListener(DispatchingClickListener(3, viewHolder, services))
                    // The list is assigned after the sub-adapter is attached, and
                    // notifyDataSetChanged then makes the grid draw it. The cast throws
                    // ClassCastException if subCategories is not an ArrayList at runtime.
                    subCategoryAdapter.items = services.subCategories as ArrayList<ServicesSubCategory>
                    subCategoryAdapter.notifyDataSetChanged()
                }
            }

            3 -> {
                when (viewHolder) {
                    is ServiceViewHolder1 -> {
                        // Cards from item_astro_chat_second. In this holder e is the current
                        // price, f_2 the struck original price, g_2 the price-type label, c_2 the
                        // icon, a the title and d the stroked card.
                        val services = (items as ArrayList<AstroListResponseDataService>)[position]
                        val status = services.isAvaliable
                        // This one color is used for the current price, the label, the icon tint,
                        // the title and the card stroke. Example: isAvaliable 1 gives Online, 2
                        // gives Busy, 0 gives gray_dark, and 7 falls back to Primary.
                        val statusColor = when (status) {
                            0 -> ColorResourceIds.gray_dark
                            1 -> ColorResourceIds.Online
                            2 -> ColorResourceIds.Busy
                            else -> ColorResourceIds.Primary
                        }
                        val binding = viewHolder.binding
                        (binding.g_2 as TextView).visibility = View.VISIBLE
                        // There are three price states: a coupon with a net rate of exactly 0F
                        // (free), a coupon with a discounted net rate, and no coupon.
                        if (services.couponId != 0) {
                            if (services.netRate == 0F) {
                                // "#.##" rounds half-down to at most two decimals, Locale.US makes
                                // the separator a dot so toFloat can parse it back, and toInt
                                // truncates the result. Example: a sale price of 9.996 gives "10"
                                // and then 10, and 12.75 gives "12.75" and then 12.
                                val decimalFormat =
                                    DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                                decimalFormat.roundingMode = RoundingMode.HALF_DOWN
                                val priceString =
                                    "${services.countrySymbol}${decimalFormat.format(services.salePrice).toFloat().toInt()}/min"
                                // The strike covers the whole text, including the "/min" suffix.
                                val spannableString = SpannableString(priceString)
                                spannableString.setSpan(
                                    StrikethroughSpan(),
                                    0,
                                    priceString.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                (binding.f_2 as TextView).text = spannableString
                                // The current price view is passed to com.payu.gpay.utils.b.hide in
                                // the free case, and the label slot shows " Free".
                                com.payu.gpay.utils.b.hide(binding.e as TextView)

                                // The label slot takes over from the hidden current price; the
                                // leading space separates it from the struck price.
                                binding.g_2.text = " Free"


                            } else {
                                // Example: a net rate of 7.5 and a sale price of 10 show "7" as
                                // the current price and a struck "10" as the original, each
                                // prefixed with countrySymbol.
                                val decimalFormat =
                                    DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                                decimalFormat.roundingMode = RoundingMode.HALF_DOWN
                                val priceString =
                                    "${services.countrySymbol}${decimalFormat.format(services.netRate).toFloat().toInt()}"
                                val decimalFormat2 =
                                    DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                                decimalFormat2.roundingMode = RoundingMode.HALF_DOWN
                                val priceString2 =
                                    "${services.countrySymbol}${decimalFormat2.format(services.salePrice).toFloat().toInt()}"
                                (binding.e as TextView).visibility = View.VISIBLE
                                val spannableString = SpannableString(priceString2)
                                spannableString.setSpan(
                                    StrikethroughSpan(),
                                    0,
                                    priceString2.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                (binding.f_2 as TextView).text = spannableString
                                binding.e.text = priceString
                                // couponType 4 hides the label, keeping its space in the layout,
                                // and every other coupon type shows "/min".
                                when (services.couponType) {
                                    4 -> {
                                        binding.g_2.visibility = View.INVISIBLE

                                    }

                                    else -> {
                                        binding.g_2.text = "/min"

                                    }
                                }
                            }
                            // Runs after both coupon branches. The struck original price is always
                            // Offline-colored, whatever the availability, while the current price
                            // and the label follow statusColor.
                            val originalPriceText = binding.f_2
                            originalPriceText.setTextColor(
                                ContextCompat.getColor(
                                    originalPriceText.context,
                                    ColorResourceIds.Offline
                                )
                            )
                            val currentPriceText = binding.e
                            currentPriceText.setTextColor(
                                ContextCompat.getColor(
                                    currentPriceText.context, statusColor
                                )
                            )
                            val priceTypeText = binding.g_2
                            priceTypeText.setTextColor(
                                ContextCompat.getColor(
                                    priceTypeText.context, statusColor
                                )
                            )
                        } else {
                            // No coupon: the current price is hidden and the original-price view
                            // shows the net rate. Assigning a plain String drops any
                            // StrikethroughSpan from an earlier bind. Example: a net rate of 12.75
                            // shows as countrySymbol + "12" followed by "/min".
                            com.payu.gpay.utils.b.hide(binding.e as TextView)
                            val originalPriceText = binding.f_2 as TextView
                            originalPriceText.visibility = View.VISIBLE
                            val decimalFormat =
                                DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                            decimalFormat.roundingMode = RoundingMode.HALF_DOWN
                            originalPriceText.text =
                                "${services.countrySymbol}${decimalFormat.format(services.netRate).toFloat().toInt()}"
                            val priceTypeText = binding.g_2
                            priceTypeText.text = "/min"
                            originalPriceText.setTextColor(
                                ContextCompat.getColor(
                                    originalPriceText.context, statusColor
                                )
                            )
                            priceTypeText.setTextColor(
                                ContextCompat.getColor(
                                    priceTypeText.context, statusColor
                                )
                            )

                        }

                        // The icon tint, the title color and the card stroke follow statusColor in
                        // all three price states.
                        val iconImage = binding.c_2 as ImageView
                        iconImage.setColorFilter(
                            ContextCompat.getColor(
                                iconImage.context,
                                statusColor
                            )
                        );

                        val titleText = binding.a as TextView
                        titleText.setTextColor(
                            ContextCompat.getColor(
                                titleText.context,
                                statusColor
                            )
                        );
                        val cardView = binding.d as MaterialCardView
                        cardView.strokeColor = ContextCompat.getColor(
                            cardView.context,
                            statusColor
                        );
                        // Only CHAT and CALL set the icon and the title. Any other result sets
                        // neither, so those views keep what the layout or an earlier bind left in
                        // them.
                        val type = ServiceTypeLookup.findByGroupType(services.groupType)

                        when (type) {

                            ServiceType.CHAT -> {
                                com.google.android.play.core.appupdate.b.j(
                                    iconImage,
                                    DrawableResourceIds.chat_menu_ic
                                )
                                titleText.text = "Chat"


                            }

                            ServiceType.CALL -> {
                                com.google.android.play.core.appupdate.b.j(
                                    iconImage,
                                    DrawableResourceIds.baseline_call_24
                                )
                                titleText.text = "Call"

                            }

                            else -> {

                            }
                        }
                        // The click is registered on the ConstraintLayout root of this card and is
                        // replaced on every bind, so it always carries the current item.
                        ViewHelper.setClickListener(
                            binding.b as ConstraintLayout,
                            k(22, viewHolder, services)
                        )
                    }

                    is ServiceCardViewHolder -> {
                        // Cards from item_order_type, with the same price rules as the chat card.
                        // Here d_2 is the current price, e_2 the struck original price, f the
                        // label, b the icon, c_2 the stroked card and a the click target.
                        val services =
                            (items as ArrayList<AstroListResponseDataService>)[position]

                        val status = services.isAvaliable
                        val statusColor = when (status) {
                            0 -> ColorResourceIds.gray_dark
                            1 -> ColorResourceIds.Online
                            2 -> ColorResourceIds.Busy
                            else -> ColorResourceIds.Primary
                        }
                        // The label in f is reset to VISIBLE on the next line for the same reason
                        // as in the chat card: couponType 4 makes it INVISIBLE.
                        val binding = viewHolder.binding
                        (binding.f as TextView).visibility = View.VISIBLE
                        if (services.couponId != 0) {
                            if (services.netRate == 0F) {
                                val decimalFormat =
                                    DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                                decimalFormat.roundingMode = RoundingMode.HALF_DOWN
                                // Uses the same half-down two-decimal rounding followed by
                                // truncation; a sale price of 19.999 shows as countrySymbol +
                                // "20/min", struck through.
                                val priceString =
                                    "${services.countrySymbol}${decimalFormat.format(services.salePrice).toFloat().toInt()}/min"
                                val spannableString = SpannableString(priceString)
                                spannableString.setSpan(
                                    StrikethroughSpan(),
                                    0,
                                    priceString.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                (binding.e_2 as TextView).text = spannableString
                                // In the free case the current price is passed to hide and the
                                // label shows " Free" instead.
                                com.payu.gpay.utils.b.hide(binding.d_2 as TextView)

                                binding.f.text = " Free"


                            } else {
                                val decimalFormat =
                                    DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                                decimalFormat.roundingMode = RoundingMode.HALF_DOWN
                                // Example: a net rate of 49.5 and a sale price of 99 show "49" as
                                // the current price next to a struck "99".
                                val priceString =
                                    "${services.countrySymbol}${decimalFormat.format(services.netRate).toFloat().toInt()}"
                                val decimalFormat2 =
                                    DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                                decimalFormat2.roundingMode = RoundingMode.HALF_DOWN
                                val priceString2 =
                                    "${services.countrySymbol}${decimalFormat2.format(services.salePrice).toFloat().toInt()}"
                                (binding.d_2 as TextView).visibility = View.VISIBLE
                                val spannableString = SpannableString(priceString2)
                                spannableString.setSpan(
                                    StrikethroughSpan(),
                                    0,
                                    priceString2.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                (binding.e_2 as TextView).text = spannableString
                                binding.d_2.text = priceString
                                // couponType 4 makes the label INVISIBLE, and any other type sets
                                // it to "/min".
                                when (services.couponType) {
                                    4 -> {
                                        binding.f.visibility = View.INVISIBLE

                                    }

                                    else -> {
                                        binding.f.text = "/min"

                                    }
                                }
                            }
                            // As in the chat card, the struck price is always Offline-colored, and
                            // the current price and label take the availability color.
                            val originalPriceText = binding.e_2
                            originalPriceText.setTextColor(
                                ContextCompat.getColor(
                                    originalPriceText.context,
                                    ColorResourceIds.Offline
                                )
                            )
                            val currentPriceText = binding.d_2
                            currentPriceText.setTextColor(
                                ContextCompat.getColor(
                                    currentPriceText.context, statusColor
                                )
                            )
                            val priceTypeText = binding.f
                            priceTypeText.setTextColor(
                                ContextCompat.getColor(
                                    priceTypeText.context, statusColor
                                )
                            )
                        } else {
                            // No coupon: the original-price view shows the unstruck net rate, and
                            // the current price is passed to hide.
                            com.payu.gpay.utils.b.hide(binding.d_2 as TextView)
                            val originalPriceText = binding.e_2 as TextView
                            originalPriceText.visibility = View.VISIBLE
                            val decimalFormat =
                                DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                            decimalFormat.roundingMode = RoundingMode.HALF_DOWN
                            originalPriceText.text =
                                "${services.countrySymbol}${decimalFormat.format(services.netRate).toFloat().toInt()}"
                            val priceTypeText = binding.f
                            priceTypeText.text = "/min"
                            originalPriceText.setTextColor(
                                ContextCompat.getColor(
                                    originalPriceText.context, statusColor
                                )
                            )
                            priceTypeText.setTextColor(
                                ContextCompat.getColor(
                                    priceTypeText.context, statusColor
                                )
                            )

                        }

                        // This layout has no title view, so availability and service type only
                        // change the icon, the price texts and the stroke.
                        val iconImage = binding.b as ImageView
                        iconImage.setColorFilter(
                            ContextCompat.getColor(
                                iconImage.context,
                                statusColor
                            )
                        );


                        // The card stroke takes the same availability color as the icon and
                        // prices.
                        val strokeCard = binding.c_2 as MaterialCardView
                        strokeCard.strokeColor = ContextCompat.getColor(
                            strokeCard.context,
                            statusColor
                        );
                        // CHAT and CALL choose the icon only; other types leave the icon as it
                        // was.
                        val type = ServiceTypeLookup.findByGroupType(services.groupType)
                        when (type) {

                            ServiceType.CHAT -> {
                                com.google.android.play.core.appupdate.b.j(
                                    iconImage,
                                    DrawableResourceIds.chat_menu_ic
                                )

                            }

                            ServiceType.CALL -> {
                                com.google.android.play.core.appupdate.b.j(
                                    iconImage,
                                    DrawableResourceIds.baseline_call_24
                                )
                            }

                            else -> {

                            }
                        }
                        // The click is registered on the MaterialCardView in binding.a and is
                        // replaced on every bind.
                        ViewHelper.setClickListener(
                            binding.a as MaterialCardView,
                            k(21, viewHolder, services)
                        )
                    }
                }
            }

            else -> {
                // Kind 4 always creates ServiceViewHolder3, so this cast matches any holder this
                // adapter made.
                val holder = viewHolder as ServiceViewHolder3
                // The parent group comes from items, which the kind 4 constructor leaves unset.
                // While it is null the row is created but nothing is written into it or attached
                // to it.
                val services = items as Services?
                if (services != null) {
                    // The row data comes from helper, the same list that getItemCount counts for
                    // this kind.
                    val category =
                        (helper as ArrayList<ServicesSubCategory>)[position]
                    val binding = holder.binding
                    (binding.d_2 as AppCompatTextView).text = category.aliasName
                    // Glide shows the launcher mipmap until groupIcon loads, using the root
                    // LinearLayout's context.
                    com.bumptech.glide.Glide.with((binding.c_2 as LinearLayout).context)
                        .load(category.groupIcon)
                        .placeholder(MipmapRes.ic_launcher)
                        .into(binding.b as AppCompatImageView)
                    (binding.a as CardView).setOnClickListener(
                        MultiClickListener(holder, services, category, 0)
                    )
                }
            }
        }
    }


}
