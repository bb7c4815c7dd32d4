/*
 * Picks, by its selector, either the category adapter or the bottom sheet's required arguments
 * bundle.
 */
package com.ralrazo.astrology.ui.dialogs

import com.ralrazo.astrology.ui.adapters.CategoryAdapter

class ChatMessagesArgsLambda(
    private val fragment: ChatMessagesBottomSheet,
    private val switchingField: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (switchingField) {
            // Clicks on this adapter run ChatMessagesLambda case 0, which stores the category id.
            0 -> CategoryAdapter(true, onCategoryClick = ChatMessagesLambda(fragment, 0))
            else -> fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }
    }
}
