/*
 * Dispatches the user dashboard's single-argument events by caseIndex, casting the argument to the
 * type each case needs. View, banner, category and professional cases log a home event and open a
 * screen on HomeActivityNew. Login cases reset the dashboard state, restart its collector and
 * refresh home data for the stored user. Cases 4, 10 and 11 unpack NetworkBase results, acting on
 * Success and passing the rest to AppHelper.handleError. Cases share state through the fragment:
 * case 4 sets astroListService and selectedProfessional for case 3, and cases 10 and 11 read the
 * astroListDataService and professionalData stored before an order.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.AiChatModel
import com.ralrazo.astrology.data.network.response.AstroCategoryResponseData
import com.ralrazo.astrology.data.network.response.AstroListResponseData
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.Banner
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.FetchBalanceBeforeOrder
import com.ralrazo.astrology.data.network.response.Services
import com.ralrazo.astrology.data.network.response.WalletOrderCompleteModel
import com.ralrazo.astrology.data.network.response.custom.EventsDetailsModel
import com.ralrazo.astrology.data.network.response.custom.ProceedForOrderEventDataTransfer
import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer
import com.ralrazo.astrology.data.repositories.common.IntLiveDataHolder
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.activities.home.LoadDataCoroutine
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.ChatEvent
import com.ralrazo.astrology.utils.CoroutineObject
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.ServiceType
import kotlinx.coroutines.launch
import java.io.Serializable

// caseIndex selects which dashboard callback this instance handles.
class UserDashboardCallback(val fragment: UserDashboardFragment, val caseIndex: Int) :
        (Any?) -> Unit {

    /**
     * Takes the case index from the event, so each UserDashboardEvents value always runs the same
     * branch.
     */
    constructor(fragment: UserDashboardFragment, event: UserDashboardEvents) : this(fragment, event.caseIndex)

    /**
     * Each case casts p1 to the one type that case expects, so a wrong caseIndex or argument type
     * throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // The ledger id is logged as a string and passed unchanged to
                // openProfessionalDetail, with the ledger name as the header title.
                val professional = p1 as AstroListResponseData
                UserDashboardFragment.logHomeEvent(
                        fragment,
                        "v_list_prof_detail",
                        EventsDetailsModel(professional.ledgerName, professional.ledgerId.toString())
                )
                val activity = fragment.context as HomeActivityNew
                activity.openProfessionalDetail(
                        BaseUiModel(professional.ledgerName, showBottomNav = true),
                        professional.ledgerId
                )
            }
            // Cases 13 and 14 run identical code: show the service alias name as the title, then
            // publish the Services to chatLiveData.
            13 -> {
                val services = p1 as Services
                val activity = fragment.context as HomeActivityNew
                activity.showTitle(BaseUiModel(services.aliasName, showBottomNav = true))
                fragment.homeViewModel.chatLiveData.value = services
            }
            14 -> {
                val services = p1 as Services
                val activity = fragment.context as HomeActivityNew
                activity.showTitle(BaseUiModel(services.aliasName, showBottomNav = true))
                fragment.homeViewModel.chatLiveData.value = services

            }
            // True only sets MyApp.logoutStatus to true; false schedules HomeActivityDestroyAction
            // through CoroutineObject.main instead of running it here.
            9 -> {
                if (p1 as Boolean) {
                    val data = MyApp.logoutStatus
                    data.value = true

                } else {
                    CoroutineObject.main(HomeActivityDestroyAction(fragment))
                }
            }
            // Only true acts. The refresh needs a stored user with a non-null ledgerId; without
            // either, the state is still reset and the collector relaunched, but no refresh is
            // requested.
            1 -> {
                if (p1 as Boolean) {
                    fragment.userViewModel.dashboardState.value = null
                    fragment.userViewModel.viewModelScope.launch(block = StateFlowCollector(fragment.userViewModel))
                    val user = AppHelper.getUserFromPref()
                    if (user != null) {
                        val ledgerId = user.ledgerId
                        if (ledgerId != null) {
                            fragment.homeViewModel.refresh(ledgerId)
                        }
                    }
                }
            }
            // Unlike case 1, the argument may be null, and null skips everything. True and false
            // both reset the state, relaunch the collector and refresh for the stored user; only
            // true also launches LoadDataCoroutine in the home view model scope. A non-null
            // argument that is not a Boolean throws at the cast.
            2 -> {
                val isLoggedIn = p1 as Boolean?
                if (isLoggedIn != null) {
                    fragment.userViewModel.dashboardState.value = null
                    fragment.userViewModel.viewModelScope.launch(block = StateFlowCollector(fragment.userViewModel))
                    val user = AppHelper.getUserFromPref()
                    if (user != null) {
                        val ledgerId = user.ledgerId
                        if (ledgerId != null) {
                            fragment.homeViewModel.refresh(ledgerId)
                        }
                    }
                    if (isLoggedIn) {
                        fragment.homeViewModel.viewModelScope.launch { LoadDataCoroutine(fragment.homeViewModel).invoke() }
                    }
                }
            }
            // A null result skips the whole case, since the cast is to NetworkBase? and the block
            // runs through a safe call.
            4 -> {
                (p1 as NetworkBase?)?.apply {
                    when (this) {
                        is Success -> {
                            val model = this.data as AiChatModel?
                            if (model != null && model.status && model.data != null && model.data.isNotEmpty()) {
                                // Reached only when the model is non-null, has status true and a
                                // non-empty data list; otherwise the HomeActivityPauseAction
                                // branch runs. Only the first entry and its first service are
                                // used.
                                val dataResponse = model.data[0]
                                fragment.astroListService = dataResponse.service?.get(0)
                                // A service with a couponId other than 0 sets intLiveData to 1,
                                // stores selectedProfessional and schedules FreeChatDelayAction; a
                                // missing service or couponId 0 schedules
                                // HomeActivityResumeAction. For example couponId 5 takes the first
                                // path and couponId 0 the second.
                                if (fragment.astroListService != null && fragment.astroListService?.couponId != 0) {
                                    IntLiveDataHolder.intLiveData.value = 1
                                    // Kept in selectedProfessional rather than professionalData;
                                    // case 3 copies it over only when the user proceeds.
                                    fragment.userViewModel.selectedProfessional = ProfessionalDataToTransfer(
                                            dataResponse.ledgerName,
                                            dataResponse.ledgerId.toString(),
                                            dataResponse.smallMediaUrl,
                                            dataResponse.AI
                                    )
                                    CoroutineObject.main(FreeChatDelayAction(fragment))
                                } else {
                                    CoroutineObject.main(HomeActivityResumeAction(fragment))
                                }
                            } else {
                                CoroutineObject.main(HomeActivityPauseAction(fragment))
                            }
                        }
                        else -> {
                            // Any result that is not a Success schedules HomeActivityStopAction
                            // and then reports the error with false as the second flag, whereas
                            // cases 10 and 11 pass true.
                            CoroutineObject.main(HomeActivityStopAction(fragment))
                            AppHelper.handleError(
                                fragment.activity as HomeActivityNew,
                                false, this,
                                false
                            )
                        }
                    }
                }
            }
            3 -> {
                // Only true acts. With a service from case 4, the selected professional becomes
                // the order professional, a chat proceed event is logged and the order detail is
                // shown; without one, paymentLiveData is set to false.
                if (p1 as Boolean) {
                    val data = fragment.astroListService
                    if (data != null) {
                        fragment.userViewModel.professionalData = fragment.userViewModel.selectedProfessional
                        // User name and id are read from the stored user each time, and with no
                        // stored user toString on the null gives the text null. The ping passed to
                        // showOrderBasicDetail works the same way: if connectionState or its value
                        // is null, the text null is passed.
                        AppHelper.logChatOrCallProceed(
                                ProceedForOrderEventDataTransfer(
                                        fragment.userViewModel.professionalData.professionalName,
                                        fragment.userViewModel.professionalData.professionalId,
                                        AppHelper.getUserFromPref()?.ledgerName.toString(),
                                        AppHelper.getUserFromPref()?.ledgerId.toString(),
                                        serviceType = ServiceType.CHAT
                                )
                        )
                        (fragment.context as BaseActivity).showOrderBasicDetail(
                                data,
                                fragment.commonViewModel, fragment.homeViewModel.connectionState.value?.value?.ping.toString(),
                                fragment.userViewModel.professionalData.AI
                        )
                    }
                    if (data == null) {
                        fragment.homeViewModel.paymentLiveData.value = false
                    }
                }
            }
            10 -> {
                (p1 as NetworkBase?)?.apply {
                    when (this) {
                        is Success -> {
                            (this.data as FetchBalanceBeforeOrder?)?.apply {
                                // This reads the first balance entry; an empty list skips the
                                // order flow.
                                if (this.status && this.data.isNotEmpty()) {
                                    val data = fragment.astroListDataService
                                    // Besides the status and list checks, the order is shown only
                                    // when astroListDataService was stored beforehand, as
                                    // ProfessionalOrderCallback does; a null service skips it with
                                    // no message.
                                    if (data != null) {
                                            (fragment.context as BaseActivity).checkBalanceAndShowOrder(
                                                    this.data[0],
                                                    data,
                                                    fragment.userViewModel.professionalData,
                                                    fragment.homeViewModel.connectionState.value?.value?.ping.toString(),
                                                    fragment.commonViewModel,
                                                    (fragment.context as HomeActivityNew).navController,
                                                    fragment.childFragmentManager,
                                                    fragment.requireContext(),
                                                    false
                                            )

                                    }
                                }
                            }

                        }
                        else -> {
                            AppHelper.handleError(fragment.activity as HomeActivityNew, true, this, false)
                        }
                    }
                    // Runs for every non-null result, success or failure, after the result has
                    // been handled.
                    fragment.commonViewModel.clearResults()
                }
            }
            11 -> {
                (p1 as NetworkBase?)?.apply {
                    when (this) {
                        is Success -> {
                            (this.data as WalletOrderCompleteModel?).apply {
                                // The apply around this block is not a safe call, so it also runs
                                // when the model is null; this check sends both null and status
                                // false to the common dialog branch.
                                if(this != null && this.status){
                                    // When paymentData is true only paymentLiveData is reset to
                                    // false; otherwise logoutStatus is set and results are cleared
                                    // here, and again after the when below.
                                    if (fragment.homeViewModel.paymentData.value == true) {
                                        fragment.homeViewModel.paymentLiveData.value = false
                                    } else {
                                        MyApp.logoutStatus.value = true
                                        fragment.commonViewModel.clearResults()
                                    }
                                    // Set from the order id on every successful completion,
                                    // whichever payment branch ran above.
                                    MyApp.fcmToken = this.data.orderId.toString()
                                    val data = fragment.astroListDataService
                                    // groupType 3 on the stored service logs a CALL; any other
                                    // value, or no stored service, logs a CHAT. For example
                                    // groupType 1 gives CHAT.
                                    val serviceType = if (data != null && data.groupType == 3) ServiceType.CALL else ServiceType.CHAT
                                    AppHelper.logChatOrCallInitiated(
                                            ProceedForOrderEventDataTransfer(
                                                    fragment.userViewModel.professionalData.professionalName,
                                                    fragment.userViewModel.professionalData.professionalId,
                                                    AppHelper.getUserFromPref()?.ledgerName.toString(),
                                                    AppHelper.getUserFromPref()?.ledgerId.toString(),
                                                    this.data.orderId.toString(),
                                                    serviceType = serviceType
                                            )
                                    )
                                }else{
                                    (fragment.context as BaseActivity).showCommonDialog(this?.message ?: "", "Ok", false, true)
                                }
                                (fragment.context as BaseActivity).hideProgressDialog()
                            }
                        }
                        else -> {
                            (fragment.context as BaseActivity).hideProgressDialog()
                            // The progress dialog is hidden on every path of this case: after
                            // success, after a failed status and here before the error report.
                            AppHelper.handleError(fragment.activity as HomeActivityNew, true, this, false)
                        }
                    }
                    // Like case 10, results are cleared for any non-null result once it is
                    // handled.
                    fragment.commonViewModel.clearResults()
                }
            }
            // Cases 5 and 6 differ only in the logged event name; both open the category page with
            // -1, as do the banner cases 7 and 8.
            5 -> {
                (p1 as View).apply {
                    UserDashboardFragment.logHomeEvent(fragment, "horizontal_list_view_all", EventsDetailsModel())
                    val activity = fragment.context as HomeActivityNew
                    activity.openCategoryPage(-1)
                }
            }
            12 -> {
                (p1 as AstroCategoryResponseData?).apply {
                    // A null category is allowed: it is logged as ViewAll with id -1 and opens the
                    // category page with -1, the same page the view-all cases open; a category
                    // with profileTypeValueId 4 opens page 4.
                    UserDashboardFragment.logHomeEvent(
                            fragment,
                            "category_selected",
                            EventsDetailsModel(this?.profileTypeValue ?: "ViewAll", (this?.profileTypeValueId ?: -1).toString())
                    )
                    val activity = fragment.context as HomeActivityNew
                    activity.openCategoryPage(this?.profileTypeValueId ?: -1)
                }
            }
            6 -> {
                (p1 as View).apply {
                    UserDashboardFragment.logHomeEvent(fragment, "vertical_list_view_all", EventsDetailsModel())
                    val activity = fragment.context as HomeActivityNew
                    activity.openCategoryPage(-1)
                }
            }
            7 -> {
                (p1 as Banner).apply {
                    // The banner id is logged, but every banner opens the category page with -1,
                    // whatever the banner holds.
                    UserDashboardFragment.logHomeEvent(fragment, "banner_top", EventsDetailsModel(id = this.bannerId.toString()))
                    val activity = fragment.context as HomeActivityNew
                    activity.openCategoryPage(-1)
                }
            }
            8 -> {
                (p1 as Banner).apply {
                    UserDashboardFragment.logHomeEvent(fragment, "banner_bottom", EventsDetailsModel(id = this.bannerId.toString()))
                    val activity = fragment.context as HomeActivityNew
                    activity.openCategoryPage(-1)
                }
            }
            else -> {
                (p1 as AstroListResponseDataService).apply {
                    // Any caseIndex not listed above lands here and must carry an
                    // AstroListResponseDataService; its item name becomes the header of the item
                    // description screen.
                    val activity = fragment.context as HomeActivityNew
                    val model = BaseUiModel(this.itemName, showBottomNav = true)
                    // The header argument must be Parcelable or Serializable.
                    val bundle = Bundle()
                    // The test is on the class, so it gives the same answer every call; the
                    // UnsupportedOperationException can only come from BaseUiModel implementing
                    // neither interface.
                    if (Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                        bundle.putParcelable("header", model)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                            throw UnsupportedOperationException(BaseUiModel::class.java.name
                                    + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                        bundle.putSerializable("header", model as Serializable)
                    }
                    activity.navController.navigate(ResourceIds.itemDescriptionFragment, bundle, null)
                    com.payu.gpay.utils.b.hide(activity.binding.navHostViewpagerContentMain)
                    // Made visible after navigation so the item description destination is shown.
                    activity.binding.navHostFragmentContentMain.visibility = View.VISIBLE
                    // The service is published only after the screen change, as the Services in
                    // ServiceSelectionCallback is published after navigating to sub services.
                    fragment.homeViewModel.sessionStatusLiveData.value = this
                }
            }
        }
    }

}
