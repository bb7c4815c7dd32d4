/*
 * Lists user profiles as boxes and reports taps on them through onItemClick. Because layoutMode is
 * fixed at 1, only view types 2 (an add-profile box at position 0 when showAddItem is true) and 3
 * (a profile box) are produced; the chip-style types 0 and 1 stay unreachable. Every row,
 * including the add box, reads items[position], so the caller's list must hold an entry for the
 * add slot. Each tap handler disables its view for 1200 ms to drop repeated taps. The box holders
 * are built by hand-checking that each required child view exists before constructing the binding.
 */
package com.ralrazo.astrology.ui.adapters

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.ColorResourceIds
import com.ralrazo.astrology.LayoutRes
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.data.network.response.UserProfilesInfoData
import com.ralrazo.astrology.databinding.ServiceTypeItemBinding
import com.ralrazo.astrology.utils.AppHelper2
import com.google.android.material.card.MaterialCardView

/**
 * When containerWidth is greater than 0, each box is sized to containerWidth / 2.5. showAddItem
 * turns row 0 into the add-profile box.
 */
class UserProfilesAdapter  (private val containerWidth: Int, private val showAddItem: Boolean,
                            private val onItemClick: (UserProfilesInfoData) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A private constant 1, so getItemViewType only ever returns 2 or 3.
     */
    private val layoutMode: Int = 1
    /**
     * Filled by the caller, who also notifies the adapter. With showAddItem on, index 0 backs the
     * add box, and that entry is what onItemClick receives when the box is tapped.
     */
    val items = ArrayList<UserProfilesInfoData>()
    /**
     * Updated while binding whenever a selected, drawable item is bound. It starts at 0 even when
     * nothing is selected.
     */
    var selectedPosition = 0


    /**
     * The add box does not add a row; it takes the place of items[0].
     */
    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return if (layoutMode == 0) {
            if (position == 0) {
                0
            } else {
                1
            }
        } else {
            // For example, with showAddItem true, position 0 gives 2 and position 1 gives 3; with
            // it false, every position gives 3.
            if (showAddItem && position == 0) {
                2 // Add profile item for box layout
            } else {
                3 // Profile box item for box layout
            }
        }
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddProfileHolder -> {
                val item = items[position]
                // The item's own selected flag decides the tint. No adapter field is consulted.
                if (item.selected) {
                    holder.binding.cardView.background.setTint(
                        ContextCompat.getColor(
                            holder.binding.cardView.context, ColorResourceIds.Primary
                        )
                    )
                    holder.binding.serviceTypeText.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.serviceTypeText.context,
                            ColorResourceIds.white
                        )
                    )
                    // Records the row of the selected item for callers.
                    holder.adapter.selectedPosition = position
                } else {
                    holder.binding.cardView.background.setTint(
                        ContextCompat.getColor(
                            holder.binding.cardView.context, ColorResourceIds.white
                        )
                    )
                    holder.binding.serviceTypeText.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.serviceTypeText.context,
                            ColorResourceIds.black
                        )
                    )
                }
                // The label is fixed, whatever the item holds.
                holder.binding.serviceTypeText.text = "Add Profile"
                holder.binding.rootView.setOnClickListener {
                    // Taps are ignored while the card is disabled. It is re-enabled on the main
                    // looper after 1200 ms, so a second tap within that window does nothing.
                    if (!holder.binding.cardView.isEnabled) return@setOnClickListener
                    holder.binding.cardView.isEnabled = false
                    // Passes the item captured when the row was bound.
                    onItemClick.invoke(item)
                    Handler(Looper.getMainLooper()).postDelayed({
                        holder.binding.cardView.isEnabled = true
                    }, 1200L)
                }
            }

            is BindingViewHolder2 -> {
                val item = items[position]
                if (item.selected) {
                    holder.binding.cardView.background.setTint(
                        ContextCompat.getColor(
                            holder.binding.cardView.context, ColorResourceIds.Primary
                        )
                    )
                    holder.binding.serviceTypeText.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.serviceTypeText.context,
                            ColorResourceIds.white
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
                            holder.binding.serviceTypeText.context,
                            ColorResourceIds.black
                        )
                    )
                }
                // The chip shows only the profile's first name.
                holder.binding.serviceTypeText.text = item.firstName
                holder.binding.rootView.setOnClickListener {
                    if (!holder.binding.cardView.isEnabled) return@setOnClickListener
                    holder.binding.cardView.isEnabled = false
                    onItemClick.invoke(item)
                    Handler(Looper.getMainLooper()).postDelayed({
                        holder.binding.cardView.isEnabled = true
                    }, 1200L)
                }
            }

            is ProfileBoxHolder -> {

                // Only the width changes; the height keeps its inflated value.
                if (containerWidth > 0) {
                    val layoutParams = (holder.binding.a as LinearLayout).layoutParams
                    layoutParams.height = layoutParams.height
                    // toInt truncates: 1080 gives 432, and 1001 gives 400.4, which becomes 400.
                    layoutParams.width = (containerWidth / 2.5).toInt()
                    holder.binding.a.layoutParams = layoutParams
                }

                val item = items[position]
                (holder.binding.e_2 as TextView).text = item.firstName
                (holder.binding.b_2 as TextView).text = "DOB: ${AppHelper2.formatDate(4, item.birthDate)}"
                (holder.binding.f as TextView).text = "TOB: ${AppHelper2.formatDate(1, item.birthTime)}"
                (holder.binding.c_2 as TextView).text = item.birthPlace

                // Disabled items are drawn with the unselected stroke and icon, and faded.
                if(!item.disable){
                    // An enabled, selected profile gets the Online stroke and its g image set
                    // visible. An enabled, unselected profile gets a white stroke and its g image
                    // sent to b.hide.
                    if (item.selected) {
                        (holder.binding.d as MaterialCardView).setStrokeColor(
                            ContextCompat.getColor(
                                holder.binding.d.context,
                                ColorResourceIds.Online                            )
                        )
                        (holder.binding.g as ImageView).visibility = View.VISIBLE
                        // Only enabled items can update selectedPosition; a selected but disabled
                        // item leaves it unchanged.
                        holder.adapter.selectedPosition = position
                    } else {
                        (holder.binding.d as MaterialCardView).setStrokeColor(
                            ContextCompat.getColor(
                                holder.binding.d.context,
                                ColorResourceIds.white
                            )
                        )
                        com.payu.gpay.utils.b.hide(holder.binding.g as ImageView)
                    }
                    // Resets opacity, because a recycled holder may still be faded from a disabled
                    // profile.
                    holder.binding.d.alpha = 1f
                }else{
                    (holder.binding.d as MaterialCardView).setStrokeColor(
                        ContextCompat.getColor(
                            holder.binding.d.context,
                            ColorResourceIds.white
                        )
                    )
                    com.payu.gpay.utils.b.hide(holder.binding.g as ImageView)
                    // Disabled profiles are shown faded
                    holder.binding.d.alpha = 0.5f
                }
                (holder.binding.a as LinearLayout).setOnClickListener {
                    // The disable flag only changes drawing: taps on disabled profiles still reach
                    // onItemClick. The debounce is tracked on the card d, not on the tapped layout
                    // a.
                    if (!holder.binding.d.isEnabled) return@setOnClickListener
                    holder.binding.d.isEnabled = false
                    onItemClick.invoke(item)
                    Handler(Looper.getMainLooper()).postDelayed({
                        holder.binding.d.isEnabled = true
                    }, 1200L)
                }

            }

            is AddProfileBoxHolder -> {
                // The add box is sized by the same containerWidth / 2.5 rule as profile boxes.
                if (containerWidth > 0) {
                    val layoutParams = (holder.binding.b_2 as LinearLayout).layoutParams
                    layoutParams.height = layoutParams.height
                    layoutParams.width = (containerWidth / 2.5).toInt()
                    holder.binding.b_2.layoutParams = layoutParams
                }

                // Reads a list entry even though nothing from it is shown; the tap hands it to
                // onItemClick.
                val item = items[position]

                (holder.binding.b_2 as LinearLayout).setOnClickListener {
                    // This debounce is kept on b_2, the same view that receives the tap.
                    if (!holder.binding.b_2.isEnabled) return@setOnClickListener
                    holder.binding.b_2.isEnabled = false
                    onItemClick.invoke(item)
                    Handler(Looper.getMainLooper()).postDelayed({
                        holder.binding.b_2.isEnabled = true
                    }, 1200L)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val onItemClick = onItemClick

        return when (viewType) {
            0 -> AddProfileHolder(
                this, ServiceTypeItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                ), onItemClick
            )

            1 -> BindingViewHolder2(
                this, ServiceTypeItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                ), onItemClick
            )

            // Inflates the add-profile layout and checks three required child ids in turn.
            // missingId always holds the id last checked, so the exception names the first one
            // absent.
            2 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(LayoutRes.item_user_add_profile, parent, false)
                var missingId = ResourceIds.user_profile_item_cv
                if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as MaterialCardView?) != null) {
                    missingId = ResourceIds.user_profile_item_icn_iv
                    if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as ImageView?) != null) {
                        missingId = ResourceIds.user_profile_item_location_mtv
                        if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?) != null) {
                            val layout = view as LinearLayout
                            // The binding is built by com.facebook.internal.g from the root
                            // LinearLayout.
                            return AddProfileBoxHolder(this, com.facebook.internal.g(layout, 9), onItemClick)
                        }
                    }
                }
                // Reached only when one of the lookups above returned null; getResourceName turns
                // the id into its resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // The same check-in-order approach covers the eight child ids of the profile box
            // before the binding is built.
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(LayoutRes.item_user_profile_box, parent, false)
                var missingId = ResourceIds.user_profile_item_date_mtv
                val dateView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
                if (dateView != null) {
                    missingId = ResourceIds.user_profile_item_icn_iv
                    if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as ImageView?) != null) {
                        missingId = ResourceIds.user_profile_item_ll
                        if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as LinearLayout?) != null) {
                            missingId = ResourceIds.user_profile_item_location_mtv
                            val locationView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
                            if (locationView != null) {
                                missingId = ResourceIds.user_profile_item_mcv
                                val cardView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as MaterialCardView?
                                if (cardView != null) {
                                    missingId = ResourceIds.user_profile_item_name_mtv
                                    val nameView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
                                    if (nameView != null) {
                                        missingId = ResourceIds.user_profile_item_time_mtv
                                        val timeView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
                                        if (timeView != null) {
                                            missingId = ResourceIds.user_profile_selected_icn_iv
                                            val selectedIcon = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as ImageView?
                                            if (selectedIcon != null) {
                                                val layout = view as LinearLayout
                                                // The binding receives the root and six of the
                                                // looked-up views, in this order.
                                                val binding = com.payu.custombrowser.wrapper.b(
                                                    layout, dateView, locationView, cardView,
                                                    nameView, timeView, selectedIcon
                                                )
                                                // Returned only after all eight lookups succeed; any
                                                // failure falls through to the exception below.
                                                return ProfileBoxHolder(this, binding, onItemClick)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

}
