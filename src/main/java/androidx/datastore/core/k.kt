/*
 * Acts as one callback object for many unrelated places in the app, choosing its behaviour by the
 * integer a and casting the two captured values b_2 and c_2 to whatever that branch expects. The
 * argument passed to invoke also changes type per branch: a permission result, a time string, a
 * clicked view, a dialog action, an update info, a network result or an amount. Branches cover the
 * mic permission result, chat time written to Firebase, list-item clicks sent on to view holder
 * listeners, recharge and gift payment navigation, in-app update choice, home graph setup, OTP
 * checking and filling adapters from network results. Any value of a outside 5 to 28 opens the
 * slot date picker.
 */
package androidx.datastore.core

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.ralrazo.astrology.R
import com.ralrazo.astrology.audio_video_call.AudioVideoCallFragment
import com.ralrazo.astrology.audio_video_call.DialogClickListener
import com.ralrazo.astrology.audio_video_call.SettingsClickListener
import com.ralrazo.astrology.chat.ChatActivity
import com.ralrazo.astrology.chat.ChatBubbleViewHolder
import com.ralrazo.astrology.chat.ChatMessageViewHolder
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.AstroListResponseData
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.ChatHistoryModelData
import com.ralrazo.astrology.data.network.response.ChatMessage
import com.ralrazo.astrology.data.network.response.DashaModelData
import com.ralrazo.astrology.data.network.response.FaqModelData
import com.ralrazo.astrology.data.network.response.ItemsModel
import com.ralrazo.astrology.data.network.response.OrderHistoryModelData
import com.ralrazo.astrology.data.network.response.Services
import com.ralrazo.astrology.data.network.response.ServicesSubCategory
import com.ralrazo.astrology.data.network.response.SlotScheduleModel
import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer
import com.ralrazo.astrology.data.network.response.custom.UserRoleModel
import com.ralrazo.astrology.data.repositories.common.LoadingStateHolder
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.adapters.CardViewHolder
import com.ralrazo.astrology.ui.adapters.DashaViewHolder
import com.ralrazo.astrology.ui.adapters.DashboardViewHolder
import com.ralrazo.astrology.ui.adapters.EventBannerAdapter
import com.ralrazo.astrology.ui.adapters.MultiTypeAdapter
import com.ralrazo.astrology.ui.adapters.MultiViewAdapter
import com.ralrazo.astrology.ui.adapters.OrderDetailsViewHolder
import com.ralrazo.astrology.ui.adapters.OrderHistoryViewHolder
import com.ralrazo.astrology.ui.adapters.PayuOptionViewHolder
import com.ralrazo.astrology.ui.adapters.ProfessionalDashboardViewHolder
import com.ralrazo.astrology.ui.adapters.RelativeViewHolder
import com.ralrazo.astrology.ui.adapters.ServiceCardViewHolder
import com.ralrazo.astrology.ui.adapters.ServiceViewHolder
import com.ralrazo.astrology.ui.adapters.ServiceViewHolder1
import com.ralrazo.astrology.ui.adapters.ServiceViewHolder4
import com.ralrazo.astrology.ui.adapters.ServicesAdapter
import com.ralrazo.astrology.ui.dialogs.DatePickerFragment
import com.ralrazo.astrology.ui.dialogs.authentication.VerifyOtpBottomSheet
import com.ralrazo.astrology.ui.dialogs.gift.GiftBottomSheet
import com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection.SlotCalendarDateSetListener
import com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection.SlotSelectionFragment
import com.ralrazo.astrology.ui.fragments.payment.paymentPlans.PaymentPlansFragmentArgs
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.AppHelper2
import com.ralrazo.astrology.utils.DialogAction
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.PaymentType
import com.ralrazo.astrology.utils.ServiceType
import com.ralrazo.astrology.utils.UserRole
import com.google.firebase.database.DatabaseReference
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Shared one-argument callback; [a] selects the behaviour, [b_2] and [c_2] hold the captured values.
 */
class k(
    @JvmField val a: Int,
    @JvmField val b_2: Any?,
    @JvmField val c_2: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Every branch ends by returning Unit. The constructor values must match the branch chosen by
     * a; a mismatch throws ClassCastException at the first cast rather than failing quietly.
     */
    override fun invoke(arg: Any?): Any? {
        return when (a) {
            5 -> {
                // Mic permission result: b_2 is the call fragment and c_2 is the callback told
                // whether the permission was granted.
                val granted = arg as Boolean
                val callback = c_2 as q
                if (!granted) {
                    val fragment = b_2 as AudioVideoCallFragment
                    // After a denial, Android returns false here when it will no longer show its
                    // own prompt, so this branch sends the user toward app settings instead of
                    // only warning.
                    if (!fragment.shouldShowRequestPermissionRationale(fragment.permissions[0])) {
                        // In both denial paths the callback gets false before any dialog or toast
                        // appears, so the caller never waits on the user's choice.
                        callback.invoke(false)
                        val activity = fragment.requireActivity()
                        // The dialog cannot be cancelled, so it closes only through its Settings
                        // or Cancel button.
                        AlertDialog.Builder(activity)
                            .setTitle(activity.getString(R.string.permissions_required))
                            .setMessage(String.format(activity.getString(R.string.denied_permission), "Mic"))
                            .setPositiveButton(activity.getString(R.string.settings), SettingsClickListener(activity, 0))
                            .setNegativeButton(activity.getString(R.string.cancel), DialogClickListener(0))
                            .setCancelable(false)
                            .create()
                            .show()
                    } else {
                        callback.invoke(false)
                        val message = String.format(fragment.getString(R.string.denied_permission), "Mic")
                        // Uses the application instance as the toast context rather than the
                        // fragment's context.
                        Toast.makeText(MyApp.instance, message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    callback.invoke(true)
                }
                Unit
            }
            6 -> {
                // Consumed chat time: nothing is written unless the chat view model's service type
                // is CHAT, so calls in other service types are ignored.
                val consumedTime = arg as String
                if ((b_2 as ChatActivity).chatViewModel.serviceType == ServiceType.CHAT) {
                    // The role is read from shared preferences with "5" as the default; the !!
                    // throws if the preferences object has not been set up yet.
                    val role = AppHelper2.preferences!!.getString("USER_ROLE", "5") as String
                    val isProfessional = role == UserRole.PROFESSIONAL.value
                    val reference = c_2 as DatabaseReference
                    // A professional writes "User Time Consumed" under the "User" child, and
                    // anyone else writes "Professional Time Consumed" under "Professional".
                    if (isProfessional) {
                        val map = WeakHashMap<String, Any>()
                        map["User Time Consumed"] = consumedTime
                        // updateChildren changes only the keys in the map and leaves the other
                        // children of that node as they are.
                        reference.child("User").updateChildren(map)
                    } else {
                        val map = WeakHashMap<String, Any>()
                        map["Professional Time Consumed"] = consumedTime
                        reference.child("Professional").updateChildren(map)
                    }
                }
                Unit
            }
            7 -> {
                (b_2 as ChatBubbleViewHolder).clickListener.invoke(c_2 as ChatMessage, arg as View)
                Unit
            }
            8 -> {
                (b_2 as ChatMessageViewHolder).clickListener.invoke(c_2 as ChatMessage, arg as View)
                Unit
            }
            9 -> {
                // Recharge request: nothing happens unless the argument is true.
                if (arg as Boolean) {
                    val controller = b_2 as NavController
                    // Under the new home graph the activity opens recharge itself; any other graph
                    // navigates to the chat payment plans screen titled "Recharge".
                    if (controller.graph.id == R.id.home_nav_graph_new) {
                        (c_2 as HomeActivityNew).openRecharge()
                    } else {
                        controller.navigate(
                            R.id.paymentPlansFragmentChat,
                            PaymentPlansFragmentArgs(BaseUiModel("Recharge", false, true)).toBundle(),
                            null
                        )
                    }
                }
                Unit
            }
            10 -> {
                // Dialog result: a null action or any action other than OK or CANCEL does nothing,
                // and either captured function may be null, in which case its click does nothing.
                when (arg as DialogAction?) {
                    DialogAction.OK_CLICK -> (b_2 as Function0<*>?)?.invoke()
                    DialogAction.CANCEL_CLICK -> (c_2 as Function0<*>?)?.invoke()
                    else -> {}
                }
                Unit
            }
            11 -> {
                // In-app update: b_2 is the version text to compare and c_2 is the home activity
                // that owns the update manager and launcher.
                val updateInfo = arg as AppUpdateInfo
                val activity = c_2 as HomeActivityNew
                // The flow starts only when Play Core reports 2 from updateAvailability; any other
                // value ends this branch without an update.
                if (updateInfo.updateAvailability() == 2) {
                    val version = b_2 as String
                    // Compares "1.0.20" with the given version; a parse failure also leads to an immediate update.
                    var forceImmediate = true
                    try {
                        val otherVersion = version.split(".").map { it.toInt() }
                        val currentVersion = "1.0.20".split(".").map { it.toInt() }
                        // Parts are compared pairwise up to the shorter length. With "1.1.0", part
                        // 0 is equal and then 0 < 1 breaks with immediate kept; with "1.0.5", part
                        // 2 gives 20 > 5, so the flexible path runs.
                        val count = Math.min(currentVersion.size, otherVersion.size)
                        var index = 0
                        while (true) {
                            if (index >= count) {
                                // When the shared parts are equal, the update is immediate only if
                                // the given version has more parts. For example, "1.0.20.1"
                                // gives immediate, and "1.0" or "1.0.20" gives flexible.
                                forceImmediate = otherVersion.size > currentVersion.size
                                break
                            }
                            if (currentVersion[index] > otherVersion[index]) {
                                forceImmediate = false
                                break
                            }
                            if (currentVersion[index] < otherVersion[index]) {
                                break
                            }
                            index++
                        }
                    } catch (e: Exception) {
                    }
                    if (forceImmediate) {
                        if (activity.appUpdateManager != null) {
                            val options = AppUpdateOptions.newBuilder(1).build()
                            activity.appUpdateManager!!.startUpdateFlowForResult(updateInfo, activity.updateLauncher, options)
                        }
                    } else {
                        // A missing staleness count becomes -1, which is below 5, so that case
                        // takes the flexible update.
                        val staleDays = (updateInfo.clientVersionStalenessDays() ?: -1).toInt()
                        if (staleDays >= 5) {
                            // Updates left for 5 or more days are started with type 1, the same
                            // type as the immediate path.
                            if (activity.appUpdateManager != null) {
                                val options = AppUpdateOptions.newBuilder(1).build()
                                activity.appUpdateManager!!.startUpdateFlowForResult(updateInfo, activity.updateLauncher, options)
                            }
                        } else if (activity.appUpdateManager != null) {
                            val options = AppUpdateOptions.newBuilder(0).build()
                            activity.appUpdateManager!!.startUpdateFlowForResult(updateInfo, activity.updateLauncher, options)
                        }
                    }
                }
                Unit
            }
            12 -> {
                val isSuccess = arg as Boolean
                // Home graph setup: b_2 is the home activity, c_2 the graph to install, and the
                // argument says whether the earlier step succeeded.
                val graph = c_2 as NavGraph
                val activity = b_2 as HomeActivityNew
                if (isSuccess) {
                    com.payu.crashlogger.f.o()
                    val role = activity.homeViewModel.userLiveData.value as UserRoleModel?
                    if (role?.userRoleType == UserRole.CLIENT) {
                        LoadingStateHolder.setLoading(true)
                    }
                    // The start destination must be set before setGraph, because installing the
                    // graph moves to its start destination.
                    graph.setStartDestination(R.id.redirectionPlaceHolderFragment)
                    activity.binding.navHostFragmentContentMain.visibility = View.VISIBLE
                    com.payu.gpay.utils.b.hide(activity.binding.navHostViewpagerContentMain)
                    // Sends a message model with an empty title to whatever observes
                    // messageLiveData.
                    activity.homeViewModel.messageLiveData.value = BaseUiModel("", true, true)
                    activity.navController.setGraph(graph, null)
                } else {
                    // On failure loading is turned off and the graph is installed with its start
                    // destination unchanged; the view pager host is then shown in place of the
                    // content host.
                    LoadingStateHolder.setLoading(false)
                    activity.navController.setGraph(graph, null)
                    activity.refreshUi(false)
                    com.payu.gpay.utils.b.hide(activity.binding.navHostFragmentContentMain)
                    activity.binding.navHostViewpagerContentMain.visibility = View.VISIBLE
                }
                Unit
            }
            13 -> {
                // The captured holder is the service provider tile; its click gets the first
                // service and the provider's details.
                val listener = (b_2 as ServiceViewHolder4).onClick
                // data.service!![0] throws if the service list is null or empty; only the first
                // service is passed on.
                val data = c_2 as AstroListResponseData
                listener.invoke(
                    data.service!![0],
                    ProfessionalDataToTransfer(
                        data.ledgerName,
                        data.ledgerId.toString(),
                        data.smallMediaUrl,
                        data.AI
                    )
                )
                Unit
            }
            // Like the other view holder branches from 13 to 24, this ignores the argument and
            // passes the bound item in c_2 to the holder's listener.
            14 -> {
                (b_2 as PayuOptionViewHolder).listener.invoke(c_2 as ChatHistoryModelData)
                Unit
            }
            15 -> {
                (b_2 as DashaViewHolder).event.invoke(c_2 as DashaModelData)
                Unit
            }
            16 -> {
                (b_2 as RelativeViewHolder).onClick.invoke(c_2 as FaqModelData)
                Unit
            }
            17 -> {
                (b_2 as CardViewHolder).listener.invoke(c_2 as AstroListResponseDataService)
                Unit
            }
            18 -> {
                // Unlike most click branches, the argument here matters: it is the chosen
                // subcategory, sent along with the parent service.
                val category = arg as ServicesSubCategory
                (b_2 as DashboardViewHolder).clickListener.invoke(c_2 as Services, category)
                Unit
            }
            19 -> {
                (b_2 as OrderDetailsViewHolder).actionListener.invoke(c_2 as Services)
                Unit
            }
            20 -> {
                (b_2 as OrderHistoryViewHolder).listener.invoke(c_2 as OrderHistoryModelData)
                Unit
            }
            21 -> {
                (b_2 as ServiceCardViewHolder).listener.invoke(c_2 as AstroListResponseDataService)
                Unit
            }
            22 -> {
                (b_2 as ServiceViewHolder1).listener.invoke(c_2 as AstroListResponseDataService)
                Unit
            }
            23 -> {
                (b_2 as ServiceViewHolder).listener.invoke(c_2 as AstroListResponseDataService)
                Unit
            }
            24 -> {
                (b_2 as ProfessionalDashboardViewHolder).listener.invoke(c_2 as AstroListResponseDataService)
                Unit
            }
            25 -> {
                val sheet = b_2 as VerifyOtpBottomSheet
                val text: CharSequence? = sheet.binding.otpOv.text
                // Verification runs only when the OTP field holds exactly 4 characters; anything
                // else shows a toast.
                if (text != null && text.length == 4) {
                    val view = c_2 as View?
                    if (view != null) {
                        // A failure while hiding the keyboard is only printed, and verification
                        // still goes ahead.
                        try {
                            val context = view.context
                            (context?.getSystemService("input_method") as InputMethodManager)
                                .hideSoftInputFromWindow(view.windowToken, 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The view model's loading flag is set before the request starts, and the OTP
                    // text is read again from the field for the call.
                    sheet.verifyOtpViewModel.loading = true
                    sheet.verifyOtpViewModel.verifyOtp(
                        sheet.model.countryCode,
                        sheet.model.number,
                        sheet.binding.otpOv.text.toString(),
                        sheet.model.userRole,
                        sheet.firebaseToken
                    )
                } else {
                    Toast.makeText(sheet.context, "Please enter valid otp", Toast.LENGTH_LONG).show()
                }
                Unit
            }
            26 -> {
                // Gift amount: the number chosen in the gift sheet becomes the base amount of the
                // sheet's payment fields.
                val amount = (arg as Number).toFloat()
                val sheet = b_2 as GiftBottomSheet
                sheet.paymentFields.varBaseAmount = amount
                // Tax is taxPercent divided by 100, times the amount.
                val taxAmount = (c_2 as AstroListResponseDataService).taxPercent / 100 * amount
                val paymentFields = sheet.paymentFields
                paymentFields.varTaxAmount = taxAmount
                val baseAmount = paymentFields.varBaseAmount
                // The final amount is tax plus base, so a base of 100 with a tax of 18 gives 118.
                paymentFields.varFinalAmount = paymentFields.varTaxAmount + baseAmount
                // Uses the parent fragment's nav controller; requireParentFragment throws if the
                // sheet has no parent fragment.
                NavHostFragment.findNavController(sheet.requireParentFragment())
                    .navigate(
                        R.id.paymentPlansFragment,
                        PaymentPlansFragmentArgs(
                            BaseUiModel("Gift Payment", false, true),
                            PaymentType.GIFT,
                            paymentFields
                        ).toBundle(),
                        null
                    )
                Unit
            }
            27 -> {
                val result = arg as NetworkBase
                // Gift services result: on success with status true the adapter's whole list is
                // replaced; a success whose model is null or whose status is false changes
                // nothing.
                if (result is Success) {
                    val items = result.data as ItemsModel?
                    if (items != null && items.status) {
                        val data = result.data.data
                        val adapter = b_2 as MultiTypeAdapter
                        adapter.items = data as ArrayList<AstroListResponseDataService>
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    // Any non-success result goes to the shared error handler with the gift
                    // sheet's activity.
                    AppHelper.handleErrorForContext(true, result, (c_2 as GiftBottomSheet).requireActivity(), true)
                }
                Unit
            }
            28 -> {
                val result = arg as NetworkBase
                // Slot schedule result: only Success is handled; any other result is ignored.
                if (result is Success) {
                    val schedule = result.data as SlotScheduleModel?
                    val slots: Any? = schedule?.data
                    val adapter = b_2 as EventBannerAdapter
                    // If the schedule model is null, the adapter's items become null.
                    adapter.items = slots as ArrayList<Any?>?
                    adapter.notifyDataSetChanged()
                    // After a refresh, no slot is selected, and the proceed button is turned back
                    // on.
                    adapter.selectedPosition = -1
                    ((c_2 as SlotSelectionFragment).binding.proceed as Button).isEnabled = true
                }
                Unit
            }
            else -> {
                // Reached for every a outside 5 to 28, including values below 5; b_2 must be the
                // slot selection fragment and c_2 its adapter.
                val fragment = b_2 as SlotSelectionFragment
                // Opens the date picker at the fragment's today value, with a listener holding
                // both the fragment and the adapter, shown on the child fragment manager with an
                // empty tag.
                DatePickerFragment(
                    fragment.today,
                    true,
                    false,
                    null,
                    SlotCalendarDateSetListener(fragment, c_2 as MultiViewAdapter)
                ).show(fragment.childFragmentManager, "")
                Unit
            }
        }
    }
}
