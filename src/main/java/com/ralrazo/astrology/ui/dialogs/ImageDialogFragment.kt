/*
 * Shows one image from a URL in a dialog with close and download controls. The URL comes from
 * navigation arguments read in onCreate. Because onCreate runs before onCreateView and
 * onViewCreated, imageUrl is filled before the view uses it. onCreateView confirms the three
 * required child views exist and builds the binding. onViewCreated then wires the controls and
 * passes the image view, the URL and R.drawable.image_not_found on.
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
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.ralrazo.astrology.R
import com.ralrazo.astrology.utils.setClickListener
import tushar.library.helpers.views.imageview.TouchImageView

class ImageDialogFragment : DialogFragment() {
    private lateinit var binding: androidx.appcompat.view.f
    /**
     * navArgs.value parses ImageDialogArgs from the supplied Bundle on first access, which happens
     * in onCreate.
     */
    private val navArgs = androidx.navigation.NavArgsLazy(ImageDialogArgs::class) { androidx.datastore.core.x(this, 8).invoke() as android.os.Bundle }
    /**
     * Stays empty until onCreate copies messageUrl into it.
     */
    private var imageUrl = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUrl = navArgs.value.messageUrl
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_image_dialog, null, false)
        // Looks up each required child view; throws naming the first missing id
        var missingId = R.id.cancel_iv
        val cancelIv = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as ImageView?
        if (cancelIv != null) {
            missingId = R.id.download_iv
            val downloadIv = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as ImageView?
            if (downloadIv != null) {
                missingId = R.id.image_view
                // The child must really be a TouchImageView. Any other view type under image_view
                // makes this cast throw ClassCastException.
                val imageView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TouchImageView?
                if (imageView != null) {
                    binding = androidx.appcompat.view.f(view as RelativeLayout, cancelIv, downloadIv, imageView)
                    return binding.c_2 as RelativeLayout
                }
            }
        }
        // missingId names the lookup that failed. If only download_iv is absent, the exception
        // names download_iv.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Unlike the filter and low-balance dialogs, this one also closes on a tap outside it.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closing uses findNavController, so the dialog must be shown as a navigation destination,
        // or the click throws.
        binding.apply {
            (d_2 as ImageView).setClickListener { findNavController().navigateUp() }
            // Download asks the chat screen to save the image ("download_image" result).
            (b as ImageView).setClickListener(ImageDialogLambda(this@ImageDialogFragment, 1))
            com.google.android.play.core.appupdate.b.l(a as TouchImageView, imageUrl, R.drawable.image_not_found)
        }
    }
}
