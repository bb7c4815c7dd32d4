/*
 * One callable type whose kind, fixed at construction, picks between showing a "Puja Booking
 * Cancelled" toast and building an ItemTypeAdapter(2). The companion holds one shared instance per
 * kind.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription

import android.widget.Toast
import com.ralrazo.astrology.ui.adapters.common.ItemTypeAdapter
import com.ralrazo.astrology.utils.MyApp

class CancelToastLambda(private val kind: Int) : Function0<Any> {
    // Kind 0 shows the cancellation toast; the other kinds create an adapter.
    override fun invoke(): Any = when (kind) {
        // Returns the Unit from show(), so callers of kind 0 get no usable value.
        0 -> Toast.makeText(MyApp.instance, "Puja Booking Cancelled", Toast.LENGTH_LONG).show()
        1 -> ItemTypeAdapter(2)
        else -> ItemTypeAdapter(2)
    }

    companion object {
        val cancelToast = CancelToastLambda(0)
        val adapterFactory = CancelToastLambda(1)
        val defaultAdapterFactory = CancelToastLambda(2)
    }
}
