package com.ralrazo.astrology.ui.fragments.astrologyServices.panchang

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.ralrazo.astrology.chat.ChatActivityCallback
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.panchangFlow
import com.ralrazo.astrology.databinding.FragmentPanchangBinding
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.dialogs.DatePickerFragment
import com.ralrazo.astrology.ui.dialogs.TimePickerFragment
import com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs.OrderDetailsActionCallback
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.AppHelper2
import com.ralrazo.astrology.utils.LanguageOption
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.setClickListener
import java.util.Calendar
import java.util.TimeZone
import java.util.WeakHashMap
import kotlinx.coroutines.launch

/**
 * Panchang for a chosen date, time and place. The picked values are kept on PanchangViewModel
 * (date "y-m-d", time "h:m:00", latitude in selectedPlace and longitude in selectedLocation) by
 * the picker callbacks; the report arrives on PanchangViewModel.stateFlow.
 */
class PanchangFragment : Fragment() {

    /**
     * Scoped to this fragment, so the picked values outlive a view recreation but not the fragment
     * itself.
     */
    val viewModel: PanchangViewModel by viewModels()

    /**
     * Scoped to the activity; used here only to set the header title.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Inflated on first access, which is onCreateView, and then kept for the fragment's life.
     */
    val binding by lazy { FragmentPanchangBinding.inflate(layoutInflater) }

    /**
     * The place picker's result comes back through the shared result callback, kind 9, which
     * writes the address and the coordinates.
     */
    private val placeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        androidx.core.view.inputmethod.d(this, 9) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the activity header to "Panchang" every time the view is created.
        homeViewModel.messageLiveData.value = BaseUiModel("Panchang")

        // Date and time start at now, so only the place has to be picked.
        if (viewModel.selectedDate.isEmpty()) {
            val now = Calendar.getInstance()
            // Calendar months start at 0, hence the +1. Parts are not zero-padded, so the seventh
            // of January gives "<year>-1-7".
            viewModel.selectedDate =
                "" + now[Calendar.YEAR] + "-" + (now[Calendar.MONTH] + 1) + "-" + now[Calendar.DAY_OF_MONTH]
            // Seconds are always 00, and hour and minute are not padded: 9:05 gives "9:5:00".
            viewModel.selectedTime = "${now[Calendar.HOUR_OF_DAY]}:${now[Calendar.MINUTE]}:00"
        }
        binding.dateMtv.text = AppHelper2.formatDate(4, viewModel.selectedDate)
        binding.timeMtv.text = AppHelper2.formatDate(1, viewModel.selectedTime)

        // The picked date comes back through OrderDetailsActionCallback index 1 and the picked
        // time through ChatActivityCallback kind 6.
        binding.dateMcv.setClickListener {
            DatePickerFragment(
                Calendar.getInstance(),
                false,
                false,
                binding.dateMtv.text.toString(),
                OrderDetailsActionCallback(this, 1)
            ).show(childFragmentManager, "")
        }
        binding.timeMcv.setClickListener {
            TimePickerFragment(Calendar.getInstance(), ChatActivityCallback(this, 6))
                .show(childFragmentManager, "")
        }
        binding.locationMcv.setClickListener {
            // Only the requested fields come back, so LAT_LNG must stay in this list for the
            // result callback to find coordinates.
            val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, placeFields)
                .setInitialQuery("")
                .build(requireContext())
            placeLauncher.launch(intent)
        }
        binding.btnSubmit.setClickListener {
            // Both coordinates must be set. Date and time always have values by now, because
            // onViewCreated fills them.
            if (viewModel.selectedPlace.isEmpty() || viewModel.selectedLocation.isEmpty()) {
                Toast.makeText(MyApp.instance, "Select a place", Toast.LENGTH_LONG).show()
            } else {
                loadPanchang()
            }
        }

        // Tied to the view lifecycle; each report fills the card (kind 13).
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view exists and stops when the view's lifecycle is
            // destroyed.
            viewModel.stateFlow.collect(androidx.datastore.core.v(this@PanchangFragment, 13))
        }
    }

    /**
     * Sends the picked date, time and place in the same body form as the kundli requests; the
     * time zone is the device's standard offset in hours.
     */
    private fun loadPanchang() {
        // Relies on the "y-m-d" and "h:m:00" forms; a value with fewer parts throws on the missing
        // index.
        val dateParts = viewModel.selectedDate.split("-")
        val timeParts = viewModel.selectedTime.split(":")
        val params = WeakHashMap<String, Any>()
        params["day"] = dateParts[2]
        params["month"] = dateParts[1]
        params["year"] = dateParts[0]
        params["hour"] = timeParts[0]
        params["min"] = timeParts[1]
        params["lat"] = viewModel.selectedPlace
        params["lon"] = viewModel.selectedLocation
        // rawOffset ignores daylight saving and is sent as a Double: 19,800,000 ms / 3,600,000
        // gives 5.5.
        params["tzone"] = TimeZone.getDefault().rawOffset / (60 * 60 * 1000.0)
        // With no stored config, the key becomes the text "null", and the request is still sent.
        val key = AppHelper.getConfigFromPref()?.kundli_key.toString()
        // Runs in viewModelScope, so the request continues if the view goes away; each submit
        // starts another collection.
        viewModel.viewModelScope.launch {
            // Each result is stored on the view model's state flow (kind 14).
            panchangFlow(key, LanguageOption.ENGLISH.value.languageCode, params)
                .collect(androidx.datastore.core.v(viewModel, 14))
        }
    }
}
