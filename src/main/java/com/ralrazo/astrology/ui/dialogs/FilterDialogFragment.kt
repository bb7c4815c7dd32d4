/*
 * Shows a tabbed filter picker as a dialog. The view is inflated and checked by hand, a
 * FilterPickerAdapter lists the options of the current tab, and binding.a forwards the choice. The
 * rating options load first in onViewCreated, and the tab listener later replaces items and
 * filterType. These public fields let the helper callbacks, FilterDialogLambda and
 * TabSelectionListener, read and replace the fragment's state. binding is assigned only in
 * onCreateView, so that method must run before onViewCreated touches it.
 */
package com.ralrazo.astrology.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.ListValues
import com.ralrazo.astrology.data.network.response.custom.FiltersSelectedValueModel
import com.ralrazo.astrology.ui.adapters.FilterPickerAdapter
import com.ralrazo.astrology.utils.FilterType
import com.ralrazo.astrology.utils.RatingFilter
import com.ralrazo.astrology.utils.setClickListener
import com.google.android.material.tabs.TabLayout

class FilterDialogFragment : DialogFragment() {
    /**
     * Options currently on screen. The list is replaced as a whole rather than edited in place,
     * for example by populateRatingFilters.
     */
    @JvmField var items: ArrayList<ListValues> = arrayListOf()
    var selectedValue: ListValues? = null
    /**
     * Holds the chosen filter values. The property is a val, so one instance lasts for the
     * fragment's whole life.
     */
    val selectedFilters = FiltersSelectedValueModel()
    /**
     * Records which filter the list shows. It stays NONE until populateRatingFilters sets RATING.
     */
    @JvmField var filterType = FilterType.NONE
    lateinit var binding: com.payu.ui.j
    @JvmField var adapter: FilterPickerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the root's layout width and height attributes are not
        // applied. onResume sizes the window instead.
        val view = layoutInflater.inflate(R.layout.fragment_filter_dialog, null, false)
        // Looks up each required child view; throws naming the first missing id
        var missingId = R.id.apply_button
        val applyButton = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
        if (applyButton != null) {
            missingId = R.id.filter_ll
            // filter_ll, reset_button and tv_request_type are only checked for presence; none of
            // them is passed into the binding.
            if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as LinearLayout? != null) {
                missingId = R.id.filter_rv
                val filterRv = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as RecyclerView?
                if (filterRv != null) {
                    missingId = R.id.filter_tl
                    val filterTl = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TabLayout?
                    if (filterTl != null) {
                        missingId = R.id.reset_button
                        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView? != null) {
                            missingId = R.id.tv_request_type
                            if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView? != null) {
                                val root = view as RelativeLayout
                                binding = com.payu.ui.j(root, applyButton, filterRv, filterTl)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. At that point missingId still holds the id being
        // checked; if only filter_rv is absent, the message names filter_rv.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The !! throws if the fragment has no dialog or window. The window
        // gets a transparent background, full screen width and a height that wraps the content.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply posts the current selection as the "filter" result and closes the dialog.
        (binding.a as TextView).setClickListener { FilterDialogLambda(this, 0)(it) }
        binding.apply {
            // A picked row becomes the filter value of the current tab (FilterDialogLambda).
            adapter = FilterPickerAdapter(2) { FilterDialogLambda(this@FilterDialogFragment, 1)(it!!) }
            val filterRv = b as RecyclerView
            filterRv.adapter = adapter
            filterRv.layoutManager = LinearLayoutManager(requireContext())
            filterRv.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
        // This call must come after the adapter is assigned. populateRatingFilters pushes rows
        // through adapter?, and the push would be skipped silently while the adapter is null.
        populateRatingFilters()
        // Each tab fills the list with its own filter (rating, price, experience, orders).
        (binding.c_2 as TabLayout).addOnTabSelectedListener(TabSelectionListener(this, 0))
    }
    fun populateRatingFilters() {
        filterType = FilterType.RATING
        // Builds one ListValues per RatingFilter entry, in declaration order, taking the label and
        // id from each entry's value.
        items = RatingFilter.entries.map {
            ListValues(
                profileTypeValue = it.value.name,
                profileTypeValueId = it.value.id
            )
        }.toCollection(arrayListOf())
        // Preselects the first rating entry. This throws IndexOutOfBoundsException if RatingFilter
        // has no entries.
        items[0].isSelected = true
        (binding.a as TextView).isEnabled = false
        adapter?.updateItems(items, 0, secondaryVisibility = 1)
    }
}
