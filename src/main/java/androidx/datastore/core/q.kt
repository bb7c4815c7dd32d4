/*
 * Runs one of many small UI actions chosen by the integer `kind`, such as returning a review
 * result, going to another screen with a bundle argument, showing a wallet balance, loading
 * charts, starting a call service or refreshing an adapter. Each branch casts `target`, and
 * usually the single argument `p1`, to the type it expects. A `kind` that doesn't match the object
 * it was built with fails with a ClassCastException at the first cast. The class keeps no state
 * beyond its two constructor values. Every branch ends by returning Unit, except the fallback,
 * which returns a string.
 */
package androidx.datastore.core

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.audio_video_call.AudioVideoCallFragment
import com.ralrazo.astrology.chat.ChatActivity
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.AppointmentBookedModel
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.ChatHistoryModelData
import com.ralrazo.astrology.data.network.response.CountryModel
import com.ralrazo.astrology.data.network.response.FaqModelData
import com.ralrazo.astrology.data.network.response.Services
import com.ralrazo.astrology.data.network.response.ServicesSubCategory
import com.ralrazo.astrology.data.network.response.WalletBalanceModel
import com.ralrazo.astrology.data.network.response.custom.UserRoleModel
import com.ralrazo.astrology.services.CallOrderService
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.EventBannerAdapter
import com.ralrazo.astrology.ui.adapters.PayoutHistoryViewHolder
import com.ralrazo.astrology.ui.dialogs.CountryPickerDialogFragment
import com.ralrazo.astrology.ui.dialogs.CountryPickerFragment
import com.ralrazo.astrology.ui.dialogs.ReviewBottomSheet
import com.ralrazo.astrology.ui.dialogs.EventBannerSwitchLambda
import com.ralrazo.astrology.ui.dialogs.gift.GiftDialogFragment
import com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderBooked.NavigateAfterDelay
import com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderBooked.OrderBookedFragment
import com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderBooked.OrderStatusPoller
import com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection.ActionSlotSelectionFragmentToSendOtpNewFragment
import com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection.SlotSelectionFragment
import com.ralrazo.astrology.ui.fragments.authentication.verifyOtp.VerifyOtpNewFragment
import com.ralrazo.astrology.ui.fragments.charts.ChartsFragment
import com.ralrazo.astrology.ui.fragments.charts.loadBirthCharts
import com.ralrazo.astrology.ui.fragments.chatListing.ChatListingFragment
import com.ralrazo.astrology.ui.fragments.faq.faqListing.FaqListingFragment
import com.ralrazo.astrology.ui.fragments.itemsSection.items.ItemsFragment
import com.ralrazo.astrology.ui.fragments.itemsSection.selectedItem.SelectedItemFragment
import com.ralrazo.astrology.ui.fragments.walletTransactions.WalletTransactionsFragment
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.LanguageOption
import com.ralrazo.astrology.utils.AppHelper2
import com.ralrazo.astrology.utils.ServiceType
import com.ralrazo.astrology.utils.UserRole
import com.ralrazo.astrology.utils.UserRoleLookup
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.io.Serializable
import kotlin.collections.AbstractCollection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Single-argument callback that runs the behaviour selected by [kind] against [target]. */
class q(val target: Any?, val kind: Int): (Any?) -> Any {

    /**
     * Any `kind` value that has no branch below, such as 13, falls to the collection-rendering
     * fallback. So a mistyped `kind` shows up as a cast failure on `target` rather than as a
     * silent no-op.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
                11 -> {
                    val p0 = target as ReviewBottomSheet
                    val submitPair = Pair("submit_review", true)
                    // The rating is sent as text, so a rating of 4.5 arrives in the bundle as
                    // "4.5" rather than as a float. The comment text is read at submit time, so
                    // whatever is in the field at that moment is what gets sent.
                    val ratingPair = Pair("review_rating", (p0.binding.c_2 as RatingBar).rating.toString())
                    val pairs = arrayOf<Pair<String, Any?>>(
                            submitPair,
                            ratingPair,
                            Pair("review_comment", (p0.binding.b as EditText).text.toString())
                    )
                    // The result is set before dismiss(), so a listener registered under
                    // "submit_review" gets the bundle even though the sheet closes right after.
                    p0.setFragmentResult("submit_review", bundleOf(*pairs))
                    p0.dismiss()
                }
                12 -> {
                    val p0 = target as GiftDialogFragment
                    // A null `balanceAvailable` fails the `== true` test and takes the else
                    // branch, the same as false. Both paths close the dialog once their provider
                    // call has run.
                    if (p0.balanceAvailable == true) {
                        p0.factoryProvider()
                        p0.dismiss()
                    } else {
                        p0.storeProvider()
                        p0.dismiss()
                    }
                }
                14 -> {
                    val p0 = target as SlotSelectionFragment
                    // If a user is found in preferences, the slot time is set from the order's
                    // group type and nothing is navigated. If no user is found, the flow goes to
                    // the OTP screen with a header model that has an empty title.
                    if (AppHelper.getUserFromPref() != null) {
                        p0.selectedSlotTime = p0.args.orderTypeModel.groupType.toString()
                    } else {
                        NavHostFragment.findNavController(p0).navigate(ActionSlotSelectionFragmentToSendOtpNewFragment(
                                BaseUiModel("", false, false)
                        ))
                    }
                }
                // Goes back one step from the OTP screen. Nothing is done with `p1`.
                15 -> NavHostFragment.findNavController(target as VerifyOtpNewFragment).popBackStack()
                22 -> {
                    // A null result is ignored entirely, so the refresh indicator keeps its
                    // current state.
                    val result = p1 as NetworkBase?
                    result?.let {
                        val p0 = target as WalletTransactionsFragment
                        when (result) {
                            is Success -> {
                                result.data?.let {
                                    val model = it as WalletBalanceModel
                                    // With status true, the balance is shown as the symbol, a
                                    // space and the balance as a float. A balance of 120 shows as
                                    // "120.0" after the symbol.
                                    if (model.status) {
                                        (p0.binding.b_2 as TextView).text = "${AppHelper.getUserFromPref()?.countrySymbol} ${model.data.finalBalance.toFloat()}"
                                    } else {
                                        (p0.binding.c as SwipeRefreshLayout).isRefreshing = false
                                        Toast.makeText(p0.context, model.message, Toast.LENGTH_LONG).show()
                                    }
                                }
                            }
                            else -> {
                                (p0.binding.c as SwipeRefreshLayout).isRefreshing = false
                                // Any result that is not Success lands here. The refresh indicator
                                // is stopped first, then the error is passed on with the hosting
                                // activity.
                                AppHelper.handleError(p0.activity as HomeActivityNew?, true, result, true)
                            }
                        }
                    }
                }
                19 -> {
                    val service = p1 as AstroListResponseDataService
                    val itemsFragment = target as ItemsFragment
                    val navController = NavHostFragment.findNavController(itemsFragment)
                    val model = BaseUiModel(service.itemName, false, true)
                    val actionId = ResourceIds.action_itemsFragment_to_itemDescriptionFragment
                    val bundle = Bundle()
                    // The header model is stored as a Parcelable when its class implements
                    // Parcelable. Otherwise it is stored as a Serializable. If it is neither,
                    // UnsupportedOperationException is thrown before any navigation happens.
                    if (Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                        bundle.putParcelable("header", model)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                            throw UnsupportedOperationException(BaseUiModel::class.java.name
                                    + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                        bundle.putSerializable("header", model as Serializable)
                    }
                    navController.navigate(actionId, bundle, null)
                    // The chosen service goes into the view model after navigate() has been
                    // called, so the destination reads it from shared state rather than from the
                    // bundle.
                    itemsFragment.viewModel.sessionStatusData.value = service
                }
                // Same steps as kind 19, but it starts from the selected-item screen, uses that
                // screen's own navigation action, and writes to that screen's view model.
                20 -> {
                    val service = p1 as AstroListResponseDataService
                    val selectedItemFragment = target as SelectedItemFragment
                    val navController = NavHostFragment.findNavController(selectedItemFragment)
                    val model = BaseUiModel(service.itemName, false, true)
                    val actionId = ResourceIds.action_selectedItemFragment_to_itemDescriptionFragment
                    val bundle = Bundle()
                    if (Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                        bundle.putParcelable("header", model)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                            throw UnsupportedOperationException(BaseUiModel::class.java.name
                                    + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                        bundle.putSerializable("header", model as Serializable)
                    }
                    navController.navigate(actionId, bundle, null)
                    selectedItemFragment.viewModel.sessionStatusData.value = service
                }
                16 -> {
                    val languageOption = p1 as LanguageOption
                    val p0 = target as ChartsFragment
                    // Charts load only when there are exactly three date parts and at least two
                    // time parts. Any other split, for example an empty birth time, does nothing.
                    if (p0.birthDateParts.size == 3 && p0.birthTimeParts.size >= 2) {
                        val chartViewModel = p0.chartsViewModel
                        // A missing config makes the nullable `toString()` produce the text
                        // "null", which is then passed on as the key.
                        val kundliKey = AppHelper.getConfigFromPref()?.kundli_key.toString()
                        val ledgerInfo = p0.birthArgs.ledgerInfo
                        val birthTimeParts = p0.birthTimeParts
                        val birthDateParts = p0.birthDateParts
                        val languageCode = languageOption.value.languageCode
                        // Only the language comes from the callback argument. Everything else
                        // comes from fields that must already be set on the fragment.
                        chartViewModel.loadBirthCharts(kundliKey, p0.chartTypes, languageCode,
                                        birthDateParts, birthTimeParts, ledgerInfo)
                    }
                }
                6 -> {
                    // The user role is rebuilt only when the callback gets true. On false nothing
                    // happens.
                    if (p1 as Boolean) {
                        val userLiveData = (target as HomeViewModel).userLiveData
                        // The stored role string defaults to "5" when no value is saved. The `!!`
                        // throws if the preferences object was never set up.
                        val role = UserRoleLookup.findByValue(AppHelper2.preferences!!.getString("USER_ROLE", "5") as String)
                        userLiveData.value =
                                UserRoleModel(role, AppHelper2.preferences!!.getString("USER_ROLE", "5") as String, true)
                    }
                }
                5 -> {
                    if (p1 as Boolean) {
                        // The crash reporter records whether permission was granted, so later
                        // crash reports show this outcome.
                        Firebase.crashlytics.setCustomKey("call/video order", "permission was granted during order")
                        val fragment = target as AudioVideoCallFragment
                        // From Android O on, the service is started with startForegroundService.
                        // The platform requires such a service to call startForeground shortly
                        // after it starts, or the app is stopped. Older versions use a plain
                        // startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            ContextCompat.startForegroundService(fragment.requireContext(), Intent(fragment.requireContext(), CallOrderService::class.java))
                        else fragment.requireContext().startService(Intent(fragment.requireContext(), CallOrderService::class.java))
                    } else {
                        Firebase.crashlytics.setCustomKey("call/video order", "permission was not granted during order")
                    }
                }
                // The chosen sub-category goes to the picker's callback before the dialog is
                // dismissed. A null dialog is skipped by the safe call.
                9 -> {
                    (target as CountryPickerDialogFragment).callback(p1 as ServicesSubCategory)
                    target.dialog?.dismiss()
                }
                // Same order as kind 9: first the chosen country goes to the callback, then the
                // dialog is dismissed.
                10 -> {
                    (target as CountryPickerFragment).onSelectCallback(p1 as CountryModel)
                    target.dialog?.dismiss()
                }
                18 -> {
                    val faq = p1 as FaqModelData
                    val navController = NavHostFragment.findNavController(target as FaqListingFragment)
                    val actionId = ResourceIds.action_faqFragment_to_faqDetailFragment
                    val bundle = Bundle()
                    // The chosen FAQ goes into the bundle under "selectedFaq". The same
                    // Parcelable, then Serializable, then throw rule applies as for the header
                    // model above.
                    if (Parcelable::class.java.isAssignableFrom(FaqModelData::class.java)) {
                        bundle.putParcelable("selectedFaq", faq)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(FaqModelData::class.java)) {
                            throw UnsupportedOperationException(FaqModelData::class.java.name
                                    + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                        bundle.putSerializable("selectedFaq", faq as Serializable)
                    }
                    navController.navigate(actionId, bundle, null)
                }
                17 -> {
                    val chatListingFragment = (target as ChatListingFragment)
                    // The chat screen gets the room data and the group type of the CHAT service
                    // type, as a string. It is started from the fragment's own context.
                    val intent = Intent(chatListingFragment.requireContext(), ChatActivity::class.java)
                    intent.putExtra("chatRoomData", (p1 as ChatHistoryModelData))
                    intent.putExtra("groupType", ServiceType.CHAT.groupType.toString())
                    chatListingFragment.startActivity(intent)
                }
                21 -> {
                    // A null argument leaves the adapter unchanged.
                    val services = p1 as Services?
                    services?.let {
                        val adapter = target as com.afollestad.date.adapters.b
                        adapter.items = it
                        // The sub-category list is cast to ArrayList, so any other List type
                        // throws here. notifyDataSetChanged then redraws every row, because no
                        // finer change is reported.
                        adapter.helper = it.subCategories as ArrayList<ServicesSubCategory>
                        adapter.notifyDataSetChanged()
                    }
                }
                // The adapter's `items` field is cast to a no-argument callable and invoked at
                // once.
                7 -> {
                    ((target as EventBannerAdapter).items as EventBannerSwitchLambda).invoke()
                }
                8 -> {
                    val p0 = (target as PayoutHistoryViewHolder)
                    // The holder's stored listener is called with no arguments. `p1` is not used.
                    p0.listener.invoke()
                }
                else -> return if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            }
        // The fallback branch returns early with a string. It gives "(this Collection)" when `p1`
        // is the collection itself, which keeps a self-containing collection from being rendered
        // through itself without end. Otherwise it gives `p1.toString()`, which is "null" for a
        // null argument.
        return Unit
    }
}
