/*
 * Hosts the checkout payment-options screen: it inflates the layout, keeps references to its
 * views, and binds them to an activity-scoped OfferViewModel3. That view model's LiveData streams
 * drive the UI through PaymentOptionsObserver instances, each tagged with a numeric code. User
 * input flows the other way: clicks and adapter or bottom-sheet callbacks become calls on the view
 * model. Offer validation reads pg and bankCode from the chosen option before asking the view
 * model to apply the offer. Several streams are observed only when the view model is also an
 * OfferViewModel2. The quick-options list shows two entries when collapsed and all of them when
 * expanded.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.UPIOption
import com.payu.ui.LayoutIds
import com.payu.ui.StringIds
import com.payu.ui.ViewIds
import com.payu.ui.model.adapters.QuickOptionsAdapter
import com.payu.ui.model.listeners.BottomSheetValidateApiListener
import com.payu.ui.model.listeners.BottomSheetValidateResultListener
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.OnOtherPaymentOptionsAdapterListener
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.activities.DefaultObserver
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.OfferViewModel2
import com.payu.ui.viewmodel.OfferViewModel3

/**
 * Implements click, adapter and offer-validation listener interfaces, so views,
 * QuickOptionsAdapter and validation bottom sheets can all report back through this one object.
 * Most callbacks pass straight on to viewModel through safe calls.
 */
class PaymentOptionsFragment : Fragment(), View.OnClickListener, BottomSheetValidateApiListener,
    QuickOptionsAdapter.OnQuickOptionAdapterListener, OfferApplyListener, OnOtherPaymentOptionsAdapterListener {

    val offerOptions = ArrayList<PaymentOption>()
    /**
     * Assigned in onCreateView from the hosting activity's ViewModelProvider, so the same instance
     * is shared within that activity; it is null until the view is created.
     */
    var viewModel: OfferViewModel3? = null

    var checkoutOptionsLayout: ConstraintLayout?= null

    var globalVaultTitleLayout: RelativeLayout? = null
    var globalVaultInfoIcon: ImageView? = null
    /**
     * True when the quick-options list should show every option; recomputed from the tvViewAll
     * label on each click.
     */
    var isExpanded: Boolean = false
    var quickOptionsAdapter: QuickOptionsAdapter? = null
    var quickOptionsLayout: ConstraintLayout? = null
    var phoneSettingLayout: ConstraintLayout? = null

    var savedOptionsResultLayout: ConstraintLayout? = null

    var unlockResultText: TextView? = null
    /**
     * Result listeners from the most recent call of the matching validate overload; each new call
     * replaces the stored one.
     */
    var validateOfferListener: ValidateOfferResultListener? = null
    var bottomSheetValidateListener: BottomSheetValidateResultListener? = null
    var unlockSavedOptionsLayout: ConstraintLayout? = null
    var quickOptionsList: RecyclerView? = null
    var otherOptionsList: RecyclerView? = null
    var otherOptionsLayout: ConstraintLayout? = null
    var quickOptionsOption: ArrayList<PaymentOption> = ArrayList<PaymentOption>()
    val allOptions = ArrayList<PaymentOption>()
    var tvSiSummaryTitle: TextView? = null
    var ivManageOption: ImageView? = null

    var tvOfferTitle:TextView? = null
    var tvOfferDetails: TextView? = null
    var tvOfferDisc: TextView? = null
    var tvRemoveOfferButton: TextView? = null
    var savedTimestamp: Long? = null
    var changeOfferOption: ConstraintLayout? = null
    var isOfferApplied:Boolean = false
    var rvrecommendedoptions: RecyclerView? = null
    var inrecommendedoption:ConstraintLayout ?= null
    var isOfferValidating: Boolean = false
    var offerCountA: Int = 0
    var offerCountB: Int = 0
    var tvGlobalVaultPhoneNumber: TextView? = null
    var tvViewAll: TextView?= null


    val fragmentTag: String = "PaymentOptionFragment"

    /**
     * Shows the quick-options block in place of the unlock-saved-options block and binds the given
     * options. The adapter is created once and then reused through setQuickOptionList, so repeated
     * calls from toggleQuickOptions swap data without building a new adapter. The vertical layout
     * manager set here replaces the horizontal one assigned in onCreateView.
     */
    fun showQuickOptions(options: ArrayList<PaymentOption>) {
        unlockSavedOptionsLayout?.visibility = View.GONE
        quickOptionsLayout?.visibility = View.VISIBLE

        quickOptionsList?.layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )

        if (quickOptionsAdapter == null) {
            quickOptionsAdapter = QuickOptionsAdapter(options, this)
        } else {
            quickOptionsAdapter?.setQuickOptionList(options)
        }
        quickOptionsList?.adapter = quickOptionsAdapter
    }

    /**
     * Decides how many quick options to show. With 2 or fewer, all are shown and the toggle label
     * is hidden. With more, the expanded state shows all and labels the toggle view less, while
     * the collapsed state shows only the first two and labels it view all. Example: 5 options,
     * collapsed, shows options 0 and 1 under view all. The caller's list is left unchanged because
     * take copies into a new ArrayList.
     */
    fun toggleQuickOptions(options: ArrayList<PaymentOption>, isExpanded: Boolean) {
        when {
            options.size <= 2 -> {
                showQuickOptions(options)
                tvViewAll?.visibility = View.GONE
            }
            isExpanded -> {
                showQuickOptions(options)
                tvViewAll?.text = context?.getString(StringIds.payu_view_less)
                tvViewAll?.visibility = View.VISIBLE
            }
            else -> {
                val firstTwo = ArrayList(options.take(2))
                showQuickOptions(firstTwo)
                tvViewAll?.text = context?.getString(StringIds.payu_view_all)
                tvViewAll?.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(p0: View?) {

        when (p0?.id) {
            ViewIds.tvViewAll -> {
                // Skips the toggle and analytics when the fragment has no activity or its activity
                // is ending; requireActivity would throw on a detached fragment.
                if(activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing)
                    {
                        // The label still shows its old text, so reading view all means the user
                        // is expanding. Example: 6 options with label view all gives isExpanded
                        // true, and all 6 are then shown with the label switched to view less.
                        val tvText = tvViewAll?.text.toString()
                        isExpanded = tvText == context?.getString(StringIds.payu_view_all)
                        // Uses the view model's current quick-options value; if none has been set
                        // yet, the list and label stay as they are.
                        viewModel?.quickOptionsData?.value?.let {
                            toggleQuickOptions(it, isExpanded)
                        }
                        AnalyticsUtils.logCheckoutL1CTAClickEvent(requireActivity().applicationContext, "View All", "Quick Options")
                    }
                // Runs on every View All click, even when the activity check above fails.
                viewModel?.showChangeOfferView(false)
            }
            ViewIds.tvRemoveOfferButton -> {
                //remove offer screen
                InternalConfig.userSelectedOfferInfo = null
                // Once the stored user-selected offer is cleared, this hides the change-offer view
                // and resets the view model's offer selection.
                viewModel?.showChangeOfferView(false)
                viewModel?.clearOfferSelection()

            }
            ViewIds.tvGvUnlockSavedOptionsResultInfo -> {
                // Posts the global-vault info bottom-sheet layout id to bottomSheetData with a
                // null second value.
                viewModel?.bottomSheetData?.setValue(Pair(LayoutIds.global_vault_info_bottomsheet, null))
            }
            ViewIds.tvGlobalVaultPhoneNumber,
            ViewIds.ivGvSettings -> {
                // The phone number and the settings icon share this branch. It first updates the
                // global-vault state with only the last of eight flags set to true, then posts the
                // logout bottom-sheet layout id.
                viewModel?.updateGlobalVault(false, false, false, false,false,false, false, true)
                viewModel?.bottomSheetData?.setValue(Pair(LayoutIds.global_vault_logout_bottomsheet, null))
            }
            ViewIds.tvOfferDetails ->{
                viewModel?.setOfferExpanded(true)
            }
        }
    }

    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every lookup below uses a safe call on the nullable root, and any id missing from the
        // layout leaves its field null, which later safe calls tolerate.
        val rootView: View? =
            inflater.inflate(LayoutIds.checkout_payment_options, container, false)
        val checkoutOptionsScroll: ScrollView? = rootView?.findViewById(ViewIds.svCheckoutOptions)
        val quickOptionsContainer: ConstraintLayout? = rootView?.findViewById(ViewIds.ll_quick_options)
        quickOptionsLayout = rootView?.findViewById(ViewIds.rlQuickOptionLayout)
        savedOptionsResultLayout = rootView?.findViewById(ViewIds.llSavedOptionsGlobalVaultResult)
        unlockSavedOptionsLayout = rootView?.findViewById(ViewIds.clUnlockSavedOptions)
        quickOptionsList = rootView?.findViewById(ViewIds.rv_quick_options)
        quickOptionsList?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        otherOptionsLayout = rootView?.findViewById(ViewIds.ll_other_options)
        otherOptionsList = rootView?.findViewById(ViewIds.rv_other_options)
        otherOptionsList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        globalVaultInfoIcon = rootView?.findViewById(ViewIds.tvGvUnlockSavedOptionsResultInfo)
        globalVaultInfoIcon?.setOnClickListener(this)
        val gvSettingsIcon: ImageView? = rootView?.findViewById(ViewIds.ivGvSettings)
        gvSettingsIcon?.setOnClickListener(this)
        globalVaultTitleLayout = rootView?.findViewById(ViewIds.rlGlobalVaultTitle)
        unlockResultText = rootView?.findViewById(ViewIds.tvUnlockSavedOptionsResult)
        checkoutOptionsLayout = rootView?.findViewById(ViewIds.rlCheckoutOptions)
        tvViewAll = rootView?.findViewById(ViewIds.tvViewAll)
        tvViewAll?.setOnClickListener(this)
        // The checkout options container starts hidden.
        checkoutOptionsLayout?.visibility = View.GONE

        tvSiSummaryTitle = rootView?.findViewById(ViewIds.tv_si_summary_title)
        tvOfferTitle = rootView?.findViewById(ViewIds.tvOfferTitle)
        tvOfferDetails = rootView?.findViewById(ViewIds.tvOfferDetails)
        tvOfferDisc = rootView?.findViewById(ViewIds.tvOfferDisc)
        tvRemoveOfferButton = rootView?.findViewById(ViewIds.tvRemoveOfferButton)
        changeOfferOption = rootView?.findViewById(ViewIds.changeOfferOption)
        tvRemoveOfferButton?.setOnClickListener(this)
        rvrecommendedoptions = rootView?.findViewById(ViewIds.rvrecommendedoptions)
        tvGlobalVaultPhoneNumber = rootView?.findViewById(ViewIds.tvGlobalVaultPhoneNumber)
        tvGlobalVaultPhoneNumber?.setOnClickListener(this)
        inrecommendedoption = rootView?.findViewById(ViewIds.inrecommendedoption)
        inrecommendedoption?.setOnClickListener(this)
        tvOfferDetails?.setOnClickListener(this)
        rvrecommendedoptions?.layoutManager =  LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        phoneSettingLayout = rootView?.findViewById(ViewIds.phonesettinglayout)
        ivManageOption = rootView?.findViewById(ViewIds.ivManageOption)
        // The manage icon skips onClick and asks the view model directly to show all options.
        ivManageOption?.setOnClickListener {
            viewModel?.showAllOptionsView(true, true, true)
        }
        // Scoping to the activity shares the view model with that activity. A fragment without an
        // activity throws here instead of carrying on with a null view model.
        viewModel = activity?.let { ViewModelProvider(it).get(OfferViewModel3::class.java) } ?: throw Exception("Invalid Activity")
        viewModel?.trackScreen("L1 Checkout Screen")

        // Each stream gets its own PaymentOptionsObserver whose code selects how its values are
        // handled. Because the observers are bound to viewLifecycleOwner, they stop when the view
        // is destroyed, and a recreated view registers fresh ones.
        viewModel?.quickOptionsData?.observe(viewLifecycleOwner,PaymentOptionsObserver(this,9))
        viewModel?.errorData?.observe(viewLifecycleOwner,PaymentOptionsObserver(this,2))
        viewModel?.unlockResultData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this,4))
        viewModel?.globalVaultData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this,5))
        viewModel?.savedOptionsData?.observe(viewLifecycleOwner,PaymentOptionsObserver(this,6))
        viewModel?.offerAppliedData?.observe(viewLifecycleOwner,PaymentOptionsObserver(this,7))
        viewModel?.offerValidatingData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this,8))
        viewModel?.vaultInfoData?.observe(viewLifecycleOwner, DefaultObserver(6))
        viewModel?.offerDetailsData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this,10))
        viewModel?.offerDiscountData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this,11))
        viewModel?.changeOfferData?.observe(viewLifecycleOwner,PaymentOptionsObserver(this,12))
        viewModel?.removeOfferData?.observe(viewLifecycleOwner,PaymentOptionsObserver(this,13))
        viewModel?.globalVaultStatusData?.observe(viewLifecycleOwner,PaymentOptionsObserver(this,14))
        viewModel?.offerSummaryData?.observe(viewLifecycleOwner,PaymentOptionsObserver(this,15))
        viewModel?.offerTitleData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this,16))
        viewModel?.offerSelectionData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 17))
        ((viewModel as? OfferViewModel2)?.offerVisibilityData)?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 18))
        ((viewModel as? OfferViewModel2)?.offerNotAvailableData)?.observe(viewLifecycleOwner, PaymentOptionsObserver(this,19))
        ((viewModel as? OfferViewModel2)?.savedCardsData)?.observe(viewLifecycleOwner, PaymentOptionsObserver(this,0))
        ((viewModel as? OfferViewModel2)?.snackBarData)?.observe(viewLifecycleOwner, PaymentOptionsObserver(this,1))
        // The four OfferViewModel2 streams above are observed only when the view model is also
        // that type; otherwise the safe cast yields null and they are skipped.
        viewModel?.validationResultData?.observe(viewLifecycleOwner,PaymentOptionsObserver(this,3))
        return rootView
    }

    override fun onItemClick(paymentMode: PaymentMode?) {
        viewModel?.selectPaymentMode(paymentMode)
    }

    override fun otherOptionSelected(paymentMode: PaymentMode?) {
        viewModel?.selectOtherOption(paymentMode)
    }

    override fun removeOffer(isOfferRemoved: Boolean) {
        val i = viewModel as? OfferViewModel2
        // Posts the inverse flag, so a removed offer (true) sends visibility false and a kept
        // offer sends true.
        i?.offerVisibilityData?.setValue(Event(!isOfferRemoved))
    }

    override fun setSelectedPaymentMode(selectedMode: PaymentMode?) {
        viewModel?.selectedMode = selectedMode
    }

    override fun showOfferNotAvailableSnackBar() {
        // Acts only when the view model is an OfferViewModel2 and an offer is currently selected.
        // In that case it posts, in this order: offer-not-available false, a snackbar trigger with
        // a null second value, and offer visibility false.
        val viewModel2 = viewModel as? OfferViewModel2
        if (viewModel2 != null) {
            if (InternalConfig.selectedOfferInfo != null) {
                viewModel2.offerNotAvailableData.value = Event(false)
                viewModel2.snackBarData.value = Pair(Event(true), null)
                viewModel2.offerVisibilityData.value = Event(false)
            }
        }
    }

    override fun showOfferView(includeOfferLayout: Boolean) {
        viewModel?.showChangeOfferView(includeOfferLayout)
    }

    override fun updateSelectedPaymentOption(selectedPaymentOption: PaymentOption?) {
        // Sets both the observable selectedOptionData, whose setValue notifies active observers at
        // once, and the plain selectedOption field.
        viewModel?.selectedOptionData?.value = selectedPaymentOption
        viewModel?.selectedOption = selectedPaymentOption
    }
    override fun validate(
        paymentOption: PaymentOption?,
        resultListener: BottomSheetValidateResultListener?
    ) {
        // The listener is stored even when paymentOption is null; in that case no offer is
        // applied.
        bottomSheetValidateListener = resultListener
        paymentOption?.let {
            // otherParams must be a HashMap here, because this cast throws rather than yielding
            // null.
            val pg = Utils.getValueFromPaymentOption("pg", it.otherParams as HashMap<String, Any?>) as String?
            var bankCode = Utils.getValueFromPaymentOption("bankCode", it.otherParams as HashMap<String, Any?>) as String?
            if(it is UPIOption && it.category.equals("INTENT", false)){
                // For a UPI option whose category equals INTENT exactly (case-sensitive), the app
                // name replaces the bank code sent with the offer.
                bankCode = it.appName
            }
            // The offer category comes from pg alone; bankCode is only passed along to
            // applyOfferCode.
            val selectedOfferPaymentCategory = Utils.getCategoryForOffer(pg)
            viewModel?.applyOfferCode(selectedOfferPaymentCategory, bankCode)
        }

    }

    override fun validateOffer() {
         viewModel?.submitOfferValidation()
    }

    override fun validate(
        paymentOption: PaymentOption,
        resultListener: ValidateOfferResultListener
    ) {
        validateOfferListener = resultListener

        // Unlike the bottom-sheet overload, this safe cast passes null instead of throwing when
        // otherParams is not a HashMap. UPI intent options also keep their bankCode here rather
        // than the app name.
        val pg = Utils.getValueFromPaymentOption("pg", paymentOption.otherParams as? HashMap<String, Any?>) as String?
        val bankCode = Utils.getValueFromPaymentOption("bankCode", paymentOption.otherParams as? HashMap<String, Any?>) as String?
        val selectedOfferPaymentCategory = Utils.getCategoryForOffer(pg)
        viewModel?.applyOfferCode(selectedOfferPaymentCategory, bankCode)

    }
}
