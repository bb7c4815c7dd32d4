/*
 * Shows a scratch-card dialog. onCreateView inflates the layout, confirms that the result image
 * and the ScratchView exist, and builds the binding from the root and the ScratchView.
 * onViewCreated then reads that binding to attach the toast action as the reveal listener, so it
 * relies on onCreateView having run first. onResume sizes the dialog window.
 */
package com.ralrazo.astrology.ui.dialogs.scratchCardDialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.payu.gpay.intent.a_2
import com.ralrazo.astrology.R
import tushar.library.helpers.views.ScratchView

class ScratchCardDialogFragment : DialogFragment() {

    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: a_2
    private val viewModel: ScratchCardViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with no parent and is later cast to RelativeLayout, so the
        // layout's root must be a RelativeLayout.
        val rootView: View = layoutInflater.inflate(R.layout.fragment_scratch_card_dialog, null, false)
        val ivScratchResult: ImageView? = rootView.findViewById(R.id.iv_scratch_result)
        val scratchView: ScratchView? = rootView.findViewById(R.id.sv_scratch)

        // Check if essential views are found
        if (ivScratchResult == null || scratchView == null) {
            // If both views are missing, only the image's ID is reported, because the image is
            // checked first.
            val missingView = if (ivScratchResult == null) {
                rootView.resources.getResourceName(R.id.iv_scratch_result)
            } else {
                rootView.resources.getResourceName(R.id.sv_scratch)
            }
            throw NullPointerException("Missing required view with ID: $missingView")
        }

        // If both views exist, proceed with binding initialization
        binding = a_2(rootView as RelativeLayout, scratchView, 8, false)

        return rootView
    }


    override fun onResume() {
        super.onResume()
        // Ensure `context` is not null before using it
        val displayMetrics = context?.resources?.displayMetrics

        // For example, a 1080-pixel-wide screen gives (1080 * 0.8).toInt() = 864 pixels.
        val width = (displayMetrics!!.widthPixels * 0.8).toInt() // 80% of screen width
        val height = context?.resources?.displayMetrics?.heightPixels

        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is fixed at the computed value, and the height follows the content.
        dialog?.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set Reveal Listener
        (binding.c_2 as ScratchView).revealListener = RevealToastAction
    }
}
