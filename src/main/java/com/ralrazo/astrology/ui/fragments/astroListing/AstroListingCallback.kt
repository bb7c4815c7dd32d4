/*
 * Runs one of several single-argument callbacks for different screens, chosen by an integer kind
 * code fixed at construction together with two captured values. invoke casts the incoming argument
 * and the captured values to the types that kind expects, then updates adapters, shows dialogs or
 * toasts, starts network calls or navigates. Because the fields and the argument are untyped, a
 * kind paired with the wrong values fails with a ClassCastException only when invoked, not when
 * built. Kind 4 hands its outcome on to a second instance of this class held in second, and any
 * kind outside 0 to 12 does nothing.
 */
package com.ralrazo.astrology.ui.fragments.astroListing

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.ralrazo.astrology.R
import com.ralrazo.astrology.audio_video_call.DialogClickListener
import com.ralrazo.astrology.audio_video_call.SettingsClickListener
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.AstroCategoryResponseData
import com.ralrazo.astrology.data.network.response.AstroListResponseData
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.OrderHistoryModel
import com.ralrazo.astrology.data.network.response.PayoutHistoryModel
import com.ralrazo.astrology.data.network.response.ProfessionalListModel
import com.ralrazo.astrology.data.network.response.Services
import com.ralrazo.astrology.data.network.response.ServicesSubCategory
import com.ralrazo.astrology.ui.activities.agora.AgoraFailureHandler
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.adapters.MultiTypeAdapter
import com.ralrazo.astrology.ui.adapters.ServicesAdapter
import com.ralrazo.astrology.ui.fragments.authentication.sendOtp.SendOtpCallbacks
import com.ralrazo.astrology.ui.fragments.authentication.sendOtp.SendOtpNewFragment
import com.ralrazo.astrology.ui.fragments.authentication.verifyOtp.VerifyOtpNewFragment
import com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard.ProfessionalDashboardFragment
import com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard.getBalance
import com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription.ItemDescriptionFragment
import com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription.ItemDescriptionFragmentDirections
import com.ralrazo.astrology.ui.fragments.itemsSection.selectedItem.SelectedItemFragment
import com.ralrazo.astrology.ui.fragments.orderHistory.OrderHistoryFragment
import com.ralrazo.astrology.ui.fragments.payoutHistory.PayoutHistoryFragment
import com.ralrazo.astrology.ui.fragments.professionals.ProfessionalsFragment
import com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile.AstrologerProfileFragment
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.PaymentType
import java.io.Serializable
import kotlin.jvm.internal.Lambda

// One function object whose behaviour is selected by [kind]; [first] and [second] are the captured values.
class AstroListingCallback : Lambda<Unit>, Function1<Any?, Unit> {
    /**
     * Selects the branch in invoke: 0 to 12 each have handling, and any other value makes invoke a
     * no-op.
     */
    @JvmField
    val kind: Int
    /**
     * Holds the owning fragment for every kind except 10, which stores its MultiTypeAdapter here
     * and keeps the fragment in second instead.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) : super(1) {
        // Nothing is checked here, so any pairing of kind and captured values is accepted; the
        // casts in invoke are what enforce each kind's expected types.
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The argument means something different per kind: a Boolean outcome (1, 4, 5, 11, 12), a
     * network result (8, 9, 10), a Services or category entry (7, 0) or a numeric amount (6);
     * kinds 2 and 3 ignore it.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            12 -> {
                val fragment = first as AstrologerProfileFragment
                if (value as Boolean) {
                    val service = second as AstroListResponseDataService
                    // The chosen service is saved on the fragment before the ledger order is
                    // submitted, and the host context must be a BaseActivity or the cast throws.
                    fragment.astroListService = service
                    (fragment.context as BaseActivity).submitOrderWithLedger(service, fragment.commonViewModel)
                } else {
                    // On false the user is routed to the send-OTP screen with fromFragment set to
                    // true and a header model built with an empty title.
                    val nav = fragment.findNavController()
                    val resId = R.id.sendOtpNewFragment
                    val header = BaseUiModel("", false, false)
                    val bundle = Bundle()
                    bundle.putBoolean("fromFragment", true)
                    // The header is stored by runtime type: Parcelable takes priority,
                    // Serializable is the fallback, and a BaseUiModel that is neither makes
                    // navigation throw UnsupportedOperationException before navigate runs.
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
                    nav.navigate(resId, bundle)
                }
                return
            }

            // On true the captured no-argument function in second runs; on false the denied
            // microphone permission is reported to the user.
            11 -> {
                if (value as Boolean) {
                    (second as () -> Unit)()
                } else {
                    val fragment = first as AstrologerProfileFragment
                    // Only the first entry of recordAudioPermissions is checked. When Android says
                    // no rationale should be shown, a settings dialog appears; otherwise a long
                    // toast is used.
                    if (!fragment.shouldShowRequestPermissionRationale(fragment.recordAudioPermissions[0])) {
                        val activity = fragment.requireActivity()
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(activity.getString(R.string.permissions_required))
                        // The denied_permission string must contain one format slot, which is
                        // filled with "Mic".
                        builder.setMessage(String.format(
                            activity.getString(R.string.denied_permission),
                            "Mic"
                        ))
                        builder.setPositiveButton(activity.getString(R.string.settings),
                            SettingsClickListener(activity, 3)
                        )
                        builder.setNegativeButton(
                            activity.getString(R.string.cancel),
                            DialogClickListener(0)
                        )
                        // The dialog cannot be dismissed by tapping outside or pressing back, so
                        // one of the two buttons must be chosen.
                        builder.setCancelable(false)
                        builder.show()
                    } else {
                        // The toast uses the application instance from MyApp rather than the
                        // fragment's context.
                        Toast.makeText(
                            MyApp.instance, String.format(
                                fragment.getString(R.string.denied_permission),
                                "Mic"
                            ), Toast.LENGTH_LONG
                        )
                            .show()
                    }
                }
                return
            }

            // A null result is ignored entirely. A Success replaces the adapter rows in place, a
            // failed status shows its message, and any other result goes to AppHelper.handleError
            // with a HomeActivityNew host.
            10 -> {
                val result = value as NetworkBase?
                if (result != null) {
                    val fragment = second as ProfessionalsFragment
                    if (result is Success) {
                        val data = result.data
                        if (data != null) {
                            val statusModel = data as ProfessionalListModel
                            if (statusModel.status) {
                                val professionals = statusModel.data
                                val adapter = first as MultiTypeAdapter
                                // The adapter's items must be an ArrayList, because clear and
                                // addAll change that same list object. An empty professionals list
                                // therefore empties the screen, whereas kinds 8 and 9 keep the old
                                // rows when the list is empty.
                                val items = adapter.items as ArrayList<Any?>
                                items.clear()
                                items.addAll(professionals)
                                adapter.notifyDataSetChanged()
                            } else {
                                Toast.makeText(
                                    fragment.context, (statusModel.message), Toast.LENGTH_LONG
                                )
                                    .show()
                            }
                        }
                    } else {
                        AppHelper.handleError(
                            fragment.activity as HomeActivityNew, true, result, false
                        )
                    }
                }
                return
            }

            9 -> {
                val result = value as NetworkBase?
                val fragment = first as PayoutHistoryFragment
                // The refresh spinner is stopped and the filter card re-enabled before the result
                // is examined, so both reset on every outcome, including errors. A null result is
                // not a Success, so it also reaches handleError.
                fragment.binding!!.refreshLayout.isRefreshing = false
                fragment.binding!!.payoutFilterInc.filterCard.isClickable = true
                if (result is Success) {
                    val data = result.data
                    if (data != null) {
                        val status = (data as PayoutHistoryModel).status
                        if (status) {
                            // An empty payout list leaves the adapter's earlier rows on screen;
                            // only a non-empty list replaces them.
                            if (data.data.isNotEmpty()) {
                                val adapter = second as MultiTypeAdapter
                                // The model's list object is assigned directly here, while kind 8
                                // hands the adapter a mutable copy.
                                adapter.items = data.data
                                adapter.notifyDataSetChanged()
                            }
                        } else {
                            Toast.makeText(fragment.context, data.message, Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                } else {
                    AppHelper.handleError(
                        fragment.activity as HomeActivityNew, true, result, false
                    )
                }
                return
            }

            // This kind mirrors kind 9 for order history, except that it re-enables the refresh
            // text instead of the filter card.
            8 -> {
                val result = value as NetworkBase?
                val fragment = first as OrderHistoryFragment
                fragment.binding!!.refreshLayout.isRefreshing = false
                fragment.binding!!.payoutFilterInc.refreshText.isClickable = true
                if (result is Success) {
                    val data = result.data
                    if (data != null) {
                        val status = (data as OrderHistoryModel).status
                        if (status) {
                            if (data.data.isNotEmpty()) {
                                val adapter = second as MultiTypeAdapter
                                // toMutableList gives the adapter its own list, so later changes
                                // to the adapter's items do not reach the response model.
                                adapter.items = data.data.toMutableList()
                                adapter.notifyDataSetChanged()
                            }
                        } else {
                            Toast.makeText(fragment.context, data.message, Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                } else {
                    AppHelper.handleError(
                        fragment.activity as HomeActivityNew, true, result, false
                    )
                }
                return
            }

            7 -> {
                val remedy = value as Services?
                val subCategories: List<ServicesSubCategory>? = remedy?.subCategories
                // The title is set even when no service arrives; a null remedy gives the text
                // "null".
                val groupId = remedy?.commanGroupId.toString()
                val fragment = first as SelectedItemFragment
                fragment.title = groupId
                // A null or empty subcategory list leaves the adapter unchanged. The selected id
                // from the fragment arguments is set before the new services are assigned.
                if ((subCategories?.size ?: 0) > 0 && subCategories != null) {
                    val selectedId = fragment.args.selectedServiceId
                    val adapter = second as ServicesAdapter
                    adapter.selectedId = selectedId
                    adapter.services = subCategories as ArrayList<Any>
                }
                return
            }

            6 -> {
                // Any Number is accepted and converted to Float, so an integer 500 becomes 500.0.
                val amount = (value as Number).toFloat()
                val fragment = first as ItemDescriptionFragment
                // A copy: the item's own fields keep its price for the sheet shown after the
                // payment screen returns.
                val paymentFields = fragment.paymentFields.copy(varBaseAmount = amount)
                // Tax is taxPercent divided by 100, multiplied by the chosen amount, and is stored
                // on the copied fields rather than the fragment's own.
                val taxAmount = (second as AstroListResponseDataService).taxPercent / 100 * amount
                paymentFields.varTaxAmount = taxAmount
                val baseAmount = paymentFields.varBaseAmount
                // The final amount is tax plus base; for example, a base of 500 with tax of 90
                // gives 590.
                paymentFields.varFinalAmount = paymentFields.varTaxAmount + baseAmount
                val nav = fragment.findNavController()
                // The payment plans screen receives a header titled "Puja Payment", payment type
                // KUNDLI and the adjusted field copy.
                val pujaModel = BaseUiModel("Puja Payment", false, true)
                nav.navigate(
                    ItemDescriptionFragmentDirections.actionItemDescriptionFragmentToPaymentPlansFragment(
                        header = pujaModel,
                        paymentType = PaymentType.KUNDLI,
                        paymentFields
                    )
                )
                return
            }

            5 -> {
                // Only true acts: a progress dialog is shown on the HomeActivityNew host and a
                // balance request is made for the service's ledgerPriceId as text. False does
                // nothing.
                if ((value as Boolean)) {
                    val fragment = first as ProfessionalDashboardFragment
                    (fragment.activity as HomeActivityNew).showProgressDialog()
                    val dashboardViewModel = fragment.dashboardViewModel
                    val data = (second as AstroListResponseDataService).ledgerPriceId
                    dashboardViewModel.getBalance(data.toString())
                }
                return
            }

            4 -> {
                // Second must be another AstroListingCallback. Every path below forwards the
                // Boolean outcome to it, unlike kinds 1 and 11, which pass nothing on after a
                // denial.
                val callback = second as AstroListingCallback
                if ((value as Boolean)) {
                    callback.invoke(true)
                } else {
                    val fragment = first as ProfessionalDashboardFragment
                    // This uses the same rationale test as kind 11 but on the dashboard fragment's
                    // permissions. In both denial paths the chained callback receives false after
                    // the dialog or toast is shown.
                    if (!fragment.shouldShowRequestPermissionRationale(fragment.recordAudioPermissions[0])) {
                        val activity = fragment.requireActivity()
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(activity.getString(R.string.permissions_required))
                        builder.setMessage(String.format(
                            activity.getString(R.string.denied_permission),
                            "Mic"
                        ))
                        builder.setPositiveButton(activity.getString(R.string.settings), SettingsClickListener(activity, 2)
                        )
                        builder.setNegativeButton(
                            activity.getString(R.string.cancel),
                            DialogClickListener(0)
                        )
                        builder.setCancelable(false)
                        builder.show()
                        callback.invoke(false)
                    } else {
                        Toast.makeText(
                            MyApp.instance, String.format(
                                fragment.getString(R.string.denied_permission),
                                "Mic"
                            ), Toast.LENGTH_LONG
                        )
                            .show()
                        callback.invoke(false)
                    }
                }
                return
            }

            3 -> {
                val fragment = first as VerifyOtpNewFragment
                val otp = fragment.binding!!.otpView.text
                // The OTP must be exactly four characters long: "123" produces the toast, while
                // "1234" proceeds to verification.
                if ((otp != null) && otp.length == 4) {
                    val view = second as View?
                    if (view != null) {
                        // Any exception while hiding the keyboard, such as a view with no context,
                        // is printed and verification still proceeds.
                        try {
                            (view.context?.getSystemService("input_method") as InputMethodManager)
                                .hideSoftInputFromWindow(view.windowToken, 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The loading flag is set on the view model before the verify call starts.
                    fragment.viewModel.loading = true

                    // The OTP text is read again from the binding, and the country code, number
                    // and role come from the navigation arguments along with the fragment's stored
                    // Firebase token.
                    fragment.viewModel.verifyOtp(fragment.args.countryCode, fragment.args.number, fragment.binding!!.otpView.text.toString(), fragment.args.userRole, fragment.firebaseToken
                    )

                } else {
                    Toast.makeText(fragment.context, "Please enter valid otp", Toast.LENGTH_LONG).show()
                }

                return
            }

            2 -> {
                val fragment = first as SendOtpNewFragment
                // The phone input must be exactly 10 characters long; a 9-digit entry gets the
                // toast and nothing else happens.
                if (fragment.binding.phoneInput.text.length != 10) {
                    Toast.makeText(
                        MyApp.instance,
                        "Phone Number is not valid",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    val view = second as View?
                    if (view != null) {
                        try {
                            (view.context?.getSystemService("input_method") as InputMethodManager)
                                .hideSoftInputFromWindow(view.windowToken, 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    (fragment.context as BaseActivity).showProgressDialog()

                    // With no Firebase user, an anonymous sign-in runs first, and its success
                    // result is passed to SendOtpCallbacks with code 3. An existing user skips
                    // straight to fetching the FCM token.
                    if (AppHelper.getFirebaseAuth().currentUser == null) {
                        val signInTask = AppHelper.getFirebaseAuth().signInAnonymously()
                        val onSignedIn = SendOtpCallbacks(fragment, 3)
                        signInTask
                            .addOnSuccessListener { onSignedIn.invoke(it) }
                            .addOnFailureListener(AgoraFailureHandler(4))
                    } else {
                        // MyApp.instance is force-unwrapped, so this throws if the application
                        // instance has not been set.
                        MyApp.instance!!.fetchFcmToken(SendOtpCallbacks(fragment, 4))
                    }
                }

                return
            }

            1 -> {
                // Kind 1 handles a permission denial for the listing fragment using its
                // permissions array; on true the captured function in second runs.
                if (!(value as Boolean)) {
                    val fragment = first as AstroListingFragment
                    if (!fragment.shouldShowRequestPermissionRationale(
                            fragment.permissions[0]
                        )
                    ) {
                        val activity = fragment.requireActivity()
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(activity.getString(R.string.permissions_required))
                        builder.setMessage(
                            String.format(
                                activity.getString(R.string.denied_permission),
                                "Mic"
                            )
                        )
                        // The settings listener gets code 1 here, while kinds 4 and 11 pass 2 and
                        // 3 respectively.
                        builder.setPositiveButton(
                            activity.getString(R.string.settings),
                            SettingsClickListener(activity, 1)
                        )
                        builder.setNegativeButton(
                            activity.getString(R.string.cancel),
                            DialogClickListener(0)
                        )
                        builder.setCancelable(false)
                        builder.show()
                    } else {
                        Toast.makeText(
                            MyApp.instance, String.format(
                                fragment.getString(R.string.denied_permission),
                                "Mic"
                            ), Toast.LENGTH_LONG
                        )
                            .show()
                    }
                } else {
                    (second as () -> Unit)()
                }
                return
            }

            0 -> {
                // A null category maps to -1 and is treated as "no selection". A category whose id
                // is itself -1 is also treated as no selection.
                val category = value as AstroCategoryResponseData?
                val selectedId = category?.profileTypeValueId ?: -1
                val fragment = first as AstroListingFragment
                if (selectedId != -1) {
                    // If the listing adapter is null, a real selection is silently ignored.
                    val adapter = fragment.selectionAdapter
                    if (adapter != null) {
                        val listingViewModel = fragment.listingViewModel
                        // Look up the full category entry that has the selected id
                        val match = (second as List<*>).find {
                            category != null &&
                                (it as AstroCategoryResponseData).profileTypeValueId == category.profileTypeValueId
                        } as AstroCategoryResponseData?
                        adapter.submitItems(
                            listingViewModel.filterByCategory(match?.profileTypeValue.toString()) as List<AstroListResponseData>
                        ) { ListingLambda(fragment, 0)() }
                    }
                } else {
                    // Clearing the selection filters with an empty string, and its completion
                    // block runs ListingLambda with code 1.
                    fragment.selectionAdapter?.submitItems(
                        fragment.listingViewModel.filterByCategory("") as List<AstroListResponseData>
                    ) { ListingLambda(fragment, 1)() }
                }

                return
            }

            else -> {
                // Unknown kind codes fall through here and return without any effect.
                return
            }
        }
    }
}
