/*
 * Shows event banners from the navigation arguments in a full-width dialog that pages
 * horizontally, one banner per swipe. onResume makes the window transparent, full width and
 * non-cancelable, so the close icon, which pops the back stack, is the way out. onViewCreated also
 * marks the host activity as having shown the banner.
 */
package com.ralrazo.astrology.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.databinding.EventBannerDialogBinding
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.EventBannerAdapter
import com.ralrazo.astrology.utils.ViewHelper
import tushar.library.helpers.views.recyclerview.ViewPagerLayoutManager

class EventBannerDialogFragment : DialogFragment() {

    lateinit var binding: EventBannerDialogBinding

    private val args: EventBannerDialogFragmentArgs by navArgs()

    val viewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EventBannerDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // These settings are reapplied on each resume; with cancel disabled, back presses and
        // outside taps leave the dialog open.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen width is handed to the adapter; the cast of context below throws unless the
        // host is HomeActivityNew.
        val widthPixels = resources.displayMetrics.widthPixels
        (context as HomeActivityNew).isEventBannerShown = true
        val layoutManager = ViewPagerLayoutManager(RecyclerView.HORIZONTAL)

        binding.eventBannerRv.setLayoutManager(layoutManager)

        // If bannersData or its data is null, the adapter is null and the list shows nothing; the
        // banner callback is EventBannerSwitchLambda(this, 0).
        binding.eventBannerRv.adapter = args.bannersData?.data?.let {
            EventBannerAdapter(widthPixels, it, EventBannerSwitchLambda(this, 0))
        }
        // One banner per swipe.
        PagerSnapHelper().attachToRecyclerView(binding.eventBannerRv)

        ViewHelper.setClickListener(binding.cancelIv) {
            findNavController().popBackStack()
        }
    }
}
