/*
 * Runs a card-entry payment screen: it binds the form's views, makes itself the listener for their
 * clicks, focus changes, switch changes and pastes, and pushes typed text into a fragment-scoped
 * card view model while an activity-scoped offer view model handles offers. onCreate must read the
 * arguments first, because onCreateView branches on initiatedFrom and paymentOption while it seeds
 * the card view model, attaches formatting watchers and finally registers every LiveData observer.
 * Watchers hand text back through a(viewId, text), which routes it into the view model by view id.
 * The pay button either stops at the save-card prompt or builds a card option from the view
 * model's fields and hands it on, taking a separate tenure-eligibility path when EMI is on. The
 * same getInflatedView fills both bottom sheets this screen opens.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.nfc.NfcAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs.EmiTenuresCallback
import com.payu.base.models.CardScheme
import com.payu.base.models.EMIOption
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.base.models.calculateEmi.CalculateEmiRequest
import com.payu.cardscanner.PayU
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.MonitoringEditText
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.Event
import java.util.ArrayList
import java.util.HashMap

/**
 * Each handler below receives a view id, a compound button or an inflated sheet and branches on
 * it, because one instance serves as the listener for every widget on the screen.
 */
class AddCardFragment : Fragment(),
    o, View.OnClickListener, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener,
    RoundedCornerBottomSheet.OnBottomSheetListener, MonitoringEditText.OnMonitorListener {

    /**
     * Assigned in onCreateView by ViewModelProvider with this fragment as owner.
     * attachTextWatchers dereferences it with !!, so it has to be set before that call.
     */
    var cardViewModel: com.payu.ui.viewmodel.b? = null

    /**
     * Fetched from the activity's ViewModelProvider, so every fragment in the same activity that
     * asks for this class gets the same instance. onCreateView throws when there is no activity.
     */
    var offerViewModel: com.payu.ui.viewmodel.l? = null

    /**
     * Built on the first tenure-sheet inflation and then kept; later inflations only replace its
     * list through setList.
     */
    var emiTenuresAdapter: EmiTenuresAdapter? = null

    var cvvTooltipIcon: ImageView? = null
    var expiryTooltipIcon: ImageView? = null

    var cardNumberField: MonitoringEditText? = null
    var cvvField: EditText? = null
    var nameOnCardField: EditText? = null
    var expiryField: EditText? = null
    var emiSwitch: SwitchCompat? = null
    var emiInterestText: TextView? = null
    var issuerImage: ImageView? = null

    var payButton: Button? = null
    var addNewCardText: TextView? = null
    var expiryErrorText: TextView? = null
    var cvvErrorText: TextView? = null
    var offerText: TextView? = null

    var saveCardCheckBox: CheckBox? = null
    var transparentView: View? = null

    var addCardLayout: ConstraintLayout? = null

    var cardNumberLayout: ConstraintLayout? = null
    var cvvLayout: ConstraintLayout? = null
    var nameOnCardLayout: ConstraintLayout? = null
    var expiryLayout: ConstraintLayout? = null
    var saveCardSwitchLayout: ConstraintLayout? = null
    var switchEmiGroup: Group? = null

    var scrollView: NestedScrollView? = null

    var totalAmountText: TextView? = null

    var bottomSheet: RoundedCornerBottomSheet? = null

    var changeOfferLayout: ConstraintLayout? = null
    var payButtonLayout: ConstraintLayout? = null

    var offerTitle: TextView? = null
    var offerDetailsText: TextView? = null
    var offerDiscText: TextView? = null
    var removeOfferButton: TextView? = null

    var siSummaryLayout: ConstraintLayout? = null
    var siSummaryTitle: TextView? = null

    /**
     * Each of these watchers is built in attachTextWatchers from its field, a group size, a
     * separator character and this fragment.
     */
    var expiryWatcher: com.payu.ui.view.a_2? = null

    var cvvWatcher: com.payu.ui.view.a_2? = null

    /**
     * One instance is attached to both cardNumberField and gvCardField, so it serves whichever of
     * them exists.
     */
    var cardNumberWatcher: com.payu.ui.view.a_2? = null

    var nameOnCardWatcher: com.payu.ui.view.a_2? = null

    var mobileNumberWatcher: com.payu.ui.view.a_2? = null

    var bajajCardWatcher: com.payu.ui.view.a_2? = null

    var mobileNumberField: EditText? = null

    var consentText: TextView? = null

    var emiInstallmentLayout: ConstraintLayout? = null
    var emiTenuresLayout: ConstraintLayout? = null

    var cardNumberLabel: TextView? = null

    var selectInstallmentText: TextView? = null

    var emiEnabled: Boolean = false

    /**
     * Read from the "paymentOption" argument in onCreate and null when that argument is absent. As
     * a SavedCardOption it supplies last4DigitsText; when non-null it also drives the issuer image
     * request.
     */
    var paymentOption: PaymentOption? = null

    var last4DigitsText: TextView? = null

    var payProgressBar: ProgressBar? = null

    /**
     * When null or empty, getInflatedView skips building the tenure list. It is also handed to
     * OfferFilterManager whenever the EMI switch changes.
     */
    var emiTenureList: ArrayList<EMIOption>? = null

    var bajajCardNumberField: EditText? = null

    var gvCardField: MonitoringEditText? = null

    var gvIssuerImage: ImageView? = null

    var isDataPending: Boolean = false

    val debounceDelayMillis: Long = 500

    /**
     * True turns the save-card sheet's main button into a Back button and hides the
     * continue-without-saving link.
     */
    var showBackButton: Boolean = false

    /**
     * Removed from addCardLayout's view tree in onDestroy.
     */
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    var nfcImage: ImageView? = null

    /**
     * Overwritten from the "initiated_from" argument. Other methods compare it with "GlobalVault",
     * "Sodexo" and PaymentType.EMI.name, and it also prefixes the label handed to the offer view
     * model.
     */
    var initiatedFrom: String = "Cards"
    var additionalCharge: Double? = 0.0

    var totalAmount: Double? = 0.0

    var nameOnCardRow: View? = null

    var cameraIcon: ImageView? = null

    var saveCardNudgeButton: Button? = null

    var continueWithoutSavingText: TextView? = null

    var emiSummary: ConstraintLayout? = null

    var noCostEmiText: TextView? = null

    var emiCashBackText: TextView? = null

    var emiSummaryProcessingFee: ConstraintLayout? = null

    var tvConvenienceFeeText: TextView? = null

    var tv_emi_summary_title: TextView? = null

    companion object {

        /**
         * Tag for the debug line written on each click that MultipleClickHandler lets through.
         */
        private const val TAG = "AddCardFragment"

        /* Group size for the card number watcher */
        private const val groupSize = 5

        /* Group size for the expiry watcher */
        private const val secondGroupSize = 3

        /* Expiry separator */
        private const val groupSeparator = '/'
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and a new onCreateView registers a fresh set rather than adding duplicates. The function
     * runs last in onCreateView, after both view models exist and every view field is bound.
     * Registrations made through cardViewModel2() are skipped when the cast there yields null.
     * Those made through cardViewModel directly are not skipped that way.
     */
    private fun observeAll() {
        val owner = viewLifecycleOwner

        cardViewModel2()?.V?.observe(owner, a_2(this, 0))

        cardViewModel2()?.B?.observe(owner, a_2(this, 2))

        cardViewModel2()?.C?.observe(owner, a_2(this, 12))

        cardViewModel?.b1?.observe(owner, a_2(this, 24))

        cardViewModel?.c1?.observe(owner, b(this, 5))

        cardViewModel2()?.r?.observe(owner, b(this, 17))

        cardViewModel2()?.W?.observe(owner, b(this, 25))

        cardViewModel2()?.K0?.observe(owner, b(this, 26))

        cardViewModel2()?.w?.observe(owner, b(this, 27))

        cardViewModel2()?.R?.observe(owner, b(this, 28))

        cardViewModel2()?.e0?.observe(owner, a_2(this, 9))

        cardViewModel?.e1?.observe(owner, a_2(this, 20))

        cardViewModel2()?.a0?.observe(owner, b(this, 0))

        cardViewModel?.h1?.observe(owner, b(this, 11))

        cardViewModel2()?.T?.observe(owner, b(this, 22))

        cardViewModel2()?.c0?.observe(owner, b(this, 29))

        cardViewModel2()?.X?.observe(owner, e(this, 0))

        cardViewModel?.f1?.observe(owner, e(this, 1))

        cardViewModel2()?.V0?.observe(owner, e(this, 2))

        cardViewModel2()?.P0?.observe(owner, a_2(this, 1))

        cardViewModel2()?.N0?.observe(owner, a_2(this, 3))

        cardViewModel2()?.O0?.observe(owner, a_2(this, 4))

        // This callback and the ones on x and A are built from an integer alone, without this
        // fragment.
        cardViewModel2()?.L?.observe(owner, com.payu.ui.view.activities.d(2))

        cardViewModel2()?.v?.observe(owner, a_2(this, 5))

        cardViewModel2()?.K?.observe(owner, a_2(this, 6))

        cardViewModel2()?.G?.observe(owner, a_2(this, 7))

        cardViewModel2()?.D?.observe(owner, a_2(this, 8))

        cardViewModel2()?.x?.observe(owner, com.payu.ui.view.activities.d(3))

        cardViewModel2()?.r0?.observe(owner, a_2(this, 10))

        cardViewModel2()?.u?.observe(owner, a_2(this, 11))

        cardViewModel2()?.E?.observe(owner, a_2(this, 13))

        cardViewModel2()?.F?.observe(owner, a_2(this, 14))

        cardViewModel2()?.U0?.observe(owner, a_2(this, 15))

        cardViewModel?.p1?.observe(owner, a_2(this, 16))

        cardViewModel?.d1?.observe(owner, a_2(this, 17))

        cardViewModel?.q1?.observe(owner, a_2(this, 18))

        cardViewModel?.g1?.observe(owner, a_2(this, 19))

        cardViewModel2()?.d_2?.observe(owner, a_2(this, 21))

        cardViewModel2()?.e?.observe(owner, a_2(this, 22))

        cardViewModel2()?.w0?.observe(owner, a_2(this, 23))

        cardViewModel2()?.b0?.observe(owner, a_2(this, 25))

        cardViewModel2()?.U?.observe(owner, a_2(this, 26))

        offerViewModel?.o0?.observe(owner, a_2(this, 27))

        offerViewModel?.p0?.observe(owner, a_2(this, 28))

        cardViewModel2()?.A?.observe(owner, com.payu.ui.view.activities.d(4))

        cardViewModel?.u1?.observe(owner, a_2(this, 29))

        cardViewModel?.v1?.observe(owner, b(this, 1))

        cardViewModel?.w1?.observe(owner, b(this, 2))

        cardViewModel?.x1?.observe(owner, b(this, 3))

        cardViewModel2()?.t?.observe(owner, b(this, 4))

        cardViewModel2()?.H0?.observe(owner, b(this, 6))

        cardViewModel2()?.b_2?.observe(owner, b(this, 7))

        cardViewModel2()?.c_2?.observe(owner, b(this, 8))

        cardViewModel2()?.g_2?.observe(owner, b(this, 9))

        cardViewModel2()?.S0?.observe(owner, b(this, 10))

        cardViewModel2()?.T0?.observe(owner, b(this, 12))

        cardViewModel2()?.i?.observe(owner, b(this, 13))

        cardViewModel2()?.L0?.observe(owner, b(this, 14))

        cardViewModel2()?.G0?.observe(owner, b(this, 15))

        // This observer is bound to the view lifecycle like the others.
        cardViewModel2()?.Q0?.observe(owner, b(this, 16))

        cardViewModel2()?.D0?.observe(owner, b(this, 18))

        cardViewModel2()?.E0?.observe(owner, b(this, 19))

        // Like the observer above, this one is bound to the view lifecycle.
        cardViewModel2()?.R0?.observe(owner, b(this, 20))

        offerViewModel?.W0?.observe(owner, b(this, 21))

        cardViewModel2()?.F0?.observe(owner, b(this, 23))

        cardViewModel?.y1?.observe(owner, b(this, 24))
    }

    /**
     * Runs before onCreateView, so initiatedFrom and paymentOption are ready when the views and
     * view models are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The "Cards" default is replaced only when the argument is present and non-null.
            if (it["initiated_from"] != null) {
                initiatedFrom = it.getString("initiated_from").toString()
            }
            paymentOption = it.getParcelable("paymentOption")
        }

        NfcAdapter.getDefaultAdapter(activity)
    }

    /**
     * Order matters here: views are bound and listeners set, then offerViewModel is fetched and
     * cardViewModel is created and seeded, and only after that come attachTextWatchers, which
     * needs cardViewModel, and observeAll, which reads both view models.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.add_card_layout, container, false)
        consentText = view.findViewById(R.id.tv_consent_text)
        cardNumberField = view.findViewById(R.id.et_add_card)
        bajajCardNumberField = view.findViewById(R.id.et_bajaj_card_no)
        cardNumberLayout = view.findViewById(R.id.rlCardNumber)
        cvvLayout = view.findViewById(R.id.rlCvv)
        expiryField = view.findViewById(R.id.etExpiry)
        nameOnCardField = view.findViewById(R.id.etNameOnCard)
        expiryLayout = view.findViewById(R.id.rlExpiry)
        saveCardCheckBox = view.findViewById(R.id.switchSaveCard)
        emiSwitch = view.findViewById(R.id.switchEmiLayout)
        cvvField = view.findViewById(R.id.etCvv)
        cvvTooltipIcon = view.findViewById(R.id.ivToolTipCvv)
        issuerImage = view.findViewById(R.id.iv_issuer_image)
        cameraIcon = view.findViewById(R.id.iv_camera_image)
        cameraIcon?.setOnClickListener(this)
        expiryTooltipIcon = view.findViewById(R.id.ivToolTipExpiry)
        expiryErrorText = view.findViewById(R.id.tvErrorExpiry)
        cvvErrorText = view.findViewById(R.id.tvErrorCvv)
        offerText = view.findViewById(R.id.tvOfferText)
        addNewCardText = view.findViewById(R.id.tvAddNewCard)
        payButtonLayout = view.findViewById(R.id.payButtonLayout)
        payButton = payButtonLayout?.findViewById(R.id.btnPay)
        payProgressBar = payButtonLayout?.findViewById(R.id.cpbProgressBarBtn)
        transparentView = view.findViewById(R.id.transparentView)
        addCardLayout = view.findViewById(R.id.llAddCard)
        scrollView = view.findViewById(R.id.scrollViewAddCard)
        emiInstallmentLayout = view.findViewById(R.id.rlEmiInstallment)
        emiTenuresLayout = view.findViewById(R.id.rlEmiTenuresLayout)
        cardNumberLabel = view.findViewById(R.id.tvCardNumberLabel)
        val mobileNumberLabel = view.findViewById<TextView>(R.id.tvMobileNumberLabel)
        val mobileNumberLayout = view.findViewById<ConstraintLayout>(R.id.rlMobileNumber)
        val mobileNumberError = view.findViewById<TextView>(R.id.tvMobileNumberError)
        mobileNumberField = view.findViewById(R.id.etMobileNumber)
        // Prefills the phone from the payment params. A null phone leaves the field empty.
        mobileNumberField?.setText(SdkUiInitializer.getApiLayer()?.getPayUPaymentParams()?.getPhone())
        nameOnCardLayout = view.findViewById(R.id.llNameOnCard)
        val mobileNumberProgressBar = view.findViewById<ProgressBar>(R.id.pbMobileNumber)
        val emiIcon = view.findViewById<ImageView>(R.id.ivEmiIcon)
        val tvFooterEmiName = view.findViewById<TextView>(R.id.tvFooterEmiName)
        siSummaryTitle = view.findViewById(R.id.tv_si_summary_title)
        siSummaryLayout = view.findViewById(R.id.siSummary)
        offerTitle = view.findViewById(R.id.tvOfferTitle)
        offerDetailsText = view.findViewById(R.id.tvOfferDetails)
        offerDiscText = view.findViewById(R.id.tvOfferDisc)
        removeOfferButton = view.findViewById(R.id.tvRemoveOfferButton)
        changeOfferLayout = view.findViewById(R.id.changeOfferOption)
        totalAmountText = view.findViewById(R.id.tvTotalAmountDisplay)
        saveCardSwitchLayout = view.findViewById(R.id.rlSwitchSaveCard)
        selectInstallmentText = view.findViewById(R.id.tvSelectInstallment)
        emiInterestText = view.findViewById(R.id.tvEmiInterest)
        noCostEmiText = view.findViewById(R.id.tvNoCostEmi)
        emiSummary = view.findViewById(R.id.emiSummary)
        emiSummaryProcessingFee = view.findViewById(R.id.emiSummaryProcessingFee)
        // Both lookups use tv_emi_summary_title but search different parents, so each field holds
        // the title inside its own summary block.
        tvConvenienceFeeText = emiSummary?.findViewById(R.id.tv_emi_summary_title)
        tv_emi_summary_title = emiSummaryProcessingFee?.findViewById(R.id.tv_emi_summary_title)
        emiCashBackText = view.findViewById(R.id.tvEmiCashBackText)

        removeOfferButton?.setOnClickListener(this)
        transparentView?.setOnClickListener(this)
        payButton?.setOnClickListener(this)
        expiryTooltipIcon?.setOnClickListener(this)
        cvvTooltipIcon?.setOnClickListener(this)
        // Focus from all of these fields arrives in onFocusChange. Only the card number, expiry,
        // CVV and name ids have a branch there.
        cardNumberField?.onFocusChangeListener = this
        mobileNumberField?.onFocusChangeListener = this
        bajajCardNumberField?.onFocusChangeListener = this
        // Lets a paste into the card number field reach onTextPaste.
        cardNumberField?.setOnMonitorListener(this)
        expiryField?.onFocusChangeListener = this
        cvvField?.onFocusChangeListener = this
        nameOnCardField?.onFocusChangeListener = this
        saveCardCheckBox?.setOnCheckedChangeListener(this)
        emiSwitch?.setOnCheckedChangeListener(this)
        emiInstallmentLayout?.setOnClickListener(this)
        nameOnCardRow = view.findViewById(R.id.rlNameOnCard)
        // Tints the pay button from the configured primary color, passing
        // R.color.one_payu_colorPrimary alongside it.
        ViewUtils.updateBackgroundColor(requireContext(), payButton, SdkUiInitializer.getApiLayer()?.getConfig()?.getPrimaryColor(), R.color.one_payu_colorPrimary)
        ViewUtils.updateButtonTextColor(payButton, SdkUiInitializer.getApiLayer()?.getConfig()?.getBaseTextColor())
        gvCardField = view.findViewById(R.id.etAddCardGv)
        last4DigitsText = view.findViewById(R.id.last4digitCards)
        val savedOption = paymentOption as? SavedCardOption
        val cardNumber = savedOption?.cardNumber
        // The > 4 guard keeps the substring bounds valid. For "4111111111111111" the length is 16,
        // so substring(12, 16) gives "1111". A number of exactly four characters, or a null number
        // (length 0), is skipped.
        if ((cardNumber?.length ?: 0) > 4) {
            val length = cardNumber?.length ?: 0
            val last4chars = (paymentOption as? SavedCardOption)?.cardNumber?.substring(length - 4, length)
            last4DigitsText?.text = last4chars
        }
        gvIssuerImage = view.findViewById(R.id.iv_issuer_image_gv)
        // findViewById returns null when the inflated layout lacks this id, and then the field
        // gets no listeners.
        if (gvCardField != null) {
            gvCardField?.onFocusChangeListener = this
            gvCardField?.setOnMonitorListener(this)
        }
        switchEmiGroup = view.findViewById(R.id.rlSwitchEmi)
        val ivSavedCardNudge = view.findViewById<ImageView>(R.id.ivSavedCardNudge)
        ivSavedCardNudge?.setOnClickListener(this)

        // Hides the camera when the scanner class cannot be found. onClick checks again before it
        // opens the scanner.
        if (!Utils.isSdkAvailable("com.payu.cardscanner.PayU")) {
            cameraIcon?.visibility = View.GONE
        }
        // The image request is made only when paymentOption is non-null, with the cards
        // placeholder drawable as its third argument.
        val cardTypeImageParam = paymentOption?.let { paymentOption ->
            ImageParam(paymentOption, true, R.drawable.payu_cards_placeholder)
        }
        cardTypeImageParam?.let {
            SdkUiInitializer.getApiLayer()?.getImageForPaymentOption(it, com.facebook.internal.g(this, 26))
        }

        // The last-four-digits label is shown only on the GlobalVault path, where a(viewId, text)
        // appends it to the typed digits.
        if (initiatedFrom == "GlobalVault") {
            last4DigitsText?.visibility = View.VISIBLE
        }
        offerDetailsText?.setOnClickListener(this)
        nfcImage = view.findViewById(R.id.iv_nfc_image)
        nfcImage?.setOnClickListener(this)
        // Starts hidden while its click listener stays attached.
        nfcImage?.visibility = View.GONE

        // Scoped to the activity, so offer state survives this fragment being replaced. With no
        // activity this throws and onCreateView aborts.
        offerViewModel = activity?.let { ViewModelProvider(it).get(com.payu.ui.viewmodel.l::class.java) }
            ?: throw Exception("Invalid Activity")

        // Passed empty to the factory below.
        val map = HashMap<String, Any?>()

        val cardInput = cardNumberField
        cardInput?.requestFocus()
        cardViewModel2()?.w(true)
        if (cardInput != null) {
            ViewUtils.showSoftKeyboard(cardInput)
        }
        // When both inputs can take focus, this later request wins, so the GlobalVault field ends
        // up focused.
        val gvInput = gvCardField
        gvInput?.requestFocus()
        cardViewModel2()?.w(true)
        if (gvInput != null) {
            ViewUtils.showSoftKeyboard(gvInput)
        }

        // This factory receives the application and the empty map. With this fragment as owner,
        // the instance is kept for as long as the fragment's ViewModelStore lives.
        cardViewModel = ViewModelProvider(this, com.payu.ui.viewmodel.i(requireActivity().application, map))
            .get(com.payu.ui.viewmodel.b::class.java)
        // r1 is set before the branch reads it. "Sodexo" sets g1 and the SODEXO custom note.
        // "GlobalVault" sets v1 to true with the CARD note. Any other value, such as the default
        // "Cards", sets v1 to false with the CARD note.
        cardViewModel?.let {
            it.r1 = initiatedFrom
            val customNoteObservable = it.w
            if (it.r1.isNotEmpty() && it.r1 == "Sodexo") {
                it.g1.setValue(true)
                customNoteObservable.setValue(Utils.getCustomeNoteDetails(PaymentType.SODEXO, SdkUiInitializer.getApiLayer()?.getConfig()?.getCustomNoteDetails()))
            } else if (it.r1.isNotEmpty() && it.r1 == "GlobalVault") {
                it.v1.setValue(true)
                customNoteObservable.setValue(Utils.getCustomeNoteDetails(PaymentType.CARD, SdkUiInitializer.getApiLayer()?.getConfig()?.getCustomNoteDetails()))
            } else {
                it.v1.setValue(false)
                customNoteObservable.setValue(Utils.getCustomeNoteDetails(PaymentType.CARD, SdkUiInitializer.getApiLayer()?.getConfig()?.getCustomNoteDetails()))
            }
        }
        // Starting save flags. j1 is overwritten from the checkbox when Pay is pressed, and k1
        // follows the checkbox in onCheckedChanged.
        cardViewModel?.j1?.shouldSaveCard = false
        cardViewModel?.k1?.shouldSaveCard = true

        // The label is the source plus a level and a trailing space. For EMI it is "EMIL4 "; for
        // the default source it is "CardsL3 ".
        if (initiatedFrom == PaymentType.EMI.name) {
            offerViewModel?.y(initiatedFrom + "L4 ")
        } else {
            offerViewModel?.y(initiatedFrom + "L3 ")
        }

        // The field chosen here is only the one the card-number watcher is built around.
        // attachTextWatchers attaches that watcher to both card fields either way.
        if (initiatedFrom == "GlobalVault") {
            attachTextWatchers(gvCardField)
        } else {
            attachTextWatchers(cardNumberField)
        }

        observeAll()
        return view
    }

    /**
     * The card-number watcher uses a group size of 5 and the first character of the view model's
     * k0 as its separator. k0[0] throws if k0 is empty. The same k0 string is stripped from the
     * number in savePaymentCard. Expiry uses 3 and '/', while CVV, name, mobile and Bajaj fields
     * use 6 and the NUL character. The card-number watcher instance is then added to
     * cardNumberField and also to gvCardField.
     */
    fun attachTextWatchers(cardNumberInput: MonitoringEditText?) {
        cardNumberWatcher = com.payu.ui.view.a_2(cardNumberInput, groupSize, cardViewModel!!.k0[0], this)
        expiryWatcher = com.payu.ui.view.a_2(expiryField, secondGroupSize, groupSeparator, this)
        cvvWatcher = com.payu.ui.view.a_2(cvvField, 6, '\u0000', this)
        nameOnCardWatcher = com.payu.ui.view.a_2(nameOnCardField, 6, '\u0000', this)
        mobileNumberWatcher = com.payu.ui.view.a_2(mobileNumberField, 6, '\u0000', this)
        bajajCardWatcher = com.payu.ui.view.a_2(bajajCardNumberField, 6, '\u0000', this)
        cardNumberField?.addTextChangedListener(cardNumberWatcher)
        expiryField?.addTextChangedListener(expiryWatcher)
        cvvField?.addTextChangedListener(cvvWatcher)
        nameOnCardField?.addTextChangedListener(nameOnCardWatcher)
        mobileNumberField?.addTextChangedListener(mobileNumberWatcher)
        bajajCardNumberField?.addTextChangedListener(bajajCardWatcher)
        gvCardField?.addTextChangedListener(cardNumberWatcher)
    }

    /**
     * Serves both sheets this screen opens, the tenure list and the save-card prompt. Lookups for
     * views the current layout lacks return null and the safe calls skip them. saveCardNudgeButton
     * and continueWithoutSavingText are reassigned on every inflation.
     */
    override fun getInflatedView(view: View, bottomSheetLayer: RoundedCornerBottomSheet) {
        val ivClose = view.findViewById<ImageView>(R.id.ivCloseIcon)

        ivClose?.setOnClickListener(c(this, 0))

        // The amount is parsed to a Double and turned back into text before formatting, so "1000"
        // reaches formatAmount as "1000.0".
        view.findViewById<TextView>(R.id.tvAmount)?.text = context?.getString(
            R.string.payu_pay_amount, Utils.formatAmount(SdkUiInitializer.getApiLayer()?.getPayUPaymentParams()?.getAmount()?.toDoubleOrNull().toString())
        )

        if (!emiTenureList.isNullOrEmpty()) {
            val rvEmiTenures = view.findViewById<RecyclerView>(R.id.rvEmiTenures)
            rvEmiTenures?.layoutManager = LinearLayoutManager(context)
            // The adapter is created once with a callback bound to this fragment. Later sheets
            // reuse it and only swap the list, which keeps the adapter state across reopenings.
            if (emiTenuresAdapter == null) {
                emiTenuresAdapter = EmiTenuresAdapter(
                    emiTenureList,
                    EmiTenuresCallback(this, 3)
                )
            } else {
                emiTenureList?.let {
                    emiTenuresAdapter?.setList(it)
                }
            }
            rvEmiTenures?.adapter = emiTenuresAdapter
        }

        saveCardNudgeButton = view.findViewById(R.id.btnSaveCardNudgePayNow)
        continueWithoutSavingText = view.findViewById(R.id.tvContinueWithoutSaving)

        ViewUtils.updateBackgroundColor(requireContext(), saveCardNudgeButton, SdkUiInitializer.getApiLayer()?.getConfig()?.getPrimaryColor(), R.color.one_payu_colorPrimary)
        ViewUtils.updateButtonTextColor(saveCardNudgeButton, SdkUiInitializer.getApiLayer()?.getConfig()?.getBaseTextColor())

        // In Back mode the continue link is hidden and only the button gets a listener. Otherwise
        // the button reads save-card-and-pay and the link gets its own listener.
        if (showBackButton) {
            saveCardNudgeButton?.text = resources.getString(R.string.payu_back)
            continueWithoutSavingText?.visibility = View.GONE
            saveCardNudgeButton?.setOnClickListener(c(this, 1))
        } else {
            saveCardNudgeButton?.text = resources.getString(R.string.payu_save_card_and_pay)
            saveCardNudgeButton?.setOnClickListener(c(this, 2))
            continueWithoutSavingText?.setOnClickListener(c(this, 3))
        }
    }

    /**
     * Nothing happens on attach; the override is required by OnBottomSheetListener.
     */
    override fun bottomSheetAttach() {

    }

    /**
     * Nothing happens on detach; the override is required by OnBottomSheetListener.
     */
    override fun bottomSheetDetach() {

    }

    /**
     * Hides the keyboard whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        ViewUtils.hideSoftKeyboard(activity)
    }

    /**
     * Receives text from the watchers and routes it by the id of the field that changed. Any id
     * without a branch, such as the Bajaj card field's, has no effect.
     */
    override fun a(viewId: Int, text: String) {
        when (viewId) {
            R.id.et_add_card -> {
                cardViewModel2()?.x(text)
            }

            // The raw text goes into Y0 before h() runs, and N is read only afterwards, so U
            // receives whatever h() left in N. The CVV branch follows the same order with Z0, g()
            // and Y into b0.
            R.id.etExpiry -> {
                cardViewModel?.Y0 = text
                cardViewModel?.L?.setValue(true)
                cardViewModel?.h()
                cardViewModel?.U?.setValue(cardViewModel?.N)
            }

            R.id.etCvv -> {
                cardViewModel?.Z0 = text
                cardViewModel?.L?.setValue(true)
                cardViewModel?.g()
                cardViewModel?.b0?.setValue(cardViewModel?.Y)
            }

            // Only the name's validity is stored here, not the text. The name itself is read from
            // the field in savePaymentCard.
            R.id.etNameOnCard -> {
                cardViewModel?.i1 = Utils.isValidNameOnCard(text)
                cardViewModel?.H()
            }

            // Trimming first means input of only spaces becomes empty and is marked invalid
            // without calling isValidPhoneNumber.
            R.id.etMobileNumber -> {
                val mobileNumber = text.trim()
                cardViewModel?.t0 = mobileNumber.isNotEmpty() && Utils.isValidPhoneNumber(mobileNumber)
                cardViewModel?.H()
            }

            R.id.etAddCardGv -> {
                // The GlobalVault field holds only the digits the user types. The shown last four
                // digits are appended before the number goes to the view model.
                cardViewModel2()?.x(text + last4DigitsText?.text.toString())
            }
        }
    }

    /**
     * Moves the cursor to the end of cardNumberField after a paste. The !! throws if that field is
     * absent.
     */
    override fun onTextPaste() {
        cardNumberField?.setSelection(cardNumberField!!.text.length)
    }

    /**
     * Clicks rejected by MultipleClickHandler are dropped without any feedback.
     */
    override fun onClick(view: View?) {
        if (MultipleClickHandler.isSafeOnClickListener()) {
            Log.d(TAG, "onClick called")
            when (view?.id) {
                R.id.btnPay -> {
                    ViewUtils.hideSoftKeyboard(requireActivity())
                    // Copies the checkbox state into j1 before any other check. The !! throws if
                    // the layout has no checkbox.
                    cardViewModel?.j1?.shouldSaveCard = saveCardCheckBox!!.isChecked
                    // Payment stops at B() only when the save row and the checkbox are both
                    // visible and the box is unchecked. A null checkbox fails the visibility test,
                    // so it never reaches the ?: true default.
                    if ((saveCardSwitchLayout?.visibility == View.VISIBLE) && (saveCardCheckBox?.visibility == View.VISIBLE) && (!(saveCardCheckBox?.isChecked ?: true))) {
                        cardViewModel2()?.B()
                        return
                    }
                    savePaymentCard()
                }

                R.id.ivToolTipExpiry -> {
                    cardViewModel2()?.c()
                }

                R.id.ivToolTipCvv -> {
                    cardViewModel2()?.b()
                }

                // Tapping the overlay posts false to P0 and true to L.
                R.id.transparentView -> {
                    cardViewModel2()?.P0?.setValue(false)
                    cardViewModel2()?.L?.setValue(true)
                }

                // Clears the offer on screen, then globally through InternalConfig, and only then
                // calls d() and y(false) on the view model.
                R.id.tvRemoveOfferButton -> {
                    offerViewModel?.showChangeOfferView(false)
                    InternalConfig.setUserSelectedOfferInfo(null)
                    cardViewModel2()?.d()
                    cardViewModel2()?.y(false)
                }

                R.id.tvOfferDetails -> {
                    offerViewModel?.u(true)
                }

                R.id.iv_camera_image -> {
                    if (Utils.isSdkAvailable("com.payu.cardscanner.PayU")) {
                        PayU.openScanner(requireContext(), f())
                    }
                }

                // K receives a layout resource id here and in the EMI row branch. In this branch
                // U0 and T0 are set to true before K.
                R.id.ivSavedCardNudge -> {
                    cardViewModel2()?.U0?.setValue(true)
                    cardViewModel2()?.T0?.setValue(true)
                    cardViewModel2()?.K?.setValue(R.layout.save_card_nudge_bottomsheet)
                }

                R.id.rlEmiInstallment -> {
                    // Making the row focusable in touch mode just for this request moves focus
                    // away from whichever field held it. That field's onFocusChange runs with
                    // false before the tenure sheet is requested.
                    emiInstallmentLayout?.isFocusableInTouchMode = true
                    emiInstallmentLayout?.requestFocus()
                    emiInstallmentLayout?.isFocusableInTouchMode = false
                    cardViewModel2()?.K?.setValue(R.layout.layout_emi_tenure)
                    cardViewModel2()?.u()
                }

                // The keyboard is hidden on both outcomes. The impression is logged only when the
                // first check passes, just before the call that receives a callback bound to this
                // fragment.
                R.id.iv_nfc_image -> {
                    val isApiLevelSet = com.facebook.appevents.ml.j.D(activity)
                    ViewUtils.hideSoftKeyboard(activity)
                    if (!isApiLevelSet) {
                        com.facebook.appevents.ml.j.k(activity)
                    } else {
                        AnalyticsUtils.logNFCImpression(activity as Context, "NFC Page Opened")
                        com.facebook.appevents.ml.j.Q(activity, com.airbnb.lottie.network.e(this, 26))
                    }
                }
            }
        }
    }

    /**
     * Offline, it registers the network receiver, shows the no-internet snackbar and submits
     * nothing. Online, it fills either the Sodexo option k1 or the card option j1 from the view
     * model's fields and then goes down the EMI path or the direct path.
     */
    fun savePaymentCard() {
        if (ViewUtils.isInternetAvailable(requireContext())) {
            ViewUtils.dismissSnackBar()
            // The trimmed name is stored only on j1, never on k1.
            cardViewModel?.j1?.nameOnCard = nameOnCardField?.text.toString().trim()

            cardViewModel?.let { cardViewModel ->
                cardViewModel.y1.setValue(Event(true))
                val cardScheme = cardViewModel.V.value
                val additionalChargeLiveData = cardViewModel.B

                val sodexoCardOption = cardViewModel.k1
                val cardOption = cardViewModel.j1
                val cardNumberSeparator = cardViewModel.k0
                val applicationContext = cardViewModel.Q

                // The card scheme decides which option is filled. Stripping k0 case-insensitively
                // means that with a space separator "4111 1111" becomes "41111111".
                if (cardScheme == CardScheme.SODEXO) {
                    sodexoCardOption.newCard = true
                    sodexoCardOption.expiryMonth = cardViewModel.O
                    sodexoCardOption.expiryYear = cardViewModel.P
                    sodexoCardOption.cardNumber = cardViewModel.X0.replace(cardNumberSeparator, "", true)
                    sodexoCardOption.cvv = cardViewModel.Z0
                    sodexoCardOption.paymentType = PaymentType.SODEXO
                    // The extra charge is taken from B's current value. It is stored only when the
                    // option already has BIN info.
                    sodexoCardOption.cardBinInfo?.additionalCharge = additionalChargeLiveData.value
                    AnalyticsUtils.logSaveCard(applicationContext, "L3 Sodexo")
                    AnalyticsUtils.logMakePaymentEvent(applicationContext.applicationContext, cardViewModel.k1)
                } else {
                    cardOption.expiryMonth = cardViewModel.O
                    cardOption.expiryYear = cardViewModel.P
                    cardOption.cardNumber = cardViewModel.X0.replace(cardNumberSeparator, "", true)
                    cardOption.cvv = cardViewModel.Z0
                    cardOption.paymentType = PaymentType.CARD
                    cardOption.cardBinInfo?.additionalCharge = additionalChargeLiveData.value
                }

                // These two lines run for both schemes and always report j1.
                AnalyticsUtils.logSaveCard(applicationContext, "L3 Cards")
                AnalyticsUtils.logMakePaymentEvent(applicationContext.applicationContext, cardOption)

                // Copies cardType's name into ccCategory and cardCategory into ccCardType. Nothing
                // changes when F() returns null.
                val payuSiParamObject = com.payu.ui.viewmodel.b.F()
                payuSiParamObject?.apply {
                    this.ccCategory = cardOption.cardBinInfo?.cardType?.name
                    this.ccCardType = cardOption.cardBinInfo?.cardCategory
                }

                if (cardViewModel.W0) {
                    val emiOption = cardViewModel.I
                    emiOption?.apply {
                        this.cardNumber = cardOption.cardNumber
                        this.cardBinInfo = cardOption.cardBinInfo
                        this.cvv = cardOption.cvv
                        this.expiryMonth = cardOption.expiryMonth
                        this.expiryYear = cardOption.expiryYear

                        val paymentFlowState = PaymentFlowState()
                        paymentFlowState.paymentState = PaymentState.CardTenureEligibility
                        SdkUiInitializer.getApiLayer()?.updatePaymentState(
                            Utils.getPaymentModel(this, paymentFlowState),
                            ViewUtils.getToolbar(cardViewModel.Q, this.additionalCharge)
                        )
                    }
                } else {
                    // Without EMI, the option filled above goes straight to I(...).
                    if (cardScheme == CardScheme.SODEXO) {
                        cardViewModel.I(sodexoCardOption)
                    } else {
                        cardViewModel.I(cardOption)
                    }
                }
            }
        } else {
            NetworkManager.registerReceiver(requireContext().applicationContext)
            ViewUtils.showSnackBar(resources.getString(R.string.payu_no_internet_connection), R.drawable.payu_no_internet, activity)
        }
    }

    /**
     * Removes layoutListener from addCardLayout's view tree when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ViewUtils.removeViewTreeListener(layoutListener, addCardLayout)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            // The checkbox sets k1 and the current EMI option I, while j1 is set only when Pay is
            // pressed. The header text and snackbar confirm the choice either way.
            R.id.switchSaveCard -> {
                if (!isChecked) {
                    addNewCardText?.text = resources.getString(R.string.payu_enter_card_details)
                    ViewUtils.showSnackBar(resources.getString(R.string.payu_this_card_will_not_be_saved), R.drawable.payu_cards_placeholder, activity)
                } else {
                    addNewCardText?.text = resources.getString(R.string.payu_add_new_card)
                    ViewUtils.showSnackBar(resources.getString(R.string.payu_this_card_will_be_saved), R.drawable.payu_cards_placeholder, activity)
                }
                cardViewModel?.k1?.shouldSaveCard = isChecked
                cardViewModel2()?.I?.shouldSaveCard = isChecked
            }

            // Any change of the EMI switch resets the tenure choice and its displays: it marks no
            // payment option as selected, clears I, resets D to the select-installment text, and
            // clears E, R0 and the interest charged. Turning it on builds a calculate-EMI request
            // from the parsed amount: "2500.50" gives 2500.5, and a missing or non-numeric amount
            // gives 0.0. Turning it off clears D0 and E0 and calls G().
            R.id.switchEmiLayout -> {
                emiEnabled = isChecked
                cardViewModel?.let { vm ->
                    InternalConfig.setPaymentOptionSelected(false)
                    vm.g0 = false
                    vm.t.setValue(isChecked)
                    vm.D.setValue(vm.Q.getString(R.string.payu_select_installment))
                    vm.E.setValue(null)
                    vm.W0 = isChecked
                    vm.I = null
                    vm.b_2.setValue(Event(false))
                    vm.Q0.setValue(false)
                    vm.R0.setValue(null)
                    vm.j0 = false
                    if (isChecked) {
                        vm.r.setValue(vm.o_2)
                        val request = CalculateEmiRequest(
                            amount = SdkUiInitializer.getApiLayer()?.getPayUPaymentParams()?.getAmount()?.toDoubleOrNull()
                                ?: 0.0,
                            cardDetails = com.payu.ui.viewmodel.k.j(vm),
                        )
                        vm.G0.setValue(request)
                    } else {
                        vm.D0.setValue(null)
                        vm.E0.setValue(null)
                        vm.G()
                    }
                    vm.H()
                    InternalConfig.setInterestCharged(null)
                }

                // The offer list is refiltered for the new mode, and any chosen offer is dropped,
                // both on screen and globally.
                offerViewModel?.also {
                    OfferFilterManager.handlePayUsingEMI(isChecked, emiTenureList, it)
                    it.showChangeOfferView(false)
                    InternalConfig.setUserSelectedOfferInfo(null)
                }

                // Only when the switch goes off is M0 cleared before f() runs.
                if (isChecked.not()) {
                    cardViewModel?.let {
                        it.M0 = null
                        it.f()
                    }
                }
            }
        }
    }

    /* The view model seen through its parent type, whose fields some calls use */
    private fun cardViewModel2(): com.payu.ui.viewmodel.k? {
        // The as? yields null instead of throwing when cardViewModel is null or of another type,
        // and then every call made through this function is skipped.
        return (cardViewModel as? com.payu.ui.viewmodel.k)
    }

    /**
     * The mobile, Bajaj and GlobalVault fields are registered for focus but have no branch here,
     * so their focus changes do nothing.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (view?.id) {
            R.id.et_add_card -> {
                // Checked on both gaining and losing focus, so the no-internet snackbar can appear
                // as the user leaves the field.
                if (!ViewUtils.isInternetAvailable(requireContext())) {
                    NetworkManager.registerReceiver(requireContext().applicationContext)
                    ViewUtils.showSnackBar(resources.getString(R.string.payu_no_internet_connection), R.drawable.payu_no_internet, activity)
                }
                cardViewModel2()?.w(hasFocus)
            }

            R.id.etExpiry -> cardViewModel2()?.t(hasFocus)
            R.id.etCvv -> cardViewModel2()?.r(hasFocus)
            R.id.etNameOnCard -> cardViewModel?.h1?.setValue(hasFocus)
        }
    }

    /**
     * No work is needed when the sheet closes; the override is required by OnBottomSheetListener.
     */
    override fun handleBottomSheetClose() {

    }
}
