/*
 * Shows one item's detail screen: a header, image, title, category and price, plus benefit,
 * process and FAQ lists, and a pay button that opens a payment sheet. The flow starts in
 * onViewCreated, which shows a progress dialog, fills the two fixed lists, and registers observers
 * and collectors. The session observer on the activity-scoped HomeViewModel computes the price
 * into paymentFields, fills the views, hides the dialog and enables the button. The pay button
 * then calls showPaymentSheet, which reads paymentFields, so the sheet is only meaningful once a
 * session status has arrived.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.ralrazo.astrology.chat.ChatActivityCallback
import com.ralrazo.astrology.chat.LambdaObserverAdapter
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.GenericResponseNew
import com.ralrazo.astrology.data.network.response.WalletOrderCompleteModel
import com.ralrazo.astrology.data.network.response.custom.ItemTypeModel
import com.ralrazo.astrology.data.network.response.custom.ItemTypeModelData
import com.ralrazo.astrology.data.network.response.custom.PaymentFieldsObject
import com.ralrazo.astrology.data.repositories.fragment.FaqListingFlow
import com.ralrazo.astrology.databinding.FragmentItemDescriptionBinding
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.common.ItemTypeAdapter
import com.ralrazo.astrology.ui.commonViewModel.AstrologerListViewModel
import com.ralrazo.astrology.ui.dialogs.PaymentBottomSheet
import com.ralrazo.astrology.ui.fragments.astroListing.AstroListingCallback
import com.ralrazo.astrology.ui.fragments.faq.faqListing.FaqListingViewModel
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.ProductCategory
import com.ralrazo.astrology.utils.ServiceType
import com.ralrazo.astrology.utils.loadUrlInto
import kotlinx.coroutines.launch

class ItemDescriptionFragment : Fragment() {
    /**
     * Supplies the header that onViewCreated pushes into the shared home view model.
     */
    private val navArgs: com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription.ItemDescriptionFragmentArgs by navArgs()
    val benefitsAdapter by lazy {
        ItemTypeAdapter(true,ProductCategory.PUJA)
    }


    val faqAdapter by lazy {
        ItemTypeAdapter(false,ProductCategory.PUJA)
    }

    /**
     * Both lists are owned by this fragment and outlive its view, so each is cleared before it is
     * refilled; otherwise a recreated view would show the entries twice.
     */
    val benefitItems = ArrayList<ItemTypeModelData>()
    val faqItems= ArrayList<ItemTypeModelData>()
    /**
     * Inflated lazily once per fragment instance, so the same binding and root view are reused if
     * the view is recreated.
     */
    val binding by lazy {
        FragmentItemDescriptionBinding.inflate(layoutInflater)
    }
    private val itemDescriptionViewModel: ItemDescriptionViewModel by viewModels()
    val faqViewModel: FaqListingViewModel by viewModels()
    val commonViewModel: AstrologerListViewModel by viewModels()
    /**
     * Scoped to the activity, so its session status and message are shared with HomeActivityNew
     * rather than owned here.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Written by the session observer and read by showPaymentSheet; it holds whatever the last
     * non-null session status produced.
     */
    val paymentFields = PaymentFieldsObject()



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the lazily built root, which ignores the inflater and container that are passed
        // in.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header from the navigation arguments becomes the activity's shared message value,
        // shown outside this fragment.
        homeViewModel.messageLiveData.value = navArgs.header
        (activity as HomeActivityNew).showProgressDialog()

        binding.serviceBenefitsRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Nested scrolling is off so these lists scroll with the page that contains them
            // instead of on their own.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = benefitsAdapter
        }

        binding.serviceProcessRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = faqAdapter
        }

        // Fixed entries fill the benefits list; it is refilled on each onViewCreated call.
        benefitItems.clear()
        benefitItems.add(ItemTypeModelData("For Resolving Legal Battles","This is the testing data.This is the testing data This is the testing data. This is the testing data. This is the testing data This is the testing data."))
        benefitItems.add(ItemTypeModelData("For Resolving Legal Battles","This is the testing data.This is the testing data This is the testing data."))
        var model= ItemTypeModel(ProductCategory.PUJA,benefitItems)
        benefitsAdapter.setItemTypeModel(model)


        faqItems.clear()
        faqItems.add(ItemTypeModelData("For Resolving Legal Battles","This is the testing data.This is the testing data This is the testing data. This is the testing data. This is the testing data This is the testing data."))
        faqItems.add(ItemTypeModelData("For Resolving Legal Battles","This is the testing data.This is the testing data This is the testing data."))
        var faqModel= ItemTypeModel(ProductCategory.PUJA,faqItems)
        faqAdapter.setItemTypeModel(faqModel)

        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        binding.serviceFaqRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            isVerticalFadingEdgeEnabled = true
            // The guard keeps a reused binding from stacking a second divider each time the view
            // is created again.
            if (itemDecorationCount == 0) addItemDecoration(dividerItemDecoration)
        }

        // Null session values are ignored, so the progress dialog stays up and the pay button is
        // not enabled until real data arrives.
        homeViewModel.sessionStatusData.observe(viewLifecycleOwner, LambdaObserverAdapter(17,{
            it as AstroListResponseDataService?


            var countryConfigData = AppHelper.getConfigFromPref()
            // A missing config turns into the text "null", which is not "0", so the MRP branch is
            // taken by default.
            val orgSaleOnPrice_Config= countryConfigData?.orgSaleOnPrice_Config.toString()
            if(it!=null) {
                if (orgSaleOnPrice_Config == "0") //0 for NetRate
                {
                    paymentFields.varBaseAmount = it.netRate
                } else //otherwise MRP, which includes tax
                {
                    paymentFields.varMrpAmount=it.MRP
                    // MRP includes tax, so the base is recovered from it: an MRP of 118 with a tax
                    // percent of 18 gives 118 * 100 / 118 = 100.
                    paymentFields.varBaseAmount = paymentFields.varMrpAmount * 100 / (100+it.taxPercent)
                }
                paymentFields.varTaxPercent = it.taxPercent
                paymentFields.varTaxId = it.taxLedgerId
                paymentFields.varTaxAmount = (paymentFields.varTaxPercent/100)*paymentFields.varBaseAmount
                // The final amount is the base plus its tax share; only the base is shown and
                // passed on.
                paymentFields.varFinalAmount = paymentFields.varBaseAmount + paymentFields.varTaxAmount


                binding.serviceItemTitleTv.text = it.itemName
                binding.serviceItemDescriptionTv.text = it.itemDescription
                binding.serviceItemCategoryTv.text =
                    it.parentCategoryName + ", " + it.categoryName
                binding.serviceItemAmountTv.text =
                    it.countrySymbol + paymentFields.varBaseAmount.toString()

                binding.serviceItemIv.loadUrlInto(it.imagePath)
                (activity as HomeActivityNew).hideProgressDialog()
                // The button is enabled only here, after paymentFields has been filled from a
                // non-null session.
                binding.serviceItemPayNowBtn.isEnabled =true
            }
        }))

        lifecycleScope.launch {
            // Collection runs in the fragment's lifecycleScope, not the view's, and each FAQ state
            // is handed to the shared handler.
            faqViewModel.state.collect { FaqDataIgnoringHandler.instance(it) }
        }


        // Handles an order result: on Success with status true it hides the dialog, marks the
        // logout status, stores the order id and ends the consultation; any other Success shows
        // the message, and a non-Success goes to AppHelper.showError.
        commonViewModel.loading.observe(viewLifecycleOwner, LambdaObserverAdapter(17,{
            var base = it as NetworkBase?
            if (base != null) {
                if (base is Success) {
                    val body = base.data as WalletOrderCompleteModel?
                    if (body?.status == true) {
                        (context as BaseActivity).hideProgressDialog()
                        // The double-bang assumes MyApp.logoutStatus has already been set up
                        // elsewhere; if it has not, this line throws.
                        MyApp.logoutStatus!!.setValue(true)

                        commonViewModel.clearResults()
                        MyApp.fcmToken = body.data.orderId.toString()

                        val sessionStatus = homeViewModel.sessionStatusData.value as AstroListResponseDataService?
                        val groupSevice = if (sessionStatus?.groupType == 3) ServiceType.CALL else ServiceType.CHAT

                        // The consultation is ended with the appointment and order ids from the
                        // order result and a zero duration.
                        commonViewModel.endConsultation(
                            body.data.appointmentId.toString(), body.data.orderId.toString(),
                            "00:00:00",
                            ""
                        )
                    } else {
                        (context as BaseActivity).showCommonDialog(body?.message ?: "", "Ok",false, true)
                    }
                } else {
                    AppHelper.showError(base, activity)
                }
                // Results are cleared after every non-null result, whether it succeeded or not.
                commonViewModel.clearResults()
            }
        }))

        // A Success shows its message as a toast whether status is true or false; anything else,
        // null included, goes to AppHelper.handleError.
        commonViewModel.error.observe(viewLifecycleOwner, LambdaObserverAdapter(17,{
            var base = it as NetworkBase?
            if (base is Success) {
                val body = base.data as GenericResponseNew?
                if (body != null) {
                    if (body.status == true) {
                        body.message?.let {
                            // The toast uses the application instance, not this fragment's
                            // context.
                            Toast.makeText(MyApp.instance!!, it, Toast.LENGTH_LONG)
                                .show()
                        }
                    } else {
                        body.message?.let {
                            Toast.makeText(MyApp.instance!!, it, Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                }
            } else {
                AppHelper.handleError(activity as HomeActivityNew, true, base, false)
            }
        }))



        // The FAQ list is loaded straight from the FAQ request; the result fills the FAQ list
        // (shared collector kind 21).
        lifecycleScope.launch {
            FaqListingFlow().get().collect(androidx.datastore.core.v(this@ItemDescriptionFragment, 21))
        }

        // The sheet opens only on a click after the session observer has enabled the button.
        binding.serviceItemPayNowBtn.setOnClickListener {
            showPaymentSheet()
        }

        // Registers a handler for results sent under the "puja_recharge" key; it is built with
        // this fragment as its first argument.
        setFragmentResultListener("puja_recharge", ChatActivityCallback(this, 8))
    }

    /**
     * Logged-in users get the payment sheet if a session status is present, and otherwise nothing
     * happens; users who are not logged in are sent to the OTP screen instead.
     */
    fun showPaymentSheet() {
        if (AppHelper.getUserFromPref() != null) {
            // Reads sessionStatusLiveData, which is a different property from the
            // sessionStatusData observed in onViewCreated.
            val sessionStatus = homeViewModel.sessionStatusLiveData.value as AstroListResponseDataService?
            if (sessionStatus != null) {
                val groupSevice = sessionStatus.groupType.toString()
                val customPaymentLink =
                    AstroListingCallback(
                        6,
                        this,
                        sessionStatus
                    )
                // Booking and custom-link callbacks both receive this fragment and the same
                // session status.
                val listener =
                    PujaBookingLambda(this, sessionStatus, 1)
                PaymentBottomSheet(listener,customPaymentLink).apply {
                    arguments = Bundle().apply {
                        // Only the base amount is passed to the sheet; the tax and final amounts
                        // stay in paymentFields.
                        putFloat("varBaseAmount",paymentFields.varBaseAmount)
                    }
                }.show(childFragmentManager, "paymentBottomSheet")
            }
        } else {
            // Not logged in: go to the OTP screen
            findNavController().navigate(
                ActionItemDescriptionToSendOtp(
                    BaseUiModel("", false, false)
                )
            )
        }
    }
}
