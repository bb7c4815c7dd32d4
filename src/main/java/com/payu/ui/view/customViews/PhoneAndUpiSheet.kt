/*
 * Drives a rounded bottom sheet that collects, verifies and shows either a mobile number or a UPI
 * id before payment. createBottomSheet builds the sheet and registers this object as its listener.
 * The sheet then calls getInflatedView, which binds every view, applies title, hint, image and
 * theme colours, and picks the first screen: a plain message, the UPI view or the phone view.
 * Verification results arrive through onResult, which moves between the edit, phone and UPI
 * states, while verificationState records whether the current value counts as verified.
 */
package com.payu.ui.view.customViews

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Q0
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData

import com.ralrazo.astrology.chat.ActionClickListener
import com.ralrazo.astrology.ui.adapters.DispatchingClickListener
import com.payu.base.models.BottomSheetType
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.ui.ColorIds
import com.payu.ui.LayoutIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.ViewIds
import com.payu.ui.model.listeners.BottomSheetValidateApiListener
import com.payu.ui.model.listeners.BottomSheetValidateResultListener
import com.payu.ui.model.listeners.BottomSheetVerificationListener
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.VerificationResultListener
import com.payu.ui.model.models.VerificationResult
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The sheet, verification-result, focus and validate-result callbacks are all implemented here, so
 * one instance owns the views and the reactions to them. The lateinit views exist only after
 * getInflatedView runs, and calling any show method before that throws
 * UninitializedPropertyAccessException.
 */
class PhoneAndUpiSheet (private val fragmentManager: FragmentManager,
private val fragmentTag: String
): RoundedCornerBottomSheet.OnBottomSheetListener, VerificationResultListener, View.OnFocusChangeListener,
    BottomSheetValidateResultListener {

    private lateinit var clPhoneAndUPIView: ConstraintLayout
    private lateinit var clPhoneAndUPIEditView: ConstraintLayout
    private lateinit var clUPISuccessView: ConstraintLayout
    private lateinit var pbPhoneAndUPI: ProgressBar
    private lateinit var tvVerifyBtn: TextView
    private lateinit var tvPhoneAndUPI: TextView
    private lateinit var tvBnplTitle: TextView
    private lateinit var tvUPIName: TextView
    private lateinit var tvOfferView: TextView
    private lateinit var tvMessage: TextView
    private lateinit var tvNumberLabel: TextView
    private lateinit var tvErrorPhoneNumber: TextView
    private lateinit var ivToolTipPhoneAndUPI: ImageView
    private lateinit var ivBnpl: ImageView
    private lateinit var ivEditPhoneAndUPI: ImageView
    private lateinit var viewGreenTickPhone: View
    private lateinit var etPhoneAndUPI: EditText
    private lateinit var btnProceedToPay: Button
    /**
     * These two are nullable and used only through safe calls, so a layout without the save-card
     * row leaves them null instead of failing.
     */
    private var rlSwitchSaveCard: RelativeLayout? = null
    private var switchSaveCard: CheckBox? = null

    /**
     * title, hintText, icon, imageUrl and imageParam are read only in getInflatedView, so they
     * must be set before the sheet is inflated.
     */
    var title: String? = null
    var hintText: String? = null
    var icon: Drawable? = null
    var imageUrl: String? = null
    var imageParam: ImageParam? = null
    /**
     * A non-null upiId makes this a UPI sheet and otherwise the phone path is used. The UPI
     * success view also needs verifiedName to be set.
     */
    var phoneNumber: String? = null
    var upiId: String? = null
    var verifiedName: String? = null
    var messageText: String? = null
    // UPI id in the form handle@provider
    private val upiPattern = Pattern.compile("[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}")
    var offerApplyListener: OfferApplyListener? = null
    var bottomSheetType: BottomSheetType? = null
    var paymentOption: PaymentOption? = null
    var verified = false
    private var showEditIcon: Boolean = true
    /**
     * Starts as null. Null or true lets showPhoneNumber and showUpiView display the stored value,
     * and false sends them to the edit state. showPhoneInput writes false; a successful result or
     * a fixed message writes true. Setting value must happen on the main thread.
     */
    private val verificationState = MutableLiveData<Boolean>()

    var closeCallback: (() -> Unit)? = null

    var verificationListener: BottomSheetVerificationListener? = null
    var validateApiListener: BottomSheetValidateApiListener? = null
    var onClickListener: View.OnClickListener? = null

    /**
     * Builds the sheet and pairs it with the fragment manager and tag, but shows nothing. Views
     * are bound later, when the sheet calls getInflatedView.
     */
    fun createBottomSheet(): BottomSheetParams {
        val bnplBottomSheet =
            RoundedCornerBottomSheet.newInstance(LayoutIds.bnpl_bottom_sheet_layout).apply {
                setListener(this@PhoneAndUpiSheet)
            }
        return BottomSheetParams(fragmentManager, fragmentTag, bnplBottomSheet)
    }

    /**
     * Switches to the editable state and marks the value unverified. If phoneNumber and upiId are
     * both set, both blocks run, and the UPI label, input type, 50-character limit and text win
     * because they come last.
     */
    fun showPhoneInput() {
        clPhoneAndUPIEditView.visibility = View.VISIBLE
        tvVerifyBtn.visibility = View.VISIBLE
        tvNumberLabel.visibility = View.VISIBLE

        clPhoneAndUPIView.visibility = View.GONE
        tvErrorPhoneNumber.visibility = View.GONE
        clUPISuccessView.visibility = View.GONE
        tvOfferView.visibility = View.GONE
        pbPhoneAndUPI.visibility = View.GONE
        tvMessage.visibility = View.GONE
        verificationState.value = false
        phoneNumber?.let { phone ->
            tvNumberLabel.text = tvNumberLabel.context.getString(StringIds.payu_registered_mobile_number)
            etPhoneAndUPI.apply {
                // Input is limited to ten digits on a number keyboard. Verify is enabled for any
                // non-empty number without a length check, so "98765" enables it.
                filters = arrayOf(InputFilter.LengthFilter(10))
                inputType = InputType.TYPE_CLASS_NUMBER
                setText(phone)
            }
            if (phone.isEmpty()) ViewUtils.disableView(tvVerifyBtn)
            else ViewUtils.enableView(tvVerifyBtn)
        }

        upiId?.let {
            etPhoneAndUPI.apply {
                inputType = (InputType.TYPE_CLASS_TEXT
                        or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            }
            tvNumberLabel.text = tvNumberLabel.context.getString(StringIds.payu_upi_id)
            etPhoneAndUPI.apply {
                filters = arrayOf(InputFilter.LengthFilter(50))
                // The stored upiId is written into the field so it can be edited.
                setText(it)
            }
            // `it` is the stored upiId. When it is empty, Verify stays disabled.
            if (it.isNotEmpty()) {
                // Reads the field back rather than the stored value. setText has just applied the
                // 50-character filter, so a 60-character id is cut to 50 before matching. "ab@xy"
                // matches, while "a@xy" (one-character handle) and "ab@x1" (digit in provider)
                // leave Verify disabled.
                val upiId = etPhoneAndUPI.text.toString()
                val upiPattern: Matcher = upiPattern.matcher(upiId)
                if (upiPattern.matches()) ViewUtils.enableView(tvVerifyBtn)
                else ViewUtils.disableView(tvVerifyBtn)
            } else ViewUtils.disableView(tvVerifyBtn)
            // Only the UPI path opens the keyboard; the phone path does not request it.
            ViewUtils.showSoftKeyboard(etPhoneAndUPI)
        }
    }

    /**
     * Shows the stored number read-only with the green tick. A false state or a null phoneNumber
     * falls back to showPhoneInput, and the return stops after that fallback. "9876543210" is
     * shown as "98765-43210", while "123456" stays unchanged because its length is not above 6.
     */
    fun showPhoneNumber() {
        clPhoneAndUPIEditView.visibility = View.GONE
        tvNumberLabel.visibility = View.GONE

        clPhoneAndUPIView.visibility = View.VISIBLE
        viewGreenTickPhone.visibility = View.VISIBLE
        clUPISuccessView.visibility = View.GONE
        tvMessage.visibility = View.GONE
        if (verificationState.value == null || verificationState.value == true) {
            phoneNumber?.let {
                // Longer numbers are shown with a hyphen after the fifth digit
                tvPhoneAndUPI.text = if (it.length > 6)
                    ("${it.substring(
                        0,
                        5
                    )}" + "-" + "${it.substring(5, it.length)}")
                else it
            } ?: kotlin.run { showPhoneInput(); return }
        } else {
            showPhoneInput()
        }
    }

    /**
     * Shows the UPI id with the verified name. The elvis covers both nulls: a null verifiedName
     * makes the inner let, and so the outer let, yield null, which runs showPhoneInput just like a
     * null upiId. When both are set, a ValidateListenerRunnable is posted 300 ms later on the
     * current thread's looper.
     */
    fun showUpiView() {
        clPhoneAndUPIEditView.visibility = View.GONE
        tvNumberLabel.visibility = View.GONE

        clPhoneAndUPIView.visibility = View.VISIBLE
        viewGreenTickPhone.visibility = View.GONE
        tvMessage.visibility = View.GONE
        clUPISuccessView.visibility = View.VISIBLE
        if (showEditIcon) ivEditPhoneAndUPI.visibility = View.VISIBLE
        else ivEditPhoneAndUPI.visibility = View.GONE
        if (verificationState.value == null || verificationState.value == true) {
            upiId?.let {
                verifiedName?.let {
                    tvPhoneAndUPI.text = upiId
                    tvUPIName.text = verifiedName
                    Handler().postDelayed(ValidateListenerRunnable(this, 1), 300)
                }
            } ?: kotlin.run { showPhoneInput() }
        } else {
            showPhoneInput()
        }
    }

    /**
     * Called by the sheet once its layout is inflated. Views are bound first because every later
     * step, including the show methods, reads them.
     */
    override fun getInflatedView(view: View, sheet: RoundedCornerBottomSheet) {
        clPhoneAndUPIView = view.findViewById(ViewIds.clPhoneAndUPIView)
        tvNumberLabel = view.findViewById(ViewIds.tvNumberLabel)
        pbPhoneAndUPI = view.findViewById(ViewIds.pbPhoneAndUPI)
        tvVerifyBtn = view.findViewById(ViewIds.tvVerifyBtn)
        ivToolTipPhoneAndUPI = view.findViewById(ViewIds.ivToolTipPhoneAndUPI)
        etPhoneAndUPI = view.findViewById(ViewIds.etPhoneAndUPI)
        ivBnpl = view.findViewById(ViewIds.ivBnpl)
        tvMessage = view.findViewById(ViewIds.tvMessage)
        ivEditPhoneAndUPI = view.findViewById(ViewIds.ivEditPhoneAndUPI)
        tvBnplTitle = view.findViewById(ViewIds.tvBnplTitle)
        tvErrorPhoneNumber = view.findViewById(ViewIds.tvErrorPhoneNumber)
        tvUPIName = view.findViewById(ViewIds.tvUpiName)
        tvOfferView = view.findViewById(ViewIds.tvOfferView)
        btnProceedToPay = view.findViewById(ViewIds.btnProceedToPay)
        clUPISuccessView = view.findViewById(ViewIds.clUPISuccessView)
        val clEditAndView = view.findViewById<ConstraintLayout>(ViewIds.clEditAndView)
        clPhoneAndUPIEditView = view.findViewById(ViewIds.clPhoneAndUPIEditView)
        tvPhoneAndUPI = view.findViewById(ViewIds.tvPhoneAndUPI)
        viewGreenTickPhone = view.findViewById(ViewIds.viewGreenTickPhone)
        rlSwitchSaveCard = view.findViewById(ViewIds.rlSwitchSaveCard)
        switchSaveCard = view.findViewById(ViewIds.switchSaveCard)
        etPhoneAndUPI.onFocusChangeListener = this

        title?.let {
            tvBnplTitle.text = it
        }
        hintText?.let {
            etPhoneAndUPI.hint = it
        }
        // Both image loads deliver their drawable through a callback, and only the URL load stores
        // it in icon. The icon step below applies an existing drawable at once, and whichever
        // callback runs later replaces the image shown.
        imageUrl?.let {
            SdkUiInitializer.apiLayer?.getBitmapImageFormURL(it) {
                icon = it
                ivBnpl.setImageDrawable(it)
            }
        }

        imageParam?.let { SdkUiInitializer.apiLayer?.getImageForPaymentOption(it) {
                ivBnpl.setImageDrawable(it)
        } }

        icon?.let {
            ivBnpl.setImageDrawable(it)
        }

        btnProceedToPay.context.let {
            ViewUtils.updateBackgroundColor(
                it,
                btnProceedToPay,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                ColorIds.one_payu_colorPrimary,
            )
            // Posts a ValidateListenerRunnable 300 ms after inflation on the current thread's
            // looper.
            Handler().postDelayed(ValidateListenerRunnable(this, 0), 300)
        }
        // Tints the progress spinner with BlendModeColorFilter on API 29 and above, and with the
        // PorterDuff overload on older versions. A configured primaryColor must be a string
        // Color.parseColor accepts, such as "#RRGGBB", or it throws. Without one, the colour
        // resource is used.
        SdkUiInitializer.apiLayer?.config?.primaryColor?.let {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                pbPhoneAndUPI.indeterminateDrawable.colorFilter = BlendModeColorFilter(Color.parseColor(it),
                    BlendMode.SRC_ATOP)
            }
            else pbPhoneAndUPI.indeterminateDrawable.setColorFilter(Color.parseColor(it), PorterDuff.Mode.SRC_ATOP)
        }
            ?: run {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    pbPhoneAndUPI.indeterminateDrawable.colorFilter = BlendModeColorFilter(
                        pbPhoneAndUPI.context.resources.getColor(ColorIds.one_payu_colorPrimary),
                        BlendMode.SRC_ATOP
                    )
                } else {
                    pbPhoneAndUPI.indeterminateDrawable.setColorFilter(
                        pbPhoneAndUPI.context.resources.getColor(
                            ColorIds.one_payu_colorPrimary
                        ), PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
        ViewUtils.updateButtonTextColor(
            btnProceedToPay,
            SdkUiInitializer.apiLayer?.config?.baseTextColor,
        )
        // Sets the first screen in order of precedence. A message hides all input and marks the
        // state verified; otherwise a non-null upiId gives the UPI view; otherwise the phone view
        // is shown.
        if (messageText != null) {
            clPhoneAndUPIEditView.visibility = View.GONE
            tvVerifyBtn.visibility = View.GONE
            clPhoneAndUPIView.visibility = View.GONE
            tvErrorPhoneNumber.visibility = View.GONE
            clUPISuccessView.visibility = View.GONE
            tvOfferView.visibility = View.GONE
            pbPhoneAndUPI.visibility = View.GONE
            tvNumberLabel.visibility = View.GONE
            tvMessage.visibility = View.VISIBLE
            verificationState.value = true
            messageText?.let {
                tvMessage.text = it
            }
        }
        else if (upiId != null) showUpiView()
        else showPhoneNumber()
        // The row is shown and checked only when quick pay and its bottom sheet are enabled and
        // Utils.isSiTxn() is false. Otherwise it is hidden and unchecked, so the box is never left
        // checked while hidden.
        rlSwitchSaveCard?.let {
            if(InternalConfig.isQuickPayEnabled && InternalConfig.isQuickPayBottomSheetEnabled
                && !Utils.isSiTxn()) {
                it.visibility = View.VISIBLE
                switchSaveCard?.isChecked = true
            }
            else {
                it.visibility = View.GONE
                switchSaveCard?.isChecked = false
            }
        }

        // Listeners are attached after the first screen is set, so the setText calls made above by
        // showPhoneInput do not reach the text watcher.
        tvVerifyBtn.setOnClickListener(DispatchingClickListener(28, this, view))
        etPhoneAndUPI.addTextChangedListener(Q0(this, 2))
        btnProceedToPay.setOnClickListener(DispatchingClickListener(29, sheet, this))
        ivEditPhoneAndUPI.setOnClickListener(ActionClickListener(this, 21))
        // Observes verificationState with the fragment's view lifecycle, so the observer stops
        // with that view. If no fragment is found under fragmentTag, nothing observes it.
        val frag = fragmentManager.findFragmentByTag(fragmentTag)
        frag?.viewLifecycleOwner?.let {
            verificationState.observe(it, ViewStateObserver(this, 0))
        }
    }

    override fun bottomSheetAttach() {

    }

    /**
     * Closing is delegated to closeCallback; with none set, closing does nothing here.
     */
    override fun handleBottomSheetClose() {
        closeCallback?.invoke()
    }

    /**
     * Applies only to BNPL and EMI sheets. An auto-applied selected offer is removed, and the
     * payment option deselected, only while removeOfferIfNeeded is true. The flag is then reset to
     * true in every case, so setting it false spares the offer for one detach only.
     */
    override fun bottomSheetDetach() {
        when (bottomSheetType) {
            BottomSheetType.BNPL, BottomSheetType.EMI -> {
                InternalConfig.selectedOfferInfo?.let {
                    InternalConfig.selectedOfferInfo?.apply {
                        if (isAutoApply) {
                            if (InternalConfig.removeOfferIfNeeded) {
                                InternalConfig.setPaymentOptionSelected(false)
                                offerApplyListener?.removeOffer(true)
                            }
                        }
                    }
                }
                InternalConfig.removeOfferIfNeeded = true
            }
            else -> {}
        }
    }

    /**
     * Only the input field is handled, and other views are ignored. Gaining focus paints the
     * primary stroke, clears any error left by onResult and brings back Verify. Losing focus sets
     * the neutral stroke resource.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (view?.id) {
            ViewIds.etPhoneAndUPI -> {
                if (hasFocus) {
                    view.context.let {
                        ViewUtils.updateStrokeColor(it,
                            clPhoneAndUPIEditView,
                            SdkUiInitializer.apiLayer?.config?.primaryColor,
                            ColorIds.one_payu_colorPrimary,
                            )

                    }
                    tvErrorPhoneNumber.visibility = View.GONE
                    ivToolTipPhoneAndUPI.visibility = View.GONE
                    pbPhoneAndUPI.visibility = View.GONE
                    tvVerifyBtn.visibility = View.VISIBLE
                } else
                    view.context.let {
                        ViewUtils.updateStrokeColor(it, clPhoneAndUPIEditView, ColorIds.payu_color_338f9dbd)
                    }
            }
        }
    }

    /**
     * On success the state is marked verified. An empty result shows the phone number, and a
     * non-empty result is stored as the verified UPI name. On failure the field stays editable
     * with the error text, tooltip and error stroke, and verificationState is left unchanged.
     */
    override fun onResult(results: VerificationResult) {
        if (results.status) {
            verificationState.value = true
            if (results.result.isEmpty())
                showPhoneNumber()
            else {
                verifiedName = results.result
                showUpiView()
            }
        } else {
            val errorMessage = results.errorMessage
            clPhoneAndUPIView.visibility = View.GONE
            clUPISuccessView.visibility = View.GONE
            pbPhoneAndUPI.visibility = View.GONE
            tvVerifyBtn.visibility = View.GONE
            tvErrorPhoneNumber.text = errorMessage
            ivToolTipPhoneAndUPI.contentDescription = errorMessage
            clPhoneAndUPIEditView.context?.let {
                ViewUtils.updateStrokeColor(it, clPhoneAndUPIEditView, ColorIds.payu_color_de350b)

            }
            tvNumberLabel.visibility = View.VISIBLE
            clPhoneAndUPIEditView.visibility = View.VISIBLE
            ivToolTipPhoneAndUPI.visibility = View.VISIBLE
            tvErrorPhoneNumber.visibility = View.VISIBLE
            // Clearing focus and hiding the keyboard leaves the error in view. Focusing the field
            // again runs onFocusChange, which hides the error.
            etPhoneAndUPI.clearFocus()
            ViewUtils.hideSoftKeyboard(etPhoneAndUPI)
        }
    }

    /**
     * Only true shows the offer view; false leaves its visibility as it was.
     */
    override fun onValidateResultListener(status: Boolean) {
        if(status){
            tvOfferView.visibility = View.VISIBLE
        }
    }
}
