/*
 * Shows a payment screen that either offers recharge plans in a three-column grid or, for KUNDLI
 * and GIFT payments, shows fixed amounts taken from the navigation arguments. Once the view
 * exists, the payment view model is asked to initiate payment and load plans for the stored user's
 * ledger, and its LiveData and flows are observed to fill the screen, keep gateway keys and react
 * to created orders and confirmed payments. Tapping recharge calls startPayment, which disables
 * the button, works out the amounts and asks the view model to create an order. Activity results
 * from paymentResultLauncher go to paymentOrder, which passes a successful gateway response to the
 * view model for confirmation.
 */
package com.ralrazo.astrology.ui.fragments.payment.paymentPlans

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager

import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.PaymentRepsonseData
import com.ralrazo.astrology.data.network.response.RechargePlan
import com.ralrazo.astrology.data.network.response.custom.PurchaseEventDataTransfer
import com.ralrazo.astrology.databinding.FragmentPaymentPlansBinding
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.PlanAdapter
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.PaymentGateway
import com.ralrazo.astrology.utils.PaymentType
import com.ralrazo.astrology.utils.PlanType
import com.ralrazo.astrology.utils.setClickListener
import kotlin.jvm.internal.Ref

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PaymentPlansFragment : Fragment() {
    /**
     * Set in onCreateView; binding reads it through a non-null assertion, so touching binding
     * before inflation throws.
     */
    private var _binding: FragmentPaymentPlansBinding? = null
    /**
     * Plan amount before fee and tax; startPayment adds serviceFee to it to get the order total,
     * and resetAmounts sets both back to zero.
     */
    var baseAmount: Double = 0.00
    var serviceFee: Double = 0.00
    var taxPercent: Double = 0.00
    var taxId: Int = 0
    val binding get() = _binding!!
    /**
     * Percentage of baseAmount that startPayment adds to baseAmount when building the purchase
     * event amount.
     */
    var discountPercent : Double = 0.0
    val paymentArgs by navArgs<PaymentPlansFragmentArgs>()
    /**
     * Scoped to the host activity, so values written here, such as the header message, outlive
     * this fragment.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so plans, order and payment state start fresh with each new
     * fragment instance.
     */
    val paymentViewModel: PaymentPlansViewModel by viewModels()
    /**
     * Supplies the discount id and amount for createOrder; startPayment asserts it is non-null,
     * while submitFinalAmount falls back to 0 when it is null.
     */
    var selectedPlan: RechargePlan? = null
    var discountType: PlanType = PlanType.FIXED
    var paymentGateway: PaymentGateway = PaymentGateway.PAYU
    var itemLimit = 10
    /**
     * Holds the confirm flag of the latest startPayment call for a plan recharge; KUNDLI and GIFT
     * payments leave it untouched.
     */
    var pendingConfirm: Boolean = false

    // ActivityResultLauncher for payment
    val paymentResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> paymentOrder(result) }

    /**
     * The adapter is built only on first access of value, which happens in the plan-grid branch of
     * onViewCreated, so KUNDLI and GIFT screens never create it.
     */
    val planAdapter = lazy(PaymentPlansFragmentProvider(this, 0) as () -> PlanAdapter)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout using view binding
        _binding = FragmentPaymentPlansBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Publishes the header argument through the shared activity view model.
        homeViewModel.messageLiveData.value = paymentArgs.header
        // KUNDLI and GIFT show prepared amounts from paymentData and skip the plan list; every
        // other type shows the plan grid and clear icon so amounts come from the chosen plan.
        when (paymentArgs.paymentType) {
            PaymentType.KUNDLI -> {
                com.payu.gpay.utils.b.hide(binding.rechargePlansRv)
                com.payu.gpay.utils.b.hide(binding.clearAmountIv)
                paymentArgs.paymentData?.let { paymentData ->
                    binding.apply {
                        paymentAmountTv.text = com.payu.socketverification.socketclient.client.m.x(paymentData.varBaseAmount).toString()
                        paymentTaxTv.text = com.payu.socketverification.socketclient.client.m.x(paymentData.varTaxAmount).toString()
                        paymentTotalTv.text = com.payu.socketverification.socketclient.client.m.x(paymentData.varFinalAmount).toString()
                    }
                }
            }

            PaymentType.GIFT -> {
                com.payu.gpay.utils.b.hide(binding.rechargePlansRv)
                com.payu.gpay.utils.b.hide(binding.clearAmountIv)
                paymentArgs.paymentData?.let { paymentData ->
                    binding.apply {
                        paymentAmountTv.text = com.payu.socketverification.socketclient.client.m.x(paymentData.varBaseAmount).toString()
                        paymentTaxTv.text = com.payu.socketverification.socketclient.client.m.x(paymentData.varTaxAmount).toString()
                        paymentTotalTv.text = com.payu.socketverification.socketclient.client.m.x(paymentData.varFinalAmount).toString()
                    }
                }
            }

            else -> {
                binding.rechargePlansRv.visibility = View.VISIBLE
                binding.clearAmountIv.visibility = View.VISIBLE
                binding.rechargePlansRv.apply {
                    layoutManager = GridLayoutManager(requireContext(), 3)
                    adapter = planAdapter.value
                }
            }
        }

        // Nothing is initiated or loaded unless a stored user with a non-null ledgerId exists.
        AppHelper.getUserFromPref()?.let { user ->
            user.ledgerId?.let { ledgerId ->
                paymentViewModel.initiatePayment(ledgerId)
                paymentViewModel.loadPaymentPlans(ledgerId)
            }
        }

        // Listen for clear icon click

        binding.clearAmountIv.setClickListener {
            resetAmounts()
        }
        binding.apply {
            // Each UPI app card gets its own listener built with a distinct index from 4 to 8.
            phonepeUpiAppsCv.setClickListener(ClickListenerFactory(this@PaymentPlansFragment, 4))
            gpayUpiAppsCv.setClickListener(ClickListenerFactory(this@PaymentPlansFragment, 5))
            paytmUpiAppsCv.setClickListener(ClickListenerFactory(this@PaymentPlansFragment, 6))
            bhimUpiAppsCv.setClickListener(ClickListenerFactory(this@PaymentPlansFragment, 7))
            otherUpiAppsCv.setClickListener(ClickListenerFactory(this@PaymentPlansFragment, 8))
        }
        binding.rechargeButton.setClickListener {
            startPayment(true)
        }

        // The wallet balance result fills the balance text.
        paymentViewModel.request.observe(viewLifecycleOwner, ClickListenerFactory(this, 1))
        // The gateway keys of the plans response are kept for the checkout screen.
        val merchantKey = Ref.ObjectRef<String?>()
        // The three holders are created per view and shared by the coroutine below and the
        // purchaseResult observer, so keys written by one are read by the other.
        val clientId = Ref.ObjectRef<String?>()
        val salt = Ref.ObjectRef<String?>()
        viewLifecycleOwner.lifecycleScope.launch(block = ObserveAmountsCoroutine(this, merchantKey, clientId, salt))
        var orderId = ""
        var transactionId = ""
        var paymentAmount = ""
        // Keeps the id, transaction id and amount of the latest OrderDefined state in these
        // locals; other states leave them unchanged.
        viewLifecycleOwner.lifecycleScope.launch {
            paymentViewModel.paymentOrder.collectLatest {
                when (it) {
                    is PaymentOrderUiState.OrderDefined -> {
                        orderId = it.id
                        transactionId = it.transactionId.toString()
                        paymentAmount = it.amount
                    }

                    else -> {}
                }
            }
        }

        // The created order opens the checkout screen with the gateway keys.
        paymentViewModel.purchaseResult.observe(viewLifecycleOwner, PaymentOrderHandler(this, merchantKey, clientId, salt))
        // The confirmed payment is reported and, for puja and gift payments, this screen is left.
        paymentViewModel.paymentStatus.observe(viewLifecycleOwner, ClickListenerFactory(this, 2))
    }

    fun startPayment(confirm: Boolean) {
        // The enabled state doubles as a single-submit guard: the button is disabled right away,
        // so a second tap before a result arrives only shows the toast.
        if (binding.rechargeButton.isEnabled) {
            setPayButtonEnabled(false)
            when (paymentArgs.paymentType) {
                PaymentType.KUNDLI -> submitFinalAmount()
                PaymentType.GIFT -> submitFinalAmount()
                else -> {
                    pendingConfirm = confirm
                    // Order total excludes tax; for example baseAmount 100 and serviceFee 18 give
                    // 118.0, which is sent to createOrder as "118.0".
                    val totalAmount = roundAmount(baseAmount + serviceFee)

                    // Zero or negative totals, such as after resetAmounts, end with the
                    // invalid-plan toast instead of an order.
                    if (totalAmount > 0) {
                        (context as BaseActivity).showProgressDialog()
                        AppHelper.getUserFromPref()?.let { user ->
                            user.ledgerId?.let { ledgerId ->
                                val amount = roundAmount(discountPercent / 100 * baseAmount + baseAmount)
                                val taxAmount = roundAmount((taxPercent / 100) * amount)
                                paymentViewModel.purchaseEventData =
                                PurchaseEventDataTransfer(
                                amount + taxAmount,
                                taxAmount,
                                currency = "INR",
                                paymentType = "Recharge"
                                )
                                paymentViewModel.createOrder(
                                    ledgerId,
                                    totalAmount.toString(),
                                    taxPercent,
                                    taxId,
                                    paymentGateway.id,
                                    selectedPlan!!.planDiscountId,
                                    selectedPlan!!.finalDiscountAmount
                                )
                            }
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Please choose a valid plan!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        } else {
            Toast.makeText(
                requireContext(),
                "Please choose a valid plan!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // Rounds to at most two decimals with US symbols and HALF_DOWN rounding
    private fun roundAmount(value: Double): Double {
        val format = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        format.roundingMode = RoundingMode.HALF_DOWN
        return format.format(value).toDouble()
    }

    /**
     * Enables or disables recharge and tints its background Primary when enabled or gray when
     * disabled.
     */
    fun setPayButtonEnabled(enabled: Boolean) {
        binding.rechargeButton.isEnabled = enabled
        if (enabled) {
            binding.rechargeButton.background.setTint(
                ContextCompat.getColor(
                    binding.rechargeButton.context,
                    R.color.Primary
                )
            )
        } else {
            binding.rechargeButton.background.setTint(
                ContextCompat.getColor(
                    binding.rechargeButton.context,
                    R.color.gray
                )
            )
        }
    }

    /**
     * Sends the final amount, tax percent and tax id prepared in paymentData; nothing is ordered
     * when the user, ledgerId or paymentData is missing.
     */
    private fun submitFinalAmount() {
        (context as BaseActivity).showProgressDialog()
        AppHelper.getUserFromPref()?.let { user ->
            user.ledgerId?.let { ledgerId ->
                paymentArgs.paymentData?.let { data ->
                    paymentViewModel.createOrder(
                        ledgerId,
                        data.varFinalAmount.toString(),
                        data.varTaxPercent.toDouble(),
                        data.varTaxId,
                        paymentGateway.id,
                        selectedPlan?.planDiscountId ?: 0,
                        selectedPlan?.finalDiscountAmount ?: 0
                    )
                }
            }
        }
    }

    /**
     * Any non-OK result re-enables recharge so the user can retry; an OK result without data or
     * without a PAYMENT_RESPONSE parcel returns with the button still disabled.
     */
    private fun paymentOrder(res: ActivityResult) {
        if (res.resultCode != Activity.RESULT_OK) {
            setPayButtonEnabled(true)
        } else {
            val data = res.data ?: return
            val response = IntentCompat.getParcelableExtra(data, "PAYMENT_RESPONSE", PaymentRepsonseData::class.java) ?: return
            // A missing ORDER_ID extra is passed on as an empty string.
            paymentViewModel.confirmPurchase(response, data.getStringExtra("ORDER_ID").orEmpty(), taxPercent, taxId)
        }
    }

    /**
     * Disabling the button makes startPayment show the invalid-plan toast until it is enabled
     * again.
     */
    fun resetAmounts() {
        setPayButtonEnabled(false)
        baseAmount = 0.00
        serviceFee = 0.00
        // 0.00.toString() and the reset baseAmount both render as "0.0".
        binding.paymentAmountTv.text = 0.00.toString()
        binding.paymentTaxTv.text = baseAmount.toString()
        binding.paymentTotalTv.text = baseAmount.toString()
    }

}
