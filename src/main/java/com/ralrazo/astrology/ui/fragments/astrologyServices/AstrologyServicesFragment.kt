/*
 * Shows the astrology services screen. The binding is inflated lazily, the screen reports its
 * title and bar visibility to the activity-scoped HomeViewModel, and it wires six service rows to
 * ServiceClickHandler instances chosen by index. Its own view model and the StateViewModel use
 * this fragment as their store owner through ServicesFragmentProviderLambda. HomeViewModel takes
 * the activity's store, factory and extras. Clicks are recorded through logServiceClick.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.v
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.databinding.FragmentAstrologyServicesBinding
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.commonViewModel.flowCollectorCoroutine
import com.ralrazo.astrology.ui.commonViewModel.StateViewModel
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.ViewHelper
import kotlinx.coroutines.launch

class AstrologyServicesFragment : Fragment() {

    /**
     * Index 3 falls to the provider's else branch and returns the fragment itself, so this view
     * model is scoped to this fragment.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: AstrologyServicesViewModel by viewModels(
        ownerProducer = ServicesFragmentProviderLambda(this, 3) as () -> ViewModelStoreOwner
    )

    /**
     * Indices 1 and 2 supply the activity's store and creation extras, so this instance is shared
     * with anything else using the activity's store.
     */
    @Suppress("UNCHECKED_CAST")
    val homeViewModel: HomeViewModel by ViewModelLazy(
        HomeViewModel::class,
        ServicesFragmentProviderLambda(this, 1) as () -> ViewModelStore,
        ActivityViewModelFactoryLambda(this),
        ServicesFragmentProviderLambda(this, 2) as () -> CreationExtras
    )

    /**
     * Index 4 also returns the fragment, giving StateViewModel the same fragment scope.
     */
    @Suppress("UNCHECKED_CAST")
    private val commonViewModel: StateViewModel by viewModels(
        ownerProducer = ServicesFragmentProviderLambda(this, 4) as () -> ViewModelStoreOwner
    )

    /**
     * Index 0 inflates and binds the layout on first access, and every later access returns that
     * same binding object.
     */
    private val binding = lazy(ServicesFragmentProviderLambda(this, 0))

    fun getBinding(): FragmentAstrologyServicesBinding {
        // The cast is needed because the provider lambda is typed to return Any.
        return binding.value as FragmentAstrologyServicesBinding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tells the activity-level model to show the "Services" title with both the bottom
        // navigation and the action bar visible.
        homeViewModel.messageLiveData.value = BaseUiModel("Services", showBottomNav = true, showActionBar = true)

        // Rows use handler indices 0, 2, 4, 5, 6 and 7; indices 1 and 3 are the login callbacks
        // that handlers 2 and 4 create themselves.
        ViewHelper.setClickListener(getBinding().astroServiceHoroscopeLl, ServiceClickHandler(this, 0))
        ViewHelper.setClickListener(getBinding().astroServiceKundliLl, ServiceClickHandler(this, 2))
        ViewHelper.setClickListener(getBinding().astroServiceKundliMatchLl, ServiceClickHandler(this, 4))
        ViewHelper.setClickListener(getBinding().astroServiceZodiacCompatibilityLl, ServiceClickHandler(this, 5))
        ViewHelper.setClickListener(getBinding().astroServicePanchangLl, ServiceClickHandler(this, 6))
        ViewHelper.setClickListener(getBinding().astroServiceFindAstrologerLl, ServiceClickHandler(this, 7))
        // Launched in the view model's scope rather than the view's, so this job is not cancelled
        // when the view is destroyed.
        commonViewModel.viewModelScope.launch { flowCollectorCoroutine("3", commonViewModel) }

        /**
         * Collects the commonViewModel state for the view's lifetime
         * */
        viewLifecycleOwner.lifecycleScope.launch {
            commonViewModel.state.collect(v(this@AstrologyServicesFragment, 10))
        }
    }


    companion object {
        @JvmStatic
        fun logServiceClick(fragment: AstrologyServicesFragment, serviceName: String) {
            // A missing user or ledger id gives an empty string, which selects the "__V__" event
            // names.
            val data = AppHelper.getUserFromPref()
            val ledgerId = data?.ledgerId ?: ""

            val bundle = Bundle()
            // user_id is put in the bundle even when it is empty.
            bundle.putString("user_id", ledgerId)
            if (ledgerId == "") {
                // For example, "panchang_clicked" with no ledger id logs
                // "services__V__panchang_clicked" to both Firebase and Facebook.
                AppHelper.logFirebaseEvent("services__V__${serviceName}", bundle, false)
                AppHelper.logFacebookEvent(bundle, "services__V__${serviceName}")
            } else {
                AppHelper.logFirebaseEvent("services__${serviceName}", bundle, false)
                AppHelper.logFacebookEvent(bundle, "services__${serviceName}")
            }
        }
    }
}
