/*
 * Shows an astrologer's profile screen. onViewCreated sets up horizontal tag lists, a vertical
 * feedback list and a services list with adapters built lazily, then hooks LiveData from three
 * view models and the gift button to ProfileActionHandler objects that differ only by an action
 * number. The navigation arguments supply the title pushed to the activity's HomeViewModel and the
 * id that fetchProfile sends. A permission launcher registered when the fragment is constructed is
 * passed, with the activity, to permissionHelper. The swipe refresh and the permission result both
 * go to AstrologerProfileCallbacks.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.T
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.databinding.FragmentAstrologerProfileBinding
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.FeedbackAdapter
import com.ralrazo.astrology.ui.adapters.ProfileTagAdapter
import com.ralrazo.astrology.ui.adapters.ServiceAdapter
import com.ralrazo.astrology.ui.commonViewModel.AstrologerListViewModel
import com.ralrazo.astrology.utils.setClickListener

class AstrologerProfileFragment : Fragment() {
    val astrologerViewModel: AstrologerProfileViewModel by viewModels()
    /**
     * Scoped to the activity, so messageLiveData and the other values below are shared with
     * whatever else uses that activity's HomeViewModel.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    val commonViewModel: AstrologerListViewModel by viewModels()
    lateinit var binding: FragmentAstrologerProfileBinding
    /**
     * Read from the fragment's arguments bundle on first access, so it fails if the fragment is
     * started without them.
     */
    val args: AstrologerProfileFragmentArgs by navArgs()

    /**
     * Not assigned here; reading it before something sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var astroListService: AstroListResponseDataService


    /**
     * Each adapter is built on its first access and belongs to the fragment, so it outlives a
     * destroyed and recreated view.
     */
    val expertiseAdapter: ProfileTagAdapter by lazy {
        ProfileTagAdapter()
    }
    val skillsAdapter: ProfileTagAdapter by lazy {
        ProfileTagAdapter()
    }

    val feedbacksAdapter: FeedbackAdapter by lazy {
        FeedbackAdapter()
    }
    // Created lazily; a service tap goes to ProfileActionHandler action 2.
    val servicesAdapter: ServiceAdapter by lazy(ProfileFragmentProvider(this, 0) as () -> ServiceAdapter)

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment reaches STARTED.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), AstrologerProfileCallbacks(this))
    lateinit var permissionHelper: T


    /**
     * The id is sent to the view model as its string form.
     */
    fun fetchProfile() {
        astrologerViewModel.fetchProfile(
            args.professionalLedgerId.toString(),
        )
    }

    /**
     * Holds RECORD_AUDIO alone at every SDK level.
     */
    val recordAudioPermissions = if (Build.VERSION.SDK_INT >= 33) {
        arrayOf(Manifest.permission.RECORD_AUDIO)
    } else {
        arrayOf(Manifest.permission.RECORD_AUDIO)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned here before onViewCreated reads the lateinit binding.
        binding = FragmentAstrologerProfileBinding.inflate(layoutInflater)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeViewModel.messageLiveData.value = args.header
        // Built here rather than as a field because requireActivity() needs the fragment to be
        // attached.
        permissionHelper = T(29, requireActivity(), permissionLauncher)
        binding.apply {
            rvExpertise.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rvExpertise.adapter = expertiseAdapter
            rvSkills.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rvSkills.adapter = skillsAdapter
            rvFeedbacks.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Lets the enclosing scroll container handle scrolling, so the feedback list scrolls
            // with the page.
            rvFeedbacks.isNestedScrollingEnabled = false
            rvFeedbacks.adapter = feedbacksAdapter
            rvServices.adapter = servicesAdapter
        }

        // The balance check and the order result of a service tap (actions 0 and 1).
        commonViewModel.astrologers.observe(viewLifecycleOwner, ProfileActionHandler(this, 0))
        commonViewModel.loading.observe(viewLifecycleOwner, ProfileActionHandler(this, 1))

        binding.userProfileSwipeRefreshLayout.setOnRefreshListener(AstrologerProfileCallbacks(this))

        // The gift button asks for a login first (action 4), then opens the gift sheet.
        binding.giftFab.setClickListener(ProfileActionHandler(this, 4))

        // The profile response fills the header, the tag lists, the services and the feedbacks.
        astrologerViewModel.profile.observe(viewLifecycleOwner, ProfileActionHandler(this, 5))

        // A change of the login state reloads the profile.
        homeViewModel.bannerData.observe(viewLifecycleOwner, ProfileActionHandler(this, 6))

        // Every observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed
        // and never reach a stale binding.
        homeViewModel.promoLiveData.observe(viewLifecycleOwner, ProfileActionHandler(this, 7))

    }
}
