/*
 * Shows one past order's details in a dialog. The order arrives as the parcelable "orderData"
 * argument read in onCreate; onCreateView inflates the layout and fills the binding field, and
 * onViewCreated then writes status, date, duration, names, amount and cancel remark into it, or
 * dismisses the dialog when no order was passed. onResume makes the window transparent and full
 * width each time the dialog resumes. Which name and which amount appear depends on whether the
 * stored user role is "4".
 */
package com.ralrazo.astrology.ui.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.ralrazo.astrology.ColorResourceIds
import com.ralrazo.astrology.DrawableResourceIds
import com.ralrazo.astrology.LayoutRes
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.data.network.response.OrderHistoryModelData
import com.ralrazo.astrology.databinding.OrderHistoryDialogBinding
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.ServiceType
import com.ralrazo.astrology.utils.ServiceTypeLookup
import com.ralrazo.astrology.utils.formatDate
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class OrderHistoryDialogFragment : DialogFragment() {

    /**
     * Set only by onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * and onViewCreated relies on it being set.
     */
    lateinit var binding: OrderHistoryDialogBinding
    /**
     * Stays null when there are no arguments or no "orderData" entry; onViewCreated treats null as
     * a reason to close the dialog.
     */
    var orderData: OrderHistoryModelData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // API 33 and above use the typed getParcelable overload; older versions use the
            // untyped one, which is deprecated from API 33.
            orderData = if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("orderData", OrderHistoryModelData::class.java)
            } else {
                args.getParcelable<OrderHistoryModelData>("orderData")
            }
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each child view below is looked up in turn, and the next lookup runs only if the
        // previous one found its view; the first missing view leaves its id in rid and falls
        // through to the NullPointerException at the end.
        val root: View = inflater.inflate(LayoutRes.fragment_order_history_dialog, null, false)
        // rid holds the id of the view being looked up, for the error message
        var rid = ResourceIds.iv_order_type
        val ivOrderType: ImageView? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, rid) as ImageView?
        if (ivOrderType != null) {
            rid = ResourceIds.tv_amount
            val tvAmount: TextView? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, rid) as TextView?
            if (tvAmount != null) {
                rid = ResourceIds.tv_date
                val tvDate: TextView? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, rid) as TextView?
                if (tvDate != null) {
                    rid = ResourceIds.tv_duration
                    val tvDuration: TextView? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, rid) as TextView?
                    if (tvDuration != null) {
                        rid = ResourceIds.tv_ledger_name
                        val tvLedgerName: TextView? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, rid) as TextView?
                        if (tvLedgerName != null) {
                            rid = ResourceIds.tv_ledger_name_copy
                            val tvLedgerNameCopy: TextView? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, rid) as TextView?
                            if (tvLedgerNameCopy != null) {
                                rid = ResourceIds.tv_order
                                val tvOrder: TextView? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, rid) as TextView?
                                if (tvOrder != null) {
                                    rid = ResourceIds.tv_order_action
                                    val tvOrderAction: TextView? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, rid) as TextView?
                                    if (tvOrderAction != null) {
                                        rid = ResourceIds.tv_order_end_action
                                        val tvOrderEndAction: TextView? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, rid) as TextView?
                                        if (tvOrderEndAction != null) {
                                            rid = ResourceIds.tv_order_status
                                            val tvOrderStatus: TextView? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, rid) as TextView?
                                            if (tvOrderStatus != null) {
                                                rid = ResourceIds.tv_order_status_copy
                                                val tvOrderStatusCopy: TextView? =
                                                    androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, rid) as TextView?
                                                if (tvOrderStatusCopy != null) {
                                                    rid = ResourceIds.tv_remark_message
                                                    val tvRemarkMessage: TextView? =
                                                        androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, rid) as TextView?
                                                    if (tvRemarkMessage != null) {
                                                        // The layout root must be a RelativeLayout or this
                                                        // cast throws ClassCastException.
                                                        val rootView =
                                                            root as RelativeLayout
                                                        // All twelve looked-up views plus the root go on a
                                                        // fresh binding, which is stored in the field before
                                                        // the root is returned so onViewCreated can use it.
                                                        val binding: OrderHistoryDialogBinding = OrderHistoryDialogBinding()
                                                        binding.layout = rootView
                                                        binding.ivOrderType = ivOrderType
                                                        binding.tvAmount = tvAmount
                                                        binding.tvDate = tvDate
                                                        binding.tvDuration = tvDuration
                                                        binding.tvLedgerName = tvLedgerName
                                                        binding.tvLedgerNameCopy = tvLedgerNameCopy
                                                        binding.tvOrder = tvOrder
                                                        binding.tvOrderAction = tvOrderAction
                                                        binding.tvOrderEndAction = tvOrderEndAction
                                                        binding.tvOrderStatus = tvOrderStatus
                                                        binding.tvOrderStatusCopy = tvOrderStatusCopy
                                                        binding.tvRemarkMessage = tvRemarkMessage
                                                        this.binding = binding
                                                        return rootView
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id of the first missing view into its resource name; a layout
        // lacking tv_date reports a name ending in id/tv_date.
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
            rid
        )}")
    }

    override fun onResume() {
        super.onResume()
        // Both calls assert the window with !!, so they throw NullPointerException if the dialog
        // or its window is absent at resume.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Full width and content height are applied on every resume, so the size holds whenever
        // the dialog returns to the foreground.
        dialog?.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = orderData
        if (data != null) {
            binding.apply {
                tvOrder.text = "Order Id : #${data.orderNo}"
                // CHAT gets the chat icon, CALL the call icon, and any other lookup result falls
                // back to the not-found image.
                val ivOrderImage = ServiceTypeLookup.findByGroupType(data.groupType).let {
                    when (it) {
                        ServiceType.CHAT -> DrawableResourceIds.ic_chat_24
                        ServiceType.CALL -> DrawableResourceIds.baseline_call_24
                        else -> DrawableResourceIds.image_not_found
                    }
                }
                com.google.android.play.core.appupdate.b.j(ivOrderType, ivOrderImage)

                // Only orderComplete equal to 1 counts as completed; 0 or any other value shows
                // "Failed" with the Busy tint. Both status views get the same text, but only
                // tvOrderStatus has its background tinted.
                if (data.orderComplete == 1) {
                    tvOrderStatus.text = "Completed"
                    tvOrderStatusCopy.text = "Completed"
                    tvOrderStatus.background.setTint(
                        ContextCompat.getColor(
                            tvOrder.context,
                            ColorResourceIds.Online
                        )
                    )
                } else {
                    tvOrderStatus.text = "Failed"
                    tvOrderStatusCopy.text = "Failed"
                    tvOrderStatus.background.setTint(
                        ContextCompat.getColor(
                            tvOrder.context,
                            ColorResourceIds.Busy
                        )
                    )

                }
                tvOrderAction.text = data.appointmentStatus2.toString()
                // Assign date and start time are joined with a single space into one string and
                // passed to formatDate with selector 2.
                tvDate.text = formatDate(2, data.assignDate + " " + data.startTime)
                tvOrderEndAction.text = data.endedByStatus.toString()
                tvDuration.text = data.durration.toString()

                // The role is compared as the string "4"; that role sees the client's ledger name
                // and the commission, while every other role sees the assigned ledger name and the
                // final amount.
                if (AppHelper.getUserRole() == "4") {
                    tvLedgerName.text = data.clientLedgerName.toString()
                    tvLedgerNameCopy.text = data.clientLedgerName.toString()
                    // The amount is formatted to at most two decimals with US symbols, then parsed
                    // back to a Float, so the text is Float's own form: "3.456" shows 3.46, "7"
                    // shows 7.0, and a null commission becomes 0.0. A non-numeric commission
                    // string throws NumberFormatException, and with no stored user the symbol
                    // prints as "null".
                    tvAmount.text = "${AppHelper.getUserFromPref()?.countrySymbol} ${
                        DecimalFormat(
                            "#.##",
                            DecimalFormatSymbols(Locale.US)
                        ).apply {
                            roundingMode = RoundingMode.HALF_DOWN
                        }.format((data.assignLedgerTransferCommission ?: "0.0").toFloat())
                            .toFloat()
                    }"
                } else {
                    tvLedgerName.text = data.assignLedgerName.toString()
                    // tvLedgerNameCopy shows the client's ledger name for every role; only
                    // tvLedgerName changes with the role.
                    tvLedgerNameCopy.text = data.clientLedgerName.toString()
                    // Same two-decimal, parse-back formatting as the role 4 branch, applied to
                    // finalAmount instead of the commission.
                    tvAmount.text = "${AppHelper.getUserFromPref()?.countrySymbol} ${
                        DecimalFormat(
                            "#.##",
                            DecimalFormatSymbols(Locale.US)
                        ).apply {
                            roundingMode = RoundingMode.HALF_DOWN
                        }.format((data.finalAmount).toFloat()).toFloat()
                    }"

                }
                // Only a non-empty cancel remark is shown; null and empty remarks take the b.hide
                // branch.
                if (data.oderCancelRemark.isNullOrEmpty()) {
                    com.payu.gpay.utils.b.hide(tvRemarkMessage)
                } else {
                    tvRemarkMessage.visibility = View.VISIBLE
                    tvRemarkMessage.text = data.oderCancelRemark
                }
            }
        } else {
            // With no order data nothing is bound and the dialog closes instead; the safe call
            // skips this when no dialog exists.
            dialog?.dismiss()
        }
    }
}
