package com.ralrazo.astrology.ui.fragments.itemsSection.selectedItem

import com.ralrazo.astrology.ui.adapters.MultiViewAdapter

/**
 * Observer body of the selected item screen (HomeCallbackLambda case 4): shows the items the view
 * model now displays, already narrowed to the category, in the screen's adapter.
 */
class SelectedItemCallback(
    private val adapter: MultiViewAdapter,
    private val fragment: SelectedItemFragment,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // A new ArrayList is built on every update; a null or non-List value throws on the cast.
        adapter.updateList(ArrayList(p1 as List<*>), "")
        return Unit
    }
}
