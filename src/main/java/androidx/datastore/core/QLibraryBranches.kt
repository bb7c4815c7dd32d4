/*
 * Runs a one-argument callback chosen by the integer kind fixed at construction: each branch casts
 * target and the argument to the types that kind expects, so a mismatched pair fails with
 * ClassCastException. Kinds 24 to 28 and 23 feed checkout state: they append or forward strings,
 * build quick-pay and SODEXO option lists into view-model live values, and pass an ad id to a
 * listener. Kind 0 reports a close error and drops a path from a shared map under a lock. Kinds 1
 * and 2 move a picker adapter's selection, kind 13 updates a booking screen, and any other kind
 * does nothing.
 */
package androidx.datastore.core

import com.payu.base.listeners.OnFetchGaidListener
import com.payu.base.models.GoogleAdIdInfo
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.QuickOptionsModel
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.viewmodel.Event

/**
 * Not built: kinds of the callback q that no app code builds. Kinds 24 to 28 and 23 are lambdas of
 * the PayU checkout UI and its GAID lookup (the PayU SDK copies stay out of the build), kind 0 is
 * DataStore's store-close handler and kinds 1 to 4 are the date picker's month/year adapters and
 * its goto-click; the served libraries hold their own copies, and these name their internals by
 * obfuscated names and cannot compile against the served APIs. Kind 13 is an older form of
 * OrderBookedFragment's booking-status observer: the fragment observes the status itself, and
 * this form reads views its layout does not have (a date text, a status text and an animation).
 * Kept here, out of the build (src/main/not-built.txt).
 */
class QLibraryBranches(val target: Any?, val kind: Int) {
    /**
     * The argument's type depends on kind; no state is kept between calls beyond what the target
     * objects hold.
     */
    fun invoke(p1: Any?): Any {
        when (kind) {
                24 -> { (target as StringBuilder).append(p1 as String) }
                25 -> {
                    (target as com.payu.ui.view.fragments.E).t?.c(p1 as String)
                }
                26 -> {
                    (target as com.payu.ui.viewmodel.e).c(p1 as String)
                }
                // The list keeps only modes whose first option is not UPI and whose type is
                // neither CLOSED_LOOP_WALLET nor SODEXO, then appends one extra entry labelled
                // with the other-options string.
                27 -> {
                    val model = p1 as QuickOptionsModel?
                    var filteredList = ArrayList<PaymentMode>()
                    val closedLoopWalletMode = PaymentMode()
                    val optionClosedLoopWallet = PaymentOption()
                    val viewModel = target as com.payu.ui.viewmodel.n
                    optionClosedLoopWallet.bankName = viewModel.a.getString(com.payu.ui.g.payu_other_options)
                    val list = ArrayList<PaymentOption>()
                    list.add(optionClosedLoopWallet)
                    closedLoopWalletMode.optionDetail = list
                    model?.quickOptionsList?.forEach {
                        val paymentType = it.optionDetail?.firstOrNull()?.paymentType
                        if (paymentType != PaymentType.UPI
                                        && it.type != PaymentType.CLOSED_LOOP_WALLET
                                        && it.type != PaymentType.SODEXO) {
                            filteredList.add(it)
                        }
                    }
                    // Example: six modes, one UPI and one SODEXO, leave four; these are cut to
                    // three, the extra entry makes four, and four is the count logged. An empty
                    // filtered list or any failed config check emits Event(true) instead.
                    if (filteredList.isNotEmpty()
                            && !InternalConfig.isEnforced
                            && InternalConfig.isQuickPayBottomSheetEnabled
                            && InternalConfig.isQuickPayEnabled
                            && !Utils.isSiTxn()
                    ) {
                        if (filteredList.size > 3)
                            filteredList = filteredList.take(3) as ArrayList<PaymentMode>
                        filteredList.add(closedLoopWalletMode)
                        viewModel.p.value = filteredList
                        viewModel.d_2.value = false
                        // Index 0 always exists here because the extra entry was just added.
                        AnalyticsUtils.logQuickPayOptionsFetched(
                                viewModel.a,
                                filteredList.size,
                                filteredList[0].type.toString(),
                                filteredList[0].optionDetail?.firstOrNull()?.bankName
                                        ?: ""
                        )
                    } else viewModel.o.value = Event(true)
                }
                // A null or empty quick-options list leaves the live value untouched instead of
                // posting an empty list.
                28 -> {
                    val model = p1 as QuickOptionsModel?
                    if (model?.quickOptionsList?.isNotEmpty() == true) model?.quickOptionsList?.run {
                        val sodexoOptionsList = ArrayList<PaymentMode>()
                        forEach {
                            if (it.type == PaymentType.SODEXO) {
                                sodexoOptionsList.add(it)
                            }
                        }
                        (target as com.payu.ui.viewmodel.t).I.value = sodexoOptionsList
                    }
                }
                // The error, if any, is reported first; the path removal runs on both the success
                // and the failure paths.
                0 -> {
                    val error = p1 as Throwable?
                    if (error != null) {
                        (target as J).f
                                .f(i(error))
                    }
                    val dataStore = target as J
                    // Access to J.i is guarded by the lock J.j_3, so a concurrent lookup by the
                    // same file path sees the entry either present or gone, never half-updated.
                    synchronized(J.j_3) {
                        J.i.remove(dataStore.c().absolutePath)
                    }
                }
                // The callback gets the raw adapter position. The old row is redrawn only when a
                // previous selection exists. Example: selection moves from 2 to 7, so rows 2 and 7
                // are refreshed.
                1 -> {
                    val holder = target as com.afollestad.date.adapters.d
                    val adapter = holder.b
                    val position = holder.adapterPosition
                    adapter.g.invoke(position)
                    val previous = adapter.a
                    adapter.a = position
                    if (previous != null) {
                        adapter.notifyItemChanged(previous)
                    }
                    adapter.notifyItemChanged(position)
                }
                2 -> {
                    val holder = target as com.afollestad.date.adapters.f
                    val adapter = holder.b
                    // Positions are offset from the range start: with range.first 1900, position 5
                    // selects 1906. The notify calls reverse this, so 1906 - 1900 - 1 gives row 5
                    // again.
                    val selected = holder.adapterPosition + 1 + adapter.b_2.first
                    adapter.f_2.invoke(selected)
                    val previous = adapter.a
                    adapter.a = selected
                    val range = adapter.b_2
                    if (previous != null) {
                        adapter.notifyItemChanged(previous - range.first - 1)
                    }
                    adapter.notifyItemChanged(selected - range.first - 1)
                }
                // Kinds 3 and 4 both invoke the same target with no argument.
                3 -> (target as com.afollestad.date.d).invoke()
                4 -> (target as com.afollestad.date.d).invoke()
                13 -> {
                    val result = p1 as NetworkBase<*>?
                    when (result) {
                        is Success<*> -> {
                            (target as OrderBookedFragment).apply {
                                result.data?.let {
                                    // The date text is filled only while empty, so later poll
                                    // results do not overwrite it.
                                    if ((binding.b as TextView).text.length == 0) {
                                        val model = it as AppointmentBookedModel
                                        (binding.b as TextView).text = PrefUtils.formatDate(2, model.data.appointmentDate + " " + model.data.startTime)
                                    }
                                    val model = it as AppointmentBookedModel
                                    // A confirmed booking shows a toast, hides the animation and
                                    // schedules navigation on the main thread. An unconfirmed one
                                    // starts another background poll while pollCount is at most
                                    // 10. After that, polling stops and a final notice is shown.
                                    if (model.status) {
                                        Toast.makeText(context, model.message, Toast.LENGTH_LONG).show()
                                        (binding.c_2 as TextView).text = "Appointment Booked Successfully"
                                        com.payu.gpay.utils.b.hide(binding.d_2 as LottieAnimationView)
                                        CoroutineScope(Dispatchers.Main).launch(block = NavigateAfterDelay(this, null))
                                    } else if (pollCount <= 10) {
                                        // keep polling the booking status in the background
                                        CoroutineScope(Dispatchers.IO).launch(block = OrderStatusPoller(this, null))
                                    } else {
                                        (binding.c_2 as TextView).text = "Appointment is confirmed. We will notify you when a lawyer is assigned to you. Please check your appointments."
                                    }
                                }
                            }
                        }
                        else -> {
                            (target as OrderBookedFragment).apply { AppHelper.handleError(activity as HomeActivityNew?, true, result, false) }
                        }
                    }
                }
                // A null result or id still yields a string, because Kotlin's toString on null
                // returns "null".
                23 -> {
                    (target as OnFetchGaidListener).onFetchGaidResponse((p1 as GoogleAdIdInfo?)?.info?.id.toString())
                }
        }
        // Unit is returned for every kind that completes, including unmatched ones.
        return Unit
    }
}
