/*
 * Handles the response to an order-creation request on the payment plans screen. A null response
 * returns at once. A Success whose OrderCreateModel has status true logs checkout analytics,
 * stores the order id on the view model's purchase event and launches PaymentNewActivity through
 * the fragment's result launcher. A false status or a non-Success result re-enables the pay button
 * and shows the message or error. After any of these branches the activity's progress dialog is
 * hidden.
 */
package com.ralrazo.astrology.ui.fragments.payment.paymentPlans

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.OrderCreateModel
import com.ralrazo.astrology.data.network.response.custom.RechargeDataTransfer
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.activities.payment.PaymentNewActivity
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.MyApp
import kotlin.jvm.internal.Ref

/**
 * The name, email and phone refs are read only when the transfer is built, so they supply whatever
 * their element fields hold at that moment.
 */
class PaymentOrderHandler(private val fragment: PaymentPlansFragment, private val nameRef: Ref.ObjectRef<*>, private val emailRef: Ref.ObjectRef<*>, private val phoneRef: Ref.ObjectRef<*>) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        // Cleared to null after a confirmed recharge; that clearing is no new result.
        val result = response as NetworkBase? ?: return
        if (result is Success) {
            val responseData = result.data
            // A Success with null data takes neither branch: the pay button keeps its state and
            // only the progress dialog is hidden.
            if (responseData != null) {
                val status = (responseData as OrderCreateModel).status
                val orderResponse = result.data
                if (status) {
                    // Left disabled on this path; only the failure branches below re-enable it.
                    fragment.setPayButtonEnabled(false)
                    val purchaseEvent = fragment.paymentViewModel.purchaseEventData
                    val limit = fragment.itemLimit
                    val bundle = Bundle()
                    bundle.putString("currency", purchaseEvent.currency)
                    bundle.putString("content", purchaseEvent.paymentType)
                    bundle.putDouble("value", purchaseEvent.price)
                    bundle.putDouble("tax", purchaseEvent.tax)
                    val flag: Boolean = true
                    AppHelper.logFirebaseEvent("begin_checkout", bundle, flag)
                    val bundle1 = Bundle()
                    bundle1.putString("fb_currency", purchaseEvent.currency)
                    bundle1.putString("fb_content", purchaseEvent.paymentType)
                    bundle1.putDouble("tax", purchaseEvent.tax)
                    val price = purchaseEvent.price
                    // The Facebook checkout event is logged only when MyApp.loginState is 1, while
                    // the Firebase event above is always logged.
                    if (MyApp.loginState == 1) {
                        AppHelper.facebookLogger.logEvent("fb_mobile_initiated_checkout", price, bundle1)
                    }
                    // Strictly greater than: with itemLimit 500, a price of 500.0 logs only the
                    // standard events, while 500.01 also logs begin_checkout_big to both Firebase
                    // and Facebook.
                    if (purchaseEvent.price > limit.toDouble()) {
                        val bundle2 = Bundle()
                        bundle2.putString("currency", purchaseEvent.currency)
                        bundle2.putString("content", purchaseEvent.paymentType)
                        bundle2.putDouble("value", purchaseEvent.price)
                        bundle2.putDouble("tax", purchaseEvent.tax)
                        AppHelper.logFirebaseEvent("begin_checkout_big", bundle2, flag)
                        val bundle3 = Bundle()
                        bundle3.putString("fb_currency", purchaseEvent.currency)
                        bundle3.putString("fb_content", purchaseEvent.paymentType)
                        bundle3.putDouble("tax", purchaseEvent.tax)
                        AppHelper.logFacebookEvent(bundle3, "begin_checkout_big")
                    }
                    val purchaseEventData = fragment.paymentViewModel.purchaseEventData
                    val model = orderResponse
                    // The order id is written onto the shared purchaseEventData before launch, so
                    // later readers of that object see this order's id.
                    purchaseEventData.orderId = model.data.payOrderId
                    val data = model.data
                    // A null name, email or phone becomes an empty string; a non-String element
                    // fails the cast.
                    val transfer = RechargeDataTransfer(data.payOrderId, data.amount, fragment.paymentGateway, fragment.pendingConfirm, nameRef.element as String? ?: "", emailRef.element as String? ?: "", phoneRef.element as String? ?: "", model.data.organizationId, model.notes)
                    val intent = Intent(fragment.context, PaymentNewActivity::class.java)
                        .putExtra("RECH_DATA_TRANSFER", transfer)
                    fragment.paymentResultLauncher.launch(intent)
                } else {
                    fragment.setPayButtonEnabled(true)
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(fragment.context, orderResponse.message, 1).show()
                }
            }
        } else {
            fragment.setPayButtonEnabled(true)
            AppHelper.handleErrorForContext(true, result, fragment.activity, true)
        }
        (fragment.context as BaseActivity).hideProgressDialog()
    }
}
