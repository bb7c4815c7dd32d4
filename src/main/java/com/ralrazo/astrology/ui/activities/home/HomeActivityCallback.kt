/*
 * Routes observer results from the home screen's view models into UI and service actions on
 * HomeActivityNew. Each instance holds the activity and a fixed caseIndex, and invoke runs only
 * the branch for that index, so the type p1 must have depends on the index. Several branches pass
 * their work to another branch: 2 asks checkLoginStatus and gets its answer through case 1, 12
 * goes through 11, 6 through 5, and 18 through 17. Cases share the activity's homeViewModel live
 * data, its countDownTimer and order sheet, commonViewModel results and MyApp flags such as
 * isSessionReady.
 */
package com.ralrazo.astrology.ui.activities.home

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.StringRes
import com.ralrazo.astrology.DrawableResourceIds
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.Error
import com.ralrazo.astrology.data.network.response.AiChatModel
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.CurrentOrderModel
import com.ralrazo.astrology.data.network.response.FetchBalanceBeforeOrder
import com.ralrazo.astrology.data.network.response.WalletBalanceModel
import com.ralrazo.astrology.data.network.response.WalletOrderCompleteModel
import com.ralrazo.astrology.data.network.response.custom.ProceedForOrderEventDataTransfer
import com.ralrazo.astrology.data.network.response.custom.UserRoleModel
import com.ralrazo.astrology.services.OrderService
import com.ralrazo.astrology.services.PersistentService
import com.ralrazo.astrology.services.ServiceStarter
import com.ralrazo.astrology.utils.AppHelper2
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.FormattedCountDownTimer
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.ServiceType
import com.ralrazo.astrology.utils.UserRole
import com.ralrazo.astrology.utils.ChatEvent
import com.ralrazo.astrology.utils.ViewHelper
import android.widget.TextView
import androidx.appcompat.widget.x1
import com.ralrazo.astrology.databinding.BaseMainBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch

// The home toolbar include (MainActivityBinding.homeToolbarLl) under the names this file reads.
private val BaseMainBinding.homeProfileBar: x1 get() = homeToolbarLl
/**
 * Each getter gives a toolbar binding member a name used below. balanceText, titleText and
 * toolbarTitle use a hard cast to TextView, so a member of another type throws ClassCastException
 * on first access.
 */
private val x1.balanceLayout: View get() = a
private val x1.balanceText: TextView get() = g_2 as TextView
private val x1.walletIcon: View get() = e
private val x1.logoImage: View get() = b
private val x1.titleText: TextView get() = c_2 as TextView
private val x1.toolbarTitle: TextView get() = d as TextView

/**
 * A Function1 so that one class can serve many observers. The casts in invoke use as rather than
 * as?, so passing a value of the wrong type for caseIndex throws instead of being ignored.
 */
class HomeActivityCallback(val activity: HomeActivityNew, val caseIndex: Int) : Function1<Any?, Unit> {
    /**
     * Indices that no branch lists, including ones above 19 or below 0, reach the final else
     * branch, which requires a Boolean.
     */
    override fun invoke(p1: Any?) {
        when(caseIndex){
            0->{
                // p1 may be null. Nothing happens unless the role type has a non-null value and
                // redirect is true.
                val value = p1 as UserRoleModel?
                val value2 = value?.userRoleType?.value
                if(value2 != null && value?.redirect == true){
                    when(value.userRoleType){
                        // For a client, redirectToHome runs unless the placeholder fragment is
                        // showing. When navController is null, the compared id is null, the test
                        // is false, and the redirect still runs.
                        UserRole.CLIENT->if(!(activity.navController?.currentDestination?.id==ResourceIds.redirectionPlaceHolderFragment)){
                            activity.redirectToHome()
                        }
                        else->{
                            // Any role other than CLIENT is redirected unless the professional
                            // dashboard is already the destination. The three client menu items
                            // are hidden every time, even when no redirect happens.
                            val currentID=activity.navController?.currentDestination?.id
                            if ((currentID!=ResourceIds.professionalDashboardFragment)){
                                activity.redirectToHome()
                            }
                            activity.binding?.bottomNavigation?.apply {
                                menu.findItem(ResourceIds.nav_astrology_services)?.isVisible=false
                                menu.findItem(ResourceIds.nav_chat_listing)?.isVisible=false
                                menu.findItem(ResourceIds.nav_call_listing)?.isVisible=false
                            }
                        }
                    }
                }
            }
            // Receives the Boolean that checkLoginStatus produces for case 2. Here true means the
            // user is logged in.
            1->{
                val it = p1 as Boolean
                if (it) {
                    (if (activity.homeViewModel.userLiveData.value is UserRoleModel) (activity.homeViewModel.userLiveData.value as UserRoleModel).userRoleType else null).apply {
                        // When userLiveData holds no UserRoleModel, the role is null and this test
                        // fails. A missing role therefore takes the professional branch.
                        if (this == UserRole.CLIENT) {
                            // Payment plans open only when neither plans destination is current.
                            // This keeps the same screen from opening again while it is already
                            // shown.
                            if (!(activity.navController?.currentDestination?.id == ResourceIds.paymentPlansFragment)) {
                                if(!(activity.navController?.currentDestination?.id == ResourceIds.paymentPlansFragmentChat)){
                                    activity.openPaymentPlans()
                                }
                            }
                        } else {
                            activity.handleProfessionalAction()
                        }
                    }
                } else {
                    // A user who is not logged in gets the login prompt instead of any role-based
                    // action.
                    activity.showLoginPrompt(true)
                }
            }
            2->{
                // p1 is ignored. The login check reports back through a new callback with index 1.
                activity.homeViewModel.checkLoginStatus(HomeActivityCallback(activity,1))
            }
            3->{
                // p1 must be a non-null Int, or the cast throws.
                activity.onIdReceived(p1 as Int)
            }
            // p1 is ignored. Only the free chat sheet from the binding is passed on, and it may be
            // null.
            4->com.payu.custombrowser.util.e.e(activity.binding?.freeChatSheet)
            // Takes an AiChatModel or null. This branch can only set paymentLiveData to true; an
            // empty or null list leaves the current value unchanged.
            5->{
                (p1 as AiChatModel?)?.let { it1 ->
                    it1.data?.let { it2 ->
                        if (it2.firstOrNull() != null) {
                            // Only a non-empty list whose first entry is not null marks payment as
                            // pending.
                            activity.homeViewModel.paymentLiveData.value = true
                        }
                    }
                }
            }
            6->{
                // Reads freeChatData from the view model instead of p1. A Success forwards its
                // data to case 5, and an Error, any other result type or null does nothing.
                val it=activity.homeViewModel.freeChatData.value

                val callback =HomeActivityCallback(activity,5)
                when(it) {
                    is Success -> {
                        callback.invoke(it.data)
                    }
                    is Error -> { }
                }

            }
            9->{
                // Only a professional user reaches the cast of p1. For other roles the argument is
                // never read, so any value passes.
                if ((activity.homeViewModel.userLiveData.value as UserRoleModel?)?.userRoleType == UserRole.PROFESSIONAL){
                    if (p1 as Boolean) {
                        // true starts PersistentService. From Android O it goes through
                        // ServiceStarter.startForegroundService, and on older versions it uses a
                        // plain startService.
                        val startIntent = Intent(activity, PersistentService::class.java)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ServiceStarter.startForegroundService(
                                activity,
                                startIntent
                            )
                        } else {
                            activity.startService(startIntent)
                        }
                    } else {
                        // false sends a stop request only while notification 301 is active. The
                        // stop goes out as another start command carrying stop_Service = true, not
                        // through stopService.
                        val manager =
                            activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // 301 is the id of the persistent service notification
                        for (notification in manager.activeNotifications) {
                            if (notification.id == 301) {
                                val stopIntent = Intent(activity, PersistentService::class.java)
                                stopIntent.putExtra("stop_Service", true)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    ServiceStarter.startForegroundService(
                                        activity,
                                        stopIntent
                                    )
                                } else {
                                    activity.startService(stopIntent)
                                }
                                // Stops after the first match, so at most one stop intent is sent.
                                break
                            }
                        }

                    }
                }
            }
            // A null p1 is ignored. Otherwise the branch acts only while MyApp.isSessionReady is
            // set, and it clears that flag afterwards, so each ready session shows or hides the
            // waiting sheet once.
            10->{
                val it = p1 as Boolean?
                if (it != null) {
                    if (MyApp.isSessionReady) {
                        if (it) {
                            // The previous timer is cancelled before it is replaced, so only one
                            // timer drives the waiting text.
                            activity.countDownTimer?.cancel()
                            activity.binding?.orderWaitingSheet?.visibility = View.VISIBLE
                            // default waiting time when the current order has none
                            var millis: Long = 120000
                            // If selectedFlow is null or not a Success, millis stays at the
                            // default 120000, which is two minutes.
                            val it1 = activity.homeViewModel.selectedFlow.value
                            if (it1 is Success) {
                                val data1 = (it1.data as CurrentOrderModel?)?.data
                                // waitTime from the first order is in seconds; for example 90
                                // becomes 90000 ms. An empty data list keeps the default.
                                data1?.firstOrNull()?.let { order ->
                                    millis = 1000L * order.waitTime
                                }
                            }

                            // The new timer gets millis, the activity's waitingTimeLambda and
                            // onFinish, and an empty lambda. It is stored on the activity so that
                            // a later call can cancel it.
                            activity.countDownTimer =
                                FormattedCountDownTimer(
                                    millis,
                                    activity::waitingTimeLambda,
                                    {},
                                    activity::onFinish
                                )
                            // Only CLIENT gets the expert wording. A null role, for example when
                            // userLiveData holds no UserRoleModel, shows "Connecting You with
                            // User!".
                            activity.binding?.waitingTitle?.text =
                                ((activity.homeViewModel.userLiveData.value as UserRoleModel?)?.userRoleType.let {
                                    if (it == UserRole.CLIENT) "Connecting You with Expert!" else "Connecting You with User!"
                                })
                            activity.countDownTimer?.start()
                            // The sheet is expanded only after the timer has started, so the
                            // countdown is already running when it appears.
                            activity.orderSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        } else {
                            // false cancels the countdown and collapses the sheet before passing
                            // the sheet view to b.hide.
                            activity.countDownTimer?.cancel()
                            activity.orderSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

                            com.payu.gpay.utils.b.hide(activity.binding?.orderWaitingSheet)
                        }
                        // Cleared after a show or a hide. Another call does nothing until
                        // something else sets the flag again.
                        MyApp.isSessionReady = false
                    }
                }
            }
            // A null result is skipped entirely, including clearResults.
            7->{
                val it = p1 as NetworkBase?
                if (!(it == null)) {

                    // On Success, data is cast to FetchBalanceBeforeOrder. An empty data list,
                    // null data or null astroListData leads to no order check.
                    if (it is Success) {
                        it.data?.takeIf { (it as FetchBalanceBeforeOrder).data.isNotEmpty() }?.let { it1 ->
                            activity.astroListData?.let { it2 ->
                                val data = (it1 as FetchBalanceBeforeOrder).data[0]
                                val get = activity.orderViewModel.professionalData
                                // The ping value is turned into a string. When the status, its
                                // value or ping is null, the argument is the text "null".
                                activity.checkBalanceAndShowOrder(
                                    data,
                                    it2,
                                    get,
                                    ((activity.homeViewModel.networkStatusLiveData.value as ChatEvent?)?.value?.ping).toString(),
                                    activity.commonViewModel,
                                    activity.navController,
                                    activity.supportFragmentManager,
                                    activity,
                                    false
                                )
                            }
                        }

                    }
                    else{
                        // Any result that is not a Success is shown as an error.
                        AppHelper.showError(it,activity)
                    }
                    // clearResults runs after both the success and the error path for every
                    // non-null result.
                    activity.commonViewModel.clearResults()
                }
            }14->{
            // Handles a wallet balance result. Only a client with a successful status gets the
            // balance text updated and the toolbar area adjusted.
            val it = p1 as NetworkBase?
            if (!(it==null)) {
                when (it) {
                    is Success -> {
                        val model = it.data as WalletBalanceModel?
                        if (model != null) {
                            if (model.status) {
                                if ((activity.homeViewModel.userLiveData.value as UserRoleModel?)?.userRoleType == UserRole.CLIENT) {
                                    // The text is the country symbol, a space and the balance as a
                                    // Float. For example, symbol "₹" and balance 250 give "₹
                                    // 250.0", and a missing stored user gives "null 250.0".
                                    activity.binding?.homeProfileBar?.balanceText?.text =
                                        (AppHelper.getUserFromPref()?.countrySymbol + " " + model.data.finalBalance.toFloat())
                                    activity.apply {
                                        // On wallet transactions and chat payment plans the
                                        // balance layout becomes GONE. On payment plans the layout
                                        // is shown but text and icon are left as they were. Every
                                        // other destination shows layout and text and passes the
                                        // wallet icon to b.hide.
                                        when (navController?.currentDestination?.id) {
                                            (ResourceIds.walletTransactionsFragment) -> {
                                                binding?.homeProfileBar?.balanceLayout?.visibility = View.GONE
                                            }
                                            (ResourceIds.paymentPlansFragment) -> {
                                                binding?.homeProfileBar?.balanceLayout?.visibility = View.VISIBLE
                                            }
                                            (ResourceIds.paymentPlansFragmentChat) -> {
                                                binding?.homeProfileBar?.balanceLayout?.visibility = View.GONE
                                            }
                                            else -> {
                                                binding?.homeProfileBar?.balanceLayout?.visibility =
                                                    View.VISIBLE
                                                binding?.homeProfileBar?.balanceText?.visibility =
                                                    View.VISIBLE
                                                com.payu.gpay.utils.b.hide(binding?.homeProfileBar?.walletIcon)
                                            }
                                        }
                                    }

                                }

                            } else {
                                // A false status shows the server message, if any, as a long toast
                                // and leaves the toolbar views unchanged.
                                model.message?.let {
                                    Toast.makeText(
                                        MyApp.instance,
                                        it,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        } else {
                            // A Success without a model passes the balance layout to b.hide.
                            com.payu.gpay.utils.b.hide(activity.binding?.homeProfileBar?.balanceLayout)
                        }
                    }
                    else -> {
                        com.payu.gpay.utils.b.hide(activity.binding?.homeProfileBar?.balanceLayout)
                        // Any result that is not a Success passes the layout to b.hide and then
                        // goes to AppHelper.handleError.
                        AppHelper.handleError(activity, true, it, false)
                    }
                }
            }
        }
            // Works like case 14, but it also copies the payment event flag into MyApp.loginState.
            // It shows layout and text whatever the current destination is.
            13->{
                val it = p1 as NetworkBase?
                if (!(it==null)) {
                    when (it) {
                        is Success -> {
                            val model = it.data as WalletBalanceModel?
                            if (model != null) {
                                if (model.status) {
                                    if ((activity.homeViewModel.userLiveData.value as UserRoleModel?)?.userRoleType == UserRole.CLIENT) {
                                        activity.binding?.homeProfileBar?.balanceText?.text =
                                            (AppHelper.getUserFromPref()?.countrySymbol + " " + model.data.finalBalance.toFloat())
                                        // This is set only for a client with a successful status.
                                        // Other roles leave loginState unchanged.
                                        MyApp.loginState = model.data.paymentEventConfig.payamentEvent
                                        activity.apply {
                                            binding?.homeProfileBar?.balanceLayout?.visibility = View.VISIBLE
                                            binding?.homeProfileBar?.balanceText?.visibility = View.VISIBLE
                                            com.payu.gpay.utils.b.hide(binding?.homeProfileBar?.walletIcon)

                                        }
                                    }

                                } else {
                                    model.message?.let {
                                        Toast.makeText(
                                            MyApp.instance,
                                            it,
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }
                            } else {
                                com.payu.gpay.utils.b.hide(activity.binding?.homeProfileBar?.balanceLayout)
                            }
                        }
                        else -> {
                            com.payu.gpay.utils.b.hide(activity.binding?.homeProfileBar?.balanceLayout)
                            AppHelper.handleError(activity, true, it, false)

                        }
                    }
                }
            }
            // Handles the result of completing a wallet order.
            8->{
                var it = p1 as NetworkBase?
                if (!(it==null)) {

                    when (it) {
                        is Success -> {
                            val it3 = it.data as WalletOrderCompleteModel?
                            if (it3 != null && it3.status) {
                                // When paymentData is true, the pending-payment flag
                                // paymentLiveData is cleared. Otherwise MyApp.logoutStatus is set
                                // to true.
                                if (activity.homeViewModel.paymentData.value == true) {
                                    activity.homeViewModel.paymentLiveData.value = false
                                } else {
                                    MyApp.logoutStatus.value = true
                                }
                                activity.commonViewModel.clearResults()
                                MyApp.fcmToken = it3.data.orderId.toString()
                                // A groupType of 3 logs a call. Any other value, or a null
                                // astroListData, logs a chat.
                                val type = if (activity.astroListData?.groupType == 3) ServiceType.CALL else ServiceType.CHAT
                                // Ledger name and id come from the stored user. If none is stored,
                                // they are logged as the string "null".
                                AppHelper
                                    .logChatOrCallProceed(
                                        ProceedForOrderEventDataTransfer(
                                            activity.orderViewModel.professionalData.professionalName,
                                            activity.orderViewModel.professionalData.professionalId,
                                            AppHelper.getUserFromPref()?.ledgerName.toString(),
                                            AppHelper.getUserFromPref()?.ledgerId.toString(),
                                            it3.data.orderId.toString(), type
                                        )
                                    )
                            } else {
                                // A false status or a null model shows the server message, or an
                                // empty message, in a dialog with an Ok button.
                                activity.showCommonDialog(
                                    it3?.message ?: "",
                                    "Ok",
                                    false,
                                    true
                                )
                            }
                            // Loading is hidden on both the success and the failure path of a
                            // Success result.
                            activity.hideLoading()
                        }
                        else -> {
                            // A non-Success result also hides loading before the error is shown.
                            activity.hideLoading()
                            AppHelper.showError(it, activity)

                        }
                    }
                    // Runs for every non-null result, whichever branch was taken.
                    activity.commonViewModel.clearResults()
                }
            }
            // Receives the login answer requested by case 12. A false value does nothing.
            11->{
                val it = p1 as Boolean
                if (it) {
                    // 302 is the id of the incoming order notification
                    for(notification in (activity.getSystemService(
                        Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications) {
                        // Only the incoming order notification, id 302, stops the alert: vibration
                        // is cancelled, the media player released and OrderService stopped.
                        // Without that notification the services are left running.
                        if(notification.id!=302){
                            continue
                        } else {
                            AppHelper2.vibrator?.cancel()
                            AppHelper2.mediaPlayer?.release()

                            val stopIntent = Intent(activity, OrderService::class.java)
                            activity.stopService(stopIntent)
                            // One matching notification is enough, so the loop ends here.
                            break
                        }
                    }

                    // The refresh runs whether or not the order notification was found.
                    val v=activity.homeViewModel
                    // The selected flow is cleared to null, then the current orders are fetched
                    // into it in viewModelScope.
                    v.selectedFlow.value = null
                    v.viewModelScope.launch { CollectFlowCoroutine(v).invoke() }
                }
            }
            // Only true triggers the login check that continues in case 11. false is ignored.
            12->{
                val it=p1 as Boolean
                if(it){
                    activity.homeViewModel.checkLoginStatus(HomeActivityCallback(activity,11))
                }

            }
            // p1 is the result of the notification permission request, and true needs no action.
            15->{
                if (!(p1 as Boolean)) {
                    // After a denial, when Android gives no rationale to show, the user is sent to
                    // the settings dialog. Otherwise a toast built from the denied_permission
                    // format with "Notification" is shown.
                    if (!(activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS))) {
                        HomeActivityNew.showSettingsDialog(activity, "Notification")
                    } else {
                        Toast.makeText(MyApp.instance,String.format(activity.getString(StringRes.denied_permission),"Notification"), Toast.LENGTH_LONG).show()
                    }
                }
            }
            16->{
                // p1 is ignored, and the profile tab becomes the selected bottom navigation item.
                activity.binding?.bottomNavigation?.selectedItemId = ResourceIds.nav_profile
            }
            // Receives the login answer requested by case 18. The balance layout is visible either
            // way. A logged-in user sees the balance text, and a logged-out user sees the wallet
            // icon.
            17->{
                if (p1 as Boolean) {
                    activity.binding?.homeProfileBar?.balanceLayout?.visibility = View.VISIBLE
                    activity.binding?.homeProfileBar?.balanceText?.visibility = View.VISIBLE
                    com.payu.gpay.utils.b.hide(activity.binding?.homeProfileBar?.walletIcon)
                } else {
                    activity.binding?.homeProfileBar?.balanceLayout?.visibility = View.VISIBLE
                    com.payu.gpay.utils.b.hide(activity.binding?.homeProfileBar?.balanceText)
                    activity.binding?.homeProfileBar?.walletIcon?.visibility = View.VISIBLE
                }
            }
            18->{
                // p1 must be a non-null BaseUiModel. It drives bottom navigation, titles, action
                // bar and the recommended button.
                val it = p1 as BaseUiModel
                // With bottom navigation shown, both titles are set to the app name and the up
                // arrow is turned off. Otherwise the model's title fills both, and the up arrow
                // uses the back drawable.
                if (it.showBottomNav) {
                    activity.binding?.bottomNavigation?.visibility = View.VISIBLE
                    activity.binding?.homeProfileBar?.logoImage?.visibility=View.VISIBLE
                    com.payu.gpay.utils.b.hide(activity.binding?.homeProfileBar?.titleText)
                    activity.binding?.homeProfileBar?.toolbarTitle?.visibility=View.VISIBLE
                    activity.getString(StringRes.app_name).let {
                        activity.binding?.homeProfileBar?.titleText?.text=it
                        activity.binding?.homeProfileBar?.toolbarTitle?.text=it
                        activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    }

                } else {
                    com.payu.gpay.utils.b.hide(activity.binding?.bottomNavigation)
                    com.payu.gpay.utils.b.hide(activity.binding?.homeProfileBar?.logoImage)
                    activity.binding?.homeProfileBar?.titleText?.visibility = View.VISIBLE
                    com.payu.gpay.utils.b.hide(activity.binding?.homeProfileBar?.toolbarTitle)
                    it.title.let {
                        activity.binding?.homeProfileBar?.titleText?.text = it
                        activity.binding?.homeProfileBar?.toolbarTitle?.text=it
                        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                        activity.supportActionBar?.setHomeAsUpIndicator(DrawableResourceIds.ic_arrow_back)
                    }

                }
                // A hidden action bar skips the balance logic below, so the balance views keep
                // their last state.
                if (!it.showActionBar) {
                    activity.supportActionBar?.hide()
                } else {
                    // An open waiting sheet is closed whenever the action bar is shown.
                    if (activity.waitingSheet != null) {
                        activity.closeWaitingSheet()
                    }
                    // Unlike case 14, payment plans hides the balance layout here. For a client,
                    // the other destinations ask checkLoginStatus and finish in case 17. For other
                    // roles they show the layout and wallet icon and pass the text to b.hide.
                    when (activity.navController?.currentDestination?.id) {
                        (ResourceIds.walletTransactionsFragment) -> {
                            activity.binding?.homeProfileBar?.balanceLayout?.visibility = View.GONE
                        }
                        (ResourceIds.paymentPlansFragment) -> {
                            activity.binding?.homeProfileBar?.balanceLayout?.visibility = View.GONE
                        }
                        else -> {
                            if ((activity.homeViewModel.userLiveData.value as UserRoleModel?)?.userRoleType == UserRole.CLIENT) {
                                activity.homeViewModel.checkLoginStatus(HomeActivityCallback(activity,17))
                            } else {
                                activity.binding?.homeProfileBar?.balanceLayout?.visibility = View.VISIBLE
                                com.payu.gpay.utils.b.hide(activity.binding?.homeProfileBar?.balanceText)
                                activity.binding?.homeProfileBar?.walletIcon?.visibility = View.VISIBLE
                            }
                        }
                    }
                    activity.supportActionBar?.show()
                }
                // The recommended button follows showRecommendedFab on every call.
                if (it.showRecommendedFab) {
                    activity.binding?.recommendedFab?.visibility = View.VISIBLE
                }else {
                    com.payu.gpay.utils.b.hide(activity.binding?.recommendedFab)
                }
            }
            19->{
                // p1 is ignored.
                activity.openSheet(true)
            }
            else->{
                // false shows the login prompt, and true calls onLoginConfirmed. A non-Boolean
                // argument throws here.
                val p0 = p1 as Boolean
                if (!p0) {
                    activity.showLoginPrompt(true)
                } else {
                    activity.onLoginConfirmed()

                }
            }
        }
    }
}
