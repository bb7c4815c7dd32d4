/*
 * Serves as several no-argument providers for RecommendedAstrologersBottomSheet, with index
 * choosing the result: an adapter, a view binding, activity view model parts, the arguments or the
 * sheet itself.
 */
package com.ralrazo.astrology.ui.dialogs

import com.ralrazo.astrology.LayoutRes
import com.ralrazo.astrology.databinding.RecyclerSheetBinding
import com.ralrazo.astrology.ui.adapters.AstroListAdapter2

class RecommendedAstrologersLambda(val sheet: RecommendedAstrologersBottomSheet, val index: Int) : () ->Any? {

    override fun invoke(): Any? = when(index){
        // The adapter gets the screen width in pixels and forwards card clicks to cardItemClick; a
        // sheet without a context fails at the !! check.
        0 -> AstroListAdapter2(sheet.context?.resources?.displayMetrics!!.widthPixels,{ t: Any, t2: Any ->
            sheet.cardItemClick(t,t2)  })
        1 -> RecyclerSheetBinding.bind(sheet.layoutInflater.inflate(
            LayoutRes.fragment_recommended_astrologers_bottom_sheet,null,false))
        2 -> sheet.requireActivity().viewModelStore
        3 -> sheet.requireActivity().defaultViewModelCreationExtras
        // Missing arguments throw an IllegalStateException that names the sheet.
        4 -> sheet.arguments
            ?: throw IllegalStateException("Fragment $sheet has null arguments")
        // Index 5 and any other unmatched index return the sheet.
        5 -> sheet
        else ->sheet
    }
}
