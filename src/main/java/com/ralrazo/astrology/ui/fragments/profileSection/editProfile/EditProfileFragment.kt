/*
 * Hosts the edit-profile screen. It inflates a data-bound layout, sets the toolbar title through
 * the shared HomeViewModel and requests the stored user's group details. It also wires each picker
 * view and the save button to an EditProfileCallback, each created with its own integer case.
 * Three view-model LiveData streams are observed with the view lifecycle owner, and each feeds the
 * same callback type with a different case. showIfAllowed shows or hides a card, depending on a
 * profile's allow flag.
 */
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
import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.ListValues
import com.ralrazo.astrology.data.network.response.Profile
import com.ralrazo.astrology.databinding.ProfileBindingBase
import com.ralrazo.astrology.data.network.response.custom.UserRoleModel
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.ViewHelper
import kotlinx.coroutines.launch

class EditProfileFragment : Fragment() {
    /**
     * Scoped to the activity, so this view model and its state outlive this fragment's view and
     * are shared with anything else in the same activity that asks for it.
     */
    val viewModel by activityViewModels<EditProfileViewModel>()

    private var _binding: ProfileBindingBase? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so callers
     * must stay within the view's lifetime.
     */
    val binding get() = _binding!!
    val homeViewModel by activityViewModels<HomeViewModel>()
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
        // Clearing the binding releases the destroyed view hierarchy while the fragment instance
        // itself may live on, for example on the back stack.
        _binding = null
    }

    /**
     * Requests the details of the stored user's group, if one is known.
     */
    private  fun getUserSummary(){
        // No request is made when no user is stored, or when the stored user has no groupId.
        AppHelper.getUserFromPref()?.let {
            val groupId = it.groupId
            if(groupId != null){
                // Launched in the view model's scope, so the fetch keeps running when the view is
                // destroyed and stops only when the view model is cleared.
                viewModel.viewModelScope.launch {
                    fetchUserDetailCoroutine(groupId, viewModel)
                }
            }

        }

    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bindingView = binding
        // A null user value gives a null userType, because the safe call stops at null.
        bindingView.userType = (homeViewModel.userLiveData.value as UserRoleModel?)?.userRole
        binding.apply {

            //setup toolbar
            homeViewModel.messageLiveData.setValue(BaseUiModel("Edit Profile", false,true))

            (activity as HomeActivityNew).updateToolbar()
            getUserSummary()
            // The field settings of the profession decide which cards show (EditProfileCallback
            // case 6); observed with the view lifecycle so updates stop when the view is destroyed.
            viewModel.languageState.observe(viewLifecycleOwner, EditProfileCallback(this@EditProfileFragment, 6))

            // Each card opens its picker; the odd case opens the picker that returns to the case
            // before it.
            ViewHelper.setClickListener(experienceCard, EditProfileCallback(this@EditProfileFragment, 1))
            ViewHelper.setClickListener(stateCard, EditProfileCallback(this@EditProfileFragment, 8))
            ViewHelper.setClickListener(cityCard, EditProfileCallback(this@EditProfileFragment, 10))
            ViewHelper.setClickListener(languageCard, EditProfileCallback(this@EditProfileFragment, 12))
            ViewHelper.setClickListener(categoryText, EditProfileCallback(this@EditProfileFragment, 14))
            ViewHelper.setClickListener(expertiseCard, EditProfileCallback(this@EditProfileFragment, 16))
            ViewHelper.setClickListener(practiceCard, EditProfileCallback(this@EditProfileFragment, 18))
            ViewHelper.setClickListener(tagsCard, EditProfileCallback(this@EditProfileFragment, 20))
            ViewHelper.setClickListener(saveNowButton, EditProfileCallback(this@EditProfileFragment, 3))

            // The loaded state and city options show the saved state and city names.
            viewModel.genderState.observe(viewLifecycleOwner, EditProfileCallback(this@EditProfileFragment, 4))


            // Bound to the view lifecycle like the other observers, so a value posted after the
            // view is destroyed does not reach this view.
            viewModel.updateState.observe(viewLifecycleOwner, EditProfileCallback(this@EditProfileFragment, 5))

        }
    }


    companion object{
        /**
         * Shows [view] and publishes the profile's values when the entry is allowed, hides it otherwise.
         */
        fun showIfAllowed(
            view: View,
            data: Profile,
            liveData: MutableLiveData<List<ListValues>?>?
        ) {

            // Only 1 counts as allowed. Any other value, such as 0 or 2, hides the view and leaves
            // liveData unchanged.
            if (data.isAllow == 1) {
                view.visibility = View.VISIBLE
                // setValue must run on the main thread. When liveData is null, nothing is
                // published, but the view is still shown.
                liveData?.setValue(data.values)
            } else {
                com.payu.gpay.utils.b.hide(view)
            }
        }
    }

}
