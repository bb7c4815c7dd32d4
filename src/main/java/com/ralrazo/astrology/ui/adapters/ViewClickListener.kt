
/*
 * A single click listener class serves several lists, and type decides how the stored owner and
 * item are cast. Types 0 and 1 pass the appointment item and position to the holder's onSelect.
 * Types 2 and 3 move the adapter's single selection to position, redraw the old and new rows,
 * reset the adapter's stored id and call the holder's onClick. A type that does not match its
 * owner's class throws ClassCastException, and any type not listed does nothing.
 */
package com.ralrazo.astrology.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.data.network.response.AppointmentListModelData

// type selects which owner/item pair this listener serves
class ViewClickListener(
    val owner: Any?,
    val position: Int,
    val type: Int,
    val item: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (owner as BindingViewHolder).onSelect.invoke(
                    item as AppointmentListModelData,
                    position
                )
            }
            1 -> {
                (owner as OrderRowViewHolder).onSelect.invoke(
                    item as AppointmentListModelData,
                    position
                )
            }
            2 -> {
                owner as CategoryAdapter
                // The old row is notified before selectedPosition changes, so both rows rebind.
                // For example, moving from 2 to 5 redraws rows 2 and 5.
                owner.notifyItemChanged(owner.selectedPosition)
                owner.selectedPosition = position
                owner.notifyItemChanged(owner.selectedPosition)
                owner.selectedProfileTypeId = -1
                (item as CategoryHolder).onClick.invoke(null)
            }
            3 -> {
                owner as ServicesAdapter
                val previousSelectedIndex: Int = owner.selectedPosition
                owner.selectedPosition = position
                owner.notifyItemChanged(previousSelectedIndex)
                owner.notifyItemChanged(owner.selectedPosition)
                owner.selectedId = ""
                (item as ServiceItemHolder).onClick.invoke("")
            }
            // Types 4 and up were the PayU checkout UI's saved-card, UPI-intent and payment-option clicks,
            // merged here; they are kept in ViewClickLibraryBranches.kt (not built).
        }
    }

    /**
     * This constructor takes type last and forwards the arguments in the primary constructor's
     * order.
     */
    constructor(
        owner: RecyclerView.Adapter<*>,
        position: Int,
        item: RecyclerView.ViewHolder,
        type: Int
    ) : this(owner, position, type, item)
}
