/*
 * Shows an EMI payment form and a bottom sheet of EMI tenures, choosing which input fields appear
 * from the payment state. onCreate reads the EMI options and payment state from the arguments.
 * onCreateView passes them to an EmiViewModel factory, inflates one of five layouts, binds the
 * matching input handlers to its views and subscribes many observers to view-model LiveData. The
 * fragment is also the listener for clicks, checkbox changes and bottom-sheet callbacks, and it
 * turns user actions into view-model calls or LiveData writes. getInflatedView fills a bottom
 * sheet with the tenure list and a primary button whose label and listeners depend on
 * isBackButtonMode.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.I
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs.OrderDetailsActionCallback
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentState
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.CardFormatTextWatcher
import com.payu.ui.view.activities.DefaultObserver
import com.payu.ui.view.customViews.ViewStateObserver
import com.payu.ui.view.fragments.handlers.CardMobileHandler
import com.payu.ui.view.fragments.handlers.CardMobileObserver
import com.payu.ui.view.fragments.handlers.CardMobileStateObserver
import com.payu.ui.view.fragments.handlers.CardNumberContextObserver
import com.payu.ui.view.fragments.handlers.CardNumberHandler
import com.payu.ui.view.fragments.handlers.CardNumberObserver
import com.payu.ui.view.fragments.handlers.ContextObserver
import com.payu.ui.view.fragments.handlers.EmiSummaryContextObserver
import com.payu.ui.view.fragments.handlers.EmiSummaryHandler
import com.payu.ui.view.fragments.handlers.EmiSummaryObserver
import com.payu.ui.view.fragments.handlers.EmiTenureHandler
import com.payu.ui.view.fragments.handlers.EmiTenureObserver
import com.payu.ui.view.fragments.handlers.MobileTenureHandler
import com.payu.ui.view.fragments.handlers.OfferClickListener
import com.payu.ui.view.fragments.handlers.PanHandler
import com.payu.ui.view.fragments.handlers.PanObserver
import com.payu.ui.view.fragments.FragmentUpdateObserver
import com.payu.ui.view.fragments.PaymentClickListener
import com.payu.ui.view.fragments.PaymentStateMapper
import com.payu.ui.viewmodel.CardViewModelFactory
import com.payu.ui.viewmodel.EmiViewModel
import com.payu.ui.viewmodel.OfferViewModel
import com.payu.ui.viewmodel.PaymentFormViewModel
import java.util.ArrayList
import java.util.HashMap

/**
 * Acts as its own click, checked-change and bottom-sheet listener, so each callback below first
 * checks which view or sheet triggered it.
 */
class EmiTenuresFragment : I(), View.OnClickListener, RoundedCornerBottomSheet.OnBottomSheetListener,
    CompoundButton.OnCheckedChangeListener {
    /**
     * getInflatedView reads this flag, so it must be set before the sheet inflates. When true, the
     * primary button shows the back label, gets listener code 0, and the continue-without-saving
     * text is hidden. When false, the button and the text get codes 1 and 2.
     */
    var isBackButtonMode = false

    /**
     * Kept across sheet inflations, so the first inflation builds it and later ones only refresh
     * its list.
     */
    var tenuresAdapter: EmiTenuresAdapter? = null

    /**
     * Does nothing when no sheet is held.
     */
    override fun handleBottomSheetClose() {
        bottomSheet?.dismiss()
    }

    /**
     * Attach and detach need no work here, because the sheet's views are bound in getInflatedView.
     */
    override fun bottomSheetAttach() {
    }

    override fun bottomSheetDetach() {
    }

    /**
     * Called with the view the sheet has just inflated. The tenure list is bound only when emiList
     * has entries, but the save-card button and text are looked up and styled in every case.
     */
    override fun getInflatedView(inflatedView: View, roundedCornerBottomSheet: RoundedCornerBottomSheet) {
        if (!emiList.isNullOrEmpty()) {
            val rvEmiTenures = inflatedView.findViewById<RecyclerView>(R.id.rvEmiTenures)
            val ivCloseIcon = inflatedView.findViewById<ImageView>(R.id.ivCloseIcon)
            // The close icon, the primary button and the continue text each get a
            // PaymentClickListener that carries this fragment and its own code (0 to 3). One
            // listener class can then report which control was tapped.
            ivCloseIcon?.setOnClickListener(PaymentClickListener(this, 3))
            // Gives a vertical list in normal top-to-bottom order.
            rvEmiTenures?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The first inflation builds the adapter from emiList and an
            // OrderDetailsActionCallback that carries this fragment and code 4.
            if (tenuresAdapter == null) {
                tenuresAdapter =
                    EmiTenuresAdapter(
                        emiList,
                        OrderDetailsActionCallback(this, 4),
                    )
            } else {
                // A reused adapter is given the current emiList, which may have been replaced
                // since the adapter was built.
                tenuresAdapter?.let { it1 ->
                    it1.setList(emiList)
                }
            }
            // The adapter is attached on every inflation, because each inflation produces a new
            // RecyclerView with no adapter.
            rvEmiTenures?.let {
                tenuresAdapter?.let { it1 ->
                    it.adapter = it1
                }
            }
        }
        // If the inflated sheet lacks these ids, the fields become null and the safe calls below
        // skip them.
        saveCardNudgePayButton = inflatedView.findViewById<Button>(R.id.btnSaveCardNudgePayNow)
        continueWithoutSavingText = inflatedView.findViewById<TextView>(R.id.tvContinueWithoutSaving)

        // Passes the configured primary colour, which is null when apiLayer or its config is
        // absent, together with a default colour resource.
        ViewUtils.updateBackgroundColor(
            requireContext(),
            saveCardNudgePayButton,
            SdkUiInitializer.apiLayer?.config?.primaryColor,
            R.color.one_payu_colorPrimary,
        )
        ViewUtils.updateButtonTextColor(saveCardNudgePayButton, SdkUiInitializer.apiLayer?.config?.baseTextColor)

        // With back mode on, only the button is wired, so the hidden continue text keeps whatever
        // listener it had before.
        if (isBackButtonMode) {
            saveCardNudgePayButton?.text = resources.getString(R.string.payu_back)
            continueWithoutSavingText?.visibility = View.GONE
            saveCardNudgePayButton?.setOnClickListener(PaymentClickListener(this, 0))
        } else {
            saveCardNudgePayButton?.text = resources.getString(R.string.payu_save_card_and_pay)
            saveCardNudgePayButton?.setOnClickListener(PaymentClickListener(this, 1))
            continueWithoutSavingText?.setOnClickListener(PaymentClickListener(this, 2))
        }
    }

    /**
     * Starts as an empty list. onCreate replaces it from the arguments, and the result is null
     * when the "emiList" key is missing.
     */
    var emiList: ArrayList<EMIOption>? = ArrayList<EMIOption>()
    var optionList: ArrayList<Any?> = ArrayList()
    /**
     * Created in onCreateView and scoped to this fragment, so every handler built there shares
     * this one instance.
     */
    var paymentViewModel: EmiViewModel? = null
    /**
     * Chooses the layout in onCreateView. When it is null, no branch matches and no view is
     * inflated.
     */
    var paymentState: PaymentState? = null
    /**
     * Each handler is built only by the layout branches that need it and stays null otherwise. Its
     * observer block in onCreateView is then skipped.
     */
    var cardMobileHandler: CardMobileHandler? = null
    var cardNumberHandler: CardNumberHandler? = null
    var emiTenureHandler: EmiTenureHandler? = null
    var mobileTenureHandler: MobileTenureHandler? = null
    var emiIcon: ImageView? = null
    var footerEmiName: TextView? = null
    /**
     * Held so that handleBottomSheetClose can dismiss it.
     */
    var bottomSheet: RoundedCornerBottomSheet? = null
    var payButton: Button? = null
    /**
     * The summary and processing-fee sections each contain their own tv_emi_summary_title, which
     * is looked up inside each container.
     */
    var emiSummaryLayout: ConstraintLayout? = null
    var emiSummaryProcessingFeeLayout: ConstraintLayout? = null
    var emiSummaryTitle: TextView? = null
    var emiSummaryProcessingFeeTitle: TextView? = null
    var emiSummaryHandler: EmiSummaryHandler? = null
    var offerHandler: androidx.core.provider.c? = null
    var transparentOverlay: View? = null
    var addCardScrollView: NestedScrollView? = null
    var addCardLayout: ConstraintLayout? = null
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    var panHandler: PanHandler? = null
    var saveCardSwitchLayout: ConstraintLayout? = null
    var savedCardNudgeIcon: ImageView? = null
    var saveCardNudgePayButton: Button? = null
    var continueWithoutSavingText: TextView? = null
    var saveCardSwitch: CheckBox? = null
    var selectedEmiOption: EMIOption? = null
    /**
     * Obtained from the activity's ViewModelProvider, so fragments of the same activity share this
     * instance.
     */
    var activityViewModel: OfferViewModel? = null
    var siSummaryTitleLayout: RelativeLayout? = null
    var siSummaryTitle: TextView? = null

    /**
     * Runs before onCreateView, so emiList and paymentState are already set when the view-model
     * factory receives them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        emiSummaryHandler = EmiSummaryHandler(requireActivity())
        offerHandler = androidx.core.provider.c(this)
        // Without arguments, emiList stays empty and paymentState stays null.
        if (arguments != null) {
            emiList = arguments!!.getParcelableArrayList("emiList")
            // The safe cast gives null, rather than throwing, when the stored value is not a
            // PaymentState.
            paymentState = arguments!!.get("paymentState") as? PaymentState
        }
    }

    /**
     * Must run after onCreate, because the view model is built from the values onCreate read. The
     * returned view is null when paymentState matches no layout case.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Stays null if no case below applies, and that null is what this method returns.
        var inflatedView: View? = null

        // Throws when the fragment has no host activity, so the shared offer model is always
        // present after this line.
        activityViewModel = activity?.let {
            ViewModelProvider(it).get(OfferViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        // The factory receives the arguments under the same keys they were stored with in the
        // fragment arguments.
        val emiMap = HashMap<String, Any?>()
        emiMap["emiList"] = emiList
        emiMap["paymentState"] = paymentState

        // ViewModelProvider reuses an existing EmiViewModel for this fragment and calls the
        // factory only when none exists yet. A re-created view therefore keeps the first map's
        // values.
        paymentViewModel = ViewModelProvider(this,
            CardViewModelFactory(
                requireActivity().getApplication(),
                emiMap),
        ).get(EmiViewModel::class.java)

        // The layout and its input handlers depend on which details the payment state asks for
        when (paymentState?.let { PaymentStateMapper.`$SwitchMap$com$payu$base$models$PaymentState`[it.ordinal] } ?: -1) {
            // Case 1 binds the card number field without the flag that case 5 sets, plus the card
            // and mobile handler, whose expiry, CVV and name observers are added below.
            1 -> {
                inflatedView = inflater.inflate(R.layout.fragment_card_tenure, container, false)
                cardNumberHandler = paymentViewModel?.let { CardNumberHandler(it) }
                cardNumberHandler?.bindViews(inflatedView, false)
                cardMobileHandler = paymentViewModel?.let { CardMobileHandler(it) }
                cardMobileHandler?.let { it1 -> it1.bindViews(inflatedView) }
            }
            // Case 2 combines card number, tenure and mobile number inputs.
            2 -> {
                inflatedView = inflater.inflate(R.layout.fragment_cardnum_mobile_tenure, container, false)
                cardNumberHandler = paymentViewModel?.let { CardNumberHandler(it) }
                cardNumberHandler?.bindViews(inflatedView, false)
                emiTenureHandler = paymentViewModel?.let { EmiTenureHandler(it) }
                emiTenureHandler?.bindViews(inflatedView)
                mobileTenureHandler = paymentViewModel?.let { MobileTenureHandler(it) }
                mobileTenureHandler?.bindViews(inflatedView)
                // The cast requires the handler's view model to be a PaymentFormViewModel, or it
                // throws a ClassCastException. The context is used as the lifecycle owner, so this
                // observer follows the host's lifecycle rather than this view's.
                mobileTenureHandler?.let { handler: MobileTenureHandler ->
                    val context = requireContext()
                    (handler.viewModel as PaymentFormViewModel).mobileNumberState
                        .observe(context as LifecycleOwner, ViewStateObserver(handler, 1))
                }
            }
            // Case 3 binds the same inputs as case 2 and adds the card and mobile handler.
            3 -> {
                inflatedView = inflater.inflate(R.layout.fragment_card_mobile_tenure, container, false)
                cardNumberHandler = paymentViewModel?.let { CardNumberHandler(it) }
                cardNumberHandler?.bindViews(inflatedView, false)
                mobileTenureHandler = paymentViewModel?.let { MobileTenureHandler(it) }
                mobileTenureHandler?.bindViews(inflatedView)
                mobileTenureHandler?.let { handler: MobileTenureHandler ->
                    val context = requireContext()
                    (handler.viewModel as PaymentFormViewModel).mobileNumberState
                        .observe(context as LifecycleOwner, ViewStateObserver(handler, 1))
                }
                emiTenureHandler = paymentViewModel?.let { EmiTenureHandler(it) }
                emiTenureHandler?.bindViews(inflatedView)
                cardMobileHandler = paymentViewModel?.let { CardMobileHandler(it) }
                cardMobileHandler?.let { it1 -> it1.bindViews(inflatedView) }
            }
            // Case 4 has no card number field: it binds mobile number, tenure and PAN inputs.
            4 -> {
                inflatedView = inflater.inflate(R.layout.fragment_mobile_pan_tenure, container, false)
                mobileTenureHandler = paymentViewModel?.let { MobileTenureHandler(it) }
                mobileTenureHandler?.bindViews(inflatedView)
                mobileTenureHandler?.let { handler: MobileTenureHandler ->
                    val context = requireContext()
                    (handler.viewModel as PaymentFormViewModel).mobileNumberState
                        .observe(context as LifecycleOwner, ViewStateObserver(handler, 1))
                }
                emiTenureHandler = paymentViewModel?.let { EmiTenureHandler(it) }
                emiTenureHandler?.bindViews(inflatedView)
                // Unlike the other handlers, this one is built from the view model even when that
                // is null, which the panHandler observer block below allows for.
                val handler = PanHandler(paymentViewModel)
                panHandler = handler
                handler.panNumberInput = inflatedView.findViewById<EditText>(R.id.etPanNumber)
                handler.panNumberField = inflatedView.findViewById<EditText>(R.id.etPanNumber)
                handler.panNumberLabel = inflatedView.findViewById<TextView>(R.id.tvPanNumberLabel)
                val panInput = handler.panNumberInput
                // The watcher exists only when the PAN field is found. If it is missing, the
                // listener call below is skipped by its safe call.
                if (panInput != null) {
                    handler.panTextWatcher = CardFormatTextWatcher(panInput, 6, '\u0000', handler)
                }
                panInput?.addTextChangedListener(handler.panTextWatcher)
                handler.panErrorText = inflatedView.findViewById<TextView>(R.id.tvErrorPan)
            }
            // Case 5 has only the card number field, bound with the flag set to true.
            5 -> {
                inflatedView = inflater.inflate(R.layout.fragment_cardnum_tenure, container, false)
                cardNumberHandler = paymentViewModel?.let { CardNumberHandler(it) }
                cardNumberHandler?.bindViews(inflatedView, true)
            }
        }

        // These lookups apply to whichever layout was inflated. Ids that the layout does not
        // contain leave their fields null.
        inflatedView?.let { it1 ->
            offerHandler?.let { handler ->
                handler.c_2 = it1.findViewById<ConstraintLayout>(R.id.removeOfferToolbar)
                handler.d_2 = it1.findViewById<TextView>(R.id.tvOfferTitle)
                handler.e = it1.findViewById<TextView>(R.id.tvOfferDetails)
                handler.f = it1.findViewById<TextView>(R.id.tvOfferDisc)
                it1.findViewById<TextView>(R.id.tvRemoveOfferButton)?.setOnClickListener(OfferClickListener(handler, 0))
                handler.e?.setOnClickListener(OfferClickListener(handler, 1))
            }
            // The handler gets the summary views and the view model, and it listens for both
            // clicks and focus changes on the installment row.
            emiSummaryHandler?.let { handler ->
                val viewModel = paymentViewModel
                handler.totalAmountText = it1.findViewById<TextView>(R.id.tvTotalAmountDisplay)
                handler.emiTenuresLayout = it1.findViewById<ConstraintLayout>(R.id.rlEmiTenuresLayout)
                handler.emiInstallmentLayout = it1.findViewById<ConstraintLayout>(R.id.rlEmiInstallment)
                handler.emiInterestText = it1.findViewById<TextView>(R.id.tvEmiInterest)
                handler.selectInstallmentText = it1.findViewById<TextView>(R.id.tvSelectInstallment)
                handler.selectEmiInstallmentText = it1.findViewById<TextView>(R.id.tvSelectEmiInstallment)
                handler.noCostEmiText = it1.findViewById<TextView>(R.id.tvNoCostEmi)
                handler.emiCashBackText = it1.findViewById<TextView>(R.id.tvEmiCashBackText)
                handler.emiInstallmentLayout?.setOnClickListener(handler)
                handler.viewModel = viewModel
                handler.emiInstallmentLayout?.setOnFocusChangeListener(handler)
            }
            siSummaryTitleLayout = it1.findViewById<RelativeLayout>(R.id.tv_si_summary_title_layout)
            siSummaryTitle = it1.findViewById<TextView>(R.id.tv_si_summary_title)
            emiIcon = it1.findViewById<ImageView>(R.id.ivEmiIcon)
            footerEmiName = it1.findViewById<TextView>(R.id.tvFooterEmiName)
            emiSummaryLayout = it1.findViewById<ConstraintLayout>(R.id.emiSummary)
            emiSummaryProcessingFeeLayout = it1.findViewById<ConstraintLayout>(R.id.emiSummaryProcessingFee)
            // The same title id appears in both summary sections. Searching inside each container
            // yields two separate views, whereas searching from the root would return the first
            // match twice.
            emiSummaryTitle = emiSummaryLayout?.findViewById(R.id.tv_emi_summary_title)
            emiSummaryProcessingFeeTitle = emiSummaryProcessingFeeLayout?.findViewById(R.id.tv_emi_summary_title)
            val tvOfferDetails = it1.findViewById<TextView>(R.id.tvOfferDetails)
            val tvOfferTitle = it1.findViewById<TextView>(R.id.tvOfferTitle)
            payButton = it1.findViewById<Button>(R.id.btnPay)
            transparentOverlay = it1.findViewById<View>(R.id.transparentView)
            addCardScrollView = it1.findViewById<NestedScrollView>(R.id.scrollViewAddCard)
            addCardLayout = it1.findViewById<ConstraintLayout>(R.id.llAddCard)
            saveCardSwitch = it1.findViewById<CheckBox>(R.id.switchSaveCard)
            // The pay button, the overlay and the nudge icon all report to onClick, which tells
            // them apart by view id.
            payButton?.setOnClickListener(this)
            transparentOverlay?.setOnClickListener(this)
            savedCardNudgeIcon = it1.findViewById<ImageView>(R.id.ivSavedCardNudge)
            saveCardSwitchLayout = it1.findViewById<ConstraintLayout>(R.id.rlSwitchSaveCard)
            savedCardNudgeIcon?.setOnClickListener(this)
            saveCardSwitch?.setOnCheckedChangeListener(this)

            // Styles the pay button the same way getInflatedView styles the sheet's button.
            ViewUtils.updateBackgroundColor(
                requireContext(),
                payButton,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary,
            )
            ViewUtils.updateButtonTextColor(payButton, SdkUiInitializer.apiLayer?.config?.baseTextColor)
        }

        // These observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and a re-created view does not stack duplicates. Each FragmentUpdateObserver carries
        // this fragment and its own code, which lets one class serve every LiveData listed here.
        paymentViewModel?.fragmentState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 0))
        paymentViewModel?.loaderState?.observe(viewLifecycleOwner, DefaultObserver(4))
        paymentViewModel?.payButtonState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 12))
        paymentViewModel?.summaryTitleState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 13))
        paymentViewModel?.emiIconState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 14))
        paymentViewModel?.totalAmountState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 15))
        paymentViewModel?.bottomSheetLayoutId?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 16))
        paymentViewModel?.tenureSelectionState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 17))
        paymentViewModel?.tenureSelectionState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 18))
        paymentViewModel?.errorState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 19))
        paymentViewModel?.emiDetailsState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 11))
        paymentViewModel?.offerTitleState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 20))
        paymentViewModel?.offerDetailsState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 21))
        activityViewModel?.offerListState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 22))
        activityViewModel?.selectedOfferState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 23))
        paymentViewModel?.footerState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 24))
        paymentViewModel?.emiNameState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 25))
        paymentViewModel?.siSummaryState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 26))
        paymentViewModel?.siSummaryTitleState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 27))
        paymentViewModel?.saveCardLayoutState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 1))
        paymentViewModel?.saveCardDefaultState?.observe(viewLifecycleOwner, DefaultObserver(4))
        paymentViewModel?.saveCardSwitchState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 2))
        paymentViewModel?.scrollState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 3))
        paymentViewModel?.transparentViewVisible?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 4))
        paymentViewModel?.processingFeeState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 5))
        paymentViewModel?.emiSummaryState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 6))
        paymentViewModel?.saveCardNudgeClicked?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 7))
        paymentViewModel?.saveCardNudgeState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 8))
        paymentViewModel?.saveCardNudgeSheetShown?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 9))
        paymentViewModel?.keyboardState?.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 10))

        // These observers use the activity as owner, so they stay registered for the activity's
        // lifetime, independent of this fragment's view.
        cardMobileHandler?.let { handler: CardMobileHandler ->
            val owner = requireActivity()
            val handlerViewModel = handler.viewModel
            handlerViewModel.expiryState.observe(owner, CardMobileObserver(owner, handler, 0))
            handlerViewModel.expiryError.observe(owner, CardMobileObserver(owner, handler, 1))
            handlerViewModel.cvvState.observe(owner, CardMobileStateObserver(handler, 0))
            handlerViewModel.cvvError.observe(owner, CardMobileStateObserver(handler, 1))
            handlerViewModel.nameOnCardState.observe(owner, CardMobileStateObserver(handler, 2))
            handlerViewModel.nameOnCardError.observe(owner, CardMobileObserver(owner, handler, 2))
            handlerViewModel.cardDetailsValid.observe(owner, CardMobileObserver(owner, handler, 3))
            handlerViewModel.cardTypeState.observe(owner, DefaultObserver(4))
            handlerViewModel.cvvHintState.observe(owner, CardMobileObserver(owner, handler, 4))
            handlerViewModel.expiryHintState.observe(owner, CardMobileObserver(owner, handler, 5))
            handlerViewModel.transparentViewClicked.observe(owner, DefaultObserver(5))
        }
        // The card, summary and offer observers are attached only when the view model was created.
        paymentViewModel?.let { viewModel: EmiViewModel ->
            cardNumberHandler?.let { handler: CardNumberHandler ->
                val context = requireContext()
                val handlerViewModel = handler.viewModel
                val cardNumberState = handlerViewModel.cardNumberState
                val owner = context as LifecycleOwner
                cardNumberState.observe(owner, CardNumberObserver(handler, 0))
                handlerViewModel.cardNumberError.observe(owner, CardNumberContextObserver(handler, context, 0))
                handlerViewModel.cardIssuerState.observe(owner, CardNumberObserver(handler, 1))
                handlerViewModel.cardNumberValid.observe(owner, CardNumberObserver(handler, 2))
                handlerViewModel.cardIconState.observe(owner, CardNumberContextObserver(context, handler))
                handlerViewModel.cardTypeState.observe(owner, CardNumberObserver(handler, 3))
                handlerViewModel.cardNumberFocus.observe(owner, CardNumberObserver(handler, 4))
                handlerViewModel.cardBinState.observe(owner, CardNumberContextObserver(handler, context, 2))
            }
            // Some LiveData here is observed twice with different codes, so a single value change
            // notifies both observers in turn.
            emiSummaryHandler?.let { handler: EmiSummaryHandler ->
                val context = requireContext()
                val emiInterestState = viewModel.emiInterestState
                emiInterestState?.observe(context as LifecycleOwner, EmiSummaryObserver(handler, 0))
                viewModel.installmentAmountState?.observe(
                    context as LifecycleOwner,
                    EmiSummaryContextObserver(context, handler),
                )
                val noCostEmiState = viewModel.noCostEmiState
                noCostEmiState?.observe(context as LifecycleOwner, EmiSummaryObserver(handler, 3))
                val selectedInstallmentState = viewModel.selectedInstallmentState
                selectedInstallmentState?.observe(context as LifecycleOwner, EmiSummaryObserver(handler, 4))
                viewModel.emiTenuresLayoutState?.observe(context as LifecycleOwner, DefaultObserver(3))
                viewModel.totalAmountState?.observe(context as LifecycleOwner, EmiSummaryObserver(handler, 5))
                viewModel.installmentClickState?.observe(context as LifecycleOwner, EmiSummaryObserver(handler, 6))
                selectedInstallmentState?.observe(context as LifecycleOwner, EmiSummaryObserver(handler, 7))
                noCostEmiState?.observe(context as LifecycleOwner, EmiSummaryObserver(handler, 8))
                emiInterestState?.observe(context as LifecycleOwner, EmiSummaryObserver(handler, 1))
                viewModel.cashBackTextState?.observe(
                    context as LifecycleOwner,
                    EmiSummaryContextObserver(handler, context),
                )
                viewModel.cashBackVisible?.observe(context as LifecycleOwner, EmiSummaryObserver(handler, 2))
            }
            // selectedOfferState also has a FragmentUpdateObserver above. This second observer
            // passes the offer change to offerHandler with the context.
            activityViewModel?.let { offerViewModel: OfferViewModel ->
                offerHandler?.let { handler ->
                    val context = requireContext()
                    offerViewModel.selectedOfferState.observe(
                        context as LifecycleOwner,
                        ContextObserver(handler, context, 0),
                    )
                }
            }
        }

        // Tenure input and error states exist only in layouts that built an EmiTenureHandler.
        emiTenureHandler?.let { handler: EmiTenureHandler ->
            val context = requireContext()
            val handlerViewModel = handler.viewModel
            val tenureInputState = handlerViewModel.tenureInputState
            val owner = context as LifecycleOwner
            tenureInputState.observe(owner, EmiTenureObserver(handler, 0))
            handlerViewModel.tenureErrorState.observe(owner, EmiTenureObserver(handler, 1))
        }
        // The view model may be null here, hence the safe calls on each state.
        panHandler?.let { handler: PanHandler ->
            val context = requireContext()
            val handlerViewModel = handler.viewModel
            handlerViewModel?.panNumberState?.observe(context as LifecycleOwner, PanObserver(handler, 0))
            handlerViewModel?.panErrorState?.observe(context as LifecycleOwner, PanObserver(handler, 1))
            handlerViewModel?.panLabelState?.observe(context as LifecycleOwner, ContextObserver(handler, context, 1))
        }
        return inflatedView
    }

    /**
     * Android calls this on programmatic changes to the checkbox as well as on taps, so the
     * snackbar can also appear when code changes the state.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only the save-card checkbox is handled, and other checkable views are ignored.
        if (buttonView?.id == R.id.switchSaveCard) {
            if (!isChecked) {
                ViewUtils.showSnackBar(
                    resources.getString(R.string.payu_this_card_will_not_be_saved),
                    R.drawable.payu_cards_placeholder,
                    activity,
                )
            } else {
                ViewUtils.showSnackBar(
                    resources.getString(R.string.payu_this_card_will_be_saved),
                    R.drawable.payu_cards_placeholder,
                    activity,
                )
            }
            // The payment option follows the checkbox immediately, before any pay click.
            paymentViewModel?.paymentOption?.shouldSaveCard = isChecked
        }
    }

    /**
     * Routes each click by view id. The pay and remove-offer actions first pass through
     * MultipleClickHandler, and a rejected click does nothing.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.btnPay) {
            if (!MultipleClickHandler.isSafeOnClickListener()) {
                return
            }
            // The keyboard is hidden before the pay flow continues, whether it ends in the nudge
            // or in a payment.
            ViewUtils.hideSoftKeyboard(requireActivity())
            // The checkbox state is written into the payment option again here, so payment uses
            // its current value even if no change callback fired.
            saveCardSwitch?.let {
                val switchChecked = it.isChecked
                paymentViewModel?.paymentOption?.shouldSaveCard = switchChecked
            }
            // Example: the switch row is visible and unchecked, so the save-card nudge is shown
            // and no payment starts. If the row is hidden, payment starts whatever the checkbox
            // holds.
            if (saveCardSwitchLayout?.visibility == View.VISIBLE && saveCardSwitch?.isChecked == false) {
                paymentViewModel?.showSaveCardNudge()
                return
            }
            paymentViewModel?.makePayment()
        } else if (v?.id == R.id.tvRemoveOfferButton) {
            if (!MultipleClickHandler.isSafeOnClickListener()) {
                return
            }
            activityViewModel?.showChangeOfferView(false)
            paymentViewModel?.removeOffer()
            paymentViewModel?.updateOfferState(false)
        } else if (v?.id == R.id.transparentView) {
            paymentViewModel?.transparentViewVisible?.setValue(false)
            paymentViewModel?.transparentViewClicked?.setValue(true)
        } else if (v?.id == R.id.ivSavedCardNudge) {
            paymentViewModel?.saveCardNudgeClicked?.setValue(true)
            paymentViewModel?.saveCardNudgeSheetShown?.setValue(true)
            paymentViewModel?.bottomSheetLayoutId?.setValue(R.layout.save_card_nudge_bottomsheet)
        } else if (v?.id == R.id.tvOfferDetails) {
            activityViewModel?.showOfferDetails(true)
        }
    }
}
