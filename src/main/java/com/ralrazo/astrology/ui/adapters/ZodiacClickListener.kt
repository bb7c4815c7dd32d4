/*
 * Marks a clicked ZodiacSignModel as selected after clearing the item at the adapter's
 * selectedPosition, then hands the model to the holder's callback.
 */
package com.ralrazo.astrology.ui.adapters

import android.view.View
import com.ralrazo.astrology.data.network.response.custom.ZodiacSignModel
import kotlin.jvm.functions.Function1

class ZodiacClickListener(
    private val adapter: MultiViewAdapter,
    private val model: ZodiacSignModel,
    private val position: Int,
    private val holder: SunSignViewHolder
) : Function1<View, Unit> {
    /**
     * The old row is cleared and refreshed before the new one is marked, and the callback runs
     * last. selectedPosition must index a ZodiacSignModel, since that item is cast.
     */
    override fun invoke(view: View) {
        (adapter.items[adapter.selectedPosition]
                as ZodiacSignModel).isSelected = false

        adapter.notifyItemChanged(
            adapter.selectedPosition
        )

        model.isSelected = true

        adapter.notifyItemChanged(
            position
        )

        holder.onClick.invoke(
            model
        )
    }
}
