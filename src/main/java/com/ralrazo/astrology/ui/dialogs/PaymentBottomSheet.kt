/*
 * Decides how much to charge for a purchase and reports it through constructor callbacks. onCreate
 * reads the base amount from the arguments and asks HomeViewModel to refresh the wallet balance.
 * onViewCreated observes resultData, stores the balance-adjusted remainder and fills the amount
 * texts, while the wallet checkbox switches the recharge text between that remainder and the full
 * amount. The apply button dismisses the sheet, then passes the chosen amount to onAmountSelected,
 * or calls onFallback when the balance covers everything.
 */
package com.ralrazo.astrology.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.WalletBalanceModel
import com.ralrazo.astrology.databinding.AbstractWalletPaymentBinding
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.ViewHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.socketverification.socketclient.client.m

/**
 * Both callbacks default to doing nothing.
 */
class PaymentBottomSheet(private val onFallback: () -> Unit = {},private val onAmountSelected: (Float) -> Unit = {}) : BottomSheetDialogFragment() {
    var bottomSheetDialog: BottomSheetDialog? = null
    var behavior: BottomSheetBehavior<View>? = null
    @JvmField var binding: AbstractWalletPaymentBinding? = null
    val viewModel: HomeViewModel by activityViewModels()
    // Read from the "varBaseAmount" argument; it stays 0 when the arguments are null or lack that
    // key.
    @JvmField var baseAmount: Float = 0f
    // Base amount minus wallet balance, set on each successful balance result and 0 until then.
    // For example, a base of 500 with a balance of 320 gives 180, while a balance of 600 gives
    // -100.
    @JvmField var remainingAmount: Float = 0f
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A copy that the system recreates has no callbacks, so it closes at once.
        if (bundle != null) dismissAllowingStateLoss()
        arguments?.let {
            baseAmount = it.getFloat("varBaseAmount")
        }

        // The balance request is made only when the stored user has a ledger id.
        val user = AppHelper.getUserFromPref()
        user?.ledgerId?.let {
            viewModel.refresh(it)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Back presses and outside taps do not close the sheet; the close icon and the apply
        // button dismiss it.
        bottomSheetDialog?.setCancelable(false)
        bottomSheetDialog?.setCanceledOnTouchOutside(false)
        bottomSheetDialog?.dismissWithAnimation = true
        return bottomSheetDialog!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        AbstractWalletPaymentBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet is held fully expanded, and it cannot be hidden or dragged.
        behavior = BottomSheetBehavior.from(view.parent as View)
        behavior?.isHideable = false
        // set the default state to expanded
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        behavior?.isDraggable = false
        ViewHelper.setClickListener(binding!!.closeImage) {
            bottomSheetDialog?.dismiss()
        }
        viewModel.resultData.observe(viewLifecycleOwner){mobileNetworkBase ->
            when(mobileNetworkBase){
                // A null result is ignored, and a Success whose status is false shows its message
                // as a toast. Any other result goes to AppHelper.handleError, which needs the host
                // to be HomeActivityNew.
                null -> {}
                is Success->{
                    mobileNetworkBase.data?.let {
                        val y = it as WalletBalanceModel
                        if (y.status){
                            binding?.walletBalanceText?.text = y.data.finalBalance.toFloat().toString()
                            remainingAmount = baseAmount - y.data.finalBalance.toFloat()
                            // Each successful result also copies the payment event setting into
                            // MyApp.loginState.
                            MyApp.loginState = y.data.paymentEventConfig.payamentEvent
                            binding?.purchaseAmountText?.text = m.x(baseAmount).toString()
                            // The recharge text follows the checkbox state when the balance
                            // arrives. Checked with base 500 and balance 320 shows m.x(180);
                            // checked with balance 600 shows "0"; unchecked shows m.x(500).
                            binding?.rechargeAmountText?.text = if (binding!!.walletBalanceCheck.isChecked){
                                if (remainingAmount >= 0){
                                    m.x(remainingAmount).toString()
                                }else "0"
                            }else{
                                m.x(baseAmount).toString()
                            }
                        }else{
                            Toast.makeText(context, y.message, Toast.LENGTH_LONG).show()
                        }
                    }
                }
                else -> {
                    AppHelper.handleError(activity as HomeActivityNew, true, mobileNetworkBase, false)
                }
            }
        }

        // Toggling only recomputes the text from the stored amounts; it does not fetch the balance
        // again.
        binding?.walletBalanceCheck?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                if (remainingAmount >= 0){
                    binding?.rechargeAmountText?.text = m.x(remainingAmount).toString()
                }else{
                    binding?.rechargeAmountText?.text = "0"
                }
            }else{
                binding?.rechargeAmountText?.text = m.x(baseAmount).toString()
            }
        }

        ViewHelper.setClickListener(binding!!.applyButton) {
            // The checkbox state at tap time decides the amount, not the text on screen.
            when (binding?.walletBalanceCheck!!.isChecked) {
                true -> {
                    // Both branches dismiss before invoking the callback. A remainder of 0 or
                    // less takes the fallback path instead of charging anything.
                    when (remainingAmount > 0) {
                        true -> {
                            dismiss()
                            onAmountSelected(remainingAmount)
                        }
                        else -> {
                            // Wallet balance covers the whole amount
                            dismiss()
                            onFallback()
                        }
                    }

                }
                else -> {
                    // Unchecked ignores the wallet and always passes the full base amount.
                    dismiss()
                    onAmountSelected(baseAmount)
                }
            }
        }
    }
}
