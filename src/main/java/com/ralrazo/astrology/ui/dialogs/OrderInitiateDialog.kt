/*
 * Shows a confirmation popup before an order starts, built from an order balance record, a chosen
 * service and a chosen professional passed as fragment arguments. onCreate reads those arguments,
 * onCreateView inflates and binds the layout, and onViewCreated fills it, so the fields are set
 * before the views need them. A service whose net rate is exactly zero gets a free-chat layout.
 * Any other rate shows the rate, the balance and the minutes it buys, plus a top-up message when
 * fewer than ten minutes remain, with formatting errors reported to Crashlytics instead of
 * crashing.
 */
package com.ralrazo.astrology.ui.dialogs

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.datastore.preferences.b
import androidx.fragment.app.DialogFragment
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.FetchBalanceBeforeOrderData
import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer
import com.ralrazo.astrology.databinding.FragmentOrderInitiateDialogBinding
import com.ralrazo.astrology.utils.ViewHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class OrderInitiateDialog(val onProceed: () -> Unit = {}, val dataStore: b = b(0, null, null)) : DialogFragment() {

    private lateinit var binding: FragmentOrderInitiateDialogBinding

    private var orderData: FetchBalanceBeforeOrderData? = null
    var selectedService: AstroListResponseDataService? = null
    var selectedProfessional: ProfessionalDataToTransfer? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system recreates has no callbacks, so it closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        arguments?.let { bundle ->
            orderData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("orderData", FetchBalanceBeforeOrderData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("orderData")
            }

            selectedService = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("selectedService", AstroListResponseDataService::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("selectedService")
            }
            selectedProfessional = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("selectedProfessional", ProfessionalDataToTransfer::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("selectedProfessional")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_order_initiate_dialog, null, false).also {
        binding = FragmentOrderInitiateDialogBinding.bind(it)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.orderDurationText.text=selectedProfessional?.professionalName
        ViewHelper.loadUrlInto(
            binding.iconImage,
            selectedProfessional?.professionalSmallMedialUrl ?: ""
        )

        // A null service or rate fails this equality and takes the paid branch.
        if(selectedService?.netRate==0.0f){
            binding.dateText.text="Free"
            com.payu.gpay.utils.b.hide(binding.rootLayout)
            com.payu.gpay.utils.b.hide(binding.stateText)
            binding.numberText.text="Start Free Chat Now"
        }else {
            try {
                // Coupon type 4 shows the bare rate; every other type appends a per-minute suffix.
                if (selectedService?.couponType==4) {
                    // The rate is cut to two decimals, reparsed and truncated, so 12.5 becomes
                    // "12.5", then 12.5f, then 12.
                    binding.dateText.text =
                        "${selectedService?.countrySymbol} ${
                            DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).apply { roundingMode = RoundingMode.HALF_DOWN }
                                .format(selectedService?.netRate).toFloat().toInt()
                        }"
                } else {
                    binding.dateText.text =
                        "${selectedService?.countrySymbol} ${
                            DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).apply { roundingMode = RoundingMode.HALF_DOWN }
                                .format(selectedService?.netRate).toFloat().toInt()
                        }/min"
                }
                // The balance goes through the same two-decimal step and is then truncated, so
                // 99.99 shows as 99; a null balance makes format throw and lands in the catch
                // below.
                binding.orderAmountText.text="${selectedService?.countrySymbol} ${DecimalFormat("#.##",
                    DecimalFormatSymbols(Locale.US)).apply { roundingMode = RoundingMode.HALF_DOWN }
                    .format(orderData?.finalBalance).toDouble().toInt() }"
                // A null minute count prints as the text null.
                binding.assignNameText.text="${orderData?.avilableMinutes.toString()} mins"

                // Null minutes count as zero, so the top-up message also shows when the count is
                // missing.
                if((orderData?.avilableMinutes?:0)<10) {
                    binding.stateText.visibility= View.VISIBLE
                    // The template receives the amount to add and the currency symbol, in that
                    // order.
                    binding.stateText.text= String.format(getString(R.string.proceed_dialog_chat_message_text), orderData?.amountAddForAvilablity.toString(), selectedService?.countrySymbol)
                }else{
                    com.payu.gpay.utils.b.hide(binding.stateText)
                }
            } catch (e: Exception) {
                // The views keep whatever text was set before the failure.
                FirebaseCrashlytics.getInstance().recordException(e)
                FirebaseCrashlytics.getInstance().recordException(Exception("NetRate-" + selectedService?.netRate + "\n" + "FinalBalance-" + orderData?.finalBalance + "\n" + "NetRate-" + orderData?.avilableMinutes))
            }
        }
        // Both buttons share one handler type, told apart by index 0 and 1.
        ViewHelper.setClickListener(binding.statusText, ConfirmOrderDialogLambda(this, 0))
        ViewHelper.setClickListener(binding.numberText, ConfirmOrderDialogLambda(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // Runs once the dialog window exists, so the transparent background and full width with
        // content height apply each time the dialog resumes.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.setLayout(
            MATCH_PARENT,
            WRAP_CONTENT
        )
    }
}
