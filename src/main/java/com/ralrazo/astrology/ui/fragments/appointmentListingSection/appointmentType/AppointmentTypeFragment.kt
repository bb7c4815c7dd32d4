/*
 * Shows one tab of appointments in a swipe-to-refresh list and picks how to load it from the
 * signed-in user's role, read from the activity-scoped HomeViewModel. Professionals fetch pending
 * appointments through an activity-shared AppointmentTypeViewModel and run collectStateOnStart
 * while the view lives. Every other role loads through loadLedger, renders the fragment-scoped
 * AppointmentListingViewModel's appointments and mutableError LiveData, and reloads when an
 * activity result with code 2 lands in pendingResult. The binding exists only between onCreateView
 * and onDestroyView, so every binding!! step must run in that window.
 */
package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointmentType

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.response.custom.UserRoleModel
import com.ralrazo.astrology.databinding.RefreshListBinding2
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.UserRole
import kotlinx.coroutines.launch

class AppointmentTypeFragment : Fragment() {
    /**
     * Status filter taken from the arguments and also passed to loadLedger as its page number.
     */
    @JvmField var assignStatus: Int? = null
    var binding: RefreshListBinding2? = null
    var adapter: com.afollestad.date.adapters.b? = null
    var hasLoaded = false

    /**
     * Resolves the activity on first read, so ledgerViewModel must not be touched before the
     * fragment is attached; NONE skips locking, which suits main-thread-only use.
     */
    private val ledgerViewModelLazy2 =
        lazy(mode = LazyThreadSafetyMode.NONE, initializer = { requireActivity() })
    /**
     * Kept in the activity's store, so all fragments of that activity share one
     * AppointmentTypeViewModel; the factory and extras also come from the activity through the two
     * provider classes.
     */
    val ledgerViewModelLazy: Lazy<AppointmentTypeViewModel> =
        ViewModelLazy(AppointmentTypeViewModel::class, { ledgerViewModelLazy2.value.viewModelStore }, ViewModelFactoryProvider(this, ledgerViewModelLazy2), ViewModelCreationExtrasProvider(ledgerViewModelLazy2))
    val ledgerViewModel:AppointmentTypeViewModel get() = ledgerViewModelLazy.value

    /**
     * Activity-scoped, so this fragment reads the same HomeViewModel, and the same userLiveData,
     * as its activity.
     */
    val homeViewModelLazy =
        ViewModelLazy(HomeViewModel::class, { requireActivity().viewModelStore }, ActivityViewModelFactoryProvider2(this), { requireActivity().defaultViewModelCreationExtras })

    // Getter for the ViewModel
    val appointmentViewModel: com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointment.AppointmentListingViewModel
        get() {
            return appointmentViewModelLazy.value
        }

    /**
     * The store is this fragment's, but the factory is the activity's default one; the extras are
     * the fragment's own.
     */
    private val appointmentViewModelLazy =
        ViewModelLazy(com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointment.AppointmentListingViewModel::class, {
            // each tab's own list (an activity-wide one showed every tab the list fetched last)
            viewModelStore
        }, ActivityViewModelFactoryProvider(this), {
            defaultViewModelCreationExtras
        })

    // Load ledger method
    fun loadLedger(pageNumber: Int, ledgerId: String) {
        // Runs on the fragment's lifecycleScope, not the view's, so a fetch survives view
        // recreation and is cancelled only with the fragment; fetchAppointmentsSuspend takes
        // ledgerId first and pageNumber second.
        lifecycleScope.launch {
            fetchAppointmentsSuspend(ledgerId, pageNumber)
        }
    }

    val pendingResult: MutableLiveData<Any> = MutableLiveData()


    /**
     * The same LiveData object as pendingResult under a private name, so a write through either
     * reaches the reload observer.
     */
    private val resultData = pendingResult


    /**
     * Registered in a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    val activityResultLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { result: ActivityResult ->
            if (result.resultCode == 2) {
                // Only result code 2 posts the returned Intent, which wakes the reload observer;
                // the callback below runs for every result code.
                resultData.setValue(result.data)
            }
            // the call's end (RESULT_OK, orderStatus 1) reloads this tab and thanks the user
            AppointmentTypeCallback(this, 1).onActivityResult(result)
        }
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("type")
            // Bundle.getInt gives 0 for a missing key, so assignStatus stays null only when the
            // fragment has no arguments.
            assignStatus = it.getInt("assignStatus")

        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layout inflater rather than the passed one, and does
        // not attach to container; the parent adds the returned root.
        binding = RefreshListBinding2.inflate(getLayoutInflater(), container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the dead view tree is not held; a binding!! after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Handle ledger data
        val s = when((homeViewModelLazy.value.userLiveData.value as UserRoleModel?)?.userRoleType){
            com.ralrazo.astrology.utils.UserRole.PROFESSIONAL -> 1
            else -> -1
        }
        // Only PROFESSIONAL maps to 1; a missing user, a null userLiveData value or any other role
        // maps to -1 and takes the else path.
        when (s) {
            1 -> {
                // Set up RecyclerView for ledger data
                adapter = com.afollestad.date.adapters.b(AppointmentClickListener(this,0), NoOpHandler)
                binding!!.recyclerView.setAdapter(adapter)
                val user = AppHelper.getUserFromPref()
                user?.let {
                    val ledgerId = it.ledgerId
                    ledgerId?.let {
                        // Load the appropriate ledger based on assignStatus
                        if (assignStatus != null) {
                            val status = assignStatus
                            (activity as HomeActivityNew).showProgressDialog()
                            // Runs only when a stored user with a ledgerId exists and assignStatus
                            // is set; the cast above requires the host to be HomeActivityNew.
                            ledgerViewModel.fetchPendingAppointments(
                                modelId = ledgerId,
                                status = status!!
                            )
                        }
                    }
                }

                // Set up swipe-to-refresh
                binding!!.refreshLayout.setOnRefreshListener(
                    object : SwipeRefreshLayout.OnRefreshListener {
                        override fun onRefresh() {
                            // Reload data when swiped
                            AppointmentTypeCallback(this@AppointmentTypeFragment, 0).onRefresh()
                        }
                    }
                )
                // Bound to the view lifecycle, so collection stops at onDestroyView and starts
                // again with the next view.
                viewLifecycleOwner.lifecycleScope.launch {
                    collectStateOnStart()
                }
            }
            else -> {
                adapter = com.afollestad.date.adapters.b(
                    AppointmentClickListener(this, 1),
                    AppointmentClickListener(this, 2)
                )
                binding!!.recyclerView.setAdapter(adapter)


                // The first load needs a stored user, its ledgerId and a non-null assignStatus;
                // otherwise nothing is fetched and no progress dialog appears.
                val s2 = AppHelper.getUserFromPref()
                if (s2 != null) {
                    val ledgerId = s2.ledgerId
                    if (ledgerId != null && assignStatus != null) {
                        (activity as HomeActivityNew).showProgressDialog()
                        this.loadLedger(assignStatus!!, ledgerId)
                    }
                }
                binding!!.refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                    // A swipe reload shows no progress dialog; the spinner is stopped by the
                    // appointments observer.
                    override fun onRefresh() {
                        val user = AppHelper.getUserFromPref()
                        if (user != null) {
                            val ledgerId = user.ledgerId
                            if (ledgerId != null) {
                                loadLedger(assignStatus!!, ledgerId)
                            }
                        }
                    }
                })
                // The posted value itself is ignored and only signals a reload. LiveData replays
                // its last value to a new observer, so a result posted before the view was
                // recreated reloads the list again at once.
                resultData.observe(getViewLifecycleOwner()) { result ->
                    val user = AppHelper.getUserFromPref()
                    if (user?.ledgerId != null &&
                        assignStatus != null) {
                        loadLedger(assignStatus!!, user.ledgerId.orEmpty())
                    }

                }

                // These observers follow the view lifecycle, so they detach at onDestroyView and
                // are added again once for each new view; each emission is cast to NetworkBase.
                appointmentViewModel.appointments.observe(getViewLifecycleOwner()) {
                    // A status update ends both the activity progress and the swipe spinner and
                    // reloads the list once (AppointmentResultHandler mode 0).
                    appointments -> (requireActivity() as HomeActivityNew).hideProgressDialog()
                    binding!!.refreshLayout.setRefreshing(false)
                    AppointmentResultHandler(this, 0).invoke(appointments as NetworkBase)
                }
                // Appointment list results fill the adapter (mode 1).
                appointmentViewModel.mutableError.observe(getViewLifecycleOwner()) {
                    // Error emissions also arrive as NetworkBase and go to the handler with mode
                    // 1.
                    AppointmentResultHandler(this, 1).invoke(it as NetworkBase)
                }

            }
        }
    }
}
