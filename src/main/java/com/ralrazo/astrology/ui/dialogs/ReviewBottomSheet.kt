package com.ralrazo.astrology.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.f
import com.ralrazo.astrology.LayoutRes
import com.ralrazo.astrology.R
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.utils.setClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet that asks for a rating and a comment after a chat. Submit hands both to the chat screen
 * ("submit_review" result, q kind 11) and closes the sheet.
 */
class ReviewBottomSheet : BottomSheetDialogFragment() {
    /** The rating bar is c_2, the title d_2, the comment b and the submit button a. */
    lateinit var binding: f

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutRes.fragment_review_bottom_sheet, container, false)
        // The views are passed as rating, title, comment and submit, matching f's parameter order.
        // Reading binding before this point throws.
        binding = f(
            view,
            view.findViewById(ResourceIds.rb_review_rating),
            view.findViewById(ResourceIds.review_txt),
            view.findViewById(ResourceIds.et_review_comment),
            view.findViewById(ResourceIds.btn_submit)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new q is built for each click and holds this sheet.
        binding.a.setClickListener { androidx.datastore.core.q(this, 11)(it) }
    }
}
