/*
 * Shows a searchable list picker whose contents depend on the pickerType argument. Types 0 to 8
 * each observe one list from the EditProfileViewModel shared with the activity and feed it to
 * DialogListCallback, while types 9 and 10 build a fixed list from DateRangeFilter. Choices go
 * back through callback: a tapped item is passed alone, and the confirm button passes the list of
 * selected items. fillHeight must be set before show(), because onResume reads it to size the
 * window.
 */
package com.ralrazo.astrology.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.u
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.data.network.response.ListValues
import com.ralrazo.astrology.ui.adapters.FilterPickerAdapter
import com.ralrazo.astrology.ui.fragments.profileSection.editProfile.EditProfileViewModel
import com.ralrazo.astrology.utils.DateRangeFilter
import com.payu.gpay.utils.b

/**
 * callback takes Any because it receives either a single tapped item or a List of selected
 * ListValues; the default does nothing.
 */
class PickerDialogFragment(@JvmField val callback: (Any) -> Unit = {}) : DialogFragment() {

    lateinit var binding: u
    // Scoped to the hosting activity, so the lists observed here are the same ones that the
    // activity's screens load.
    private val viewModel: EditProfileViewModel by activityViewModels()
    // Stays null when there are no arguments; then no branch in onViewCreated matches, and the
    // picker gets no list and no title.
    private var pickerType: Int? = null
    @JvmField var adapter: FilterPickerAdapter? = null
    @JvmField var items = arrayListOf<ListValues>()
    @JvmField var fillHeight = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system recreates has no callbacks, so it closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss()

        arguments?.let {
            // getInt returns 0 when the key is absent, so arguments without pickerType open the
            // country picker.
            pickerType = it.getInt("pickerType")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = u.X(layoutInflater, container)
        return binding.a as RelativeLayout
    }

    override fun onResume() {
        super.onResume()

        val displayMetrics = context?.resources?.displayMetrics
        // Width is 90% of the screen width; for example, 1080 px gives 972 px.
        val width = (displayMetrics!!.widthPixels * 0.9).toInt()

        // With fillHeight (the default) the height is 90% of the screen, e.g. 2400 px gives
        // 2160 px; callers clear it before show() for a wrap-content dialog.
        if (fillHeight) {
            val height = (displayMetrics!!.heightPixels * 0.9).toInt()
            dialog!!.window!!.setLayout(width, height)
        } else {
            dialog!!.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created in onViewCreated, so a recreated view gets a fresh adapter; a tapped item goes
        // straight to callback, and a null item fails at the !! check.
        adapter = FilterPickerAdapter(1) { callback(it!!) }

        (binding.b as Button).setOnClickListener {
            // Keeps only items whose isSelected is exactly true; false and null both count as
            // unselected.
            val selected = adapter?.items?.filter {
                it.isSelected == true
            }
            // With no adapter, the callback still receives an empty list rather than null.
            callback.invoke(selected ?: emptyList<ListValues>())
            dismiss()
        }
        (binding.c_2 as RecyclerView).adapter = adapter
        (binding.d_2 as SearchView).isIconified = false
        (binding.d_2 as SearchView).clearFocus()
        (binding.e_2 as ImageView).setOnClickListener {
            // Closing through the icon does not invoke callback, so the caller is not told that
            // the picker closed.
            dismiss()
        }

        // Each keystroke filters the list by its text (SearchQueryListener kind 2).
        (binding.d_2 as SearchView).setOnQueryTextListener(SearchQueryListener(this, 2))

        // Each picker type observes one view model stream tied to the view lifecycle; the loaded
        // list fills the picker through DialogListCallback (kind = picker type).
        when (pickerType) {
            0 -> {
                viewModel.loadingState.observe(viewLifecycleOwner) {
                    DialogListCallback(this, 0)(it)
                }
                (binding.f as TextView).text = "Select a country"
            }

            1 -> {
                viewModel.genderState.observe(viewLifecycleOwner) {
                    DialogListCallback(this, 1)(it)
                }
                (binding.f as TextView).text = "Select a State"
            }

            2 -> {
                viewModel.updateState.observe(viewLifecycleOwner) {
                    DialogListCallback(this, 2)(it)
                }
                (binding.f as TextView).text = "Select a city"
            }

            3 -> {
                viewModel.optionsType0.observe(viewLifecycleOwner) {
                    DialogListCallback(this, 3)(it)
                }
                (binding.f as TextView).text = "Select languages"
            }

            4 -> {
                viewModel.optionsType1.observe(viewLifecycleOwner) {
                    DialogListCallback(this, 4)(it)
                }
                (binding.f as TextView).text = "Select Expertises"
            }

            5 -> {
                viewModel.optionsType2.observe(viewLifecycleOwner) {
                    DialogListCallback(this, 5)(it)
                }
                (binding.f as TextView).text = "Select Practices"
            }

            6 -> {
                viewModel.countryState.observe(viewLifecycleOwner) {
                    DialogListCallback(this, 6)(it)
                }
                (binding.f as TextView).text = "Select your tag"
            }

            7 -> {
                viewModel.categoryState.observe(viewLifecycleOwner) {
                    DialogListCallback(this, 7)(it)
                }
                (binding.f as TextView).text = "Select your experience"
            }

            8 -> {
                viewModel.optionsType3.observe(viewLifecycleOwner) {
                    DialogListCallback(this, 8)(it)
                }
                (binding.f as TextView).text = "Select categories"
            }

            9 -> {
                // Type 9 keeps DateRangeFilter entries with id 6 or more and type 10 keeps those
                // with id 6 or less, so the entry with id 6 appears in both lists.
                items = ArrayList(DateRangeFilter.entries.filter {
                    it.id >= 6
                }.map {
                    ListValues(profileTypeValue = it.value, profileTypeValueId = it.id)
                })
                // Fixed lists go to the adapter directly, with no view model observer involved.
                adapter?.updateItems(items)
                b.hide(binding.b as Button)
                b.hide(binding.d_2 as SearchView)

                (binding.f as TextView).text = "Select Date Range"
            }

            10 -> {
                items = ArrayList(DateRangeFilter.entries.filter {
                    it.id <= 6
                }.map {
                    ListValues(profileTypeValue = it.value, profileTypeValueId = it.id)
                })
                adapter?.updateItems(items)
                b.hide(binding.b as Button)
                b.hide(binding.d_2 as SearchView)

                (binding.f as TextView).text = "Select Date Range"
            }
        }
    }


}
