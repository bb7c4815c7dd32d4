/*
 * Runs the professional dashboard screen. On each resume it checks Do Not Disturb policy access
 * and overlay permission. It wires clicks, pull-to-refresh and LiveData observers to
 * ProfessionalDashboardHandler and ProfessionalDashboardCallback instances. Three view models
 * resolve lazily, and onViewCreated loads dashboard and profile data for the stored user's ledger
 * id. The binding is set in onCreateView and read with !! afterwards, so the later lifecycle
 * methods rely on that having run first.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.T
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.VerifyOtpModelData
import com.ralrazo.astrology.databinding.FragmentProfessionalDashboardBinding
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.MultiTypeAdapter
import com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointment.AppointmentListingViewModel
import com.ralrazo.astrology.ui.fragments.astrologyServices.ServicesDispatchLambda
import com.ralrazo.astrology.ui.fragments.chatMessaages.CreationExtrasProvider
import com.ralrazo.astrology.ui.fragments.chatMessaages.ViewModelStoreProvider
import com.ralrazo.astrology.ui.fragments.profileSection.editProfile.EditProfileViewModel
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.ViewHelper
import kotlin.LazyThreadSafetyMode

@Suppress("UNCHECKED_CAST")
class ProfessionalDashboardFragment : Fragment() {

    /**
     * The run block executes once during construction and only builds the delegate; the view model
     * itself is created on first read. Store, factory and creation extras all read the same
     * ownerLazy, so they share one owner, and LazyThreadSafetyMode.NONE means that first read must
     * not race across threads.
     */
    val dashboardViewModel: ProfessionalDashboardViewModel by run {
        val ownerLazy = lazy(
            LazyThreadSafetyMode.NONE,
            ServicesDispatchLambda(FragmentViewModelStoreProvider(this, 6), 15)
        )
        ViewModelLazy(
            ProfessionalDashboardViewModel::class,
            ViewModelStoreProvider(ownerLazy, 1) as () -> ViewModelStore,
            LazyOwnerViewModelFactory(this, ownerLazy as Lazy<androidx.lifecycle.ViewModelStoreOwner>),
            CreationExtrasProvider(ownerLazy)
        )
    }
    /**
     * Like the other ViewModelLazy delegates, this creates nothing until it is first read in
     * onViewCreated, when the fragment is attached.
     */
    val editProfileViewModel: EditProfileViewModel by ViewModelLazy(
        EditProfileViewModel::class,
        FragmentViewModelStoreProvider(this, 0) as () -> ViewModelStore,
        FragmentFactoryProvider(this),
        FragmentViewModelStoreProvider(this, 1) as () -> CreationExtras
    )
    val homeViewModel: HomeViewModel by ViewModelLazy(
        HomeViewModel::class,
        FragmentViewModelStoreProvider(this, 2) as () -> ViewModelStore,
        FragmentFactoryProviderSecond(this),
        FragmentViewModelStoreProvider(this, 3) as () -> CreationExtras
    )

    init {
        // Created but never stored
        ViewModelLazy(
            AppointmentListingViewModel::class,
            FragmentViewModelStoreProvider(this, 4) as () -> ViewModelStore,
            FragmentFactoryProviderThird(this),
            FragmentViewModelStoreProvider(this, 5) as () -> CreationExtras
        )
    }

    var binding: FragmentProfessionalDashboardBinding? = null
    var adapter: MultiTypeAdapter? = null
    var permissionHelper: T? = null

    /**
     * Registered from a field initializer, so registration happens while the fragment is
     * constructed and before it is started, which registerForActivityResult requires.
     */
    val permissionLauncher: androidx.activity.result.ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ProfessionalDashboardCallback(this)
    )

    val recordAudioPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.RECORD_AUDIO)
    } else {
        arrayOf(Manifest.permission.RECORD_AUDIO)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfessionalDashboardBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from system settings updates both prompt rows.
        val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // With policy access granted, the filter is reset to INTERRUPTION_FILTER_ALL so every
        // notification interrupts again; without access, the Do Not Disturb row is made visible
        // instead.
        if (notificationManager.isNotificationPolicyAccessGranted) {
            notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)
            com.payu.gpay.utils.b.hide(binding!!.dndPermissionLl)
        } else {
            binding!!.dndPermissionLl.visibility = View.VISIBLE
        }
        // Overlay permission only changes its own row; nothing else is touched here.
        if (Settings.canDrawOverlays(context)) {
            com.payu.gpay.utils.b.hide(binding!!.aotPermissionLl)
        } else {
            binding!!.aotPermissionLl.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigning value directly uses LiveData.setValue, which must happen on the main thread,
        // as it does in this callback.
        homeViewModel.messageLiveData.value =
            BaseUiModel("Home", true, true)

        com.payu.gpay.utils.b.hide(binding!!.tvAppointments)
        com.payu.gpay.utils.b.hide(binding!!.rvAppointments)

        // Created once the view exists, so requireActivity has an attached activity; it receives
        // the launcher registered at construction.
        permissionHelper = T(
            29,
            requireActivity(),
            permissionLauncher
        )

        val user: VerifyOtpModelData? = AppHelper.getUserFromPref()
        // If no user is stored or ledgerId is null, neither load is requested.
        user?.ledgerId?.let {
            dashboardViewModel.loadProfessionalData(it)
            editProfileViewModel.updateProfile(it)
        }

        // The same callback type also receives permission results from permissionLauncher.
        binding!!.swipeRefreshLayout.setOnRefreshListener(
            ProfessionalDashboardCallback(this)
        )

        // The small integers pick which ProfessionalDashboardHandler case handles each view.
        ViewHelper.setClickListener(binding!!.dndPermissionLl, ProfessionalDashboardHandler(this, 3))
        ViewHelper.setClickListener(binding!!.aotPermissionLl, ProfessionalDashboardHandler(this, 4))
        // Observe network status
        homeViewModel.networkStatusLiveData.observe(
            viewLifecycleOwner,
            ProfessionalDashboardHandler(this, 5)
        )

        ViewHelper.setClickListener(binding!!.orderMcv, ProfessionalDashboardHandler(this, 6))

        ViewHelper.setClickListener(binding!!.payoutMcv, ProfessionalDashboardHandler(this, 7))

        ViewHelper.setClickListener(binding!!.chatMcv, ProfessionalDashboardHandler(this, 8))
        editProfileViewModel.profileDetails.observe(
            viewLifecycleOwner,
            ProfessionalDashboardHandler(this, 9)
        )
        // Observers bound to viewLifecycleOwner stop receiving after the view is destroyed and are
        // removed with it.
        dashboardViewModel.primaryResultLive.observe(
            viewLifecycleOwner,
            ProfessionalDashboardHandler(this, 1)
        )
        dashboardViewModel.secondaryResultLive.observe(
            viewLifecycleOwner,
            ProfessionalDashboardHandler(this, 2)
        )
    }
}
