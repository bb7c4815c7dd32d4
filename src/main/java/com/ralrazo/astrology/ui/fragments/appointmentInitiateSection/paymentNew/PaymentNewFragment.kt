/*
 * Shows the amounts passed in the arguments and, when pay is tapped, launches the wallet order on
 * the fragment-scoped view model's scope, storing the result in loadingLiveData. The observer of
 * loading lives as long as the view. It closes the progress dialog opened on the tap, then
 * navigates, shows the refusal message as a toast, or passes the failure to AppHelper.handleError.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.paymentNew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.network.response.PaymentRepsonseData
import com.ralrazo.astrology.data.repositories.common.WalletOrderCompleteCall
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.WalletOrderCompleteModel
import com.ralrazo.astrology.databinding.FragmentPaymentNewBinding
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.commonViewModel.AstrologerListViewModel
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.ChatEvent
import com.ralrazo.astrology.utils.setClickListener

/**
 * Pays for a chosen slot from the wallet. It shows the amounts that slot selection hands it and,
 * on pay, places the wallet order for the selected service (the same order the gift and puja
 * screens place); a completed order opens orderBookedFragment, which follows the appointment.
 */
class PaymentNewFragment : Fragment() {

    /**
     * The list view model belongs to this fragment alone, while homeViewModel is shared with the
     * activity and supplies the network ping sent with the order.
     */
    private val commonViewModel: AstrologerListViewModel by viewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * The binding is inflated on first access, which onCreateView triggers, and reused afterwards.
     */
    val binding by lazy { FragmentPaymentNewBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // selectedItemModelData is required, and a missing one throws at the !!. A missing slot is
        // allowed and sends 0 as the assigned ledger and null as the slot.
        val service = BundleCompat.getParcelable(
            args, "selectedItemModelData", AstroListResponseDataService::class.java
        )!!
        val slot = BundleCompat.getParcelable(args, "paymentRepsonseData", PaymentRepsonseData::class.java)
        // The symbol argument takes priority over the service's countrySymbol. A missing float
        // argument reads as 0.0, so symbol Rs with no varTaxAmount shows Rs0.0.
        val symbol = args.getString("currencySymbol") ?: service.countrySymbol
        binding.paymentAmountTv.text = symbol + args.getFloat("varBaseAmount")
        binding.paymentTaxTv.text = symbol + args.getFloat("varTaxAmount")
        binding.paymentTotalTv.text = symbol + args.getFloat("varFinalAmount")

        binding.paymentNewPayBtn.setClickListener {
            // With no stored user or no ledgerId, the tap does nothing: no dialog and no request.
            AppHelper.getUserFromPref()?.ledgerId?.let { ledgerId ->
                (activity as BaseActivity).showProgressDialog()
                // the wallet order that fetchAstrologers places, with the picked slot and astrologer
                commonViewModel.viewModelScope.launch {
                    // Amounts are sent as float text; for example, a base of 499 is sent as 499.0.
                    commonViewModel.loadingLiveData.value = execute(true, request = WalletOrderCompleteCall(
                        service,
                        slot?.AssignLedgerId ?: 0,
                        ledgerId,
                        "${args.getFloat("varBaseAmount")}",
                        "${args.getFloat("varTaxAmount")}",
                        "${args.getFloat("varDiscountAmount")}",
                        "${args.getFloat("varMrpAmount")}",
                        "${args.getFloat("varFinalAmount")}",
                        "",
                        "${(homeViewModel.networkStatusLiveData.value as ChatEvent?)?.value?.ping}",
                        0,
                        slot
                    ))
                }
            }
        }

        // The wallet order result: a completed order goes on to the booked screen, a refused one
        // shows its message.
        commonViewModel.loading.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                (activity as BaseActivity).hideProgressDialog()
                // Any non-null result closes the dialog first. A non-Success result goes to
                // handleError, and a Success whose body is null or whose status is not true only
                // shows its message as a toast.
                if (result is Success) {
                    val body = result.data as WalletOrderCompleteModel?
                    if (body?.status == true) {
                        commonViewModel.clearResults()
                        // clearResults runs before navigating to orderBookedFragment, which
                        // receives the order data under walletOrderCompleteResponse.
                        findNavController().navigate(
                            R.id.orderBookedFragment,
                            bundleOf("walletOrderCompleteResponse" to body.data)
                        )
                    } else {
                        AppHelper.showToast(body?.message)
                    }
                } else {
                    AppHelper.handleError(activity as BaseActivity, true, result, false)
                }
            }
        }
    }
}
