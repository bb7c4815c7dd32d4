/*
 * Shows ListValues filter options in one of two row layouts, chosen once by viewMode, and gives
 * each row a SelectionClickListener tagged 0 for the plain holder or 1 for the rating holder.
 * updateItems and resetItems swap in a new list and three visibility flags, then redraw every row.
 * onBindViewHolder reads those flags on every bind, so changing a flag alone has no effect until
 * rows rebind. Each bind sets the checkbox from the item's isSelected and writes the item's
 * profileTypeValue, and the rating layout also maps profileTypeValueId to a star count.
 */
package com.ralrazo.astrology.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RatingBar
import androidx.appcompat.view.f
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.LayoutRes
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.data.network.response.ListValues
import com.ralrazo.astrology.utils.RatingFilter
import com.ralrazo.astrology.utils.RatingFilterCompanion
import com.google.android.material.textview.MaterialTextView

/**
 * viewMode is fixed for the adapter's life: 2 gives the rating layout for every row, and any other
 * value gives view type 1.
 */
class FilterPickerAdapter(
    val viewMode: Int,
    val itemClickListener: (item: Any?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var pendingState: Int = 0
    var items = arrayListOf<ListValues>()
    /**
     * The same rule applies to all three flags: -1 leaves the view as it is, 0 passes it to
     * b.hide, and any other value sets it VISIBLE.
     */
    var checkVisibility: Int = -1
    var labelVisibility: Int = -1
    var secondaryVisibility: Int = -1
    /**
     * Because the defaults are -1, a call that passes only items leaves every view's visibility as
     * it was. The adapter keeps the caller's list reference and does not copy it.
     */
    fun updateItems(
        items: ArrayList<ListValues>,
        checkVisibility: Int = -1,
        labelVisibility: Int = -1,
        secondaryVisibility: Int = -1
    ) {
        this.pendingState = 0
        this.items = items
        this.checkVisibility = checkVisibility
        this.labelVisibility = labelVisibility
        this.secondaryVisibility = secondaryVisibility
        // A full refresh is needed because both the list and the flags may have changed for every
        // row.
        notifyDataSetChanged()
    }

    /**
     * Fixed presets: the checkbox flag is left untouched, the label goes to b.hide, and the
     * secondary flag forces the checkbox VISIBLE.
     */
    fun resetItems(items: ArrayList<ListValues>) {
        this.pendingState = -1
        this.items = items
        this.checkVisibility = -1
        this.labelVisibility = 0
        this.secondaryVisibility = 1
        notifyDataSetChanged()
    }

    /**
     * View type 1 builds its holder through f.l. Every other type inflates item_filter_picker and
     * needs three child views by id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                ClickableViewHolder(
                    f.l(
                        LayoutInflater.from(parent.context),
                        parent
                    ), itemClickListener
                )
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_filter_picker, parent, false)
                // Looks up each child view; the id of the first missing one is reported
                var viewId = ResourceIds.cb_profile
                // If a lookup returns null, the code falls through to the throw with viewId still
                // set to that view's id. For example, if the checkbox is found but the label is
                // missing, the message names country_name.
                val checkBox = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, viewId) as CheckBox?
                if (checkBox != null) {
                    viewId = ResourceIds.country_name
                    val label = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, viewId) as MaterialTextView?
                    if (label != null) {
                        viewId = ResourceIds.rating_bar
                        val ratingBar = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, viewId) as RatingBar?
                        if (ratingBar != null) {
                            // The layout root is cast to ConstraintLayout, so a different root
                            // type fails here with ClassCastException.
                            return ClickableCardViewHolder(
                                f(view as ConstraintLayout, checkBox, label, ratingBar),
                                itemClickListener
                            )
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(viewId)
                )
            }
        }
    }

    /**
     * The type depends only on viewMode and never on position, so every row in one adapter uses
     * the same holder kind.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewMode) {
            1 -> 1
            2 -> 2
            else -> 1
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ClickableViewHolder -> {
                // checkVisibility and secondaryVisibility both act on the same checkbox, and the
                // secondary block runs last. For example, with checkVisibility 0 and
                // secondaryVisibility 1, the box ends up VISIBLE.
                when (checkVisibility) {
                    -1 -> {}
                    0 -> {
                        com.payu.gpay.utils.b.hide(holder.binding.d_2 as CheckBox)
                    }
                    else -> {
                        (holder.binding.d_2 as CheckBox).visibility = View.VISIBLE
                    }
                }
                when (labelVisibility) {
                    -1 -> {}
                    0 -> {
                        com.payu.gpay.utils.b.hide(holder.binding.b as MaterialTextView)
                    }
                    else -> {
                        (holder.binding.b as MaterialTextView).visibility = View.VISIBLE
                    }
                }
                when (secondaryVisibility) {
                    -1 -> {}
                    0 -> {
                        com.payu.gpay.utils.b.hide(holder.binding.d_2 as CheckBox)
                    }
                    else -> {
                        (holder.binding.d_2 as CheckBox).visibility = View.VISIBLE
                    }
                }
                // isChecked is written on every bind because recycled holders keep the check state
                // of the row they showed before.
                holder.binding.apply {
                    (d_2 as CheckBox).isChecked = items[position].isSelected
                    (c_2 as ConstraintLayout).setOnClickListener(
                        SelectionClickListener(this@FilterPickerAdapter, position, holder, 0)
                    )
                    val listPos = items[position]
                    (a as MaterialTextView).text = listPos.profileTypeValue
                    (b as MaterialTextView).text = listPos.profileTypeValueId.toString()
                }
            }
            is ClickableCardViewHolder -> {
                when (checkVisibility) {
                    -1 -> {}
                    0 -> {
                        com.payu.gpay.utils.b.hide(holder.binding.d_2 as CheckBox)
                    }
                    else -> {
                        (holder.binding.d_2 as CheckBox).visibility = View.VISIBLE
                    }
                }
                when (secondaryVisibility) {
                    -1 -> {}
                    0 -> {
                        com.payu.gpay.utils.b.hide(holder.binding.d_2 as CheckBox)
                    }
                    else -> {
                        (holder.binding.d_2 as CheckBox).visibility = View.VISIBLE
                    }
                }
                holder.binding.apply {
                    (d_2 as CheckBox).isChecked = items[position].isSelected
                    (c_2 as ConstraintLayout).setOnClickListener(
                        SelectionClickListener(this@FilterPickerAdapter, position, holder, 1)
                    )
                    val listPos = items[position]
                    val primaryView = a as RatingBar
                    // Padding is cleared on every bind, before the rating is set.
                    primaryView.setPadding(0, 0, 0, 0)
                    (b as MaterialTextView).text = listPos.profileTypeValue
                    // The id is matched to a star count, for example FOUR_STAR gives 4f. An id
                    // that matches none of the five values sends the bar to b.hide, and nothing
                    // here makes it VISIBLE again on a later bind.
                    when (RatingFilterCompanion.fromId(listPos.profileTypeValueId)) {
                        RatingFilter.FIVE_STAR -> {
                            primaryView.rating = 5f
                        }
                        RatingFilter.FOUR_STAR -> {
                            primaryView.rating = 4f
                        }
                        RatingFilter.THREE_STAR -> {
                            primaryView.rating = 3f
                        }
                        RatingFilter.TWO_STAR -> {
                            primaryView.rating = 2f
                        }
                        RatingFilter.ONE_STAR -> {
                            primaryView.rating = 1f
                        }
                        else -> {
                            com.payu.gpay.utils.b.hide(primaryView)
                        }
                    }
                }
            }
        }
    }
}
