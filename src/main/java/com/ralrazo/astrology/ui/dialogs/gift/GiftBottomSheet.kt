/*
 * Shows a grid of gifts in a bottom sheet and takes the user from choosing one to paying for it
 * from the wallet. A tap on a gift stores it in GiftDialogViewModel and opens PaymentBottomSheet,
 * after the base, tax and final amounts are worked out into the shared paymentFields object. The
 * same amount logic runs again when a wallet balance result arrives, which then opens
 * GiftDialogFragment with a flag telling whether the balance covers the sale price. Three LiveData
 * streams on AstrologerListViewModel deliver the balance check, a completed wallet order that
 * leads to endConsultation, and a status reply that closes the sheet. The professional ledger id
 * must arrive in the arguments, or the sheet dismisses itself.
 */
package com.ralrazo.astrology.ui.dialogs.gift

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.FetchBalanceBeforeOrder
import com.ralrazo.astrology.data.network.response.GenericResponseNew
import com.ralrazo.astrology.data.network.response.WalletOrderCompleteModel
import com.ralrazo.astrology.data.network.response.custom.PaymentFieldsObject
import com.ralrazo.astrology.databinding.FragmentGiftBottomSheetBinding
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.MultiTypeAdapter
import com.ralrazo.astrology.ui.commonViewModel.AstrologerListViewModel
import com.ralrazo.astrology.ui.dialogs.PaymentBottomSheet
import com.ralrazo.astrology.chat.ChatActivityCallback
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.MyApp
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GiftBottomSheet : BottomSheetDialogFragment() {

    /**
     * Fixed at true, so showPaymentSheet takes its PaymentBottomSheet branch rather than the
     * direct applyFilter branch.
     */
    private val paymentMode = true

    /**
     * Scoped to this fragment; holds the professional ledger id in page and the gift last tapped
     * in astroListResponse, which both the payment sheet and the balance observer read.
     */
    val gift_viewModel: GiftDialogViewModel by viewModels()

    val commonViewModel: AstrologerListViewModel by viewModels()

    /**
     * Shared with the host activity, so the current session status can be read here.
     */
    val homeViewModel: HomeViewModel by activityViewModels()


    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    /**
     * Assigned in onCreateDialog; onResume reads it and would throw if it were still unset.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var binding: FragmentGiftBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, page keeps whatever value the view model already has. Bundle.getInt
        // returns 0 for a missing key, which onViewCreated treats as no ledger.
        arguments?.let {
            gift_viewModel.page = it.getInt("professional_ledger_id")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment builds a BottomSheetDialog, so this cast holds for this base
        // class.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_gift_bottom_sheet, container, false)
        binding = FragmentGiftBottomSheetBinding.bind(view)
        return view
    }

    // transparent background of dialog
    override fun onResume() {
        // The window is forced non-null here; the dialog exists by this point because
        // onCreateDialog runs before the fragment resumes.
        bottomSheetDialog.window!!.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    bottomSheetDialog.context,
                    R.color.transparent
                )
            )
        )
        super.onResume()
    }

    /**
     * One mutable object reused by both showPaymentSheet and the balance observer; each run
     * overwrites every amount it sets, so values from an earlier gift do not carry over.
     */
    val paymentFields = PaymentFieldsObject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A page of 0 means the ledger id argument was missing or zero. dismiss is requested, but
        // the setup below still runs in this call.
        if (gift_viewModel.page == 0) {
            this.dismiss()
        }
        // The tapped gift must be stored before showPaymentSheet runs, because that method reads
        // it back from the view model rather than taking it as a parameter.
        val adapter = MultiTypeAdapter(GiftResponseHandler { gift ->
            gift_viewModel.astroListResponse = gift
            showPaymentSheet()
        })

        binding.bottomSheetGiftRv.apply {
            // Three gifts per row.
            layoutManager = GridLayoutManager(requireActivity(), 3)
            this.adapter = adapter
        }

        // When a "gift_recharge" result reports a payment attempt, the payment sheet opens again
        // for the selected gift.
        setFragmentResultListener("gift_recharge", ChatActivityCallback(this, 2))


        // If no user is stored, the safe call yields null and toString turns it into the text
        // "null", which is then sent as the country id.
        gift_viewModel.getGiftList(AppHelper.getUserFromPref()?.countryId.toString())
        gift_viewModel.resultDataExposed.observe(viewLifecycleOwner) {
            androidx.datastore.core.k(27, adapter, this).invoke(it)
        }
        // Carries the wallet balance check; any non-Success result is shown as an error, and
        // results are cleared afterwards in both cases.
        commonViewModel.astrologers.observe(viewLifecycleOwner) {
            it?.apply {
                when (this) {
                    is Success -> {
                        if (this.data != null) {
                            // An unchecked cast; a payload of another type throws here.
                            val data = this.data as FetchBalanceBeforeOrder
                            if (data.status == true && data.data.isNotEmpty()) {
                                // Only the first entry of the balance list is read; an empty list
                                // skips the order.
                                val walletBalance = data!!.data[0]
                                val dataService = gift_viewModel.astroListResponse
                                if (dataService != null) {
                                    var orgDefaultConfigData = AppHelper.getConfigFromPref()

                                    // A missing config gives the text "null", not "0", so it falls
                                    // into the MRP branch. Example: mrp 118 with taxPercent 18
                                    // gives a base of 11800 / 118 = 100.
                                    if (orgDefaultConfigData?.orgSaleOnPrice_Config.toString()
                                            .equals("0")
                                    ) {
                                        paymentFields.varBaseAmount =
                                            dataService!!.netRate.toFloat()
                                    } else {
                                        paymentFields.varMrpAmount = dataService!!.mrp.toFloat()
                                        // Calculate varBaseAmount
                                        paymentFields.varBaseAmount = (paymentFields.varMrpAmount
                                            * 100f) / (100f + dataService.taxPercent)
                                    }

                                    paymentFields.varTaxPercent = dataService!!.taxPercent.toFloat()
                                    // The tax ledger id is stored as an Int alongside the percent
                                    // so the payment step can post the tax.
                                    paymentFields.varTaxId = dataService!!.taxLedgerId.toInt()

                                    // Calculate varTaxAmount
                                    paymentFields.varTaxAmount =
                                        paymentFields.varBaseAmount * (dataService!!.taxPercent / 100)

                                    // Set varFinalAmount
                                    paymentFields.varFinalAmount =
                                        paymentFields.varBaseAmount + paymentFields.varTaxAmount


                                    var balance = walletBalance.finalBalance
                                    // Compares the raw finalBalance against salePrice, not against
                                    // the varFinalAmount computed above; a balance of 150 against
                                    // a sale price of 200 gives false.
                                    var isBalanceAvailable = balance >= dataService.salePrice

                                    // The dialog is shown only while the host activity is still
                                    // alive, so a result that arrives while the activity is
                                    // closing opens nothing.
                                    if (context is Activity) {
                                        val activity = context as Activity
                                        if (!activity.isFinishing && !activity.isDestroyed) {
                                            // Without balance the button opens the recharge
                                            // plans; with it, the dakshina confirmation.
                                            val dialogFragment = GiftDialogFragment(
                                                GiftDialogNavLambda(this@GiftBottomSheet, 0),
                                                GiftDialogActionLambda(this@GiftBottomSheet, dataService, 1)
                                            )
                                            val args = Bundle()
                                            args.putParcelable("selected_gift", dataService)
                                            args.putBoolean("balance_available", isBalanceAvailable)
                                            dialogFragment.arguments = args

                                            // Shown through the child fragment manager, so it
                                            // belongs to this sheet rather than to the activity.
                                            dialogFragment.show(this@GiftBottomSheet.childFragmentManager, "")
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> AppHelper.showError(this, activity)
                }
                commonViewModel.clearResults()
            }

        }

        commonViewModel.loading.observe(viewLifecycleOwner) {
            it?.apply {
                when (this) {
                    is Success -> {
                        // A nullable cast; a null payload goes to the else branch and shows an
                        // empty message.
                        val response = this.data as WalletOrderCompleteModel?
                        if (response != null && response.status) {
                            // On a completed order this sets the global logoutStatus flag and
                            // stores the order id in MyApp.fcmToken before the consultation is
                            // ended.
                            MyApp.logoutStatus.value = true
                            commonViewModel.clearResults()
                            MyApp.fcmToken = response.data!!.orderId.toString()
                            // groupType 3 maps to service type "3"; any other value, or no session
                            // data, maps to "0".
                            val sessionStatusData = homeViewModel.sessionStatusData.value as AstroListResponseDataService?
                            val serviceType =
                                if (sessionStatusData?.groupType == 3) "3" else "0"

                            // Ends the consultation using the appointment and order ids from the
                            // order reply, with a duration of "00:00:00" and an empty final field.
                            commonViewModel.endConsultation(
                                response.data!!.appointmentId.toString(),
                                response.data!!.orderId.toString(),
                                "00:00:00",
                                "",
                            )
                        } else {
                            (context as BaseActivity).showCommonDialog(
                                response?.message ?: "", "Ok", false, true
                            )
                        }
                        (context as BaseActivity).hideProgressDialog()
                    }
                    else -> {
                        (context as BaseActivity).hideProgressDialog()
                        // Both branches hide the progress dialog; this one needs the host context
                        // to be a BaseActivity.
                        AppHelper.showError(this, activity)
                    }
                }
                commonViewModel.clearResults()

            }
        }

        // A Success whose status is true closes the sheet and toasts the message; any other status
        // only toasts it. A null status counts as failure.
        commonViewModel.error.observe(viewLifecycleOwner) {
            when (it) {
                is Success -> {
                    if (it.data != null) {
                        val data = it.data as GenericResponseNew

                        if (data.status == true) {
                            dismiss()
                            data.message?.let { it1 ->
                                Toast.makeText(MyApp.instance!!, it1, Toast.LENGTH_LONG).show()
                            }
                        } else {
                            data.message?.let { it1 ->
                                Toast.makeText(MyApp.instance!!, it1, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }

                else -> AppHelper.handleError(
                    activity as HomeActivityNew,
                    true,
                    it,
                    false
                )
            }
        }

    }

    /**
     * Builds the amounts for the gift stored in the view model and opens PaymentBottomSheet. Does
     * nothing if no gift has been stored.
     */
    fun showPaymentSheet() {

        if (paymentMode) {
            val dataService = gift_viewModel.astroListResponse

            if (dataService != null) {

                var orgDefaultConfigData = AppHelper.getConfigFromPref()
                if (orgDefaultConfigData?.orgSaleOnPrice_Config.toString().equals("0")) {
                    // With the config set to "0", netRate is the pre-tax base and the MRP field is
                    // left as it was.
                    paymentFields.varBaseAmount = dataService!!.netRate.toFloat()
                } else {
                    paymentFields.varMrpAmount = dataService!!.mrp.toFloat()
                    // Calculate varBaseAmount
                    paymentFields.varBaseAmount = (paymentFields.varMrpAmount * 100f) / (100f + dataService.taxPercent)
                }

                paymentFields.varTaxPercent = dataService!!.taxPercent.toFloat()
                paymentFields.varTaxId = dataService!!.taxLedgerId.toInt()

                // Calculate varTaxAmount
                paymentFields.varTaxAmount = paymentFields.varBaseAmount * (dataService!!.taxPercent / 100)

                // Set varFinalAmount
                paymentFields.varFinalAmount = paymentFields.varBaseAmount + paymentFields.varTaxAmount

                // A wallet that covers the whole amount asks to confirm the dakshina; otherwise the
                // amount left to pay goes to the recharge plans.
                val bottomSheet = PaymentBottomSheet(
                    GiftDialogActionLambda(this, dataService, 1),
                    { amount -> androidx.datastore.core.k(26, this, dataService).invoke(amount) })
                val args = Bundle()
                // Only the base amount goes into the sheet's arguments; the tax and final amounts
                // stay in paymentFields.
                args.putFloat("varBaseAmount", paymentFields.varBaseAmount)
                bottomSheet.arguments = args

                bottomSheet!!.show(childFragmentManager, "paymentBottomSheet")
            }
        } else {
            val dataService = gift_viewModel.astroListResponse
            if (dataService != null) {
                var userData = AppHelper.getUserFromPref()
                if (userData != null) {
                    // Without a ledger id on the stored user, no order is placed and nothing is
                    // shown.
                    userData.ledgerId?.let {
                        // This path charges netRate straight away with zero minutes, and only when
                        // the stored user has a ledger id.
                        // Java method, by position: item, professional ledger, user ledger, coupon,
                        // net rate.
                        commonViewModel?.applyFilter(
                            dataService!!.itemId,
                            gift_viewModel.page,
                            it,
                            0,
                            dataService!!.netRate
                        )
                    }
                }
            }
        }
    }

}
