package com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription

import com.ralrazo.astrology.data.network.response.FaqModelData
import kotlin.jvm.internal.Lambda

/**
 * Casts each FAQ item and drops it. No state is kept, so one shared instance serves every
 * collector.
 */
class FaqDataIgnoringHandler : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(item: Any?) {
        var data = item as FaqModelData?
    }

    companion object {
        val instance = FaqDataIgnoringHandler()
    }
}
