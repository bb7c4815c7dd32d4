package com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.b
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
import com.ralrazo.astrology.utils.setOnDebounceClickListener

class AstrologerProfileFragment : Fragment() {
    private val astrologerViewModel: AstrologerProfileViewModel by viewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    private val commonViewModel: AstrologerListViewModel by viewModels()
    lateinit var binding: FragmentAstrologerProfileBinding
    private val args: ProfileArgs by navArgs()

    lateinit var astroListService: AstroListResponseDataService


    private val expertiseAdapter: ProfileTagAdapter by lazy {
        ProfileTagAdapter()
    }
    private val skillsAdapter: ProfileTagAdapter by lazy {
        ProfileTagAdapter()
    }

    private val feedbacksAdapter: FeedbackAdapter by lazy {
        FeedbackAdapter()
    }
    private val servicesAdapter: ServiceAdapter by lazy {
        // Created lazily because requireContext only works once the fragment is attached.
        ServiceAdapter(requireContext())
    }

    private val permissionLauncher =
        registerForActivityResult(b(1)) { }
    lateinit var permissionHelper: T


    private fun fetchProfile() {
        astrologerViewModel.fetchProfile(
            args.professionalLedgerId.toString(),
        )
    }

    private val recordAudioPermissions = if (Build.VERSION.SDK_INT >= 33) {
        arrayOf(Manifest.permission.RECORD_AUDIO)
    } else {
        arrayOf(Manifest.permission.RECORD_AUDIO)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAstrologerProfileBinding.inflate(layoutInflater)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header passed in the navigation arguments is handed to the activity-scoped model, so
        // the host activity can show it for this screen.
        homeViewModel.messageLiveData.value = args.header
        // The helper needs the activity and the launcher registered above, so it is built here
        // rather than at construction, when requireActivity would throw.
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
            // Nested scrolling is turned off so the feedback list scrolls with the page instead of
            // on its own.
            rvFeedbacks.isNestedScrollingEnabled = false
            rvFeedbacks.adapter = feedbacksAdapter
            rvServices.adapter = servicesAdapter
        }



        // The list from the shared astrologer model replaces the services list whenever it emits,
        // so it can overwrite the services set by the profile observer.
        commonViewModel.astrologers.observe(viewLifecycleOwner) {
            it?.let {
                it.data.let { data ->
                    servicesAdapter.submitList(data.list)
                }
            }
        }

        // Once loading reports false, the accumulated astrologer list is cleared so the next load
        // starts from an empty list instead of appending to old entries.
        commonViewModel.loading.observe(viewLifecycleOwner) {
            if (it == false) {
                commonViewModel.astrologerList.clear()
            }

        }


        // Pulling to refresh fetches the profile again using the ledger id from the arguments.
        binding.userProfileSwipeRefreshLayout.setOnRefreshListener {
            fetchProfile()
        }

        binding.giftFab.setOnDebounceClickListener {
            permissionLauncher.launch(recordAudioPermissions)
        }


        astrologerViewModel.profile.observe(viewLifecycleOwner) {
            it?.let {
                it.data.let { data ->

                    if (astrologerViewModel.offset == 0) {
                        servicesAdapter.submitList(data.allService)
                        expertiseAdapter.submitList(data.areaOfExpertise)
                        skillsAdapter.submitList(data.skills)

                    }

                    binding.apply {
                        tvProfessionalName.text = data.name

                        // A missing rating shows "0.0" so the field has the same one-decimal form
                        // as a real rating, for example 4.25 formatted as "4.2" or "4.3" depending
                        // on rounding.
                        if (data.avgRating != null) {
                            tvProfessionalRating.text =
                                String.format("%.1f", data.avgRating.toDouble())
                        } else {
                            tvProfessionalRating.text = "0.0"

                        }
                        tvProfessionalOrderCount.text = "${data.completeOrderCount ?: 0}"
                        tvProfessionalExperience.text =
                            "${data.experience?.div(12) ?: 0} years"
                        // At most two languages are read. With two, the first name is followed by
                        // " +1", so the label always shows one name and a count of one extra,
                        // never both names.
                        data.languagesKnown?.take(2)?.let {
                            tvProfessionalLanguages.text =
                                if (it.size > 1) it.joinToString(postfix = " +${it.size.minus(1)}") {
                                    it.languageKnown.toString().uppercase()
                                } else it.joinToString { it.languageKnown.toString().uppercase() }
                        }

                        tvProfessionalAbout.text = data.about
                        // Feedback count, list and visibility are set only on the first page. Null
                        // and empty feedbacks are treated alike: the count reads "0 Feedbacks",
                        // the list is emptied and both views are hidden.
                        if (astrologerViewModel.offset == 0) {
                            if (data.feedbacks.isNullOrEmpty()) {
                                tvFeedbacks.text = "0 Feedbacks"

                            } else {
                                tvFeedbacks.text = "${data.feedbacks.count()} Feedbacks"


                            }

                            if (!data.feedbacks.isNullOrEmpty()) {
                                feedbacksAdapter.submitList(data.feedbacks)

                            } else {
                                feedbacksAdapter.submitList(emptyList())
                            }
                            if (!data.feedbacks.isNullOrEmpty()) {
                                tvFeedbacks.visibility = View.VISIBLE

                            } else {
                                tvFeedbacks.visibility = View.GONE

                            }
                            rvFeedbacks.visibility =
                                if (data.feedbacks.isNullOrEmpty()) View.GONE else View.VISIBLE

                            rvSkills.visibility =
                                if (data.skills.isNullOrEmpty()) View.GONE else View.VISIBLE
                        }
                    }
                }
            }

        }

        homeViewModel.bannerData.observe(viewLifecycleOwner) {
            homeViewModel.startBannerSlider(it)
        }

        homeViewModel.promoLiveData.observe(viewLifecycleOwner) { }

    }
}
