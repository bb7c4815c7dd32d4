/*
 * Runs a quick-pay bottom sheet. It either lists the given payment options in a RecyclerView or,
 * once sheetShown is set, wires the yes/no controls of a second layout. Taps passed up from the
 * adapter become analytics logs, payment-state updates on SdkUiInitializer.apiLayer, or Event
 * values posted to viewModel. ViewEventObserver reads and changes the shared state here (sheets,
 * currentFragment, modelStack, sheetShown, validateOfferListener). viewModel must be assigned
 * first; without it, only logging and offer-sheet dismissal happen.
 */
package com.payu.ui.view.customViews

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentOption
import com.payu.ui.ColorIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.ViewIds
import com.payu.ui.model.adapters.OnQuickOptionAdapterListener
import com.payu.ui.model.adapters.QuickPayAdapter
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.BottomSheetViewModel
import com.payu.ui.viewmodel.Event
import java.util.Stack

class QuickPayController(val activity: FragmentActivity, val options:ArrayList<PaymentOption>):
RoundedCornerBottomSheet.OnBottomSheetListener, OnQuickOptionAdapterListener, ValidateOfferResultListener
{

    var viewModel: BottomSheetViewModel? = null
    // Stored by validate and later answered with true by ViewEventObserver branch 2, so only the
    // most recent listener is notified.
    var validateOfferListener:ValidateOfferResultListener? = null
    var offerSheet:RoundedCornerBottomSheet? = null

    var quickPaySheet:RoundedCornerBottomSheet? = null
    var currentFragment:Fragment? = null

    var adapter:QuickPayAdapter? = null
    val uniqueTag = System.currentTimeMillis().toString() + QuickPayController::class.java.simpleName
    // Branch 4 of ViewEventObserver pushes a model for each fragment it adds, and branch 1 pops
    // one for each back-stack pop. This keeps the stack in step with the fragment back stack.
    val modelStack: Stack<FragmentModel> = Stack()

    override fun bottomSheetAttach() {

    }

    override fun bottomSheetDetach() {

    }

    // Starts false and is set to true by ViewEventObserver branch 7 just before a new sheet is
    // shown. It chooses which layout getInflatedView expects.
    var sheetShown: Boolean = false

    override fun getInflatedView(view: View, sheet: RoundedCornerBottomSheet) {
        // The same callback serves two layouts. The views it looks up here must exist in the
        // confirmation layout, and those in the else branch must exist in the list layout.
        if (sheetShown) {
            val no = view.findViewById<Button>(ViewIds.btnNo)


            val primaryColor = SdkUiInitializer.apiLayer?.config?.primaryColor
            ViewUtils.updateBackgroundColor(

                activity,
                no,
                primaryColor,
                ColorIds.one_payu_colorPrimary
            )
            ViewUtils.updateButtonTextColor(
                no,
                SdkUiInitializer.apiLayer?.config?.baseTextColor
            )
            no?.setOnClickListener(QuickPayClickListener(this, 0))
            val yes = view.findViewById<TextView>(ViewIds.tvYes)
            yes?.setOnClickListener(QuickPayClickListener(this, 1))
        } else {
            val rvMain = view.findViewById<RecyclerView>(ViewIds.rv_main)
            val ivClose = view.findViewById<ImageView>(ViewIds.ivClose)
            // Making the sheet non-cancelable stops back presses and outside touches from closing
            // it, so key handling is left to QuickPayKeyListener.
            sheet.setCancelable(false)
            sheet.getDialog()?.setOnKeyListener(QuickPayKeyListener(this))
            adapter = QuickPayAdapter(
                options,
                this
            )
            rvMain.adapter = adapter
            rvMain.layoutManager = LinearLayoutManager(rvMain.context)
            ivClose.setOnClickListener(QuickPayClickListener(this, 2))
        }
    }

    override fun handleBottomSheetClose() {

    }

    override fun onValidateOfferResponse(validate: Boolean) {}

    override fun makePayment(option: PaymentOption, optionAdapterPos: Int) {

        val payment = option.paymentType.toString()
            AnalyticsUtils.logProceedToPayFromQuickPay(activity,
                optionAdapterPos, payment ,option.bankName)

        viewModel?.let {

                // The flag is set before the option is turned into a payment model, so the model
                // built from it carries the quick-pay marker.
                option.quickPayTxn = true

                SdkUiInitializer.apiLayer?.updatePaymentState(
                    Utils.getPaymentModel(option,null),
                    ViewUtils.getToolbar(
                        activity,
                        option.additionalCharge
                    )
                )
        }
       // This runs whether or not viewModel is set, so the offer sheet closes even when no payment
       // state was updated.
       offerSheet?.dismiss()
    }

    override fun otherOptionClicked() {
        AnalyticsUtils.logOtherFromQuickPay(activity)
        viewModel?.let {
            it.otherOptionsEvent.value = Event(true)
        }
    }

    override fun showOfferView(showClient: Boolean) {
        viewModel?.let {
            it.showOfferEvent.value = Event(true)
        }
    }

    override fun validate(option: PaymentOption, listener: ValidateOfferResultListener) {

        validateOfferListener = listener

        // The safe cast gives null when otherParams is not a HashMap, and the bank code is then
        // read from null.
        val otherParams = option.otherParams as? HashMap<*, *>
        val bankCode = Utils.getValueFromPaymentOption(
            "bankCode",otherParams).toString()
        val categoryForOffer = Utils.getCategoryForOffer(option.paymentType?.name)

        viewModel?.let {
            // If the payment type has no offer category, no request is sent and no progress is
            // shown, although the listener was already stored.
            if (categoryForOffer != null) {
                // Progress is raised before the request, and ViewEventObserver branch 3 turns it
                // into a progress dialog.
                it.progressEvent.value = Event(true)
                SdkUiInitializer.apiLayer?.validateOfferDetails(categoryForOffer,null,bankCode,null,it)
            }
        }
    }

}
