/*
 * Shows a list of payment options in a RecyclerView and connects the adapter's callbacks to two
 * view models. OfferViewModel is scoped to this fragment and built from the launch arguments.
 * OfferViewModel3 is shared with the host activity. In onViewCreated the fragment builds the
 * adapter, the two view models and then the LiveData observers, in that order. LiveData from the
 * view models drives the adapter's list, offer and loading state. Adapter callbacks such as item
 * selection, offer validation, EMI choice and the UPI collect entry are passed back to those view
 * models or to SdkUiInitializer.apiLayer, and some of them also read or clear offer state held in
 * InternalConfig.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.NetBankingAdapter
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.OnBankAdapterListener
import com.payu.ui.model.listeners.OnNetBankingAdapterListener
import com.payu.ui.model.listeners.OnOfferDetailsListener
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.CardViewModelFactory
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.OfferViewModel
import com.payu.ui.viewmodel.OfferViewModel3

/** A simple [Fragment] subclass. */
class NetBankingFragment :
  Fragment(),
  OnBankAdapterListener,
  OfferApplyListener,
  OnOfferDetailsListener,
  OnNetBankingAdapterListener {
  private var netBankingRecyclerView: RecyclerView? = null
  /**
   * Holds the rows last delivered by offerViewModel.bankList and is handed to the adapter. It is
   * cleared and refilled on each emission rather than replaced, so the list reference stays the
   * same.
   */
  val bankItems: ArrayList<PaymentOption> = ArrayList()
  /**
   * Assigned in onViewCreated. Callbacks that reach it before then would throw, because it is
   * lateinit.
   */
  private lateinit var netBankingAdapter: NetBankingAdapter

  private var allBanksList: ArrayList<PaymentOption>? = null
  private var offersList: ArrayList<PaymentOption>? = null
  private var paymentType: PaymentType? = null
  private var paymentState: PaymentState? = null
  /**
   * Read once from the arguments. The additionalChargeUpdated observer pushes this stored value to
   * the adapter, not the value the event carries.
   */
  private var additionalCharge: Double = 0.0
  private var isSkuOffer: Boolean = false
  /**
   * Remembered from the last validateOffer call so that the validOfferResult observer can report
   * back to whoever asked for the validation.
   */
  private var offerResultListener: ValidateOfferResultListener? = null
  private var offerViewModel: OfferViewModel? = null
  private var paymentViewModel: OfferViewModel3? = null

  /**
   * Every field is optional. With no arguments the lists stay null, the flags keep their defaults
   * and additionalCharge stays 0.0.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      it.getParcelableArrayList<PaymentOption>("savedBanksList")
      allBanksList = it.getParcelableArrayList("allBanksList")
      offersList = it.getParcelableArrayList("offersList")
      paymentType = it["paymentType"] as? PaymentType
      paymentState = it["paymentState"] as? PaymentState
      additionalCharge = it.getDouble("additionalCharge")
      isSkuOffer = it.getBoolean("isSkuOffer")
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_net_banking, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    netBankingRecyclerView = view.findViewById(R.id.nbRecyclerView)
    netBankingRecyclerView?.layoutManager = LinearLayoutManager(requireActivity())
    // The fragment passes itself for all three listener parameters. paymentState is already known
    // here because onCreate runs before onViewCreated.
    netBankingAdapter = NetBankingAdapter(paymentState, this, this, this)
    netBankingRecyclerView?.adapter = netBankingAdapter

    // Scoped to the activity, so other fragments of the same activity see the same instance and
    // its selections.
    paymentViewModel = ViewModelProvider(requireActivity()).get(OfferViewModel3::class.java)
    if (paymentViewModel == null) throw Exception("Invalid Activity")

    // Only the non-null values are put in this map. CardViewModelFactory receives it to build the
    // fragment-scoped OfferViewModel.
    val bundle = HashMap<String, Any>()
    // When offers were passed, the bundle also carries the offers and the SKU flag, alongside the
    // payment state, type and bank list.
    if (!offersList.isNullOrEmpty()) {
      offersList?.let {
        bundle.put("offersList", it)
        bundle.put("isSkuOffer", isSkuOffer)
      }
    }
    paymentState?.let { bundle.put("paymentState", it) }
    paymentType?.let { bundle.put("paymentType", it) }
    allBanksList?.let { bundle.put("allBanksList", it) }

    // Obtain the OfferViewModel using ViewModelProvider
    offerViewModel =
      ViewModelProvider(this, CardViewModelFactory(requireActivity().application, bundle)).get(
        OfferViewModel::class.java
      )

    // The level label is the payment type name plus a suffix. For example, UPI with isLevelThree
    // true gives "UPIL3 ".
    if (offerViewModel?.isLevelThree == true) {
      paymentViewModel?.let { it.setPaymentLevel(paymentType?.name + "L3 ") }
    } else {
      paymentViewModel?.let { it.setPaymentLevel(paymentType?.name + "L2 ") }
    }

    // Observe the LiveData objects
    offerViewModel?.bankList?.observe(viewLifecycleOwner) {
      // The list is cleared before adding, so a repeated emission replaces the rows instead of
      // appending duplicates.
      bankItems.clear()
      bankItems.addAll(it)
      netBankingAdapter.updateList(bankItems)
    }
    offerViewModel?.offerList?.observe(viewLifecycleOwner) {
      netBankingAdapter.offerList = it
    }
    offerViewModel?.updatedOfferPosition?.observe(viewLifecycleOwner) {
      netBankingAdapter.notifyItemChanged(it)
    }
    offerViewModel?.autoApplyState?.observe(viewLifecycleOwner) {
      netBankingAdapter.isAutoApply = it
    }
    offerViewModel?.snackBarMessage?.observe(viewLifecycleOwner) {
      showSnackBar(it, null, null)
    }
    offerViewModel?.scrollPosition?.observe(viewLifecycleOwner) {
      netBankingRecyclerView?.scrollToPosition(it)
    }
    offerViewModel?.changeOfferViewState?.observe(viewLifecycleOwner) {
      showChangeOfferView(it, false)
    }
    offerViewModel?.skuSheetState?.observe(viewLifecycleOwner) {
      showSkuBottomSheet(it)
    }
    offerViewModel?.offersRefreshed?.observe(viewLifecycleOwner) {
      updateOffer()
    }
    offerViewModel?.selectedPosition?.observe(viewLifecycleOwner) {
      netBankingAdapter.selectedPosition = it
    }
    offerViewModel?.offerUpdateState?.observe(viewLifecycleOwner) {
      netBankingAdapter.offerUpdated = it
    }
    offerViewModel?.bottomSheetHidden?.observe(viewLifecycleOwner) {
      hideBottomSheet()
    }
    paymentViewModel?.offersLoaded?.observe(viewLifecycleOwner) {
      netBankingAdapter.notifyDataSetChanged()
    }
    paymentViewModel?.userSelectedOfferCleared?.observe(viewLifecycleOwner) {
      netBankingAdapter.offerUpdated = true
    }
    offerViewModel?.offersRemoved?.observe(viewLifecycleOwner) {
      removeOffers()
    }
    offerViewModel?.validOfferResult?.observe(viewLifecycleOwner) {
      offerResultListener?.onValidateOfferResult(it)
    }
    offerViewModel?.offerErrorMessage?.observe(viewLifecycleOwner) {
      showSnackBar(it, null, null)
    }
    offerViewModel?.additionalChargeUpdated?.observe(viewLifecycleOwner) {
      netBankingAdapter.updateAdditionalCharge(additionalCharge)
    }
    offerViewModel?.loadingState?.observe(viewLifecycleOwner) {
      netBankingAdapter.isLoading = it
    }
    offerViewModel?.offerRemovedEvent?.observe(viewLifecycleOwner) {
      removeOffer()
    }
    offerViewModel?.validatingEvent?.observe(viewLifecycleOwner) {
      // The flag is applied only when getContentIfNotHandled returns a value.
      it.getContentIfNotHandled()?.let { isValidating -> netBankingAdapter.isValidating = isValidating }
    }
    paymentViewModel?.paymentStateChanged?.observe(viewLifecycleOwner) {
      netBankingAdapter.notifyDataSetChanged()
    }
  }

  /**
   * isSudoPayment chooses which of the two selection flags is set. itemUnSelected clears the same
   * two flags.
   */
  override fun itemSelected(paymentOption: PaymentOption, isAddCard: Boolean, isSudoPayment: Boolean) {
    if (isSudoPayment) offerViewModel?.isOfferSelected = true
    else offerViewModel?.isSecondOfferSelected = true
    // The base amount is the payment amount converted to Double, minus any instant discount
    // already chosen. For example, an amount of 500 with a 50 discount gives 450.0. If there is no
    // amount, null is passed.
    paymentViewModel?.updateAmounts(
      SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()?.minus(InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0),
      paymentOption.additionalCharge ?: 0.0,
      paymentOption.gst ?: 0.0,
      Utils.isEnachPayment(paymentOption.paymentType),
      true
    )
    val bankCode = Utils.getValueFromPaymentOption("bankCode", paymentOption.otherParams as? HashMap<String, Any?>).toString()
    // Only these two bank codes open the SKU sheet.
    if (bankCode == "TWID" || bankCode == "OLAM") {
      paymentViewModel?.showSkuSheet(isAddCard)
    }
  }

  override fun showSnackBar(message: String?, drawable: Int?, color: Int?) {
    ViewUtils.showSnackBar(message, drawable, requireActivity())
  }

  override fun validateOffer(
    paymentOption: PaymentOption,
    offerResultListener: ValidateOfferResultListener?
  ) {
    // The selected option is written to both view models before validation starts, so the shared
    // one also reflects the choice.
    this.offerResultListener = offerResultListener
    offerViewModel?.selectedOption = paymentOption
    paymentViewModel?.selectedOfferOption?.value = paymentOption
    paymentViewModel?.selectedOption = paymentOption

    // The validation event is reset to false before any new request is made.
    offerViewModel?.validationEvent?.value = Event(false)

    // Validation through the API layer happens only for a selected option that is not EMI and only
    // outside SI transactions. In the other cases nothing is sent.
    offerViewModel?.let { offerViewModel ->
      if (offerViewModel.selectedOption != null &&
        offerViewModel.selectedOption?.paymentType != PaymentType.EMI &&
        !Utils.isSiTxn()
      ) {
        // The validating flag is raised before the request. If getCategoryForOffer returns null,
        // no request follows.
        offerViewModel.validatingEvent.value = Event(true)
        var bankCode: String? = Utils.getValueFromPaymentOption("bankCode", offerViewModel.selectedOption?.otherParams as? HashMap<String, Any?>).toString()
        var paymentType = Utils.getCategoryForOffer(offerViewModel.selectedOption?.paymentType?.name)
        val upiOption = offerViewModel.selectedOption as? UPIOption
        // UPI intent offers are validated against the app name instead of the bank code
        if (upiOption?.category.equals("INTENT", false)) {
          bankCode = upiOption?.appName
          paymentType = "UPI"
        }
        paymentType?.let {
          // offerViewModel is passed as the callback target, and its result comes back through the
          // LiveData observed in onViewCreated.
          SdkUiInitializer.apiLayer?.validateOfferDetails(it, null, bankCode, null, offerViewModel)
        }
      }
    }
  }

  override fun addNewCard() {
    // The UPI collect entry is built from allBanksList. If no UPIOption is found there, a snackbar
    // is shown and the method stops.
    val option = Utils.getUpiCollectPaymentOption(allBanksList)
    if (option == null || option !is UPIOption) {
      ViewUtils.showSnackBar(context?.getString(R.string.payu_please_try_another_payment), R.drawable.payu_upi, requireActivity())
      return
    }

    val paymentFlowState = PaymentFlowState()

    allBanksList?.let { banksList ->
      val hasUpiVpaEligibility = Utils.isPaymentOptionAvailable(banksList, "UPI")
      val isTezOmniEnabled = Utils.isPaymentOptionAvailable(banksList, "TEZOMNI")

      // Eligibility depends on which codes appear in the list. UPI and TEZOMNI together give
      // VpaAndMobileEligibility. UPI alone gives VPAEligibility. Any other case gives
      // MobileEligibility.
      if (hasUpiVpaEligibility && isTezOmniEnabled) {
        paymentFlowState.paymentState = PaymentState.VpaAndMobileEligibility
      } else if (hasUpiVpaEligibility) {
        paymentFlowState.paymentState = PaymentState.VPAEligibility
      } else {
        paymentFlowState.paymentState = PaymentState.MobileEligibility
      }

      val paymentModel = Utils.getPaymentModel(
        option,
        paymentFlowState
      )

      val inputFragment = InputFragment()
      val bundle = Bundle()
      bundle.putParcelable("paymentModel", paymentModel)
      inputFragment.arguments = bundle
      // The input screen opens only when allBanksList is non-null. The analytics event below is
      // logged in either case.
      paymentViewModel?.openFragment(inputFragment, "WalletFragment", PaymentType.UPI)
    }
    AnalyticsUtils.logL2ClickEvents(requireContext(), PaymentType.UPI, "Other")
  }

  override fun emiSelected(paymentOption: PaymentOption, isAutoSelected: Boolean) {
    // Options without a sub-list are ignored. A bank-level EMI option updates the payment state
    // through the API layer, while other EMI options open their sub-list as a new list.
    if (paymentOption.optionList != null) {
      val emiOption = paymentOption as? EMIOption
      if (emiOption != null) {
        if (emiOption.isBankOption) {
          val activity = requireActivity()
          // The shared loading flag is raised only when the choice was made automatically rather
          // than by the user.
          if (isAutoSelected) paymentViewModel?.isLoading?.value = true
          SdkUiInitializer.apiLayer?.updatePaymentState(
            Utils.getPaymentModel(
              paymentOption,
              PaymentFlowState().also { it.paymentState = paymentState }
            ),
            ViewUtils.getToolbar(activity.applicationContext, paymentOption.additionalCharge)
          )
        } else {
          paymentViewModel?.openOptionList(
            paymentOption.optionList as ArrayList<PaymentOption>,
            PaymentType.EMI
          )
        }
      }
    }
  }

  override fun updateOffer() {
    paymentViewModel?.refreshOffers()
  }

  /**
   * Marks the offer as updated in the adapter, drops the user's chosen offer in InternalConfig and
   * hides the change-offer view.
   */
  override fun removeOffers() {
    netBankingAdapter.let {
      it.offerUpdated = true
    }
    InternalConfig.userSelectedOfferInfo = null
    paymentViewModel?.showChangeOfferView(false, false)
  }

  override fun showChangeOfferView(canChange: Boolean, isAutoApply: Boolean) {
    paymentViewModel?.showChangeOfferView(canChange, isAutoApply)
  }

  override fun hideBottomSheet() {
    paymentViewModel?.isBottomSheetHidden?.value = true
  }

  /**
   * This overload only forwards the flag to the auto-apply setting. The overload without arguments
   * below handles reloading offers.
   */
  override fun removeOffer(canChange: Boolean) {
    offerViewModel?.setOfferAutoApply(canChange)
  }

  override fun isActivityAlive(): Boolean {
    return !requireActivity().isFinishing && !requireActivity().isDestroyed
  }

  override fun itemUnSelected(isSudoPayment: Boolean) {
    if (isSudoPayment) offerViewModel?.isOfferSelected = false
    else offerViewModel?.isSecondOfferSelected = false

    // The selection is cleared only once both flags are false. Unselecting one of two selected
    // items keeps the current option.
    if (offerViewModel?.isOfferSelected == false && offerViewModel?.isSecondOfferSelected == false) {
      offerViewModel?.selectedOption = null
      paymentViewModel?.let {
        it.selectedOfferOption.value = null
        it.selectedOption = null
      }
      // The second argument is true whenever a selected offer has an instant discount value.
      paymentViewModel?.updateOfferState(Utils.isEnachPayment(paymentType), InternalConfig.selectedOfferInfo?.totalInstantDiscount != null)
    }
  }

  override fun removeOffer() {
    // Runs only while no payment option is chosen and the current offer was auto-applied. If the
    // user had picked an offer, that selection is cleared and the change view is shown. Otherwise
    // the view is hidden and offers are reloaded for this payment type.
    if (!InternalConfig.isPaymentOptionSelected && InternalConfig.selectedOfferInfo?.isAutoApply == true) {
      if (InternalConfig.userSelectedOfferInfo != null) {
        paymentViewModel?.clearUserSelection()
        paymentViewModel?.showChangeOfferView(true)
      } else {
        paymentViewModel?.showChangeOfferView(false)
        paymentType?.let { offerViewModel?.loadOffers(paymentType = it) }
      }
    }
  }

  override fun updateSelectedOfferForUserSelected() {
    paymentViewModel?.clearUserSelection()
  }

  override fun clearFocus(predicate: () -> Unit) {
    val editText = requireActivity().findViewById<EditText>(R.id.search_src_text)
    // The callback runs only when the activity's search field had focus and has just lost it.
    // Otherwise nothing happens.
    if (editText?.hasFocus() == true) {
      editText.clearFocus()
      predicate()
    }
  }

  override fun getCurrentFocus(): View? {
    return requireActivity().currentFocus
  }

  override fun showSkuBottomSheet(isSudoPayment: Boolean) {
    paymentViewModel?.showSkuSheet(isSudoPayment)
  }
}
