/*
 * Lets the user pick two zodiac signs from a grid and asks the view model for their compatibility.
 * The `gender` field on `matchViewModel` works as a cursor. A male-side tap stores `firstSign` and
 * moves the cursor to female. A female-side tap stores `secondSign` and sends it back to male. The
 * submit button has two roles, chosen by whether `loveMatchLav` is visible: either it validates,
 * starts collecting `state` and fetches, or it resets the screen for a new pick.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.zodiacCompatibility

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.custom.ZodiacSignModel
import com.ralrazo.astrology.databinding.FragmentZodiacCompatibilityBinding
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.MultiViewAdapter
import com.ralrazo.astrology.utils.Gender
import com.ralrazo.astrology.utils.LanguageOption
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.ViewHelper
import com.ralrazo.astrology.utils.setClickListener
import kotlinx.coroutines.launch

class ZodiacCompatibilityFragment : Fragment() {

    /**
     * Inflated once per fragment instance with no parent, on first access from `onCreateView`, so
     * every later `onCreateView` returns this same root view.
     */
    val binding by lazy {
        FragmentZodiacCompatibilityBinding.bind(
            layoutInflater.inflate(R.layout.fragment_zodiac_compatibility, null, false)
        )
    }

    /**
     * Holds the selection cursor and both chosen signs, scoped to this fragment rather than the
     * activity.
     */
    val matchViewModel by viewModels<ZodiacCompatibilityViewModel>()

    /**
     * Twelve signs in fixed calendar order, built lazily so `getString` runs only when the list is
     * first read while the fragment is attached.
     */
    private val zodiacModels by lazy {
        listOf(
            ZodiacSignModel(
                getString(R.string.aries_name),
                getString(R.string.aries_dates),
                R.drawable.aries
            ),
            ZodiacSignModel(
                getString(R.string.taurus_name),
                getString(R.string.taurus_dates),
                R.drawable.taurus
            ),
            ZodiacSignModel(
                getString(R.string.gemini_name),
                getString(R.string.gemini_dates),
                R.drawable.gemini
            ),
            ZodiacSignModel(
                getString(R.string.cancer_name),
                getString(R.string.cancer_dates),
                R.drawable.cancer
            ),
            ZodiacSignModel(
                getString(R.string.leo_name),
                getString(R.string.leo_dates),
                R.drawable.leo
            ),
            ZodiacSignModel(
                getString(R.string.virgo_name),
                getString(R.string.virgo_dates),
                R.drawable.virgo
            ),
            ZodiacSignModel(
                getString(R.string.libra_name),
                getString(R.string.libra_dates),
                R.drawable.libra
            ),
            ZodiacSignModel(
                getString(R.string.scorpio_name),
                getString(R.string.scorpio_dates),
                R.drawable.scorpio
            ),
            ZodiacSignModel(
                getString(R.string.sagittarius_name),
                getString(R.string.sagittarius_dates),
                R.drawable.sagittarius
            ),
            ZodiacSignModel(
                getString(R.string.capricorn_name),
                getString(R.string.capricorn_dates),
                R.drawable.capricorn
            ),
            ZodiacSignModel(
                getString(R.string.aquarius_name),
                getString(R.string.aquarius_dates),
                R.drawable.aquarius
            ),
            ZodiacSignModel(
                getString(R.string.pisces_name),
                getString(R.string.pisces_dates),
                R.drawable.pisces
            )
        )
    }

    /**
     * Shared with the host activity and used here only to post the screen title.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>()

    /**
     * Points the cursor at the male side and shows its indicator, so the next grid tap fills
     * `firstSign`.
     */
    fun startMaleSelection() {
        matchViewModel.gender = Gender.MALE
        binding.maleZodiacSelectedIv.visibility = View.VISIBLE
        com.payu.gpay.utils.b.hide(binding.femaleZodiacSelectedIv)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `LiveData.value` must be set on the main thread, which `onViewCreated` runs on.
        homeViewModel.messageLiveData.value = BaseUiModel(
            "Zodiac Match"
        )
        // Animates the visibility changes made by the submit and reset branches below.
        binding.root.layoutTransition = LayoutTransition()
        // Each grid tap fills whichever side the cursor names. For example, with MALE, tapping Leo
        // sets `firstSign` and moves the cursor to FEMALE. Tapping Libra next sets `secondSign`
        // and calls `startMaleSelection`, so the cursor returns to MALE. Any other gender value
        // ignores the tap.
        val zodiacAdapter = MultiViewAdapter(resources.displayMetrics.widthPixels, 2) { item: ZodiacSignModel ->
            when (matchViewModel.gender) {
                Gender.MALE -> {
                    matchViewModel.firstSign = item
                    ViewHelper.loadResourceInto(binding.maleZodiacIv, item.zodiacSign)
                    matchViewModel.gender = Gender.FEMALE
                    com.payu.gpay.utils.b.hide(binding.maleZodiacSelectedIv)
                    binding.femaleZodiacSelectedIv.visibility = View.VISIBLE
                }

                Gender.FEMALE -> {
                    matchViewModel.secondSign = item
                    ViewHelper.loadResourceInto(binding.femaleZodiacIv, item.zodiacSign)
                    startMaleSelection()
                }

                else -> {}
            }
        }
        // Tapping a side's card only moves the cursor there; the sign already stored for that side
        // is kept until a new grid tap replaces it.
        binding.maleZodiacCv.setOnClickListener {
            startMaleSelection()
        }
        binding.femaleZodiacCv.setOnClickListener {
            matchViewModel.gender = Gender.FEMALE
            com.payu.gpay.utils.b.hide(binding.maleZodiacSelectedIv)
            binding.femaleZodiacSelectedIv.visibility = View.VISIBLE
        }
        // Three columns lay the twelve signs out as four rows.
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        binding.zodiacRv.apply {
            layoutManager = gridLayoutManager
            adapter = zodiacAdapter
            setHasFixedSize(true)
        }
        // The adapter takes an untyped list, so the signs are copied into a new `ArrayList<Any>`
        // and the whole grid is redrawn.
        zodiacAdapter.items = ArrayList<Any>(zodiacModels)
        zodiacAdapter.notifyDataSetChanged()
        binding.submitDetailsTv.setClickListener {
            if (binding.loveMatchLav.visibility == View.VISIBLE) {
                // Submission is refused while either side's stored name is empty.
                if (
                    matchViewModel.firstSign.zodiacName == "" ||
                    matchViewModel.secondSign.zodiacName == ""
                ) {
                    Toast.makeText(MyApp.instance, "Select zodiac signs", Toast.LENGTH_LONG).show()
                    return@setClickListener Unit
                }
                // Results are collected for as long as the view lives
                viewLifecycleOwner.lifecycleScope.launch {
                    // `lifecycleScope` runs on `Dispatchers.Main.immediate`, so this collector
                    // starts subscribing before `fetchZodiacCompatibility` below is called. A new
                    // collector is launched on every accepted submit.
                    matchViewModel.state.collect(
                        androidx.datastore.core.v(this@ZodiacCompatibilityFragment, 15)
                    )
                }
                // The language code is always English here, whatever language the app is using;
                // the two sign names are passed in male, female order.
                matchViewModel.fetchZodiacCompatibility(
                    LanguageOption.ENGLISH.value.languageCode,
                    matchViewModel.firstSign.zodiacName, matchViewModel.secondSign.zodiacName
                )
                return@setClickListener Unit
            }
            // Reset branch: the cursor goes back to male and the grid is shown again.
            // `loveMatchLav` is made visible so the next tap takes the submit path. The stored
            // signs are not cleared, so the previous picks still pass validation.
            startMaleSelection()
            com.payu.gpay.utils.b.hide(binding.loveMatchResultSv)
            com.payu.gpay.utils.b.hide(binding.loveMatchResultPercentTv)
            com.payu.gpay.utils.b.hide(binding.loveMatchResultLav)
            binding.zodiacRv.visibility = View.VISIBLE
            binding.submitDetailsTv.text = "Submit"
            binding.loveMatchLav.visibility = View.VISIBLE
        }
    }
}
