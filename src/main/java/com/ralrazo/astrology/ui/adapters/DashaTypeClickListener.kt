/*
 * Forwards a click to the adapter's callback with the position and model fixed when the listener
 * was built; the clicked view is ignored.
 */
package com.ralrazo.astrology.ui.adapters

import android.view.View
import com.ralrazo.astrology.data.network.response.DashaTypeModel

class DashaTypeClickListener(val adapter: DashaTypeAdapter, val position: Int, private val model:
DashaTypeModel) : Function1<View, Unit> {
    override fun invoke(view: View) {
        adapter.callback(position, model)
    }
}
