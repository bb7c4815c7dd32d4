package com.ralrazo.astrology.ui.fragments.profileSection.editProfile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.EditProfileResponse
import com.ralrazo.astrology.data.network.response.Profile
import com.ralrazo.astrology.databinding.ProfileBindingBase
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.UserHelper
import com.ralrazo.astrology.utils.ViewHelper
import kotlinx.coroutines.launch

class EditProfileFragment : Fragment() {
    private val viewModel by activityViewModels<EditProfileViewModel>()

    private var _binding: ProfileBindingBase? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val homeViewModel by activityViewModels<HomeViewModel>()
    val flagValue = "1"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_edit_profile, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    /**
     * Requests the details of the stored user's group, if one is known.
     */
    private  fun getUserSummary(){
        // Does nothing when no user is stored or the stored user has no groupId.
        AppHelper.getUserFromPref()?.let {
            val groupId = it.groupId
            if(groupId != null){
                // Runs in the view model's scope, so the request continues across view recreation
                // and ends when the shared view model is cleared.
                viewModel.viewModelScope.launch {
                    fetchUserDetail(groupId, viewModel)
                }
            }

        }

    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bindingView = binding
        // Null when the home view model has not yet received a user.
        bindingView.userType = homeViewModel.userLiveData.value?.userRole
        binding.apply {

            //setup toolbar
            homeViewModel.messageLiveData.setValue(BaseUiModel("Edit Profile", false,true))

            (activity as HomeActivityNew).setupToolbar()
            getUserSummary()
            // Observed with the view lifecycle so updates stop when the view is destroyed and
            // resume on recreation.
            viewModel.languageState.observe(viewLifecycleOwner, Observer {
                // The cast throws if languageState ever carries another type.
                val userInfo = it as EditProfileResponse

                dob.text = AppHelper.changeDobFormat(userInfo.customer?.dob)
                mobileNumber.text = userInfo.customerProfile?.mobile
                emailId.text = userInfo.customer?.email

                // Every section is passed a null LiveData, so these calls only toggle visibility.
                showIfAllowed(fifthLayout, userInfo.fifth,null)
                showIfAllowed(secondLayout,userInfo.second,null)
                showIfAllowed(thirdLayout,userInfo.third,null)
                showIfAllowed(fourthLayout,userInfo.fourth,null)
                showIfAllowed(sixthLayout,userInfo.sixth,null)
                showIfAllowed(seventhLayout,userInfo.seventh,null)
                showIfAllowed(eighthLayout,userInfo.eighth,null)
                showIfAllowed(ninthLayout,userInfo.ninth,null)
                showIfAllowed(tenthLayout,userInfo.tenth,null)
                showIfAllowed(eleventhLayout,userInfo.eleventh,null)
                showIfAllowed(twelveLayout,userInfo.twelth,null)
                showIfAllowed(thirteenLayout,userInfo.thirteen,null)


                // The loader is hidden only once a response arrives; if none arrives it stays
                // shown.
                AppHelper.hideLoader()

            })

            ViewHelper.setClickListener(txtView3){
                val action = EditProfileFragmentDirections.actionEditProfileFragmentToEditProfileDetails("Edit Profile")
                action.title = "Edit Profile Detail"

                findNavController().navigate(action)
            }

            ViewHelper.setClickListener(thirdLabel) {
                val action = EditProfileFragmentDirections.actionEditProfileFragmentToFirst()
                action.title = "Edit First Data"
                findNavController().navigate(action)
            }

            ViewHelper.setClickListener(sixthLabel) {
                val action = EditProfileFragmentDirections.actionEditProfileFragmentToEditProfileEightFragment()
                action.title = "Edit Medical Documents"
                // Company users always get the fixed medical_documents slug; other users get the
                // slug from tenthLabel's lowercased text.
                if (AppHelper.getUserFromPref()?.userRole == UserHelper.COMPANY){
                    action.subslug="medical_documents"
                }else{
                    action.subslug=tenthLabel.text.toString().lowercase()
                }
                findNavController().navigate(action)
            }
            ViewHelper.setClickListener(secondLabel) {

                val action =
                    EditProfileFragmentDirections.actionEditProfileFragmentToSecondEditProfileFragment()
                action.title = "Edit Second Data"
                // The slug is taken from the displayed text in lowercase, so changing the label
                // wording changes the destination's slug.
                action.subslug=secondText.text.toString().lowercase()
                findNavController().navigate(action)
            }

            ViewHelper.setClickListener(fifthLabel) {
                val action =
                    EditProfileFragmentDirections.actionEditProfileFragmentToFifthEditProfileFragment()
                action.title = "Edit Fifth Data"
                action.subslug=fifthText.text.toString().lowercase()
                findNavController().navigate(action)
            }


            ViewHelper.setClickListener(eighthLabel){
                val actionNine = EditProfileFragmentDirections.actionEditProfileFragmentToNinth()
                actionNine.title = "Edit Ninth Data"
                actionNine.subSlug=eighthText.text.toString().lowercase()
                findNavController().navigate(actionNine)
            }

            ViewHelper.setClickListener(tenthLabel){
                val actionClinicExiteinse = EditProfileFragmentDirections.actionEditProfileFragmentToIntensiveCareClinicExitinse()
                actionClinicExiteinse.title = "IntensiveCare Clinic Exiteinse"
                actionClinicExiteinse.subSlug=tenthText.text.toString().lowercase()
                findNavController().navigate(actionClinicExiteinse)
            }

            ViewHelper.setClickListener(fourthLabel){
                val actionSsignYou = EditProfileFragmentDirections.actionEditProfileFragmentToSignYou()
                actionSsignYou.title = "SIGN YOU"
                actionSsignYou.subSlug=fourthText.text.toString().lowercase()
                findNavController().navigate(actionSsignYou)
            }

            ViewHelper.setClickListener(ninthLabel){
                // Reuses the same destination as sixthLabel, distinguished only by title and slug.
                val actionEditProfileEighth = EditProfileFragmentDirections.actionEditProfileFragmentToEditProfileEightFragment()
                actionEditProfileEighth.title = "Edit Eighth Data"
                actionEditProfileEighth.subslug=ninthText.text.toString().lowercase()
                findNavController().navigate(actionEditProfileEighth)
            }


            viewModel.genderState.observe(viewLifecycleOwner, Observer {
                // Shows whatever genderState emits as text, using its toString form.
                AppHelper.showToastMessage(it.toString())
            })


            viewModel.updateState.observe(viewLifecycleOwner, Observer {
                AppHelper.showToastMessage(it.toString())
            })

        }
    }


    companion object{
        /**
         * Shows [view] and publishes the profile's values when the entry is allowed, hides it otherwise.
         */
        fun showIfAllowed(
            view: View,
            data: Profile,
            liveData: MutableLiveData<Any>?
        ) {

            // Only an isAllow value of exactly 1 shows the section; any other value takes the
            // hiding branch.
            if (data.isAllow == 1) {
                view.visibility = View.VISIBLE
                // The safe call skips publishing when no LiveData is supplied.
                liveData?.setValue(data.values)
            } else {
                com.payu.gpay.utils.b.i(view)
            }
        }
    }

}
