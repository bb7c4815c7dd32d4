/*
 * Serves as the base activity that drives the order flow and shared dialogs.
 * checkBalanceAndShowOrder opens either a low-balance dialog or an OrderInitiateDialog. That
 * dialog's callback leads to showOrderBasicDetail, which opens the order detail sheet and, once a
 * payment profile comes back, prices the service and calls fetchAstrologers. Dialogs answer
 * through LiveData in DialogSharedViewModel, and each method removes the activity's earlier
 * observers before adding its own. A subclass must assign navController before
 * showOrderBasicDetail or showCommonDialog runs, or a lateinit access exception follows.
 */
package com.ralrazo.astrology.ui.activities.base

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.ralrazo.astrology.R
import com.ralrazo.astrology.chat.LambdaObserverAdapter
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.FetchBalanceBeforeOrderData
import com.ralrazo.astrology.data.network.response.UserProfilesInfoData
import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer
import com.ralrazo.astrology.databinding.LayoutProgressDialogBinding
import com.ralrazo.astrology.ui.commonViewModel.AstrologerListViewModel
import com.ralrazo.astrology.ui.dialogs.OrderInitiateDialog
import com.ralrazo.astrology.ui.dialogs.viewModel.DialogSharedViewModel
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.DialogAction

open class BaseActivity : AppCompatActivity() {
    /**
     * The navigation methods below also read graph.id from this to choose between the home-graph
     * and chat-graph destinations.
     */
    lateinit var navController: NavController

    var progressDialog: Dialog? = null

    /**
     * This is created lazily on first access and kept in the activity's ViewModelStore, so it
     * survives configuration changes.
     */
    val dialogViewModel: DialogSharedViewModel by viewModels()

    fun checkBalanceAndShowOrder(
        response: FetchBalanceBeforeOrderData,
        service: AstroListResponseDataService,
        professionalData: ProfessionalDataToTransfer,
        orderCategoryType: String, astrologerListViewModel: AstrologerListViewModel,
        navCont: NavController, fragMgr: FragmentManager,
        con: Context, fromDeepLink: Boolean,

    ) {
        // The low-balance path runs only when the available minutes are below the minimum slot and
        // the service is not free. Example: 3 minutes available with a 5-minute slot opens the
        // dialog at netRate 10, but goes to the order dialog at netRate 0.
        if (response.avilableMinutes < response.minimumSlot&& service.netRate != 0.0f) {
            dialogViewModel.upiApp.value = false
            // Prices are truncated by toInt before the currency symbol is prefixed, so 149.9 is
            // shown as 149.
            val lowBalanceMsg = String.format(
                getString(R.string.low_balance_note),
                response.minimumSlot.toString(),
                service.countrySymbol + response.minimumSlotPrice.toInt(),
                service.countrySymbol + response.amountAddForAvilablity.toInt()
            )
            val balanceMsg = String.format(
                getString(R.string.your_balance_note),
                service.countrySymbol + response.finalBalance.toInt()
            )
            // Dropping this activity's old observers first stops repeated calls from stacking
            // handlers that would each react to one answer.
            dialogViewModel.upiAppExposed.removeObservers(this)
            dialogViewModel.upiAppExposed.observe(this,
                LambdaObserverAdapter(3, androidx.datastore.core.k(9, navCont, con)))
            // The same two messages go to whichever low-balance destination belongs to the current
            // graph.
            if (navCont.graph.id== R.id.home_nav_graph_new) {
                navCont.navigate(
                    R.id.lowBalanceDialogFragment, bundleOf(
                        "lowBalanceMessage" to lowBalanceMsg,
                        "myBalanceMessage" to balanceMsg
                    ), null
                )
            } else {
                navCont.navigate(
                    R.id.lowBalanceDialogFragmentChat, bundleOf(
                        "lowBalanceMessage" to lowBalanceMsg,
                        "myBalanceMessage" to balanceMsg
                    ), null
                )
            }
        } else {
            // This local function captures the caller's arguments and hands professionalData.AI in
            // as professionalId, so the dialog can start the detail step later without knowing
            // them.
            fun showOrder() {
                showOrderBasicDetail(service, astrologerListViewModel, orderCategoryType, professionalData.AI, fromDeepLink)
            }
            val orderInitiateDialog = OrderInitiateDialog(::showOrder,androidx.datastore.preferences.b(navCont, con))
            // Arguments are attached before show so the dialog can read them when it is created.
            orderInitiateDialog.arguments = bundleOf(
                "orderData" to response, "selectedService" to service,
                "selectedProfessional" to professionalData
            )
            orderInitiateDialog.show(fragMgr, "")
        }
    }

    /**
     * professionalId defaults to DEFAULT_VALUE (0) and fromDeepLink defaults to false, which picks
     * the home bottom sheet.
     */
    fun showOrderBasicDetail(
        selectedService: AstroListResponseDataService,
        astrologerListViewModel: AstrologerListViewModel,
        orderCategoryType: String,
        professionalId: Int = DEFAULT_VALUE,fromDeepLink : Boolean = false
    ) {
        // The value is reset to an empty profile before the sheet opens, and the observer below
        // skips values equal to an empty profile, so only a profile chosen afterwards starts an
        // order.
        dialogViewModel.paymentMode.value = UserProfilesInfoData()
        if (!fromDeepLink) {
            navController.navigate(R.id.orderBasicDetailBottomSheet, null, null)
        } else {
            navController.navigate(R.id.orderBasicDetailBottomSheetChat, null, null)
        }
        dialogViewModel.paymentModeExposed.removeObservers(this)
        dialogViewModel.paymentModeExposed.observe(this, Observer<Any?> {
            it as UserProfilesInfoData?
            if (it != null && it != UserProfilesInfoData()) {
                var orignalPrice = 0.0F
                var mrp = 0.0F

                // A config value of "0" charges netRate as the pre-tax price and leaves mrp at 0.
                // Otherwise the tax is taken out of MRP. Example: MRP 118 with 18% tax gives 11800
                // / 118 = 100.
                if (AppHelper.getConfigFromPref()?.orgSaleOnPrice_Config.toString() == "0") {
                    orignalPrice = selectedService.netRate
                } else {
                    mrp = selectedService.MRP
                    orignalPrice = (mrp * 100) / (100 + selectedService.taxPercent)
                }


                // The paid amount passed below is this pre-tax price plus its tax.
                var taxAmount = selectedService.taxPercent / 100 * orignalPrice
                // The progress dialog is opened here before the fetch starts, and this method
                // never closes it.
                showProgressDialog()
                // Java method: the arguments go by position (ledger, MRP, service, net rate,
                // discount, tax, paid amount, profile, category type, assigned ledger, AI flag);
                // assigned ledger 0 lets the order take the service's own astrologer, and the
                // last parameter of this function carries the AI flag (callers pass .AI).
                astrologerListViewModel.fetchAstrologers(
                    AppHelper.getUserFromPref()?.ledgerId.toString(),
                    mrp.toString(),
                    selectedService,
                    selectedService.netRate.toString(),
                    0.0f.toString(),
                    taxAmount.toString(),
                    (orignalPrice + taxAmount).toString(),
                    it?.ledgerInfoId.toString(),
                    orderCategoryType,
                    0,
                    professionalId
                )
            }

        })
    }

    companion object {
        /**
         * Used as the default professionalId.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Old results are cleared first. No filter is applied when there is no stored user or when the
     * user has no ledgerId.
     */
    fun submitOrderWithLedger(selectedService: AstroListResponseDataService, astrologerListViewModel: AstrologerListViewModel) {
        astrologerListViewModel.clearResults()
        val user = AppHelper.getUserFromPref()
        if (user != null) {
            user.ledgerId?.let {
                // Java method, by position: item, professional ledger, user ledger, coupon, net rate.
                astrologerListViewModel.applyFilter(
                    selectedService.itemId,
                    selectedService.ledgerId,
                    it,
                    selectedService.couponId,
                    selectedService.netRate
                )
            }
        }
    }

    fun showCommonDialog(
        title: String, okButtonText: String,
        cancelButtonVisible: Boolean, isCancelable: Boolean, onConfirmClick: (() -> Unit)? = null,
        onCancelClick: (() -> Unit)? = null
    ) {
        // The same dialog arguments go to the common dialog of whichever graph is current.
        if(navController.graph.id == R.id.home_nav_graph_new){
            navController.navigate(
                R.id.commonDialogFragment, bundleOf(
                    "title" to title,
                    "okButtonText" to okButtonText,
                    "cancelButtonVisible" to cancelButtonVisible,
                    "isCancelable" to isCancelable
                ), null
            )
        }else{
            navController.navigate(
                R.id.commonDialogFragmentChat, bundleOf(
                    "title" to title,
                    "okButtonText" to okButtonText,
                    "cancelButtonVisible" to cancelButtonVisible,
                    "isCancelable" to isCancelable
                ), null
            )
        }
        dialogViewModel.bankNameExposed.removeObservers(this)
        // A new observer is first handed the answer already stored (the initial null or an earlier
        // dialog's), at once while this activity is started, else when it starts. That first
        // delivery is skipped, so only this dialog's answer runs a callback.
        var staleAnswer = true
        dialogViewModel.bankNameExposed.observe(this,
            Observer<Any?> { bankName ->
                if (staleAnswer) {
                    staleAnswer = false
                    return@Observer
                }
                // After the first delivery, only OK_CLICK confirms. Any other value, and also
                // null, runs onCancelClick.
                bankName?.let {
                    if (it == DialogAction.OK_CLICK) {
                        onConfirmClick?.invoke()
                    } else {
                        onCancelClick?.invoke()
                    }
                } ?: onCancelClick?.invoke()
            })
    }


    fun showProgressDialog() {
        // While the activity is not finishing, a dialog that is already showing is kept and no
        // second one is built.
        if (!isFinishing) {
            if (progressDialog != null && progressDialog!!.isShowing) {
                return
            }
        }
        // A new Dialog is built on every call that passes the check above. It cannot be cancelled
        // and has a transparent window background.
        progressDialog = Dialog(this)
        val inflater = LayoutInflater.from(this)
        val binding = LayoutProgressDialogBinding.inflate(inflater,null,false)
        progressDialog?.setContentView(binding.root)
        progressDialog?.setCancelable(false)
        progressDialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        progressDialog?.show()
    }

    fun hideProgressDialog() {
        // The dialog is dismissed only if it is showing and the activity is not finishing. Any
        // exception thrown by dismiss is swallowed. The reference is kept, so the next
        // showProgressDialog sees that it is no longer showing and builds a fresh one.
        if (!isFinishing) {
            if (progressDialog != null && progressDialog!!.isShowing) {
                try {
                    progressDialog?.dismiss()
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
