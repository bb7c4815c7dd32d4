/*
 * Shows the entry screen for a kundli or a kundli match: one or two horizontal rows of saved
 * profiles, a language toggle and a submit button. Three view models work together here. A
 * fragment-scoped one delivers the profile-list results, and an activity-scoped one carries the
 * login state and the toolbar title. A KundliViewModel, kept in an app-level store, holds the
 * option lists and the two current picks. The two update methods rebuild each row from
 * pendingItems and both picks. onViewCreated must set screenWidth before either adapter is first
 * used, and onDestroy clears the shared store.
 */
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
import com.ralrazo.astrology.chat.LambdaObserverAdapter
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

    /**
     * Stays 0 until onViewCreated reads the display width. The lazy adapters copy it when they are
     * built, so its value at first access is the one they keep.
     */
    var screenWidth = 0

    val args: KundliFragmentArgs by navArgs()

    /**
     * This is scoped to this fragment, unlike detailsViewModel (app-level store) and
     * toolbarViewModel (host activity).
     */
    val orderDetailsViewModel: OrderBasicDetailViewModel by viewModels()

    // Kept in the shared store that is cleared in onDestroy
    val detailsViewModel: KundliViewModel by lazy {
        // The store is cleared in onDestroy, so a later instance of this screen gets a fresh
        // KundliViewModel with no picks or lists.
        ViewModelProvider(AppContextHolder.viewModelStore, ViewModelProvider.NewInstanceFactory())[KundliViewModel::class.java]
    }

    /**
     * Built on first access by KundliFragmentSupplier case 0, which inflates fragment_kundli with
     * no parent. onCreateView returns this one root for the life of the fragment.
     */
    val binding: FragmentKundliBinding by lazy(KundliFragmentSupplier(this, 0) as () -> FragmentKundliBinding)

    val toolbarViewModel: HomeViewModel by activityViewModels()

    private val myProfilesAdapter: UserProfilesAdapter by lazy(KundliFragmentSupplier(this, 1) as () -> UserProfilesAdapter)

    private val partnerProfilesAdapter: UserProfilesAdapter by lazy(KundliFragmentSupplier(this, 2) as () -> UserProfilesAdapter)

    /**
     * Does nothing unless both matchProfileData and profileData hold a value. If either is null,
     * the row keeps its old items.
     */
    fun updateKundliProfiles() {
        // selectedMyProfile holds the partner's pick, selectedPartnerProfile the user's own.
        detailsViewModel.matchProfileData.value?.let { selectedMyProfile ->
            detailsViewModel.profileData.value?.let { selectedPartnerProfile ->
                detailsViewModel.profileList = ArrayList(detailsViewModel.pendingItems.map { it.copy() })
                // find marks only the first entry with a matching ledgerInfoId. If both picks
                // share one id, that entry ends up both disabled and selected.
                detailsViewModel.profileList.find { it.ledgerInfoId == selectedMyProfile.ledgerInfoId }?.disable = true
                // The row of the user's own pick is marked selected.
                detailsViewModel.profileList.find { it.ledgerInfoId == selectedPartnerProfile.ledgerInfoId }?.selected = true
                // Only this row gets a leading blank entry. With three pendingItems, profileList
                // has four entries: the blank at index 0 and the real profiles at indexes 1 to 3.
                detailsViewModel.profileList.add(0, UserProfilesInfoData())
                // The adapter's own list is refilled in place and then fully rebound. Changing
                // profileList afterwards does not reach the adapter until this runs again.
                myProfilesAdapter.run { items.clear(); items.addAll(detailsViewModel.profileList); notifyDataSetChanged() }
            }
        }
    }

    fun updatePartnerProfiles() {
        // Mirrors updateKundliProfiles for the partner row, with the roles of the two picks
        // swapped and no blank entry. It also needs both picks to be non-null.
        detailsViewModel.profileData.value?.let { selectedPartnerProfile ->
            detailsViewModel.matchProfileData.value?.let { selectedMyProfile ->
                detailsViewModel.matchList = ArrayList(detailsViewModel.pendingItems.map { it.copy() })
                // The user's own pick is disabled in the partner list, and the partner pick is
                // marked selected.
                detailsViewModel.matchList.find { it.ledgerInfoId == selectedPartnerProfile.ledgerInfoId }?.disable = true
                detailsViewModel.matchList.find { it.ledgerInfoId == selectedMyProfile.ledgerInfoId }?.selected = true
                partnerProfilesAdapter.run { items.clear(); items.addAll(detailsViewModel.matchList); notifyDataSetChanged() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once logged in, the user's profiles are fetched for both rows.
        toolbarViewModel.notifyLoginState(KundliFragmentLambda(this, 4))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops every view model held in the app-level store, not only KundliViewModel.
        AppContextHolder.viewModelStore.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.layoutTransition = LayoutTransition()
        // Only KUNDLI_MATCH gets the "Kundli Match" title; every other type shows "Kundli".
        if (args.kundliCheckType == KundliType.KUNDLI_MATCH)
            toolbarViewModel.messageLiveData.value = BaseUiModel("Kundli Match", showActionBar = true)
        else
            toolbarViewModel.messageLiveData.value = BaseUiModel("Kundli", showActionBar = true)
        // The type is stored on the shared view model so that code holding detailsViewModel can
        // read it.
        detailsViewModel.kundliType = args.kundliCheckType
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

        // Each profile list result fills the option lists and rebuilds the rows.
        orderDetailsViewModel.submitResultExposed.observe(viewLifecycleOwner, LambdaObserverAdapter(0, KundliFragmentLambda(this, 0)))

        // Types other than KUNDLI and KUNDLI_MATCH leave every view with the visibility set in the
        // layout.
        when (args.kundliCheckType) {
            KundliType.KUNDLI -> {
                binding.myUserProfilesMtv.visibility = View.VISIBLE
                binding.myUserProfilesRv.visibility = View.VISIBLE
                com.payu.gpay.utils.b.hide(binding.partnerUserProfilesMtv)
                com.payu.gpay.utils.b.hide(binding.partnerUserProfilesRv)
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

        // Toggles the report language between English and Hindi.
        binding.chatLanguageMcv.setDebouncedClickListener(500) {
            KundliFragmentLambda(this, 5).invoke(it)
        }

        // Checks the chosen profiles and opens the kundli result.
        binding.tvSubmitDetails.setClickListener {
            // The check and navigation run on the submit tap only, not when a profile is picked.
            KundliFragmentLambda(this, 6).invoke(it)
        }
    }
}
