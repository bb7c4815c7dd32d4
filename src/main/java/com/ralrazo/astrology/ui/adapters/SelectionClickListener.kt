/*
 * Handles a tap on one row of a FilterPickerAdapter by changing isSelected on its items and
 * telling the adapter which rows to redraw. Type 0 treats the holder as a ClickableViewHolder and
 * any other type as a ClickableCardViewHolder; otherwise the two branches follow much the same
 * rules. When checkVisibility is 1, a tap only toggles the row, allowing several selections and
 * calling no listener. When secondaryVisibility is 0, the row is marked selected and passed alone
 * to itemClickListener. Otherwise a single row stays selected, and the adapter's pendingState
 * remembers the last tap across listeners.
 */
package com.ralrazo.astrology.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SelectionClickListener(
    adapter: FilterPickerAdapter,
    position: Int,
    holder: RecyclerView.ViewHolder,
    private val type: Int
) : View.OnClickListener {
    /**
     * Fixed when the listener is made and used to index adapter.items; the holder's
     * absoluteAdapterPosition is read at tap time for redraws and pendingState.
     */
    private val position: Int
    private val adapter: FilterPickerAdapter
    private val holder: RecyclerView.ViewHolder
    override fun onClick(v: View) {
        if (type == 0) {
            if (adapter.checkVisibility == 1) {
                adapter.items[position].isSelected = !adapter.items[position].isSelected
                adapter.notifyItemChanged((holder as ClickableViewHolder).absoluteAdapterPosition)
            } else {
                val visibilty = adapter.secondaryVisibility
                val onItemClickListener = adapter.itemClickListener
                if (visibilty == 0) {
                    adapter.items[position].isSelected = true
                    // The row is set selected but never cleared in this branch, and the listener
                    // receives a one-item list.
                    onItemClickListener.invoke(arrayListOf(adapter.items[position]))
                } else {
                    // pendingState holds the last tapped position, with -1 meaning none; clearing
                    // it first drops the previous choice so one item stays selected.
                    if (adapter.pendingState != -1) {
                        adapter.items[adapter.pendingState].isSelected = false
                        adapter.notifyItemChanged(adapter.pendingState)
                    }
                    adapter.items[position].isSelected = !adapter.items[position].isSelected
                    adapter.notifyItemChanged((holder as ClickableViewHolder).absoluteAdapterPosition)
                    onItemClickListener.invoke(arrayListOf(adapter.items[position]))
                    // Stores the holder's current adapter position; the next tap uses it as an
                    // index into items.
                    adapter.pendingState =
                        holder.absoluteAdapterPosition
                }
            }
        } else {
            if (adapter.checkVisibility == 1) {
                adapter.items[position].isSelected = !adapter.items[position].isSelected
                adapter.notifyItemChanged((holder as ClickableCardViewHolder).absoluteAdapterPosition)
            } else {
                val visibilty = adapter.secondaryVisibility
                val onItemClickListener = adapter.itemClickListener
                if (visibilty == 0) {
                    adapter.items[position].isSelected = true
                    onItemClickListener.invoke(arrayListOf(adapter.items[position]))
                } else {
                    adapter.items[adapter.pendingState].isSelected = false
                    // Tapping the same item again clears and flips it, leaving it selected and
                    // reported to the listener.
                    adapter.items[position].isSelected = !adapter.items[position].isSelected
                    adapter.notifyItemChanged(adapter.pendingState)
                    adapter.notifyItemChanged((holder as ClickableCardViewHolder).absoluteAdapterPosition)
                    onItemClickListener.invoke(arrayListOf(adapter.items[position]))
                    adapter.pendingState =
                        holder.absoluteAdapterPosition
                }
            }
        }
    }

    /**
     * Copies the constructor's adapter, position and holder into the private fields above; type is
     * already a property.
     */
    init {
        this.position = position
        this.adapter = adapter
        this.holder = holder
    }
}
