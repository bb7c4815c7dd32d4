package com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.Services
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.adapters.ClickListener
import com.ralrazo.astrology.ui.adapters.ViewClickListener
import com.ralrazo.astrology.ui.fragments.astrologyServices.panchang.PanchangFragment
import com.ralrazo.astrology.ui.fragments.dashboard.userDashboard.UserDashboardFragment
import com.ralrazo.astrology.utils.AppHelper2
import com.payu.base.models.BnplOption
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.otpparser.OtpParser
import com.payu.ui.R
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.customViews.d
import com.payu.ui.view.fragments.g
import com.payu.ui.view.fragments.n
import com.payu.ui.view.fragments.x

import java.io.Serializable

/**
 * A three-argument callback shared by several hosts; caseIndex fixes both the host type and the
 * argument types, and a mismatch fails at the cast.
 */
class OrderDetailsActionCallback(private val host: Fragment, private val caseIndex: Int) :
    Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (caseIndex) {
            0 -> {
                val year = p1 as Int
                val month = p2 as Int
                val dayOfMonth = p3 as Int
                // Picker months are zero-based as in Calendar, hence the +1; parts are not
                // zero-padded, so month 0 day 5 gives "...-1-5".
                val date = "$year-${month + 1}-$dayOfMonth"
                (host as OrderBasicDetailBottomSheet).binding.topLeftCornerSize.setText(AppHelper2.formatDate(4, date))
            }
            1 -> {
                val year = p1 as Int
                val month = p2 as Int
                val dayOfMonth = p3 as Int
                val pd = host as PanchangFragment

                // The raw unpadded date is kept on the view model and only the shown text is
                // formatted, so later reads get the raw form.
                pd.panchangViewModel.selectedDate =
                    "" + year + "-" + (month + 1) + "-" + dayOfMonth
                pd.binding.dateText.setText(
                    AppHelper2.formatDate(
                        4,
                        pd.panchangViewModel.selectedDate
                    )
                )

            }
            2 -> {
                val model = p1 as Services
                val groupType = p2 as String
                val selectedServiceId = p3 as String
                val dashboardFragment = host as UserDashboardFragment
                val context = dashboardFragment.context as HomeActivityNew
                val uiModel = BaseUiModel(model.aliasName, false, true)
                val bundle = Bundle()
                bundle.putString("selectedServiceId", selectedServiceId)
                bundle.putString("groupType", groupType)
                // BaseUiModel goes in as Parcelable if it implements that, otherwise as
                // Serializable; with neither, navigation stops with an exception rather than
                // sending an empty header.
                if (Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                    bundle.putParcelable("header", uiModel as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                        throw UnsupportedOperationException(
                            BaseUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("header", uiModel as Serializable)
                }
                // Navigation runs before the nav host is made visible and before the service id is
                // published.
                context.navController.navigate(ResourceIds.subServicesFragment, bundle, null)
                com.payu.gpay.utils.b.i(context.binding.navHostViewpagerContentMain)
                context.binding.navHostFragmentContentMain.visibility = View.VISIBLE
                // Setting this after navigating means observers of serviceIdLiveData react once
                // the sub-services screen is already open.
                dashboardFragment.homeViewModel.serviceIdLiveData.value = model
            }
            3 -> {
                val emiOption = p1 as EMIOption?
                val bankName = p2 as String?
                val issuerBankCode = p3 as String?
                val ef = host as g
                val cardViewModel = ef.I
                // Each view model is checked for null on its own, so one missing model does not
                // skip the other update.
                if (cardViewModel != null) {
                    cardViewModel.m(emiOption, bankName, issuerBankCode)
                }
                val offerViewModel = ef.J
                if (offerViewModel != null) {
                    // Only the EMI option's extra charge and GST are passed; both become null when
                    // emiOption is null.
                    offerViewModel.i(
                        null,
                        emiOption?.additionalCharge,
                        emiOption?.gst,
                        false,
                        true
                    )
                }
            }
            4 -> {
                val emiOption = p1 as EMIOption?
                val bankName = p2 as String?
                val issuerBankCode = p3 as String?
                val tf = host as n
                val paymentViewModel = tf.B
                if (paymentViewModel != null) {
                    paymentViewModel.m(emiOption, bankName, issuerBankCode)
                }
            }
            else -> {
                val view = p1 as View
                val mode = p2 as PaymentMode
                val position = p3 as Int
                val viewPaymentOptionsFragment = host as x
                val activity = viewPaymentOptionsFragment.activity
                if (activity != null) {
                    // Without a connection only the network error is shown; no bottom sheet is
                    // built and no analytics are logged.
                    if (!ViewUtils.isInternetAvailable(activity)) {
                        ViewUtils.showNetworkError(activity)
                    } else {
                        val bottomSheetFragment = d(
                            viewPaymentOptionsFragment.childFragmentManager,
                            viewPaymentOptionsFragment.s
                        )
                        val verificationState = bottomSheetFragment.C
                        // The mode name is set before the type branches, so every sheet built
                        // below carries it.
                        bottomSheetFragment.w = mode.name

                        // A mode with no type is logged under the fixed name "Unlock Saved
                        // Options".
                        if (mode.type != null) {
                            val ctaValue = AnalyticsUtils.getCTANameValueForPaymentType(mode.type)
                            // A type with no CTA name is not logged at all.
                            if (ctaValue != null)
                                AnalyticsUtils.logTilesData(
                                    viewPaymentOptionsFragment.requireContext(),
                                    ctaValue,
                                    "Tiles View Clicked",
                                    viewPaymentOptionsFragment.U,
                                    position
                                )
                            val kibanaCtaValue = AnalyticsUtils.getCTANameValueForPaymentType(mode.type)
                            if (kibanaCtaValue != null)
                                AnalyticsUtils.logTilesDataForKibana(
                                    viewPaymentOptionsFragment.requireContext(),
                                    kibanaCtaValue,
                                    "Tiles View Clicked",
                                    position,
                                    viewPaymentOptionsFragment.U
                                )

                        } else {
                            AnalyticsUtils.logTilesData(
                                viewPaymentOptionsFragment.requireContext(),
                                "Unlock Saved Options",
                                "Tiles View Clicked",
                                viewPaymentOptionsFragment.U,
                                position
                            )
                            AnalyticsUtils.logTilesDataForKibana(
                                viewPaymentOptionsFragment.requireContext(),
                                "Unlock Saved Options",
                                "Tiles View Clicked",
                                position,
                                viewPaymentOptionsFragment.U
                            )
                        }

                        when (mode.type) {
                            PaymentType.UPI -> {
                                // Only the first option detail is used; a null list gives null
                                // here, but the cast below then throws.
                                val option = mode.optionDetail?.get(0)
                                val upiDrawable = viewPaymentOptionsFragment.context?.resources?.let {
                                    ResourcesCompat.getDrawable(
                                        it, R.drawable.powered_by_upi, null
                                    )
                                }
                                val upiOption = mode.optionDetail?.get(0) as UPIOption
                                // The entry text and error are cleared and verification is reset
                                // to false, so a reopened UPI sheet starts empty.
                                bottomSheetFragment.y = ""
                                bottomSheetFragment.A = null
                                verificationState.value = false
                                bottomSheetFragment.J = true
                                bottomSheetFragment.B =
                                    viewPaymentOptionsFragment.context?.getString(
                                        R.string.payu_enter_vpa_id
                                    )
                                bottomSheetFragment.D = com.payu.socketverification.socketclient.parser.c(
                                    1,
                                    viewPaymentOptionsFragment,
                                    upiOption
                                )
                                bottomSheetFragment.E = ViewClickListener(
                                    viewPaymentOptionsFragment,
                                    position,
                                    7,
                                    upiOption
                                )
                                bottomSheetFragment.G = upiDrawable
                                bottomSheetFragment.M = option
                                bottomSheetFragment.L = viewPaymentOptionsFragment
                                val bottomSheet = bottomSheetFragment.a()
                                bottomSheet.c.show(
                                    bottomSheet.a,
                                    bottomSheet.b
                                )
                            }

                            PaymentType.NET_BANKING, PaymentType.EMI -> {
                                val option = mode.optionDetail?.get(0)
                                bottomSheetFragment.H = mode.l1OptionSubText
                                bottomSheetFragment.F = option?.imageURL
                                bottomSheetFragment.E = ClickListener(
                                    viewPaymentOptionsFragment,
                                    option,
                                    mode,
                                    position
                                )
                                bottomSheetFragment.M = option
                                bottomSheetFragment.L = viewPaymentOptionsFragment
                                val bottomSheet = bottomSheetFragment.a()
                                bottomSheet.c.show(
                                    bottomSheet.a,
                                    bottomSheet.b
                                )
                            }

                            PaymentType.BNPL -> {
                                // The cast throws when there are no option details or the first
                                // one is not a BnplOption.
                                val option = mode.optionDetail?.get(0) as BnplOption
                                val viewModel = viewPaymentOptionsFragment.t
                                if (viewModel != null) {
                                    val phone = viewModel.P0
                                    // The phone, verification, image and listeners are set only
                                    // when the view model, phone and image URL all exist;
                                    // otherwise the sheet still opens without them.
                                    if (phone != null) {
                                        val imageURL = option.imageURL
                                        if (imageURL != null) {
                                            // A null eligibility counts as not eligible.
                                            val disable = option.isEligible == true
                                            bottomSheetFragment.x = phone
                                            bottomSheetFragment.z = true
                                            verificationState.value = disable
                                            bottomSheetFragment.J = option.isEligible == true
                                            bottomSheetFragment.F = imageURL
                                            bottomSheetFragment.D = com.payu.socketverification.socketclient.parser.c(
                                                3,
                                                viewPaymentOptionsFragment,
                                                option
                                            )
                                            bottomSheetFragment.E = ViewClickListener(
                                                viewPaymentOptionsFragment,
                                                position,
                                                6,
                                                mode
                                            )
                                        }
                                    }
                                }
                                bottomSheetFragment.M = option
                                bottomSheetFragment.L = viewPaymentOptionsFragment
                                bottomSheetFragment.O = viewPaymentOptionsFragment
                                val bottomSheet = bottomSheetFragment.a()
                                bottomSheet.c.show(
                                    bottomSheet.a,
                                    bottomSheet.b
                                )
                            }

                            PaymentType.CARD -> {
                                // Cards open a new full fragment instead of a bottom sheet, with
                                // "Cards" as the source in its arguments.
                                val cardFragment: Fragment = g()
                                val bundle = Bundle()
                                bundle.putSerializable("initiated_from", "Cards")
                                cardFragment.arguments = bundle
                                viewPaymentOptionsFragment.t?.c(cardFragment, null, null)
                            }

                            else -> {
                                val viewModel = viewPaymentOptionsFragment.t
                                if (viewModel != null) {
                                    val otpActivity = viewPaymentOptionsFragment.requireActivity()
                                    // release the previous parser before taking a fresh instance
                                    if (OtpParser.getInstance(otpActivity) != null) {
                                        OtpParser.getInstance(otpActivity)!!.lifeCycleOnDestroy()
                                    }
                                    viewModel.R0 = OtpParser.getInstance(otpActivity)
                                }
                                // This runs whether or not the view model was present; with a null
                                // view model the safe call does nothing.
                                viewPaymentOptionsFragment.t?.I()
                            }
                        }
                    }
                }
            }
        }
    }
}
