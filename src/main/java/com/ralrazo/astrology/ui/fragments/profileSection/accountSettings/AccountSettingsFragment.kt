/*
 * Shows the account settings screen and handles logout. When the view is created, it posts
 * "Account Settings" through the activity-scoped HomeViewModel. Tapping logout signs out any user
 * whose role is not "4" at once. For role "4", it first calls walletLoad on a fragment-scoped
 * ProfessionalDashboardViewModel and logs out only after the observed tertiary result succeeds
 * with a true status.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.accountSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.GenericResponseNew
import com.ralrazo.astrology.databinding.FragmentAccountSettingsBinding
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard.ProfessionalDashboardViewModel
import com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard.walletLoad
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.ViewHelper

class AccountSettingsFragment : Fragment() {
    private lateinit var binding: FragmentAccountSettingsBinding
    /**
     * Both viewModels() delegates scope their models to this fragment, so their state lasts only
     * as long as the fragment does.
     */
    private val accountSettingsViewModel :AccountSettingsViewModel by viewModels()
   private val professionalViewModel : ProfessionalDashboardViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding= FragmentAccountSettingsBinding.inflate(layoutInflater)
        return binding.root
    }
    /**
     * activityViewModels() returns the same instance the host activity and its other fragments
     * use.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, including returns from the back stack.
        homeViewModel.messageLiveData.value = BaseUiModel("Account Settings",false,true)

        ViewHelper.setClickListener(binding.logoutMcv){
            val isProfessional = AppHelper.getUserRole()=="4"
            if(isProfessional){
                professionalViewModel.walletLoad()
                // Observation is bound to viewLifecycleOwner, so it stops when this fragment's
                // view is destroyed.
                professionalViewModel.tertiaryResultLive.observe(viewLifecycleOwner){
                    if(it is Success){
                        val response = it.data as GenericResponseNew?
                        if(response?.status==true){
                            AppHelper.logout(activity as HomeActivityNew?)
                        }else{
                            Toast.makeText(context,response?.message,Toast.LENGTH_LONG).show()
                        }
                    }else{
                        // Every result that is not a Success is passed to AppHelper.handleError.
                        AppHelper.handleError(activity as HomeActivityNew?,true,it,false)
                    }
                }
            }else{
                AppHelper.logout(activity as HomeActivityNew?)
            }
        }
    }

}
