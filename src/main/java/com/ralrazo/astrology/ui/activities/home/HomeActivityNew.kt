/*
 * Runs the home screen. onCreate inflates the layout and fills the tab pager with the client or
 * professional tab list according to the role. It adds a NavHostFragment for screens pushed over
 * the tabs, then wires toolbar clicks, bottom navigation, LiveData observers and flow collectors
 * to numbered HomeActivityCallback and collector objects, each of which gets this activity. Those
 * helpers call back into the public methods here, many of which exist under several alias names,
 * to switch tabs, open or collapse the free chat, recommended and order waiting sheets, and push
 * login, recharge or profile screens. The countdown, picked service and banner flags are fields
 * shared between those helpers, and onDestroy undoes the timer and update-listener setup done in
 * onCreate.
 */
package com.ralrazo.astrology.ui.activities.home

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.ralrazo.astrology.LayoutRes
import com.ralrazo.astrology.MenuRes
import com.ralrazo.astrology.NavigationRes
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.StringRes
import com.ralrazo.astrology.chat.DestinationChangedListener
import com.ralrazo.astrology.chat.LambdaObserverAdapter
import com.ralrazo.astrology.data.network.NetworkListener
import com.ralrazo.astrology.data.network.NetworkMonitor
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.repositories.common.IntLiveDataHolder
import com.ralrazo.astrology.databinding.BaseMainBinding
import com.ralrazo.astrology.databinding.MainActivityBinding
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.activities.orderRequest.OrderRequestViewModel
import com.ralrazo.astrology.ui.adapters.AstroListAdapter2
import com.ralrazo.astrology.ui.adapters.viewPagerAdapter.DashboardPagerAdapter
import com.ralrazo.astrology.ui.commonViewModel.AstrologerListViewModel
import com.ralrazo.astrology.ui.commonViewModel.StateViewModel
import com.ralrazo.astrology.ui.dialogs.EventBannerDialogFragmentArgs
import com.ralrazo.astrology.ui.dialogs.ProfessionalViewModel
import com.ralrazo.astrology.ui.fragments.payment.paymentPlans.PaymentPlansFragmentArgs
import com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile.AstrologerProfileFragmentArgs
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.ChatEvent
import com.ralrazo.astrology.utils.FormattedCountDownTimer
import com.ralrazo.astrology.utils.KundliType
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.UserRole
import com.ralrazo.astrology.utils.ViewHelper
import kotlinx.coroutines.launch

// The main layout's views under the names the home helpers read.
val BaseMainBinding.freeChatSheet: LinearLayout get() = bottomSheetFreeChat
val BaseMainBinding.orderWaitingSheet: LinearLayout get() = bottomSheetOrderWaiting
val BaseMainBinding.recommendedSheet: LinearLayout get() = bottomSheetRecommended
val BaseMainBinding.waitingTitle: TextView get() = waitingTitleTv
val BaseMainBinding.internetStatusLayout: CoordinatorLayout get() = svInternetStatus

/**
 * The launcher: the tab pager (DashboardPagerAdapter) under the home toolbar and the bottom
 * navigation, the home nav graph for every screen pushed over the tabs, and the waiting, free chat
 * and recommended sheets. Its helpers in this package (HomeActivityCallback(s), HomeStateCollector,
 * the flow collectors, the update and dialog listeners) hold the behaviour; this class builds them
 * and hands them on.
 */
@Suppress("UNCHECKED_CAST")
class HomeActivityNew : BaseActivity(), NetworkListener {

    companion object {
        const val INIT_VALUE = 0

        /** Readable name of a runtime permission, for the denial toast and the settings dialog. */
        @JvmStatic
        fun permissionName(permission: String): String = when (permission) {
            // Only these three permissions get a fixed label. Any other takes the else branch:
            // android.permission.READ_CONTACTS becomes READ_CONTACTS, and a string with no dot is
            // returned whole.
            Manifest.permission.POST_NOTIFICATIONS -> "Notification"
            Manifest.permission.CAMERA -> "Camera"
            Manifest.permission.RECORD_AUDIO -> "Microphone"
            else -> permission.substringAfterLast('.')
        }

        /** A permission refused for good can only be granted in the app's system settings. */
        @JvmStatic
        fun showSettingsDialog(context: Context, permissionName: String) {
            // The message is denied_permission run through String.format with the name, so the
            // name appears only where that resource has a format placeholder. The positive button
            // hands control to DialogClickListener with the context and 0, and cancel only closes
            // the dialog.
            AlertDialog.Builder(context)
                .setTitle(context.getString(StringRes.permissions_required))
                .setMessage(String.format(context.getString(StringRes.denied_permission), permissionName))
                .setPositiveButton(context.getString(StringRes.settings), DialogClickListener(context, 0))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    /**
     * lateinit: it is assigned right after super.onCreate. Every lazy sheet behavior and helper
     * that reads binding must run after that point, or it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BaseMainBinding

    /**
     * JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getHomeViewModel function below. The view model is created on first access, from the store,
     * factory and extras that HomeLazyProvider cases 4 and 5 supply.
     */
    @get:JvmName("homeViewModelValue")
    val homeViewModel: HomeViewModel by ViewModelLazy(
        HomeViewModel::class, HomeLazyProvider(this, 4) as () -> ViewModelStore,
        HomeFirstViewModelFactoryProvider(this), HomeLazyProvider(this, 5) as () -> CreationExtras
    )
    /**
     * Built the same way as homeViewModel, with HomeLazyProvider cases 6 and 7 and its own factory
     * provider.
     */
    val commonViewModel: AstrologerListViewModel by ViewModelLazy(
        AstrologerListViewModel::class, HomeLazyProvider(this, 6) as () -> ViewModelStore,
        HomeSecondViewModelFactoryProvider(this), HomeLazyProvider(this, 7) as () -> CreationExtras
    )
    val orderViewModel: ProfessionalViewModel by ViewModelLazy(
        ProfessionalViewModel::class, HomeLazyProvider(this, 8) as () -> ViewModelStore,
        HomeThirdViewModelFactoryProvider(this), HomeLazyProvider(this, 9) as () -> CreationExtras
    )
    val stateViewModel: StateViewModel by ViewModelLazy(
        StateViewModel::class, HomeLazyProvider(this, 10) as () -> ViewModelStore,
        ActivityFactoryGetter(this), HomeLazyProvider(this, 11) as () -> CreationExtras
    )
    /**
     * Kept as the Lazy itself rather than a delegate, so a caller decides when
     * OrderRequestViewModel is first created by reading value, and can check isInitialized first.
     */
    val orderRequestViewModelLazy: Lazy<OrderRequestViewModel> = ViewModelLazy(
        OrderRequestViewModel::class, HomeLazyProvider(this, 12) as () -> ViewModelStore,
        ActivityFactoryGetterAlt(this), HomeLazyProvider(this, 13) as () -> CreationExtras
    )

    /**
     * JvmField exposes the Lazy as a plain field. Since lazy initializes only once, the adapter
     * set on the recycler in onCreate is the same instance later readers of value get.
     */
    @JvmField
    val recommendedAdapterFlow: Lazy<AstroListAdapter2> = lazy(HomeLazyProvider(this, 0) as () -> AstroListAdapter2)
    /**
     * Lazy, so BottomSheetBehavior is looked up only once binding exists. getSheetBehavior returns
     * this same object.
     */
    private val freeChatSheetBehavior: BottomSheetBehavior<View> by lazy(HomeLazyProvider(this, 2) as () -> BottomSheetBehavior<View>)
    val recommendedSheetBehavior: BottomSheetBehavior<View> by lazy(HomeLazyProvider(this, 3) as () -> BottomSheetBehavior<View>)
    /**
     * BottomSheetBehavior.from throws IllegalArgumentException unless the view is a child of a
     * CoordinatorLayout with a bottom sheet behavior, so the layout must keep that structure.
     */
    val orderSheetBehavior: BottomSheetBehavior<View> by lazy { BottomSheetBehavior.from(binding.bottomSheetOrderWaiting as View) }

    /** The waiting countdown of a placed order (HomeActivityCallback case 10). */
    var countDownTimer: FormattedCountDownTimer? = null

    /** The service picked for an order, kept until the balance check answers (case 7). */
    var selectedService: AstroListResponseDataService? = null

    /** The event banner from the server, shown once when the dashboard has no free chat offer. */
    @JvmField
    var bannerArgs: EventBannerDialogFragmentArgs? = null
    var isEventBannerShown = false
    /**
     * While true, showHeader never expands the free chat sheet, whatever state it is given.
     */
    var freeChatShown = false

    /**
     * Route names handed to DashboardPagerAdapter in this order. A client gets six pages and a
     * professional two.
     */
    val userTabs = listOf("userDashboard", "chat", "call", "call_chat", "astrologyServices", "profile")
    val professionalTabs = listOf("professionalDashboard", "profile")

    /**
     * Null until onCreate creates it. The ?. calls in checkAppVersion and onDestroy skip their
     * work while it is null.
     */
    var appUpdateManager: AppUpdateManager? = null
    /**
     * Created once with the activity, so the same listener object is registered in onCreate and
     * unregistered in onDestroy.
     */
    val installStateListener = UpdateInstallListener(this)
    /**
     * registerForActivityResult must run before the activity starts, which field initialization
     * guarantees. Update flow results go to HomeActivityCallbacks case 0.
     */
    val updateLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        HomeActivityCallbacks(this, 0) as ActivityResultCallback<ActivityResult>
    )
    /**
     * runIfAllowed asks for the microphone and the camera together through this launcher. The map
     * of results goes to HomeActivityCallbacks case 1.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        HomeActivityCallbacks(this, 1) as ActivityResultCallback<Map<String, Boolean>>
    )
    /**
     * Asks for a single permission. The granted flag is passed to HomeActivityCallback case 15.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { HomeActivityCallback(this, 15).invoke(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before any lazy member or helper below reads binding.
        binding = MainActivityBinding(layoutInflater.inflate(LayoutRes.activity_home_new, null))
        setContentView(binding.root)
        setSupportActionBar(binding.homeToolbar)
        // Registers this activity as the NetworkListener that NetworkMonitor reports to. onResume
        // sets it again, so the home screen is the target whenever it returns to the front.
        NetworkMonitor.currentActivity = this

        // The pager holds the tabs; every other screen is pushed over it on the nav graph.
        val role = AppHelper.getUserRole()
        // Swipes are switched off, so pages change only through the bottom navigation.
        binding.navHostViewpagerContentMain.isUserInputEnabled = false
        // The role picks the tab list once, here. Any role other than the professional value gets
        // the client tabs.
        binding.navHostViewpagerContentMain.adapter =
            DashboardPagerAdapter(this, if (role == UserRole.PROFESSIONAL.value) professionalTabs else userTabs)
        binding.bottomNavigation.inflateMenu(MenuRes.bottom_nav_menu_new)
        // One HomeActivityCallbacks object, case 1, handles both the first selection and the
        // reselection of a bottom item.
        val navCallbacks = HomeActivityCallbacks(this, 1)
        binding.bottomNavigation.setOnItemSelectedListener(navCallbacks)
        binding.bottomNavigation.setOnItemReselectedListener(navCallbacks)

        // The nav host is added here rather than named in the layout, so the layout also inflates
        // outside an activity.
        val navHostFragment = supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment_activity_main) as NavHostFragment?
            ?: NavHostFragment().also {
                // Reached only when no host is found, as on a first launch; a host restored after
                // recreation is reused instead. commitNow attaches the fragment synchronously, so
                // its navController can be read on the next statement.
                supportFragmentManager.beginTransaction()
                    .replace(ResourceIds.nav_host_fragment_activity_main, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        navController = navHostFragment.navController
        // DestinationChangedListener case 1 sees every destination change on this controller,
        // pushed screens included.
        navController.addOnDestinationChangedListener(DestinationChangedListener(this, 1))
        // notifyLoginState receives the inflated home graph together with this activity and the
        // controller, inside the object built with 12.
        homeViewModel.notifyLoginState(androidx.datastore.core.k(12, this, navController.navInflater.inflate(NavigationRes.home_nav_graph_viewpager)))

        // Toolbar: the wallet asks for login first (case 2), the profile image opens the profile
        // tab (case 16).
        ViewHelper.setClickListener(binding.homeToolbarLl.a, HomeActivityCallback(this, 2))
        ViewHelper.setClickListener(binding.homeToolbarLl.b, HomeActivityCallback(this, 16))
        // The recommended button runs case 19. The free chat sheet's close runs case 4 and its
        // proceed text runs case 6.
        ViewHelper.setClickListener(binding.recommendedFab, HomeActivityCallback(this, 19))
        ViewHelper.setClickListener(binding.freeChatClose, HomeActivityCallback(this, 4))
        ViewHelper.setClickListener(binding.freeChatProceedTv, HomeActivityCallback(this, 6))
        // Reading value here creates the adapter through HomeLazyProvider case 0.
        binding.recyclerRecommended.adapter = recommendedAdapterFlow.value
        // HomeBottomSheetCallback case 0 follows the state changes of the free chat sheet.
        freeChatSheetBehavior.addBottomSheetCallback(HomeBottomSheetCallback(this, 0))

        // Each LiveData is bound to this activity's lifecycle, so a callback runs only while the
        // activity is started and is removed on destroy. LambdaObserverAdapter forwards each value
        // to the HomeActivityCallback case given beside it.
        homeViewModel.userLiveData.observe(this, LambdaObserverAdapter(0, HomeActivityCallback(this, 0)))
        homeViewModel.messageLiveData.observe(this, LambdaObserverAdapter(0, HomeActivityCallback(this, 18)))
        homeViewModel.resultLiveData.observe(this, LambdaObserverAdapter(0, HomeActivityCallback(this, 13)))
        homeViewModel.roleLiveData.observe(this, LambdaObserverAdapter(0, HomeActivityCallback(this, 14)))
        homeViewModel.bannerData.observe(this, LambdaObserverAdapter(0, HomeActivityCallback(this, 9)))
        // IntLiveDataHolder and the MyApp statuses live beyond this activity. Observing them with
        // this owner removes the observers when the activity is destroyed.
        IntLiveDataHolder.intLiveData.observe(this, LambdaObserverAdapter(0, HomeActivityCallback(this, 3)))
        // When loginStatus is null, no login observer is added.
        MyApp.loginStatus?.observe(this, LambdaObserverAdapter(0, HomeActivityCallback(this, 10)))
        MyApp.logoutStatus.observe(this, LambdaObserverAdapter(0, HomeActivityCallback(this, 12)))
        commonViewModel.astrologers.observe(this, LambdaObserverAdapter(0, HomeActivityCallback(this, 7)))
        commonViewModel.loading.observe(this, LambdaObserverAdapter(0, HomeActivityCallback(this, 8)))

        // Each collector runs in lifecycleScope, which is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { FirstFlowCollector(this@HomeActivityNew).invoke() }
        lifecycleScope.launch { SecondFlowCollector(this@HomeActivityNew).invoke() }
        lifecycleScope.launch { HomeStateCollector2(this@HomeActivityNew).collectState() }
        lifecycleScope.launch { HomeCommonStateCollector(this@HomeActivityNew).collectState() }
        orderViewModel.fetchProfessionals()
        // This collector runs in the view model's own scope instead, so it ends when
        // stateViewModel is cleared rather than when the activity is destroyed.
        stateViewModel.viewModelScope.launch { com.ralrazo.astrology.ui.commonViewModel.flowCollectorCoroutine("1", stateViewModel) }

        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager?.registerListener(installStateListener)
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // devices are never asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onResume() {
        super.onResume()
        NetworkMonitor.currentActivity = this
        // Runs on every resume, including the first one right after onCreate.
        NetworkMonitor.startMonitoring()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so Play no longer calls the listener of a destroyed
        // activity. Cancelling the countdown stops its ticks from reaching the waiting sheet.
        appUpdateManager?.unregisterListener(installStateListener)
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onNetworkChanged(is_Active: Boolean) {
        // Network callbacks are moved into lifecycleScope, so the layout change runs on the main
        // dispatcher and is dropped after destroy.
        lifecycleScope.launch { ApplyHomeLayout(this@HomeActivityNew, is_Active).root() }
    }

    override fun onMessage(chatEvent: ChatEvent) {
        // The same hand-off as onNetworkChanged, used for chat events. HomeValueSetter applies
        // each event in its own coroutine.
        lifecycleScope.launch { HomeValueSetter(this@HomeActivityNew, chatEvent).root() }
    }

    /** Asks Play for an update against the server's app version (k case 11 picks the type). */
    fun checkAppVersion(version: String) {
        // The version is stored before the asynchronous info request, so query is set even if Play
        // never answers or appUpdateManager is null. The listener runs only once appUpdateInfo
        // succeeds.
        homeViewModel.query = version
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { androidx.datastore.core.k(11, version, this).invoke(it) }
    }

    /** Re-applies the header that the current screen put into messageLiveData. */
    fun updateToolbar() {
        // The cast throws if messageLiveData holds null or another type, so a screen must have
        // posted its header first.
        showTitle(homeViewModel.messageLiveData.value as BaseUiModel)
    }

    fun showTitle(header: BaseUiModel) {
        HomeActivityCallback(this, 18).invoke(header)
    }

    /** After a bottom navigation jump the pushed screens are dropped, so the tab shows. */
    fun refreshNavigation() {
        // inclusive false keeps the placeholder destination and pops everything above it. When the
        // placeholder is not on the stack, nothing is popped.
        navController.popBackStack(ResourceIds.redirectionPlaceHolderFragment, false)
    }

    fun redirectToHome() {
        refreshNavigation()
        // Setting selectedItemId goes through the listeners set in onCreate, so the same tab
        // switch runs as for a tap.
        binding.bottomNavigation.selectedItemId = ResourceIds.nav_user_home
    }

    fun refreshWallet() {
        // Nothing is refreshed when no user is stored or the user has no ledger id.
        AppHelper.getUserFromPref()?.ledgerId?.let { homeViewModel.refresh(it) }
    }

    fun setBottomNavVisible(visible: Boolean) {
        binding.bottomNavigation.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun resetAstroListingState() {
        setBottomNavVisible(true)
    }

    /** The free chat reminder shows on the top screens after the offer was skipped (state 1). */
    fun showHeader(state: Int?) {
        // Example: state 1 with freeChatShown false expands the sheet. State 0, null, or any state
        // once freeChatShown is true takes the else branch.
        if (state == 1 && !freeChatShown) {
            binding.bottomSheetFreeChat.visibility = View.VISIBLE
            freeChatSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            com.payu.gpay.utils.b.hide(binding.bottomSheetFreeChat)
        }
    }

    fun collapseSheet() {
        freeChatSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        com.payu.gpay.utils.b.hide(binding.bottomSheetFreeChat)
    }

    fun openSheet(expand: Boolean) {
        // The view is made visible first. With expand false, the sheet stays on screen but
        // collapsed.
        binding.bottomSheetRecommended.visibility = View.VISIBLE
        recommendedSheetBehavior.state =
            if (expand) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
    }

    fun closeWaitingSheet() {
        // The timer is cancelled and set to null before the sheet closes, so no later tick reaches
        // the sheet and the next order starts from a null timer.
        countDownTimer?.cancel()
        countDownTimer = null
        orderSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        com.payu.gpay.utils.b.hide(binding.bottomSheetOrderWaiting)
    }

    fun waitingTimeLambda(elapsed: String, remaining: String) {
        // Passes both strings unchanged to WaitingTimeLambda case 1.
        WaitingTimeLambda(this, 1).invoke(elapsed, remaining)
    }

    fun onFinish() {
        // A finished countdown closes the sheet just as an explicit close does, so countDownTimer
        // is null afterwards.
        closeWaitingSheet()
    }

    /** Called by the dashboard when no free chat is offered: the event banner shows once. */
    fun onLifecycleEvent() {
        // Copied into a local so the smart cast holds even though bannerArgs is a mutable field.
        val args = bannerArgs
        if (args != null && !isEventBannerShown) {
            // The banners travel in the bundle under bannersData. A null bannerArgs skips the
            // dialog.
            navController.navigate(ResourceIds.eventBannerDialogFragment, bundleOf("bannersData" to args.bannersData), null)
        }
    }

    /** A screen pushed on the nav graph shows in the nav host, over the hidden tab pager. */
    private fun showPushedScreen() {
        // Every navigate call in the open methods below is followed by this, so the pushed screen
        // is what the user sees instead of the pager.
        com.payu.gpay.utils.b.hide(binding.navHostViewpagerContentMain)
        binding.navHostFragmentContentMain.visibility = View.VISIBLE
    }

    /** The toolbar wallet shows the balance when logged in, else just its icon (case 17). */
    fun refreshUi(loggedIn: Boolean) {
        HomeActivityCallback(this, 17).invoke(loggedIn)
    }

    fun showLogin(fromFragment: Boolean) {
        // The sign-in header has an empty title and both flags off. fromFragment is passed on
        // exactly as given.
        navController.navigate(
            ResourceIds.sendOtpNewFragment,
            bundleOf("fromFragment" to fromFragment, "header" to BaseUiModel("", false, false)),
            null
        )
        showPushedScreen()
    }

    /** A client signed in from a tab: the sign-in screens are dropped and the home tab shows. */
    fun onLoginCompleted() {
        // redirectToHome pops back to the placeholder first, so the sign-in screens that showLogin
        // pushed are gone before the home tab is selected and the wallet is refreshed.
        redirectToHome()
        refreshWallet()
    }

    fun openRecharge() {
        // The recharge screen gets its header through the generated Args class: the title is
        // Recharge, the second flag is off and the third is on.
        navController.navigate(
            ResourceIds.paymentPlansFragment,
            PaymentPlansFragmentArgs(BaseUiModel("Recharge", false, true)).toBundle(),
            null
        )
        showPushedScreen()
    }

    fun openWallet() {
        // Takes no arguments and follows the same navigate-then-show steps as the other open
        // methods.
        navController.navigate(ResourceIds.walletTransactionsFragment, null, null)
        showPushedScreen()
    }

    fun openEarnings() {
        navController.navigate(ResourceIds.payoutHistoryFragment, null, null)
        showPushedScreen()
    }

    fun openProfile() {
        // Handled like a tap on the profile item; nothing is pushed on the nav graph.
        binding.bottomNavigation.selectedItemId = ResourceIds.nav_profile
    }

    fun openAppointments() {
        navController.navigate(ResourceIds.appointmentFragment, null, null)
        showPushedScreen()
    }

    fun openOrderHistory() {
        navController.navigate(ResourceIds.orderHistoryFragment, null, null)
        showPushedScreen()
    }

    fun openChatHistory() {
        navController.navigate(ResourceIds.chatListingFragment, null, null)
        showPushedScreen()
    }

    fun openEditProfile() {
        navController.navigate(ResourceIds.editProfileFragment, null, null)
        showPushedScreen()
    }

    fun openKundli(type: KundliType) {
        // The type goes into the bundle as given. bundleOf throws IllegalArgumentException for a
        // type a Bundle cannot hold.
        navController.navigate(ResourceIds.kundliFragment, bundleOf("kundliCheckType" to type), null)
        showPushedScreen()
    }

    fun openProfessionalDetail(header: BaseUiModel, ledgerId: Int) {
        navController.navigate(
            ResourceIds.astrologerProfileFragment,
            bundleOf("header" to header, "professionalLedgerId" to ledgerId),
            null
        )
        showPushedScreen()
    }

    /**
     * Opens the listing tab; a category id other than -1 preselects that category. The listing
     * reads its category once, from its navigation arguments, so the page is created anew when the
     * category changes.
     */
    fun openAstrologerListing(categoryId: Int) {
        refreshNavigation()
        binding.bottomNavigation.selectedItemId = ResourceIds.nav_chat_listing
        // The cast holds because onCreate always sets a DashboardPagerAdapter.
        val adapter = binding.navHostViewpagerContentMain.adapter as DashboardPagerAdapter
        val position = binding.navHostViewpagerContentMain.currentItem
        // A missing entry counts as -1. Example: with no entry for the page and categoryId 5, the
        // page stores 5 and the pages are rebuilt. A second call with 5, or a call with -1 on a
        // page without an entry, changes nothing.
        if ((adapter.selectedCategories[position] ?: -1) != categoryId) {
            adapter.selectedCategories[position] = categoryId
            adapter.notifyDataSetChanged()
        }
    }

    // The same members under the other names their callers use.
    val viewModel: HomeViewModel get() = homeViewModel
    /**
     * These forwarders add no behavior of their own, so a change to a target method reaches every
     * alias that calls it.
     */
    fun getHomeViewModel(): HomeViewModel = homeViewModel
    val userViewModel: HomeViewModel get() = homeViewModel
    fun getSheetBehavior(): BottomSheetBehavior<View> = freeChatSheetBehavior
    fun getSheetViewModel(): HomeViewModel = homeViewModel
    fun viewModel(): HomeViewModel = homeViewModel
    /**
     * Reads and writes go straight through to selectedService, so both names always see one value.
     */
    var astroListData: AstroListResponseDataService?
        get() = selectedService
        set(value) { selectedService = value }
    /**
     * Despite its name, this returns the countdown itself, which is null after closeWaitingSheet.
     */
    val waitingSheet: FormattedCountDownTimer? get() = countDownTimer
    fun getProfessionalViewModel(): ProfessionalViewModel = orderViewModel
    fun showLoginPrompt(fromFragment: Boolean) = showLogin(fromFragment)
    fun openLogin(fromFragment: Boolean) = showLogin(fromFragment)
    fun showLoader() = showProgressDialog()
    fun showProgress() = showProgressDialog()
    fun hideLoading() = hideProgressDialog()
    fun hideLoader() = hideProgressDialog()
    fun hideProgress() = hideProgressDialog()
    fun finishProgress() = hideProgressDialog()
    fun setupToolbar() = updateToolbar()
    fun showBottomNav() = setBottomNavVisible(true)
    fun openCategoryPage(categoryId: Int) = openAstrologerListing(categoryId)
    fun onLoginSuccess() = onLoginCompleted()
    fun onLoginConfirmed() = onLoginCompleted()
    fun openPaymentPlans() = openRecharge()
    fun onLoggedIn() = openRecharge()
    fun handleProfessionalAction() = openWallet()
    /**
     * state arrives as a non-null Int, and only the value 1 can open the free chat sheet.
     */
    fun onIdReceived(state: Int) = showHeader(state)
    /**
     * Returns this activity itself.
     */
    fun refreshHandler(): HomeActivityNew = this
    fun refresh() = refreshWallet()
    fun onContactCardClicked() = openWallet()
    fun onFooterCardClicked() = openOrderHistory()
    fun onScheduleCardClicked() = openChatHistory()
    fun onReviewsCardClicked() = openEarnings()
    fun onToolbarTitleClicked(fromFragment: Boolean) = showLogin(fromFragment)

    /** Runs a call action once the microphone and camera are allowed; asks for them otherwise. */
    fun runIfAllowed(action: () -> Unit) {
        // action runs at once only when both permissions are already granted. If either is
        // missing, both are requested and action is not run here, because the launcher result goes
        // to HomeActivityCallbacks case 1 without it.
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            action()
        } else {
            permissionLauncher.launch(permissions)
        }
    }
}
