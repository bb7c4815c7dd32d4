/*
 * Builds a screen that shows a horoscope for one of twelve zodiac signs. The signs come from
 * resources in a fixed Aries-to-Pisces order, and the first one is selected. A prediction for that
 * sign is requested in English for today when the fragment is created. When the view is created,
 * the code fills a horizontal sign list, a header and a Today/Tomorrow toggle, and collects
 * results from the fragment's view model. selectedZodiac is the shared state: onCreate sets it,
 * list taps replace it, and the header and scroll position are restored from it.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.horoscope

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.custom.ZodiacSignModel
import com.ralrazo.astrology.databinding.FragmentHoroscopeBinding
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.MultiViewAdapter
import com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs.OrderDetailsRadioListener
import com.ralrazo.astrology.utils.LanguageOption
import com.ralrazo.astrology.utils.PredictionType
import com.ralrazo.astrology.utils.setClickListener
import kotlinx.coroutines.launch

class HoroscopeFragment : Fragment() {
    /**
     * Scoped to this fragment, while activityViewModel is shared with the host activity and is
     * only used to publish the screen title.
     */
    val viewModel: HoroscopeResultHandler by viewModels()
    private val activityViewModel: HomeViewModel by activityViewModels()
    /**
     * Assigned in onCreate, so reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedZodiac: ZodiacSignModel

    /**
     * Inflated once per fragment instance, so every onCreateView call of this instance returns the
     * same root view.
     */
    val binding by lazy { FragmentHoroscopeBinding.inflate(layoutInflater) }

    /**
     * Built on first access, which happens in onCreate, after the fragment is attached and
     * getString can resolve resources.
     */
    private val zodiacSigns by lazy {
        val aries = ZodiacSignModel(
            getString(R.string.aries_name),
            getString(R.string.aries_dates),
            R.drawable.aries,
        )

        val taurus = ZodiacSignModel(
            getString(R.string.taurus_name),
            getString(R.string.taurus_dates),
            R.drawable.taurus,
        )

        val gemini = ZodiacSignModel(
            getString(R.string.gemini_name),
            getString(R.string.gemini_dates),
            R.drawable.gemini,
        )

        val cancer = ZodiacSignModel(
            getString(R.string.cancer_name),
            getString(R.string.cancer_dates),
            R.drawable.cancer,
        )

        val leo = ZodiacSignModel(
            getString(R.string.leo_name),
            getString(R.string.leo_dates),
            R.drawable.leo,
        )

        val virgo = ZodiacSignModel(
            getString(R.string.virgo_name),
            getString(R.string.virgo_dates),
            R.drawable.virgo,
        )

        val libra = ZodiacSignModel(
            getString(R.string.libra_name),
            getString(R.string.libra_dates),
            R.drawable.libra,
        )

        val scorpio = ZodiacSignModel(
            getString(R.string.scorpio_name),
            getString(R.string.scorpio_dates),
            R.drawable.scorpio,
        )

        val sagittarius = ZodiacSignModel(
            getString(R.string.sagittarius_name),
            getString(R.string.sagittarius_dates),
            R.drawable.sagittarius,
        )

        val capricorn = ZodiacSignModel(
            getString(R.string.capricorn_name),
            getString(R.string.capricorn_dates),
            R.drawable.capricorn,
        )

        val aquarius = ZodiacSignModel(
            getString(R.string.aquarius_name),
            getString(R.string.aquarius_dates),
            R.drawable.aquarius,
        )

        val pisces = ZodiacSignModel(
            getString(R.string.pisces_name),
            getString(R.string.pisces_dates),
            R.drawable.pisces,
        )

        // This order fixes the adapter positions and the index that scrollToPosition uses: Aries
        // is 0, Leo is 4, Pisces is 11.
        listOf(
            aries,
            taurus,
            gemini,
            cancer,
            leo,
            virgo,
            libra,
            scorpio,
            sagittarius,
            capricorn,
            aquarius,
            pisces,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Marks the first model as selected, and the lazy list keeps that flag on the same object
        // for the fragment's lifetime.
        selectedZodiac = zodiacSigns[0].apply {
            this.isSelected = true
        }

        // The first fetch runs before any view exists and always asks for English and today.
        viewModel.fetchPrediction(
            LanguageOption.ENGLISH.value.languageCode,
            selectedZodiac,
            PredictionType.TODAY.value,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        activityViewModel.messageLiveData.value = BaseUiModel(
            title = "Horoscope"
        )
        // The screen width in pixels is handed to MultiViewAdapter.
        val displayMetrics: DisplayMetrics? = context?.resources?.displayMetrics
        val width = displayMetrics!!.widthPixels

        // On a tap, the header image, name and dates are updated and a new fetch starts for that
        // sign, for the day whose radio button is checked.
        val adapter = MultiViewAdapter(width, 2) { item: ZodiacSignModel ->
            selectedZodiac = item
            binding.imageZodiac.setImageResource(item.zodiacSign)
            binding.tvZodiacName.text = item.zodiacName
            binding.tvZodiacDate.text = item.zodiacDate

            // The day follows the radio group: rb_tomorrow gives TOMORROW, and any other state
            // gives TODAY, including no checked button (-1).
            viewModel.fetchPrediction(
                LanguageOption.ENGLISH.value.languageCode,
                item,
                if (binding.rg.checkedRadioButtonId == R.id.rb_tomorrow) PredictionType.TOMORROW.value else PredictionType.TODAY.value,
            )
        }

        // A horizontal layout with reverseLayout set to false, so Aries starts at the left.
        binding.sunSignsRv.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.sunSignsRv.adapter = adapter
        binding.sunSignsRv.setHasFixedSize(true)

        // The adapter receives a new ArrayList holding the same model objects, and
        // notifyDataSetChanged redraws every row.
        adapter.items = ArrayList<Any>(zodiacSigns)
        adapter.notifyDataSetChanged()
        // indexOf relies on ZodiacSignModel equality. It gives 0 at first, but if Leo was tapped
        // and the view is later recreated, the list scrolls to 4.
        binding.sunSignsRv.scrollToPosition(zodiacSigns.indexOf(selectedZodiac))
        // The header is filled from selectedZodiac rather than Aries, so it matches the last
        // tapped sign when the view is rebuilt.
        binding.imageZodiac.setImageResource(selectedZodiac.zodiacSign)
        binding.tvZodiacName.text = selectedZodiac.zodiacName
        binding.tvZodiacDate.text = selectedZodiac.zodiacDate

        binding.rbToday.text = "Today"
        binding.rbTomorrow.text = "Tomorrow"

        // Today highlights itself with the Primary tint and white text, clears Tomorrow's tint and
        // turns its text black. Child index 0 of the group is taken as the Today button.
        binding.rbToday.setClickListener {
            binding.rbToday.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.rbToday.context,
                    R.color.Primary,
                ),
            )
            binding.rbToday
                .setTextColor(ContextCompat.getColor(binding.rbToday.context, R.color.white))

            binding.rbTomorrow.backgroundTintList = null
            binding.rbTomorrow.setTextColor(
                ContextCompat.getColor(
                    binding.rbToday.context,
                    R.color.black,
                ),
            )

            // check changes the checked id, which fires the group's OnCheckedChangeListener set
            // below.
            val selectedRadioId = binding.rg.getChildAt(0).id
            binding.rg.check(selectedRadioId)
        }

        // The mirror of the Today handler: it highlights Tomorrow, resets Today, and treats child
        // index 1 as the Tomorrow button.
        binding.rbTomorrow.setClickListener {
            binding.rbTomorrow.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.rbToday.context,
                    R.color.Primary,
                ),
            )
            binding.rbTomorrow.setTextColor(
                ContextCompat.getColor(
                    binding.rbTomorrow.context,
                    R.color.white,
                ),
            )

            binding.rbToday.backgroundTintList = null
            binding.rbToday.setTextColor(
                ContextCompat.getColor(
                    binding.rbToday.context,
                    R.color.black,
                ),
            )

            val selectedRadioId = binding.rg.getChildAt(1).id
            binding.rg.check(selectedRadioId)
        }

        // Every change of the checked button goes to this listener, including the changes made by
        // rg.check in the two click handlers.
        binding.rg.setOnCheckedChangeListener(
            OrderDetailsRadioListener(this@HoroscopeFragment, 1),
        )
        // Collection is tied to the view lifecycle, so it is cancelled when the view is destroyed
        // and started again on each onViewCreated. Emitted results go to the collector passed
        // here.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resultFlow.collect(androidx.datastore.core.v(this@HoroscopeFragment, 11))
        }
    }
}
