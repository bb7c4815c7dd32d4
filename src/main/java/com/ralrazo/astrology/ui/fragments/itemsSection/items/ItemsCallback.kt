package com.ralrazo.astrology.ui.fragments.itemsSection.items

import com.ralrazo.astrology.ui.adapters.MultiViewAdapter

/**
 * Observer body of the items screen (HomeCallbackLambda case 3): shows the items the view model
 * now displays, already narrowed to the chosen category, in the screen's adapter. Kind 0 is the
 * only kind that is built.
 */
class ItemsCallback(
    private val fragment: ItemsFragment,
    private val adapter: MultiViewAdapter,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The adapter gets a new ArrayList, not the view model's list; kind is not read, and a
        // non-List p1 throws.
        adapter.updateList(ArrayList(p1 as List<*>), "")
        return Unit
    }
}
