package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliDetailsFill

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.UserProfilesInfoData
import com.ralrazo.astrology.databinding.FragmentKundliBinding
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.UserProfilesAdapter
import com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs.OrderBasicDetailViewModel
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.KundliViewModel
import com.ralrazo.astrology.utils.AppContextHolder
import com.ralrazo.astrology.utils.KundliType
import com.ralrazo.astrology.utils.setClickListener
import com.ralrazo.astrology.utils.setDebouncedClickListener

class KundliFragment : Fragment() {

    var screenWidth = 0

    private val kundliViewModel: KundliFragmentArgs by navArgs()

    private val orderDetailsViewModel: OrderBasicDetailViewModel by viewModels()

    // Kept in the shared store that is cleared in onDestroy
    val detailsViewModel: KundliViewModel by lazy {
        ViewModelProvider(AppContextHolder.viewModelStore, ViewModelProvider.NewInstanceFactory())[KundliViewModel::class.java]
    }

    /**
     * Inflated once with no parent, so every onCreateView call returns the same root view.
     */
    private val binding: FragmentKundliBinding by lazy(KundliFragmentSupplier(this, 0) as () -> FragmentKundliBinding)

    private val toolbarViewModel: HomeViewModel by activityViewModels()

    private val myProfilesAdapter: UserProfilesAdapter by lazy(KundliFragmentSupplier(this, 1) as () -> UserProfilesAdapter)

    private val partnerProfilesAdapter: UserProfilesAdapter by lazy(KundliFragmentSupplier(this, 2) as () -> UserProfilesAdapter)

    /**
     * Rebuilds the my-profiles row; it does nothing unless both a my-profile and a partner profile
     * are already selected.
     */
    fun updateKundliProfiles() {
        detailsViewModel.selectedMyProfile.value?.let { selectedMyProfile ->
            detailsViewModel.selectedPartnerProfile.value?.let { selectedPartnerProfile ->
                detailsViewModel.myProfiles = ArrayList(detailsViewModel.profiles.map { it.copy() })
                // The row of the profile picked as partner is disabled here, so one person cannot
                // be both sides of a match.
                detailsViewModel.myProfiles.find { it.ledgerInfoId == selectedMyProfile.ledgerInfoId }?.disable = true
                // The row matching the currently chosen partner is marked selected.
                detailsViewModel.myProfiles.find { it.ledgerInfoId == selectedPartnerProfile.ledgerInfoId }?.selected = true
                // Only the my-profiles list gets this blank entry at position 0; the partner list
                // has none, so positions in the two lists differ by one.
                detailsViewModel.myProfiles.add(0, UserProfilesInfoData())
                myProfilesAdapter.submit(detailsViewModel.myProfiles)
            }
        }
    }

    /**
     * Mirror of updateKundliProfiles for the partner row, with the roles of the two selections
     * swapped.
     */
    fun updatePartnerProfiles() {
        detailsViewModel.selectedPartnerProfile.value?.let { selectedPartnerProfile ->
            detailsViewModel.selectedMyProfile.value?.let { selectedMyProfile ->
                detailsViewModel.partnerProfiles = ArrayList(detailsViewModel.profiles.map { it.copy() })
                // The profile chosen as partner is disabled in the partner list itself, and the
                // my-profile is marked selected.
                detailsViewModel.partnerProfiles.find { it.ledgerInfoId == selectedPartnerProfile.ledgerInfoId }?.disable = true
                detailsViewModel.partnerProfiles.find { it.ledgerInfoId == selectedMyProfile.ledgerInfoId }?.selected = true
                partnerProfilesAdapter.submit(detailsViewModel.partnerProfiles)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarViewModel.observeLoginState {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // This clears the whole shared store, so detailsViewModel and any other view model kept
        // there are dropped.
        AppContextHolder.viewModelStore.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.layoutTransition = LayoutTransition()
        // Any type other than KUNDLI_MATCH gets the plain "Kundli" title.
        if (kundliViewModel.kundliType == KundliType.KUNDLI_MATCH)
            toolbarViewModel.messageLiveData.value = BaseUiModel("Kundli Match", needVisibilityGone = false, needHardVisibility = true)
        else
            toolbarViewModel.messageLiveData.value = BaseUiModel("Kundli", needVisibilityGone = false, needHardVisibility = true)
        // Copied into the shared view model so that the code using it sees the same type as the
        // navigation argument.
        detailsViewModel.kundliType = kundliViewModel.kundliType
        // This must run before either adapter is first used, because the adapters read screenWidth
        // once, when they are lazily created. It throws if the fragment has no context.
        screenWidth = context?.resources?.displayMetrics?.widthPixels!!
        (context as HomeActivityNew).showProgressDialog()
        binding.myUserProfilesRv.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            adapter = myProfilesAdapter
        }

        binding.partnerUserProfilesRv.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            adapter = partnerProfilesAdapter
        }

        // Any submit result rebuilds only the my-profiles row; the partner row is left as it was.
        orderDetailsViewModel.submitResultExposed.observe(viewLifecycleOwner) {
            updateKundliProfiles()
        }

        when (kundliViewModel.kundliType) {
            KundliType.KUNDLI -> {
                binding.myUserProfilesMtv.visibility = View.VISIBLE
                binding.myUserProfilesRv.visibility = View.VISIBLE
                com.payu.gpay.utils.b.i(binding.partnerUserProfilesMtv)
                com.payu.gpay.utils.b.i(binding.partnerUserProfilesRv)
                binding.chatLanguageMcv.visibility = View.VISIBLE
            }
            KundliType.KUNDLI_MATCH -> {
                binding.myUserProfilesMtv.visibility = View.VISIBLE
                binding.myUserProfilesRv.visibility = View.VISIBLE
                binding.partnerUserProfilesMtv.visibility = View.VISIBLE
                binding.partnerUserProfilesRv.visibility = View.VISIBLE
                binding.chatLanguageMcv.visibility = View.VISIBLE
            }
            else -> {

            }
        }

        binding.chatLanguageMcv.setDebouncedClickListener(500) {
        }

        binding.tvSubmitDetails.setClickListener {
        }
    }
}
