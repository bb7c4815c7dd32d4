/*
 * Handles callback values for the astrologer profile screen, with behaviour picked by the action
 * code fixed at construction. Codes 0 and 1 take network results for the pre-order balance check
 * and for wallet order completion. Code 5 binds a profile-details response into the fragment's
 * views and adapters, and codes 6 and above call fetchProfile. Code 2 receives a tapped service,
 * while code 4 turns a view click into an onLoginUi call that carries a code-3 handler, whose
 * Boolean opens either a gift sheet or the OTP screen. Every branch reads and writes state on the
 * given fragment, and the profileData that code 5 writes is read by codes 0 and 1.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.FetchBalanceBeforeOrder
import com.ralrazo.astrology.data.network.response.FetchBalanceBeforeOrderData
import com.ralrazo.astrology.data.network.response.ProfileDetailsModel
import com.ralrazo.astrology.data.network.response.WalletOrderCompleteModel
import com.ralrazo.astrology.data.network.response.custom.ProceedForOrderEventDataTransfer
import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.dialogs.gift.GiftBottomSheet
import com.ralrazo.astrology.ui.fragments.astroListing.AstroListingCallback
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.ServiceType
import com.ralrazo.astrology.utils.ServiceTypeLookup
import com.ralrazo.astrology.utils.loadUrlInto
import com.ralrazo.astrology.utils.roundToTwoDecimals
import java.io.Serializable

/**
 * One instance serves one action, and the same class is built with different codes, as when code 4
 * creates a code-3 handler, so what value means depends entirely on action.
 */
class ProfileActionHandler(
    private val fragment: AstrologerProfileFragment,
    private val action: Int
) : (Any?) -> Unit {

    /**
     * Each branch casts value to the type its action expects, so a value of any other type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // Null passes this nullable cast and skips the whole branch, including
                // clearResults; only a Success with a non-empty balance list starts the order
                // check.
                @Suppress("UNCHECKED_CAST")
                val response = value as NetworkBase?
                if (response != null) {
                    if (response is Success) {
                        val result = response.data
                        if (result != null && (result as FetchBalanceBeforeOrder).data.isNotEmpty()) {
                            val parentActivity = fragment.context as BaseActivity
                            val balanceResult: List<FetchBalanceBeforeOrderData> =
                                result.data
                            // Only the first balance entry is used, and an empty list skips the
                            // order flow.
                            val data = balanceResult[0]
                            val professionalName = fragment.astroListService
                            val professionalData = fragment.astrologerViewModel.profileData
                            // The chain of nullable reads ends in toString, so a missing event or
                            // ping becomes the text "null" instead of throwing.
                            val professionalLedgerId = (fragment.homeViewModel.connectionEventLiveData.value?.value?.ping).toString()
                            val activeViewModel = fragment.commonViewModel
                            val findNavController = fragment.findNavController()
                            val childFragmentManager = fragment.childFragmentManager
                            val requireContext = fragment.requireContext()
                            // True only when the current destination is
                            // astrologerProfileFragmentChat; any other destination, or none, gives
                            // false.
                            val isChatFragmentActive =
                                fragment.findNavController().currentDestination?.id == R.id.astrologerProfileFragmentChat
                            parentActivity.checkBalanceAndShowOrder(
                                data,
                                professionalName,
                                professionalData,
                                professionalLedgerId,
                                activeViewModel,
                                findNavController,
                                childFragmentManager,
                                requireContext,
                                isChatFragmentActive
                            )
                        }
                    } else {
                        // Any NetworkBase that isn't Success is treated as an error and passed to
                        // showError.
                        AppHelper.showError(response, fragment.activity)
                    }
                    // Runs after both the success and error paths, including a Success whose
                    // balance list is empty.
                    fragment.commonViewModel.clearResults()
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val response = value as NetworkBase?
                if (response != null) {
                    if (response is Success) {
                        // A null payload, or one with status false, goes to the dialog branch,
                        // which shows the message or an empty text.
                        val result = response.data as WalletOrderCompleteModel?
                        if (result != null && result.status) {
                            // Sets the global logoutStatus flag and stores the new order id in
                            // MyApp.fcmToken before the event is logged.
                            MyApp.logoutStatus.value = true
                            fragment.commonViewModel.clearResults()
                            MyApp.fcmToken = result.data.orderId.toString()

                            // Only groupType 3 maps to CALL; every other value, such as 1 or 4,
                            // maps to CHAT.
                            val serviceType = fragment.astroListService.groupType.let {
                                if (it == 3) {
                                    ServiceType.CALL
                                } else {
                                    ServiceType.CHAT
                                }
                            }

                            // The user's ledger name and id come from preferences, so a missing
                            // user logs the text "null" for both.
                            AppHelper.logChatOrCallInitiated(
                                ProceedForOrderEventDataTransfer(
                                    fragment.astrologerViewModel.profileData.professionalName,
                                    fragment.astrologerViewModel.profileData.professionalId,
                                    AppHelper.getUserFromPref()?.ledgerName.toString(),
                                    AppHelper.getUserFromPref()?.ledgerId.toString(),
                                    result.data.orderId.toString(),
                                    serviceType
                                )
                            )
                        } else {
                            (fragment.context as BaseActivity).showCommonDialog(
                                result?.message ?: "",
                                "Ok",
                                false,
                                true
                            )
                        }
                        (fragment.context as BaseActivity).hideProgressDialog()
                    } else {
                        (fragment.context as BaseActivity).hideProgressDialog()
                        // On failure the progress dialog is hidden before the error is shown, just
                        // as it is hidden on the success path.
                        AppHelper.showError(response, fragment.activity)
                    }
                    // Runs for every non-null response, whether or not it succeeded.
                    fragment.commonViewModel.clearResults()
                }
            }

            2 -> {
                // value is the service that a ServiceAdapter item delivered;
                // ProfileFragmentProvider builds that adapter with a code-2 handler.
                val service = value as AstroListResponseDataService
                val type = ServiceTypeLookup.findByGroupType(service.groupType)
                // Call services pass recordAudioPermissions and an AstroListingCallback with code
                // 11 to permissionHelper; any other lookup result goes to onLoginUi with code 12
                // and the service.
                if (type == ServiceType.CALL) {
                    val callAction = androidx.datastore.preferences.b(7, fragment, service)
                    fragment.permissionHelper.D(
                        fragment.recordAudioPermissions,
                        AstroListingCallback(11, fragment, callAction)
                    )
                } else {
                    fragment.homeViewModel.onLoginUi(AstroListingCallback(12, fragment, service))
                }
            }

            3 -> {
                // true opens the gift sheet for this professional; false sends the user to the OTP
                // screen.
                val profileStatus = value as Boolean
                if (profileStatus) {
                    val professionalLedgerId = fragment.args.professionalLedgerId
                    val giftBottomSheet = GiftBottomSheet()
                    val bundle = Bundle()
                    // The ledger id comes from the navigation args and is carried in the sheet's
                    // arguments under professional_ledger_id.
                    bundle.putInt("professional_ledger_id", professionalLedgerId)
                    giftBottomSheet.arguments = bundle
                    // The sheet is shown on the child fragment manager, so its lifetime is tied to
                    // this fragment.
                    giftBottomSheet.show(fragment.childFragmentManager, "")
                } else {
                    val navController = fragment.findNavController()
                    // An empty, unflagged BaseUiModel is sent as the header, along with
                    // fromFragment set to true.
                    val header = BaseUiModel("", false, false)
                    val bundle = Bundle()
                    bundle.putBoolean("fromFragment", true)
                    // Whichever of Parcelable or Serializable BaseUiModel implements decides how
                    // the header is stored; a class with neither throws
                    // UnsupportedOperationException before any navigation happens.
                    if (Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                        bundle.putParcelable("header", header as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                            throw UnsupportedOperationException(
                                BaseUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("header", header as Serializable)
                    }
                    // No NavOptions are given, so the default transition and back stack behaviour
                    // apply.
                    navController.navigate(R.id.sendOtpNewFragment, bundle, null)
                }
            }

            4 -> {
                // value must be a View, or the cast throws.
                value as View
                // Defers to onLoginUi with a code-3 handler, so the Boolean that this call
                // delivers chooses between the gift sheet and the OTP screen.
                fragment.homeViewModel.onLoginUi(ProfileActionHandler(fragment, 3))
            }

            5 -> {
                // Unlike codes 0 and 1, a null response isn't skipped here: it fails the Success
                // check and reaches showError.
                @Suppress("UNCHECKED_CAST")
                val response = value as NetworkBase?
                if (response is Success) {
                    (response.data as ProfileDetailsModel?)?.let { value ->
                        fragment.binding.userProfileSwipeRefreshLayout.isRefreshing =
                            false
                        // Refreshing stops only when a Success carries non-null details. The new
                        // profileData replaces the previous one, and it is this value that the
                        // order paths in codes 0 and 1 read later.
                        fragment.astrologerViewModel.profileData = ProfessionalDataToTransfer(
                            value.data.ledgerName,
                            value.data.ledgerId.toString(),
                            value.data.smallMediaUrl,
                            value.data.ai
                        )
                        fragment.binding.tvProfessionalName.text = value.data.ledgerName
                        fragment.binding.tvProfessionalLanguages.text =
                            value.data.languages.joinToString { ProfileTypeMapper.profileTypeMapper(it).toString() }
                        fragment.binding.tvBarCouncilId.text = value.data.barCouncilID
                        fragment.binding.ivProfessionalProfile.loadUrlInto(value.data.smallMediaUrl)
                        fragment.binding.tvProfessionalExperience.text = value.data.experienceValue
                        fragment.binding.tvProfessionalRating.text =
                            value.data.ratting.toString().roundToTwoDecimals()
                        fragment.binding.tvProfessionalOrderCount.text = value.data.orders
                        // Each list replaces its adapter's items only when it is non-empty; an
                        // empty list leaves whatever the adapter already held.
                        if (value.data.experties.isNotEmpty()) {
                            val adapter = fragment.expertiseAdapter
                            adapter.items.clear()
                            adapter.items.addAll(value.data.experties)
                            adapter.notifyDataSetChanged()
                        }
                        if (value.data.profileCategory.isNotEmpty()) {
                            val adapter = fragment.skillsAdapter
                            adapter.items.clear()
                            adapter.items.addAll(value.data.profileCategory)
                            adapter.notifyDataSetChanged()
                        }
                        if (value.data.service.isNotEmpty()) {
                            // The span count equals the number of services, so they all fit in one
                            // row; for example, three services give three equal columns.
                            fragment.binding.rvServices.layoutManager =
                                GridLayoutManager(
                                    fragment.requireContext(),
                                    value.data.service.size
                                )
                            val adapter = fragment.servicesAdapter
                            adapter.items.clear()
                            adapter.items.addAll(value.data.service)
                            adapter.notifyDataSetChanged()
                        }
                        // Empty feedback passes both the feedback list and its heading to hide
                        // instead of clearing the adapter.
                        if (value.data.feedback.isNotEmpty()) {
                            val adapter = fragment.feedbacksAdapter
                            adapter.items.clear()
                            adapter.items.addAll(value.data.feedback)
                            adapter.notifyDataSetChanged()
                        } else {
                            com.payu.gpay.utils.b.hide(fragment.binding.rvFeedbacks)
                            com.payu.gpay.utils.b.hide(fragment.binding.tvFeedbacks)
                        }
                    }
                } else {
                    AppHelper.showError(response, fragment.activity)
                }
            }
            6 -> {
                // Only true refetches the profile; false does nothing.
                if(value as Boolean){
                    fragment.fetchProfile()
                }
            }

            else -> {
                // Any non-null Boolean, true or false, refetches; null does nothing, and a
                // non-Boolean value throws.
                if ((value as Boolean?) != null) {
                   fragment.fetchProfile()
                }
            }
        }
    }

}
