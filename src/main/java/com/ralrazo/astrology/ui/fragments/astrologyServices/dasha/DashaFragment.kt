/*
 * Shows a drill-down of dasha periods for the birth data passed in the navigation arguments. The
 * birth date and time are split once in onCreate, and every chart request reuses those parts. The
 * dashaTypes list acts as a breadcrumb of levels. A language change resets it to the top level and
 * reloads that chart. A tap on a row stores the row's planet and appends the next level, and the
 * back button pops one level. The two view-model flows feed both adapters through
 * DashaFlowCollector, which is handed this fragment.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.dasha

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.chat.ChatActivityCallback
import com.ralrazo.astrology.chat.ChatViewModel
import com.ralrazo.astrology.data.network.response.DashaTypeModel
import com.ralrazo.astrology.databinding.FragmentDashaBinding
import com.ralrazo.astrology.ui.adapters.MultiTypeAdapter
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.LanguageOption
import com.ralrazo.astrology.utils.ViewHelper
import kotlinx.coroutines.launch

class DashaFragment : Fragment() {
    /**
     * Scoped to this fragment, so every chart load and the current selection are lost when the
     * fragment is destroyed; chatViewModel is activity-scoped, so the language choice is shared
     * with the activity.
     */
    val dashaViewModel by viewModels<DashaViewModel>()
    private val chatViewModel by activityViewModels<ChatViewModel>()
    /**
     * Despite its name this holds the navigation arguments; ledgerInfo supplies the birth data for
     * every request.
     */
    private val profileViewModel by navArgs<DashaFragmentArgs>()

    /**
     * Chart loads need exactly three date parts and at least two time parts: "1990-05-21" gives
     * three and "14:30:00" gives three, which passes; any other shape means no chart is ever
     * requested.
     */
    private var birthDate = listOf<String>()
    private var birthTime = listOf<String>()
    /**
     * Breadcrumb of levels, always starting with "Maha" and growing up to Maha, Antar, Pratyantar,
     * Sookshma and Pran; every entry except the last holds the planet chosen on it.
     */
    val dashaTypes = arrayListOf(DashaTypeModel("Maha", ""))

    /**
     * Set in onCreateView; touching it earlier throws.
     */
    lateinit var binding: FragmentDashaBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the lists are ready when the language observer first
        // fires.
        birthDate = profileViewModel.ledgerInfo.birthDate.split("-")
        birthTime = profileViewModel.ledgerInfo.birthTime.split(":")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDashaBinding.inflate(layoutInflater)
        return binding.root
    }

    // Maps Hindi planet names to their English names when the app language is Hindi.
    private fun getPlanetName(planet: String): String {
        // In Hindi an unrecognised name maps to an empty string; in any other language the name
        // passes through untrimmed.
        if (chatViewModel.languageView.value == LanguageOption.HINDI) {
            return when (planet.trim()) {
                "\u0936\u0941\u0915\u094d\u0930" -> "Venus"
                "\u0938\u0942\u0930\u094d\u092f" -> "Sun"
                "\u092c\u0941\u0927" -> "Mercury"
                "\u0936\u0928\u093f" -> "Saturn"
                "\u0915\u0947\u0924\u0941" -> "Ketu"
                "\u0917\u0941\u0930\u0941" -> "Jupiter"
                "\u092e\u0902\u0917\u0932" -> "Mars"
                "\u0930\u093e\u0939\u0941" -> "Rahu"
                "\u091a\u0928\u094d\u0926\u094d\u0930" -> "Moon"
                else -> ""
            }
        }
        return planet
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers the current language to the new observer at once, so this also
        // performs the first load.
        chatViewModel.languageView.observe(viewLifecycleOwner) {
            // Drops every level but Maha; at size 1 the range is empty and nothing is removed.
            dashaTypes.subList(1, dashaTypes.size).clear()
            if (birthDate.size == 3 && birthTime.size >= 2)
                dashaViewModel.loadDashaPartialChart(
                    AppHelper.getConfigFromPref()?.kundli_key.toString(),
                    (it as LanguageOption).value.languageCode,
                    birthDate,
                    birthTime,
                    profileViewModel.ledgerInfo
                )
        }

        val dashaAdapter = MultiTypeAdapter(DashaEventLambda { dashaModelData ->
            if (birthDate.size == 3 && birthTime.size >= 2) {
                // Falls back to Hindi when no language has been set yet.
                val lang =
                    (chatViewModel.languageView.value as LanguageOption?)?.value?.languageCode
                        ?: LanguageOption.HINDI.value.languageCode

                // The size says which level is on screen; at size 2 (Antar shown), a tap stores
                // the planet on Antar, appends Pratyantar and loads with the Maha and Antar
                // planets. At size 5 no branch matches, so taps on Pran rows do nothing.
                when (dashaTypes.size) {
                    1 -> {
                        // The back button appears once the view leaves the top level.
                        binding.ivDashaBack.visibility = View.VISIBLE
                        // The planet is stored as displayed and converted with getPlanetName only
                        // when passed to a load.
                        dashaTypes[0].dashaPlanet = dashaModelData.planet
                        dashaTypes.add(DashaTypeModel("Antar", ""))
                        dashaViewModel.loadDashaFullChart(
                            AppHelper.getConfigFromPref()?.kundli_key.toString(),
                            lang,
                            getPlanetName(
                                dashaTypes[0].dashaPlanet
                            ),
                            birthDate,
                            birthTime,
                            profileViewModel.ledgerInfo
                        )
                    }

                    2 -> {
                        dashaTypes[1].dashaPlanet = dashaModelData.planet
                        dashaTypes.add(DashaTypeModel("Pratyantar", ""))
                        dashaViewModel.loadDashaSimpleChart(
                            AppHelper.getConfigFromPref()?.kundli_key.toString(),
                            lang,
                            getPlanetName(
                                dashaTypes[0].dashaPlanet
                            ),
                            getPlanetName(
                                dashaTypes[1].dashaPlanet
                            ),
                            birthDate,
                            birthTime,
                            profileViewModel.ledgerInfo
                        )
                    }

                    3 -> {
                        dashaTypes[2].dashaPlanet = dashaModelData.planet
                        dashaTypes.add(DashaTypeModel("Sookshma", ""))
                        dashaViewModel.loadDashaAltChart(
                            AppHelper.getConfigFromPref()?.kundli_key.toString(),
                            lang,
                            getPlanetName(
                                dashaTypes[0].dashaPlanet
                            ),
                            getPlanetName(
                                dashaTypes[1].dashaPlanet
                            ),
                            getPlanetName(
                                dashaTypes[2].dashaPlanet
                            ),
                            birthDate,
                            birthTime,
                            profileViewModel.ledgerInfo
                        )
                    }

                    4 -> {
                        dashaTypes[3].dashaPlanet = dashaModelData.planet
                        dashaTypes.add(DashaTypeModel("Pran", ""))
                        dashaViewModel.loadDashaDetailedChart(
                            AppHelper.getConfigFromPref()?.kundli_key.toString(),
                            lang,
                            getPlanetName(
                                dashaTypes[0].dashaPlanet
                            ),
                            getPlanetName(
                                dashaTypes[1].dashaPlanet
                            ),
                            getPlanetName(
                                dashaTypes[2].dashaPlanet
                            ),
                            getPlanetName(
                                dashaTypes[3].dashaPlanet
                            ),
                            birthDate,
                            birthTime,
                            profileViewModel.ledgerInfo
                        )
                    }
                }
            }
        })

        // Pops the deepest level and selects the new last index without reloading; for example,
        // size 4 becomes 3 and selectDasha(2) is called. At size 1 nothing happens.
        ViewHelper.setClickListener(binding.ivDashaBack) {
            when {
                dashaTypes.size > 2 -> {
                    dashaTypes.removeAt(dashaTypes.lastIndex)
                    dashaViewModel.selectDasha(dashaTypes.size - 1)
                }

                // Reached only at size 2, when returning to Maha, so the back button is passed to
                // the hide call and selectDasha(0) follows.
                dashaTypes.size > 1 -> {
                    com.payu.gpay.utils.b.hide(binding.ivDashaBack)
                    dashaTypes.removeAt(dashaTypes.lastIndex)
                    dashaViewModel.selectDasha(dashaTypes.size - 1)
                }
            }
        }

        // Rows of the current level; their taps go to the DashaEventLambda above.
        binding.kundliDashaRv.also {
            it.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            it.adapter = dashaAdapter
        }

        // A tap on a level title goes to ChatActivityCallback kind 5, which trims the breadcrumb
        // back to that level and selects it.
        val dashaTypeAdapter = MultiTypeAdapter(ChatActivityCallback(this, 5))

        // Horizontal strip of level titles that mirrors dashaTypes.
        binding.kundliDashaTitleRv.also {
            it.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            it.adapter = dashaTypeAdapter
        }


        // Both collectors run in the view's lifecycle scope, so they stop when the view is
        // destroyed and start again when it is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each chart result refills both lists; the period covering today is marked, and the
            // list stays hidden after an error.
            dashaViewModel.loadState.collect(DashaFlowCollector(this@DashaFragment, dashaAdapter, dashaTypeAdapter, 0))
        }
        // Same collector type with mode 1, so changes to the selected index also update both
        // adapters.
        viewLifecycleOwner.lifecycleScope.launch {
            dashaViewModel.selectedDasha.collect(DashaFlowCollector(this@DashaFragment, dashaAdapter, dashaTypeAdapter, 1))
        }

    }

}
