/*
 * Shows the order form for one service subcategory, filling it from navigation arguments, the
 * stored user and two activity-scoped ViewModels. onViewCreated loads states, starts group
 * requests and shows the banner and description, then wires the service list and clicks.
 * OrderInitiateCallback and OrderInitiateDetailClickListener read and write this fragment's public
 * fields, which hold the selection sent on submit. binding is non-null only from onCreateView to
 * onDestroyView.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderInitiateDetail

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.databinding.FragmentOrderInitiateDetailBinding
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.EventBannerAdapter
import com.ralrazo.astrology.ui.fragments.profileSection.editProfile.EditProfileViewModel
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.setClickListener
import com.bumptech.glide.Glide
import com.payu.gpay.utils.b

class OrderInitiateDetailFragment : Fragment() {
    /**
     * Holds navigation arguments, not a ViewModel: header, group ids, group type, subcategory and
     * LedgerId.
     */
    val orderViewModel: OrderInitiateDetailFragmentArgs by navArgs()
    val homeViewModel: HomeViewModel by activityViewModels()
    private val viewModel: OrderInitiateDetailViewModel by viewModels()
    val profileViewModel: EditProfileViewModel by activityViewModels()
    var service: AstroListResponseDataService? = null
    @JvmField var hasServiceSelected: Boolean = false
    @JvmField var binding: FragmentOrderInitiateDetailBinding? = null
    var serviceAdapter: EventBannerAdapter? = null
    var selectedMode: Int = 0
    /**
     * Replaced by the first id chosen in the state and city pickers.
     */
    var cityId = "0"
    var stateId = "0"
    var duration = ""
    var itemName = ""
    var itemDescription = ""
    var categoryId = ""
    var groupId = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOrderInitiateDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * profileViewModel outlives this fragment, so its state and city text is cleared here; a
     * fragment kept on the back stack skips onDestroy and keeps the text.
     */
    override fun onDestroy() {
        profileViewModel.placeOfBirth = ""
        profileViewModel.dateOfBirth = ""
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeViewModel.messageLiveData.value = orderViewModel.header
        val user = AppHelper.getUserFromPref()
        // States load only for a stored non-empty countryId, which must parse as an Int.
        if (user != null && user.countryId != null && user.countryId != "") {
            profileViewModel.loadStates(user.countryId!!.toInt())
        }
        homeViewModel.launchRequest(
            orderViewModel.parentCommandGroupId,
            orderViewModel.groupType,
        )
        val user2 = AppHelper.getUserFromPref()
        val userName = user2?.ledgerName
        binding!!.nameMtv.setText(userName)
        // Restores the state and city text still held in profileViewModel.
        binding!!.stateMtv.setText(profileViewModel.placeOfBirth)
        binding!!.cityMtv.setText(profileViewModel.dateOfBirth)
        profileViewModel.categoryId = orderViewModel.serviceSubCategory.aliasName
        homeViewModel.launchRequest(orderViewModel.serviceSubCategory.commanGroupId, orderViewModel.groupType)
        binding!!.categoryMtv.text = orderViewModel.serviceSubCategory.aliasName
        Glide.with(binding!!.root.context).load(orderViewModel.serviceSubCategory.bannerImage)
            .centerCrop()
            .placeholder(R.drawable.image_not_found)
            .into(binding!!.categoryBannerIv)
        // Passed unchanged to slot selection on submit.
        selectedMode = orderViewModel.LedgerId
        // Without a description, the title and description views are hidden; otherwise the HTML is
        // rendered in legacy mode (flag 0).
        if (orderViewModel.serviceSubCategory.groupDescription.isNullOrEmpty()) {
            b.hide(binding!!.categoryDescriptionMtv)
            b.hide(binding!!.categoryTitleMtv)
        } else {
            binding!!.categoryTitleMtv.text = orderViewModel.serviceSubCategory.aliasName
            binding!!.categoryDescriptionMtv.text =
                Html.fromHtml(orderViewModel.serviceSubCategory.groupDescription, 0)
            // Runs once the description has been laid out.
            binding!!.categoryDescriptionMtv.post(Runnable {
                binding!!.categoryDescriptionMtv.visibility = View.VISIBLE
            })
        }
        // Default group for submit until a category is chosen.
        groupId = orderViewModel.serviceSubCategory.commanGroupId
        // Adapter taps run mode 4, which records the tapped service.
        serviceAdapter = EventBannerAdapter(OrderInitiateCallback(this, 4))
        binding!!.slotDurationSelectorRv.adapter = serviceAdapter

        // Each list runs the list mode, preselecting its first service; observation ends with the
        // view lifecycle.
        homeViewModel.orderLiveData.observe(
            viewLifecycleOwner,
            Observer(OrderInitiateCallback(this, 5)),
        )

        binding!!.categoryMtv.setOnClickListener(OrderInitiateDetailClickListener(this, 0))

        binding!!.categoryDescriptionDataViewMtv.setOnClickListener(OrderInitiateDetailClickListener(this, 1))

        binding!!.stateMtv.setOnClickListener(OrderInitiateDetailClickListener(this, 2))

        binding!!.cityMtv.setOnClickListener(OrderInitiateDetailClickListener(this, 3))

        // Submit runs mode 3: validation, then navigation.
        binding!!.orderInitiateNowBtn.setClickListener(OrderInitiateCallback(this, 3))
    }
}
