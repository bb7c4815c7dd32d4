/*
 * Shows a low-balance notice with two messages from navigation arguments and a recharge control.
 * onCreateView confirms that six child views exist and keeps three of them, plus the root, in the
 * binding. onViewCreated copies lowBalanceMessage and myBalanceMessage into text views. It also
 * attaches an ActionClickListener built with this fragment and id 5. The binding class is the same
 * one FilterDialogFragment uses, here holding different views.
 */
package com.ralrazo.astrology.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ralrazo.astrology.R
import com.ralrazo.astrology.chat.ActionClickListener

class LowBalanceDialogFragment : DialogFragment() {
    private lateinit var binding: com.payu.ui.j
    /**
     * Parsed on the first access to value, which happens in onViewCreated after the view exists.
     */
    private val navArgs = androidx.navigation.NavArgsLazy(LowBalanceDialogArgs::class) { androidx.datastore.core.x(this, 9).invoke() as android.os.Bundle }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, like the filter dialog. The window size comes from onResume,
        // not from the root's layout attributes.
        val view = layoutInflater.inflate(R.layout.fragment_low_balance_dialog, null, false)
        // Looks up each required child view; throws naming the first missing id
        var missingId = R.id.low_balance_note_tv
        val lowBalanceNoteTv = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
        if (lowBalanceNoteTv != null) {
            missingId = R.id.recharge_button
            val rechargeButton = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
            if (rechargeButton != null) {
                missingId = R.id.recharge_icon
                // recharge_icon, text_recharge and tv_request_type are only checked for presence;
                // none of them is passed into the binding.
                if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as ImageView? != null) {
                    missingId = R.id.text_recharge
                    if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView? != null) {
                        missingId = R.id.tv_request_type
                        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView? != null) {
                            missingId = R.id.your_balance_note_tv
                            val yourBalanceNoteTv = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
                            if (yourBalanceNoteTv != null) {
                                val root = view as RelativeLayout
                                binding = com.payu.ui.j(root, lowBalanceNoteTv, rechargeButton, yourBalanceNoteTv)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // missingId names the lookup that failed. If only recharge_icon is absent, the exception
        // names recharge_icon.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // The !! throws when the fragment has no dialog window. Otherwise the window is
        // transparent, as wide as the screen and as tall as its content.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both reads go through navArgs.value. The first read parses the bundle and the second
        // reuses the cached arguments. The recharge click is handled entirely by
        // ActionClickListener id 5; this class never dismisses or navigates.
        binding.apply {
            (a as TextView).text = navArgs.value.lowBalanceMessage
            (c_2 as TextView).text = navArgs.value.myBalanceMessage
            (b as TextView).setOnClickListener(ActionClickListener(this@LowBalanceDialogFragment, 5))
        }
    }
}
