package com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription

import com.ralrazo.astrology.ui.fragments.faq.faqListing.FAQViewState
import kotlin.jvm.internal.Lambda

/**
 * Casts each FAQ screen state and drops it. No state is kept, so one shared instance serves every
 * collector.
 */
class FaqDataIgnoringHandler : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(item: Any?) {
        var data = item as FAQViewState?
    }

    companion object {
        val instance = FaqDataIgnoringHandler()
    }
}
