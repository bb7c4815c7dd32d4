/*
 * Shows a message dialog whose text, OK label, cancel button and cancelability come from
 * navigation arguments. The view binding exists only from onCreateView until onDestroyView. In
 * that span onViewCreated fills the views and wires the buttons. onResume sizes the window each
 * time the dialog returns to the front. Either button writes a DialogAction into the hosting
 * BaseActivity's dialogViewModel.bankName and then dismisses, so whoever observes that value
 * learns which button was pressed.
 */
package com.ralrazo.astrology.ui.dialogs.common

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.ralrazo.astrology.ColorResourceIds
import com.ralrazo.astrology.databinding.AlertDialogBinding
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.utils.DialogAction
import com.ralrazo.astrology.utils.setClickListener

class CommonDialogFragment : DialogFragment() {
    private var _binding: AlertDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!
    private val args: CommonDialogFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AlertDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Width is 80% of the screen, e.g. a 1080 px wide display gives 864 px; throws if the
        // fragment has no context.
        val width = (context?.resources?.displayMetrics?.widthPixels!! * 0.8).toInt()
        dialog?.window!!.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    dialog!!.context,
                    ColorResourceIds.transparent
                )
            )
        )
        dialog?.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Applied on every resume, so back presses and outside taps follow the isCancelable
        // argument.
        isCancelable = args.isCancelable
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = args.title
        binding.messageText.text = title
        // An empty okButtonText keeps the label from the layout.
        if (args.okButtonText.isNotEmpty()) {
            val okButtonText = args.okButtonText
            binding.okButton.text = okButtonText
        }
        if (args.cancelButtonVisible) {
            binding.cancelButton.visibility = View.VISIBLE
            // When the cancel button shows, the OK label becomes "OK", replacing any okButtonText
            // set above.
            binding.okButton.text = "OK"
        } else {
            com.payu.gpay.utils.b.hide(binding.cancelButton)
        }
        // Both listeners cast the context to BaseActivity, which throws ClassCastException under
        // any other host.
        binding.okButton.setClickListener {
            (context as BaseActivity).dialogViewModel.bankName.value = DialogAction.OK_CLICK
            dismiss()
        }
        binding.cancelButton.setClickListener {
            (context as BaseActivity).dialogViewModel.bankName.value = DialogAction.CANCEL_CLICK
            dismiss()
        }
    }
}
