package com.afollestad.date.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.date.R
import com.afollestad.date.adapters.MonthItemViewHolder
import com.afollestad.date.data.MonthItem
import com.afollestad.date.renderers.MonthItemRenderer

/**
 * Not built: kind 0 of the adapter b, the date picker's own month grid (MonthItemAdapter) that the
 * release build merged with the app's list adapters. No app code builds b with it (the date
 * picker library serves its own adapter), and it needs the library's internal MonthItem,
 * MonthItemViewHolder and MonthItemRenderer, which a class outside the library cannot reach, so
 * it is kept here, out of the build (src/main/not-built.txt).
 */
class MonthGridLibraryBranches private constructor(val viewKind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var source: Any? = null
    var helper: Any? = null
    var items: Any? = null

    /**
     * Kind 0 (month grid). source is never set here, so getItemCount reports 0 and nothing renders
     * until a list is assigned to source from outside.
     */
    constructor(
        renderer: MonthItemRenderer,
        listener: (MonthItem.DayOfMonth) -> Unit,
    ) : this(0) {
        this.helper = renderer
        this.items = listener
        // Stable ids are the position itself (see getItemId), so an id only stays tied to an item
        // while the list is not reordered.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = (source as List<*>?)?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        return when (viewKind) {
            0 -> {
                val item = (source as List<MonthItem>?)?.get(position)
                if (item is MonthItem.WeekHeader) R.layout.month_grid_header
                else R.layout.month_grid_item
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(view: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (viewKind) {
            0 -> {
                // type is a layout resource id from getItemViewType, either the header or the day
                // cell layout.
                return MonthItemViewHolder(LayoutInflater.from(view.context).inflate(type, view, false))
            }
            else -> throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewKind) {
            0 -> {
                val holder = viewHolder as MonthItemViewHolder
                val item = (source as List<MonthItem>?)?.get(position)
                // A null here means the list was read while source was null, which getItemCount
                // rules out for a non-empty list.
                checkNotNull(item) { "Impossible!" }
                // The date picker's renderer draws the week header or the day cell, with its
                // range tube, selection and click to the listener.
                (helper as MonthItemRenderer).render(
                    item,
                    holder.itemView,
                    holder.textView,
                    items as (MonthItem.DayOfMonth) -> Unit
                )
            }
        }
    }
}
