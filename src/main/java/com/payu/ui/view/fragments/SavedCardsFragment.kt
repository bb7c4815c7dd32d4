/*
 * Shows a user's saved payment cards and forwards the user's actions on them to two view models.
 * onCreate reads the fragment arguments (card list and mode flags). onCreateView then binds the
 * views. It takes an activity-scoped PaymentActivityViewModel and builds a fragment-scoped
 * PaymentViewModel from the card list, registers numbered FragmentLiveDataObserver instances and
 * seeds header values. It also wires clicks and installs a SavedCardsListAdapter whose callbacks
 * land in the listener methods below. Deleting a card opens a RoundedCornerBottomSheet, which this
 * fragment fills in getInflatedView from the option recorded in onDeleteClicked. The static
 * ViewUtils card heights are written by a layout listener and reset to zero in onDestroy.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.payu.base.models.ImageParam
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.SavedCardsListAdapter
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.PaymentActivityViewModel
import com.payu.ui.viewmodel.PaymentViewModel
import com.payu.ui.viewmodel.CardViewModelFactory

import java.util.ArrayList
import java.util.HashMap

/**
 * Acts as the click handler, bottom-sheet listener and adapter listener at once, so every list row
 * action arrives here. Its behaviour depends on the arguments read in onCreate: normal mode or
 * manage mode, and add-card header shown or hidden.
 */
class SavedCardsFragment : Fragment(), View.OnClickListener, RoundedCornerBottomSheet.OnBottomSheetListener, SavedCardsListAdapter.SavedOptionsListener {
    var rcvSavedCards: RecyclerView? = null
    var rlTransparent: ConstraintLayout? = null
    var viewMoreCards: ConstraintLayout? = null
    var tvViewMoreCards: TextView? = null
    var rlHeaderAddNewCard: ConstraintLayout? = null
    var tvSavedCards: TextView? = null
    var tvSubTitle: ConstraintLayout? = null
    var tvTitle: TextView? = null
    var tvManage: TextView? = null
    var rlManageSavedOptions: Group? = null
    var tvAccessSavedOption: TextView? = null
    /**
     * Set from the "should_hide_add_card" argument; when true, the add-new-card header is hidden.
     */
    var hideAddCard: Boolean = false
    /**
     * Stays "Cards" unless the "initiated_from" argument is present; it selects the header
     * subtitle and whether a balance request is sent on view creation.
     */
    var initiatedFrom: String = "Cards"
    var clOffer: ConstraintLayout? = null
    var tvRemoveOffer: TextView? = null
    var tvOfferDetails: TextView? = null
    var tvOfferTitle: TextView? = null
    var tvOfferDiscount: TextView? = null

    /**
     * Kept so the No button in the delete sheet can cancel the same sheet that onDeleteClicked
     * showed.
     */
    var bottomSheet: RoundedCornerBottomSheet? = null
    var pendingHeight: Int? = null
    var pendingCount = 0


    var activityViewModel: PaymentActivityViewModel? = null
    var savedCardsViewModel: PaymentViewModel? = null

    /**
     * Starts empty and is replaced in onCreate by the argument list, so it must be filled before
     * onCreateView passes it to the view model factory.
     */
    var savedCards: ArrayList<PaymentMode> = ArrayList()
    var rvAdapter: SavedCardsListAdapter? = null
    /**
     * True only for the instance opened from the Manage action; it hides the add-card header and
     * switches the view model into manage mode on creation.
     */
    var showManageCards = false

    var menuCallback: PopupMenu.OnMenuItemClickListener? = null

    /**
     *
     * @param inflater : layout Inflater
     * @param container : If non-null, this is the parent view that the fragment's UI should be attached to. The fragment should not add the view itself, but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState : If non-null, this fragment is being re-constructed from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_card, container, false)
        rcvSavedCards = view?.findViewById(R.id.rcvSavedCards)
        rlTransparent = view?.findViewById(R.id.rvTransparent)
        viewMoreCards = view?.findViewById(R.id.viewMoreCards)
        tvManage = view?.findViewById(R.id.tvManage)
        tvViewMoreCards = view?.findViewById(R.id.viewMoreCardsText)
        rlHeaderAddNewCard = view?.findViewById(R.id.rlHeaderAddNewCard)
        rlManageSavedOptions = view?.findViewById(R.id.rlManageSavedOptions)
        tvSavedCards = view?.findViewById(R.id.tvSavedCardTxt)
        tvTitle = view.findViewById(R.id.tv_si_summary_title)
        tvSubTitle = view.findViewById(R.id.tv_si_summary_title_layout)
        tvAccessSavedOption = view.findViewById(R.id.tvAccessSavedOption)
        val clOtherOption = view.findViewById<ConstraintLayout>(R.id.clOtherOption)
        tvOfferTitle = view.findViewById(R.id.tvOfferTitle)
        tvOfferDetails = view.findViewById(R.id.tvOfferDetails)
        tvOfferDiscount = view.findViewById(R.id.tvOfferDisc)
        tvRemoveOffer = view.findViewById(R.id.tvRemoveOfferButton)
        clOffer = view.findViewById(R.id.changeOfferOption)

        tvManage?.setOnClickListener(this)
        tvRemoveOffer?.setOnClickListener(this)

        // The view models are created only while the activity exists and is not finishing or
        // destroyed; otherwise they stay null and every later `?.` call on them does nothing.
        activity?.let {
            if (!(!it.isFinishing && !it.isDestroyed)) {
                return@let
            }
            activity?.let {
                // Scoped to the activity, so this instance is the same one the activity and its
                // other fragments get from ViewModelProvider.
                activityViewModel = ViewModelProvider(it).get(PaymentActivityViewModel::class.java)
            } ?: run {
                throw Exception("Invalid Activity")
            }
            val map = HashMap<String, Any?>()
            // The card list is handed to CardViewModelFactory under the same key used for the
            // fragment argument.
            map["PayUSavedCards"] = savedCards

            val factory = CardViewModelFactory(activity?.application, map)
            // Scoped to this fragment's ViewModelStore: the factory only builds the model the
            // first time, and later calls return the existing instance.
            savedCardsViewModel = ViewModelProvider(this,factory).get(PaymentViewModel::class.java)
        }

        // Runs on every layout pass and is never removed. With a 2000 px display and an 1800 px
        // content view, savedCardHeight becomes -200 and savedCardHeightWithAddCard becomes 2000 -
        // (-200) = 2200.
        rlTransparent?.viewTreeObserver?.addOnGlobalLayoutListener {
            val deviceHeight: Int = resources.displayMetrics.heightPixels
            val screenHeight: Int =
                requireActivity().findViewById<View>(Window.ID_ANDROID_CONTENT).measuredHeight
            ViewUtils.savedCardHeight = screenHeight - deviceHeight
            ViewUtils.savedCardHeightWithAddCard = deviceHeight - (screenHeight - deviceHeight)
        }

        // Each registration hands this fragment a different integer code (0 to 22, with 17 unused
        // here). The observer uses that code to route the value back into this fragment.
        savedCardsViewModel?.showLastUsedCard?.observe(
            this,
            FragmentLiveDataObserver(this, 18)
        )
        savedCardsViewModel?.showMoreCards?.observe(
            this,
            FragmentLiveDataObserver( this, 6)
        )
        savedCardsViewModel?.viewByVisibility?.observe(
            this,
            FragmentLiveDataObserver( this, 9)
        )
        savedCardsViewModel?.showManageSaveOption?.observe(
            this,
            FragmentLiveDataObserver( this, 10)
        )
        savedCardsViewModel?.showAddCardTitle?.observe(
            this,
            FragmentLiveDataObserver( this, 11)
        )
        // Observers bound to viewLifecycleOwner stop receiving values once the view is destroyed,
        // unlike those bound to the fragment itself.
        savedCardsViewModel?.offerDetailsLiveData?.observe(
            viewLifecycleOwner,
            FragmentLiveDataObserver( this, 12)
        )
        savedCardsViewModel?.removeOfferLiveData?.observe(
            viewLifecycleOwner,
            FragmentLiveDataObserver( this, 13)
        )
        savedCardsViewModel?.saveCardCheckboxVisibility?.observe(
            this,
            FragmentLiveDataObserver( this, 14)
        )
        savedCardsViewModel?.addCardLevelOffer?.observe(
            this,
            FragmentLiveDataObserver( this, 15)
        )
        savedCardsViewModel?.showOffers?.observe(
            this,
            FragmentLiveDataObserver( this, 16)
        )
        savedCardsViewModel?.offerAppliedLiveData?.observe(
            viewLifecycleOwner,
            FragmentLiveDataObserver( this, 19)
        )
        savedCardsViewModel?.offerInfoLiveData?.observe(
            this,
            FragmentLiveDataObserver( this, 20)
        )

        savedCardsViewModel?.showTpvToast?.observe(this, FragmentLiveDataObserver( this, 21))

        savedCardsViewModel?.submitBtnText?.observe(this, FragmentLiveDataObserver( this, 22))

        savedCardsViewModel?.openEditModeClickLiveData?.observe(this,  FragmentLiveDataObserver( this, 0))
        savedCardsViewModel?.doneBtnClickLiveData?.observe(this, FragmentLiveDataObserver(this, 1))
        savedCardsViewModel?.accessSavedOptionLiveData?.observe(this, FragmentLiveDataObserver(this, 2))
        savedCardsViewModel?.headerSubTitleLiveData?.observe(this, FragmentLiveDataObserver(this, 3))

        // The passcode and try-count streams come from the shared activity view model rather than
        // the fragment's own model.
        activityViewModel?.let {
            it.showPasscode?.observe(
                viewLifecycleOwner,
                FragmentLiveDataObserver(this, 4)
            )
        }

        activityViewModel?.let {
            it.userTryCount?.observe(
                viewLifecycleOwner,
                FragmentLiveDataObserver(this, 5)
            )
        }

        savedCardsViewModel?.collapsibleCardState?.observe(
            viewLifecycleOwner,
            FragmentLiveDataObserver(this, 7)
        )
        savedCardsViewModel?.removeCivDiscountLiveData?.observe(
            viewLifecycleOwner,
            FragmentLiveDataObserver(this, 8)
        )

        // The values are set after the observers are attached, so they reach the UI once the owner
        // is started. For "Cards", the subtitle becomes payu_add_new_card_small. Either known
        // initiator value sets viewByVisibility to false, and any other value leaves both
        // untouched.
        savedCardsViewModel?.let {
            if (initiatedFrom == "Cards") {
                it.headerSubTitleLiveData.value = it.context.getString(R.string.payu_add_new_card_small)
            } else if (initiatedFrom == "Sodexo") {
                it.headerSubTitleLiveData.value = it.context.getString(R.string.payu_add_new_sodexo_card_small)
            }

            if (initiatedFrom == "Cards")
                it.viewByVisibility.value = false

            else if (initiatedFrom == "Sodexo")
                it.viewByVisibility.value = false
        }

        // In manage mode, manageOptionClick runs first, and then the last-used card, more-cards,
        // add-card title and manage-option flags are all set to true.
        if (showManageCards){
            savedCardsViewModel?.let {
                it.manageOptionClick()
                it.showLastUsedCard.value = true
                it.showMoreCards.value = true
                it.showAddCardTitle.value = true
                it.showManageSaveOption.value = true
            }
        }

        // The balance result is delivered to the fragment's view model through the callback; the
        // same request is repeated by fetchSodexoBalance.
        if (initiatedFrom == "Sodexo"){
            savedCardsViewModel?.let {
                SdkUiInitializer.apiLayer?.getBalanceFromSodexo { response ->
                    it.onSodexoBalanceFetched(response)
                }
            }
        }

        viewMoreCards?.setOnClickListener {
            savedCardsViewModel?.toggleViewMoreCardsVisibility()
        }

        rlHeaderAddNewCard?.setOnClickListener {
            savedCardsViewModel?.onAddNewCardClick()
        }

        // The header is hidden both when the arguments ask for it and in manage mode.
        if (hideAddCard || showManageCards){
                rlHeaderAddNewCard?.visibility = View.GONE
            }else{
                rlHeaderAddNewCard?.visibility = View.VISIBLE
            }

        if (activity != null && !(activity?.isFinishing == true || activity?.isDestroyed == true)) {

            rcvSavedCards?.layoutManager = activity?.let {
                LinearLayoutManager(
                    it
                )
            }

            // The adapter starts with an empty list and uses this fragment as its listener for row
            // actions.
            rvAdapter = SavedCardsListAdapter(this, ArrayList())
            rcvSavedCards?.adapter = rvAdapter
        }

        return view
    }

    /**
     *
     * @param savedInstanceState : If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Argument keys here match the ones written by onClick when it opens the manage-mode
        // instance.
        arguments?.let {
            var payuSavedCardsArray = it.getParcelableArrayList<PaymentMode>("PayUSavedCards")
            hideAddCard = it.getBoolean("should_hide_add_card")
            // Only a present "initiated_from" overrides the "Cards" default; toString turns a
            // stored null string into the text "null".
            if (it.get("initiated_from") != null){
                initiatedFrom = it.getString("initiated_from").toString()
            }
            showManageCards = it.getBoolean("should_show_manage_cards")

            // When the argument list is missing, the empty list from the field initializer is
            // kept.
            payuSavedCardsArray?.let {
                savedCards = it
            }
        }
    }

    /**
     *
     * @param view : View
     */

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.tvManage ->{
                // Opens the manage screen only while the activity is alive and at least one saved
                // card exists.
                if (!(activity == null || activity?.isFinishing!!)) {
                    if (savedCards != null && savedCards.size > 0) {
                        activityViewModel?.loadFragmentLiveData?.let { loadFragmentLiveData ->
                            val fragmentModel = FragmentModel()
                            // a new instance of this fragment, opened in manage mode
                            val fragment = SavedCardsFragment()
                            val bundle = Bundle()
                            // Passes the view model's current savedCardsList rather than this
                            // fragment's field, so the new instance starts from the model's view
                            // of the cards.
                            bundle.putParcelableArrayList("PayUSavedCards", savedCardsViewModel?.savedCardsList)
                            bundle.putBoolean("should_hide_add_card", hideAddCard)
                            // No "initiated_from" is written, so the new instance falls back to
                            // "Cards".
                            bundle.putBoolean("should_show_manage_cards", true)
                            fragment.arguments = bundle
                            fragmentModel.fragment = fragment
                            // Logs the manage action with the type of the first saved card.
                            AnalyticsUtils.logManageCard(
                                activity?.applicationContext,
                                "Manage Cards",
                                if (savedCards == null) null else savedCards[0]?.type
                            )
                            // Posting to the activity's LiveData hands the new fragment to the
                            // activity for loading; this fragment does not commit a transaction
                            // itself.
                            loadFragmentLiveData.value = fragmentModel
                        }
                    }
                }
            }

            // Both flags are passed as false to the activity view model's offer view.
            R.id.tvRemoveOfferButton -> (activityViewModel)?.showChangeOfferView(false, false)
        }
    }


    /**
     *
     * @param type : will have user value regarding payment type
     * @param paymentOption : will have payment option
     */
    override fun showBottomSheet(type: PaymentType, paymentOption: PaymentOption?) {
        // Bottom-sheet requests from the list are forwarded unchanged to the activity view model.
        activityViewModel?.openBottomSheet(type, paymentOption)
    }

    /**
     *
     * @param mode : will have saved cards option
     */

    override fun quickOptionSelected(mode: PaymentMode) {
        // A quick selection from the list is forwarded to the activity view model.
        activityViewModel?.onQuickOptionSelected(mode)
    }


    /**
     * Clears the shared heights so a later instance does not read values measured for this one;
     * the layout listener sets them again.
     */
    override fun onDestroy() {
        super.onDestroy()
        ViewUtils.savedCardHeight = 0
        ViewUtils.savedCardHeightWithAddCard = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The snackbar and progress dialog are dismissed with the view so they do not outlive it.
        ViewUtils.dismissSnackBar()
        ViewUtils.hideProgressDialog()
    }

    /**
     *
     * @param view : view for bottomSheet
     * @param bsDialog : will have dialog
     */

    override fun getInflatedView(view: View, bsDialog: RoundedCornerBottomSheet) {
        // Fills the delete-confirmation sheet.
        val imageView = view.findViewById<ImageView>(R.id.ivCardIssuerIcon)
        val textView01 = view.findViewById<TextView>(R.id.tvBankName)
        val textView02 = view.findViewById<TextView>(R.id.tvCardScheme)
        val textView03 = view.findViewById<TextView>(R.id.tvCardNumber)
        val yesTextBtn = view.findViewById<TextView>(R.id.tvYes)
        val noBackgroundBtn = view.findViewById<Button>(R.id.btnNo)

        ViewUtils.updateBackgroundColor(
            requireContext(),
            noBackgroundBtn,
            SdkUiInitializer.apiLayer?.config?.primaryColor,
            R.color.one_payu_colorPrimary
        )
        ViewUtils.updateButtonTextColor(noBackgroundBtn, SdkUiInitializer.apiLayer?.config?.baseTextColor)
        // Reads the option stored by onDeleteClicked; if it is null, nothing is filled and neither
        // button gets a listener.
        val selectedSavedCardOption = savedCardsViewModel?.selectedSavedCardOption

        selectedSavedCardOption?.let {
            // The card number is formatted together with its card scheme.
            textView03.text = Utils.getFormattedString(it.cardNumber, it.cardBinInfo?.cardScheme)

            // Shows the bank name unless it is null, empty or the literal text "null" in any case
            // with surrounding spaces. For example, " NULL " hides the line.
            if (!((selectedSavedCardOption.bankName.isNullOrEmpty()) || (selectedSavedCardOption.bankName!!.trim()
                    .equals("null", ignoreCase = true)))) {
                textView01.text = selectedSavedCardOption.bankName
            } else {
                textView01.visibility = View.GONE
            }

            textView02.text = selectedSavedCardOption.cardBinInfo?.cardType?.typeName
            textView02.visibility = View.VISIBLE

            val imageParams = ImageParam(selectedSavedCardOption, true, R.drawable.payu_cards_placeholder)
            // The icon is loaded asynchronously and set when the callback fires, with
            // payu_cards_placeholder as the fallback drawable.
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(imageParams){ vectorDrawableCompat: VectorDrawableCompat? ->
                    imageView.setImageDrawable(vectorDrawableCompat)
                }


            // Yes dismisses the dialog and then the sheet. An IllegalStateException from the
            // second dismiss is ignored so the edit-mode calls below still run with the selected
            // option.
            yesTextBtn.setOnClickListener {
                bsDialog.requireDialog().dismiss()
                try {
                    bsDialog.dismiss()
                } catch (exception: IllegalStateException) {
                    // do nothing in this case
                }
                activityViewModel?.openEditModeFromSetting(toShowDeleteSavedCardDialog = false, savedCardOption = selectedSavedCardOption)
                activityViewModel?.openSettingMode(false)
            }

            // No closes the sheet through the stored bottomSheet field. showManageCards is reset
            // only if dismiss does not throw.
            noBackgroundBtn.setOnClickListener {
                bottomSheet?.requireDialog()?.cancel()
                bottomSheet?.requireDialog()?.dismiss()
                try {
                    bottomSheet?.dismiss()
                    showManageCards = false
                } catch (exception: IllegalStateException) {
                    // do nothing in this case
                }
            }

        }
    }

    /**
     * Sends no request when the option has no payment type. The card token is sent only for a
     * SavedCardOption and is null otherwise.
     */
    override fun validateOffer(paymentOption: PaymentOption) {
        savedCardsViewModel?.let {
            val bankCode: String? = paymentOption.bankName
            val paymentType = paymentOption.paymentType?.name
            val cardToken = (paymentOption as? SavedCardOption)?.cardToken
            if (paymentType != null) {
                // Marks the offer as applied before the request, with the view model passed as the
                // result listener.
                it.offerAppliedLiveData.value = Event(true)
                SdkUiInitializer.apiLayer?.validateOfferDetails(
                    paymentType,
                    null,
                    bankCode,
                    cardToken,
                    it
                )
            }
        }
    }

    /**
     * The sheet is shown only while the activity is alive, but the selection is recorded either
     * way.
     */
    override fun onDeleteClicked(i: Int, savedCardOption: SavedCardOption) {
        val layoutId = R.layout.layout_delete_saved_option
        if (!(activity == null || activity?.isFinishing!! || activity?.isDestroyed!!)) {
            bottomSheet = RoundedCornerBottomSheet.newInstance(layoutId)
            bottomSheet?.show(requireActivity().supportFragmentManager, "savedCardBottomSheet")
            bottomSheet?.setListener(this)
        }

        savedCardsViewModel?.let {
            // Records the option and its token on the view model for getInflatedView and the later
            // delete call.
            it.selectedSavedCardOption = savedCardOption
            it.deleteCardToken = savedCardOption.cardToken
        }
    }

    /**
     * Attach, detach and close events of the sheet need no handling in this fragment.
     */
    override fun bottomSheetAttach() {
    }

    override fun bottomSheetDetach() {
    }

    override fun handleBottomSheetClose() {
    }

    /**
     * Repeats the balance request made in onCreateView and sends the response to the fragment's
     * view model.
     */
    override fun fetchSodexoBalance() {
        savedCardsViewModel?.let {
            SdkUiInitializer.apiLayer?.getBalanceFromSodexo { response ->
                it.onSodexoBalanceFetched(response)
            }
        }
    }

}
