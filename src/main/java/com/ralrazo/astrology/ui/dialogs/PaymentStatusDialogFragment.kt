/*
 * Shows the result of a payment as a dialog. onCreateView inflates the layout by hand, checks that
 * four required child views exist and keeps three of them plus the root in binding; if a view is
 * missing it fails with that view's resource name. onResume makes the window transparent, full
 * width and as tall as its content. onViewCreated then reads the navigation arguments:
 * paymentMessage fills a text view, and paymentStatus picks the success or failure colours and
 * icon, after which delayedDismiss is started through CoroutineObject.main.
 */
package com.ralrazo.astrology.ui.dialogs

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.ralrazo.astrology.ColorResourceIds
import com.ralrazo.astrology.DrawableResourceIds
import com.ralrazo.astrology.LayoutRes
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.utils.CoroutineObject
import com.ralrazo.astrology.utils.ViewHelper
import com.payu.ui.j

class PaymentStatusDialogFragment : DialogFragment() {


    /**
     * Navigation arguments, read lazily on first access; opening the dialog without arguments
     * makes that first read throw, and paymentMessage and paymentStatus both come from here.
     */
    private val viewModel: PaymentStatusDialogFragmentArgs by navArgs()

    /**
     * Assigned only in onCreateView, after every required view is found; onViewCreated relies on
     * that call order.
     */
    private lateinit var binding: j
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's own layout size attributes are not applied;
        // onResume sizes the window instead.
        val view = layoutInflater.inflate(LayoutRes.fragment_payment_status_dialog,null,false)
        // Looks up every required child view; the id of the first missing one is reported
        var missingId = ResourceIds.payment_status_icn
        val icon = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as ImageView?
        if (icon != null) {
            missingId = ResourceIds.payment_status_ll
            val layout = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as LinearLayout?
            if (layout != null) {
                missingId = ResourceIds.payment_status_note_tv
                val noteText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
                if (noteText != null) {
                    missingId = ResourceIds.your_balance_note_tv
                    if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView? != null) {
                        // The layout root must be a RelativeLayout; any other root type fails this
                        // cast with a ClassCastException.
                        val root = view as RelativeLayout
                        binding = j(root, icon, layout, noteText)
                        return root
                    }
                }
            }
        }
        // Reached only when one lookup returns null; a missing payment_status_ll, for example, is
        // reported by its full name in the form package:id/payment_status_ll.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full screen width, with height following the content; this is set on each resume, once
        // the dialog window exists.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            (c_2 as TextView).text = viewModel.paymentMessage
            val layout = b as LinearLayout
            val icon = a as ImageView
            // true selects the Online colour and the thumb-up image, and false selects the Busy
            // colour and the thumb-down image; both branches draw the same white circle behind the
            // icon.
            if(viewModel.paymentStatus){
                layout.setBackgroundColor(ContextCompat.getColor(layout.context, ColorResourceIds.Online))
                icon.setBackgroundResource(DrawableResourceIds.circle)
                ContextCompat.getColor(icon.context, ColorResourceIds.white)
                icon.backgroundTintList = ContextCompat.getColorStateList(
                    icon.context,
                    ColorResourceIds.white
                )
                // SRC_IN keeps the circle's shape but fills it with the white tint, while the
                // image tint colours the thumb with the status colour.
                icon.backgroundTintMode = PorterDuff.Mode.SRC_IN
                icon.imageTintList = ContextCompat.getColorStateList(
                    icon.context,
                    ColorResourceIds.Online
                )
                ViewHelper.loadResourceInto(
                    icon, DrawableResourceIds.outline_thumb_up_24)
            }else{
                layout.setBackgroundColor(ContextCompat.getColor(layout.context, ColorResourceIds.Busy))
                icon.setBackgroundResource(DrawableResourceIds.circle)
                ContextCompat.getColor(icon.context, ColorResourceIds.white)
                icon.backgroundTintList = ContextCompat.getColorStateList(
                    icon.context,
                    ColorResourceIds.white
                )
                icon.backgroundTintMode = PorterDuff.Mode.SRC_IN
                icon.imageTintList = ContextCompat.getColorStateList(
                    icon.context,
                    ColorResourceIds.Busy
                )
                ViewHelper.loadResourceInto(
                    icon, DrawableResourceIds.outline_thumb_down_24)
            }
            CoroutineObject.main { delayedDismiss() }
        }

    }
}
