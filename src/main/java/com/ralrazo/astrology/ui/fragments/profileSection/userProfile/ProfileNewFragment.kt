/*
 * Shows the profile tab: it inflates the binding, takes HomeViewModel and EditProfileViewModel
 * from the hosting activity so they outlive this view and are shared with other screens, and
 * routes events to ProfileActionHandler instances by action id. Login state goes through id 4,
 * profile responses through id 6 and card taps through the other ids. Handlers read binding, so
 * onCreateView must run before any of them fires.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.userProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.databinding.AbstractDetailBinding
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.fragments.profileSection.editProfile.EditProfileViewModel
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.setClickListener

class ProfileNewFragment : Fragment() {

    lateinit var binding: AbstractDetailBinding
    val userProfileViewModel: HomeViewModel by activityViewModels()
    val editProfileViewModel: EditProfileViewModel by activityViewModels()

    /**
     * Filled by handler 6 from the customer-care data and read by handler 3; "0" leaves WhatsApp
     * taps doing nothing until then.
     */
    var contactNumber: String = ""
     var whatsappRedirection: String="0"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val user = ViewModelProvider(this).get(UserProfileViewModel::class.java)
        binding = AbstractDetailBinding.inflate(inflater,container,false)
        val homeActivity = activity as HomeActivityNew
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        userProfileViewModel.messageLiveData.value = BaseUiModel("Profile", true, true)
        // Handler 4 casts its value to a non-null Boolean.
        userProfileViewModel.notifyLoginState(ProfileActionHandler(this, 4))

        // Fixed text, not read from the installed package.
        binding.reviewCountText.text = "v. 1.0.20 (45)"
        binding.toolbarTitle.setClickListener(ProfileActionHandler(this, 5))


        AppHelper.getUserFromPref()?.let {
            // A null isLoggedInLiveData value is not == false, so nothing is requested before the
            // login state is known.
            if(userProfileViewModel.isLoggedInLiveData.value==false){
                editProfileViewModel.updateProfile(it.ledgerId)
            }
        }

        // LiveData hands its latest value to a new observer once started, so a response that
        // arrived earlier, even on a previous visit since the view model is activity-scoped, is
        // still shown.
        editProfileViewModel.profileDetails.observe(viewLifecycleOwner, ProfileActionHandler(this, 6))

        binding.profileCard.setClickListener(ProfileActionHandler(this, 7))
        binding.footerCard.setClickListener(ProfileActionHandler(this, 8))
        binding.locationCard.setClickListener(ProfileActionHandler(this, 9))
        binding.scheduleCard.setClickListener(ProfileActionHandler(this, 10))
        // Id 11 has no branch of its own and reaches the handler's final else.
        binding.reviewsCard.setClickListener(ProfileActionHandler(this, 11))
        binding.contactCard.setClickListener(ProfileActionHandler(this, 1))
        binding.languageCard.setClickListener(ProfileActionHandler(this, 2))
        binding.experienceCard.setClickListener(ProfileActionHandler(this, 3))
        // The pencil beside the name opens the edit profile screen.
        view.requireViewById<View>(ResourceIds.profile_edit_iv).setClickListener { (activity as HomeActivityNew).openEditProfile() }
        // Bookings opens the appointments (HomeActivityNew.openAppointments had no caller).
        view.requireViewById<View>(ResourceIds.bookings_mcv).setClickListener { (activity as HomeActivityNew).openAppointments() }

    }

}
