/*
 * Drives a RecyclerView in one of two modes that are fixed when the adapter is built. Mode 0 shows
 * one section per Services entry, each with a title, a button and a nested list of its
 * subcategories. Mode 1 shows a chip strip: an "All" chip at position 0, then one chip per
 * subcategory, with the chip whose id equals selectedId tinted as selected. The untyped onSelect
 * and selectedId fields are cast where they are used, so their runtime types must match the mode
 * that each public constructor sets up.
 */
package com.ralrazo.astrology.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.ColorResourceIds
import com.ralrazo.astrology.chat.ChatMessageHandler
import com.ralrazo.astrology.data.network.response.Services
import com.ralrazo.astrology.data.network.response.ServicesSubCategory
import com.ralrazo.astrology.databinding.ServiceTypeItemBinding
import com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs.OrderDetailsActionCallback
import com.ralrazo.astrology.ui.fragments.dashboard.userDashboard.UserDashboardCallback
import com.ralrazo.astrology.utils.ViewHelper
import com.google.android.material.textview.MaterialTextView

/**
 * The mode decides the types. In mode 0, onSelect is an OrderDetailsActionCallback and selectedId
 * is a UserDashboardCallback. In mode 1, onSelect is a (String) -> Unit and selectedId is a
 * String. A mismatch fails with ClassCastException at bind or create time.
 */
class ServicesAdapter private constructor(
    private val viewType: Int,
    private val onSelect: Any,
    var selectedId: Any
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds Services objects in mode 0 and ServicesSubCategory objects in chip mode; each element
     * is cast to that type when it is bound.
     */
    var services = ArrayList<Any>()
    /**
     * Stays -1 until a highlighted chip is bound. In mode 0 the value is handed to each new
     * OrderDetailsViewHolder.
     */
    var selectedPosition = -1

    /**
     * Chip mode by name (the selected-item screen): each name becomes a chip after "All", and a tap
     * passes the name on as the category.
     */
    var list: ArrayList<String> = ArrayList()
        set(value) {
            field = value
            // Both fields get the name, so the bind step's check of commanGroupId against
            // selectedId matches a chip by its name. For example, ["Love"] gives one chip with id
            // "Love".
            services = ArrayList(value.map { ServicesSubCategory(aliasName = it, commanGroupId = it) })
            // Replacing the list redraws every row, including the "All" chip.
            notifyDataSetChanged()
        }

    /**
     * Chip mode starts with selectedId set to "", so the "All" chip is the one drawn as selected.
     */
    constructor(onSelect: ((category: String) -> Unit))
            : this(1, onSelect, "")
    /**
     * Section mode: the second callback is stored in selectedId and is cast back to
     * UserDashboardCallback when holders are created.
     */
    constructor(selectedPosition: Int, onItemClickCallBack: OrderDetailsActionCallback, onItemClick: UserDashboardCallback)
            : this(0, onItemClickCallBack as Any, onItemClick as Any) {
        this.selectedPosition = selectedPosition
    }
    /**
     * Chip mode adds one row for the leading "All" chip; for example, 4 subcategories give 5 rows.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> services.size
            else -> services.size + 1
        }
    }

    /**
     * In chip mode, position 0 maps to type 0 (the "All" holder) and every other position maps to
     * type 1. Mode 0 uses type 0 only.
     */
    override fun getItemViewType(position: Int): Int =
        when (viewType) {
            0 -> 0
            else -> if (position == 0) 0 else 1
        }


    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // Any other holder type is left unbound without an error.
                if (holder !is OrderDetailsViewHolder) return
                val data = services[position] as Services
                // A section with no subcategories keeps its row but sets the title, the button and
                // the nested list aside through b.hide.
                if (data.subCategories.isNotEmpty()) {
                    (holder.binding.b as MaterialTextView).visibility = View.VISIBLE
                    (holder.binding.d_2 as RecyclerView).visibility = View.VISIBLE
                    val value = data.groupName
                    // A new nested adapter is built on every bind, so nothing carries over from a
                    // recycled holder's previous section.
                    val adapter =
                            EventBannerAdapter(holder.position, ChatMessageHandler(1, holder, data))
                    (holder.binding.b as MaterialTextView).text = value
                    val btnView: View = holder.binding.a as MaterialTextView
                    // The button is set visible only when there are at least three subcategories.
                    // For example, 3 shows it, while 2 sends it to b.hide.
                    if(data.subCategories.size>=3){
                        btnView.visibility = View.VISIBLE
                    }else{
                        com.payu.gpay.utils.b.hide(btnView)
                    }
                    // The button passes the whole Services section, not a single subcategory, to
                    // the holder's actionListener.
                    ViewHelper.setClickListener(btnView) {
                        holder.actionListener(data)
                    }
                    (holder.binding.d_2 as RecyclerView).adapter = adapter
                    // The cast requires subCategories to be an ArrayList at runtime.
                    adapter.items = data.subCategories as ArrayList<ServicesSubCategory>
                    adapter.notifyDataSetChanged()
                } else {
                    com.payu.gpay.utils.b.hide(holder.binding.a as MaterialTextView)
                    com.payu.gpay.utils.b.hide(holder.binding.b as MaterialTextView)
                    com.payu.gpay.utils.b.hide(holder.binding.d_2 as RecyclerView)
                }
            }
            else -> {
                when (holder) {
                    is ServiceItemHolder -> {
                        // The "All" chip counts as selected only when selectedId is the empty
                        // string.
                        if ("" == holder.adapter.selectedId as String) {
                            holder.binding.cardView.background.setTint(
                                ContextCompat.getColor(
                                    holder.binding.cardView.context, ColorResourceIds.Primary
                                )
                            )
                            holder.binding.serviceTypeText.setTextColor(
                                ContextCompat.getColor(
                                    holder.binding.serviceTypeText.context, ColorResourceIds.white
                                )
                            )
                            // Records the highlighted row, here always 0.
                            holder.adapter.selectedPosition = position
                        } else {
                            holder.binding.cardView.background.setTint(
                                ContextCompat.getColor(
                                    holder.binding.cardView.context, ColorResourceIds.white
                                )
                            )
                            holder.binding.serviceTypeText.setTextColor(
                                ContextCompat.getColor(
                                    holder.binding.serviceTypeText.context, ColorResourceIds.black
                                )
                            )
                        }
                        holder.binding.serviceTypeText.text = "All"
                        // ViewClickListener receives the adapter, the position and the holder; no
                        // subcategory is passed for "All".
                        holder.binding.rootView.setOnClickListener(ViewClickListener(holder.adapter, position, holder, 3))
                    }

                    is SubCategoryHolder2 -> {
                        // Offset by one because of the "All" chip: row 1 shows services[0] and row
                        // 3 shows services[2].
                        val data = services[position - 1] as ServicesSubCategory
                        // A match against selectedId tints the chip and records its row in
                        // selectedPosition. Every other chip is reset to white with black text,
                        // which clears leftovers from recycling.
                        if (data.commanGroupId == holder.adapter.selectedId as String) {
                            holder.binding.cardView.background.setTint(
                                ContextCompat.getColor(
                                    holder.binding.cardView.context, ColorResourceIds.Primary
                                )
                            )
                            holder.binding.serviceTypeText.setTextColor(
                                ContextCompat.getColor(
                                    holder.binding.serviceTypeText.context, ColorResourceIds.white
                                )
                            )
                            holder.adapter.selectedPosition = position
                        } else {
                            holder.binding.cardView.background.setTint(
                                ContextCompat.getColor(
                                    holder.binding.cardView.context, ColorResourceIds.white
                                )
                            )
                            holder.binding.serviceTypeText.setTextColor(
                                ContextCompat.getColor(
                                    holder.binding.serviceTypeText.context, ColorResourceIds.black
                                )
                            )
                        }
                        holder.binding.serviceTypeText.text = data.aliasName
                        // Unlike the "All" chip, this listener also gets the subcategory data.
                        holder.binding.rootView.setOnClickListener(ClickListener(holder.adapter, position, data, holder, 3))
                    }
                }
            }
        }
    }


    /**
     * Branches on the adapter's mode first and on the item type second; mode 0 accepts only item
     * type 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> when (itemType) {
                0 -> {
                    val binding = androidx.appcompat.view.f.k(LayoutInflater.from(parent.context))
                    // The holder gets the selectedPosition value current at creation, not any
                    // later change.
                    OrderDetailsViewHolder(binding, onSelect as OrderDetailsActionCallback, selectedId as UserDashboardCallback, selectedPosition)
                }
                else -> throw IllegalArgumentException("Invalid view type")
            }
            else -> {
                // Cast once per creation; both chip holders share this category callback.
                val onSelectFn = onSelect as (category: String) -> Unit
                when (itemType) {
                    0 -> ServiceItemHolder(
                        this, ServiceTypeItemBinding.inflate(
                            LayoutInflater.from(parent.context), parent
                        ), onSelectFn
                    )

                    1 -> SubCategoryHolder2(
                        this, ServiceTypeItemBinding.inflate(
                            LayoutInflater.from(parent.context), parent
                        ), onSelectFn
                    )

                    else -> throw IllegalArgumentException("Invalid view type")
                }

            }
        }
    }
}
