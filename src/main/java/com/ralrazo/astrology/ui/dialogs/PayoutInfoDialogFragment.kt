/*
 * Shows a static payout-information layout as a dialog sized to 80% of the screen width. Only the
 * binding's root is kept, so no view in the layout is wired to code.
 */
package com.ralrazo.astrology.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ralrazo.astrology.databinding.FragmentPayoutInfoDialogBinding

class PayoutInfoDialogFragment: DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = FragmentPayoutInfoDialogBinding.inflate(layoutInflater).root
        return view
    }

    override fun onResume() {
        super.onResume()
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val displayMetrics = context?.resources?.displayMetrics
        // A 1080-pixel-wide display gives 864, since toInt drops any fraction. A null context
        // makes the !! throw.
        val width = (displayMetrics!!.widthPixels * 0.8).toInt()
        dialog?.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
