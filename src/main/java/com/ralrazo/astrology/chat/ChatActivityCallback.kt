/*
 * Routes one two-argument callback to one of several screens: the int given at construction picks
 * a branch, and that branch casts the stored target and both arguments to the types it expects. A
 * caller must therefore pair each kind with the matching target and argument types, or the cast
 * throws ClassCastException. Branches either write values into views, start a view-model load, or
 * navigate with the target's NavController. Nothing is kept between calls besides the target and
 * kind.
 */
package com.ralrazo.astrology.chat

import android.os.Bundle
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.DashaTypeModel
import com.ralrazo.astrology.data.network.response.ProfessionalListModelData
import com.ralrazo.astrology.data.network.response.Services
import com.ralrazo.astrology.data.network.response.ServicesSubCategory
import com.ralrazo.astrology.data.network.response.custom.EventsDetailsModel
import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.activities.home.HomeCallbackLambda
import com.ralrazo.astrology.ui.dialogs.RecommendedAstrologersBottomSheet
import com.ralrazo.astrology.ui.dialogs.gift.GiftBottomSheet
import com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs.OrderBasicDetailBottomSheet
import com.ralrazo.astrology.ui.fragments.astroListing.AstroListingFragment
import com.ralrazo.astrology.ui.fragments.astrologyServices.dasha.DashaFragment
import com.ralrazo.astrology.ui.fragments.astrologyServices.dasha.DashaViewModel
import com.ralrazo.astrology.ui.fragments.astrologyServices.panchang.PanchangFragment
import com.ralrazo.astrology.ui.fragments.chatMessaages.ChatMessagesFragment
import com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription.ItemDescriptionFragment
import com.ralrazo.astrology.ui.fragments.itemsSection.subServices.ActionSubServicesFragmentToOrderInitiateDetailFragment
import com.ralrazo.astrology.ui.fragments.itemsSection.subServices.ActionSubServicesFragmentToSelectedItemFragment
import com.ralrazo.astrology.ui.fragments.itemsSection.subServices.SubServicesFragment
import com.ralrazo.astrology.ui.fragments.itemsSection.subServices.SubServicesFragmentArgs
import com.ralrazo.astrology.ui.fragments.professionals.ProfessionalsFragment
import com.ralrazo.astrology.ui.fragments.professionals.ProfessionalsToOrderInitiateDetailAction
import com.ralrazo.astrology.utils.AppHelper2
import com.ralrazo.astrology.utils.CallMediaType
import kotlin.jvm.internal.Lambda
import androidx.navigation.fragment.findNavController

// One two-argument callback shared by several screens; kind selects the screen
class ChatActivityCallback(target: Any, private val kind: Int) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    /**
     * Kept as Any, so every branch repeats its own cast to the screen type it serves.
     */
    private val target: Any = target

    /**
     * Both arguments are untyped; their meaning depends entirely on kind, for example a string
     * pair for kind 0 and two numbers for kinds 3 and 6.
     */
    override fun invoke(value: Any?, value2: Any?) {
        when (kind) {
            0 -> {
                (target as ChatActivity).apply {
                    // The first string is stored as the activity's elapsed time, and the second
                    // becomes the end-chat label text.
                    elapsedTime = value as String
                    binding.chatToolbarRl.endChatTv.text = value2 as String
                }
            }

            1 -> {
                val service = value as AstroListResponseDataService
                val transfer = value2 as ProfessionalDataToTransfer
                (target as RecommendedAstrologersBottomSheet).run {
                    // The login check is deferred to a HomeCallbackLambda holding this sheet, the
                    // service, the transfer data and the selector 1; kind 4 uses the same call
                    // with 2.
                    homeViewModel.value.notifyLoginState(HomeCallbackLambda(this, service, transfer, 1))
                }
            }

            2 -> {
                val b = value2 as Bundle
                val i = "paymentAttempted"
                // Bundle.getBoolean returns false when the key is absent, so the payment sheet
                // opens only on an explicit true result; kind 8 follows the same rule.
                if (b.getBoolean(i))
                    (target as GiftBottomSheet).showPaymentSheet()
            }

            3 -> {
                // Hour and minute are joined without zero padding, so 9 and 5 become "9:5:00"
                // before formatting.
                val c = "${(value as Number).toInt()}:${(value2 as Number).toInt()}:00"
                (target as OrderBasicDetailBottomSheet).binding.apply {
                    topRightCornerSize.text = AppHelper2.formatDate(1, c)
                }
            }

            4 -> {
                val service = value as AstroListResponseDataService
                val transfer = value2 as ProfessionalDataToTransfer
                val model = EventsDetailsModel(transfer.professionalName, transfer.professionalId)
                (target as AstroListingFragment).apply {
                    // The listing event is logged before the login check is requested.
                    AstroListingFragment.logListingEvent(this, "prof_order", model)
                    homeViewModel.notifyLoginState(HomeCallbackLambda(this, service, transfer, 2))
                }
            }

            5 -> {
                val j = (value as Number).toInt()
                value2 as DashaTypeModel
                j.toString()
                // Negative positions are ignored. For a list of 4 dasha levels and j = 1, next is
                // 2, entries 2 and 3 are removed, leaving 2, and then level 1 is selected. When j
                // is already the last index, nothing is cleared and selectDasha is not called.
                if (j >= 0) {
                    (target as DashaFragment).run {
                        val next = j + 1
                        if (dashaTypes.size > next) {
                            dashaTypes.subList(next, dashaTypes.lastIndex + 1).clear()
                            dashaViewModel.selectDasha(j)
                        }
                        // With a single level left, the back arrow image is passed to the same
                        // call used to hide views elsewhere.
                        if (dashaTypes.size == 1) {
                            com.payu.gpay.utils.b.hide(binding.ivDashaBack)
                        }
                    }
                }
            }

            6 -> {
                val hour = (value as Number).toInt()
                val minute = (value2 as Number).toInt()
                (target as PanchangFragment).run {
                    // The time string is stored on the view model first, so the label and later
                    // reads share the same "h:m:00" value.
                    viewModel.selectedTime = "$hour:$minute:00"
                    binding.timeMtv.text = AppHelper2.formatDate(1, viewModel.selectedTime)
                }
            }

            7 -> {
                (value2 as Bundle).apply {
                    (target as ChatMessagesFragment).apply {
                        (context as BaseActivity).showProgressDialog()
                        // The progress dialog is shown before the load starts. A missing
                        // categoryId reads as 0, and a missing message is turned into the text
                        // "null" by the string template.
                        predefinedMessagesViewModel.loadMessageDetails("${getInt("categoryId")}", "${getString("message")}", draftMessage)
                    }
                }
            }

            8 -> {
                val b = value2 as Bundle
                val i = "paymentAttempted"
                if (b.getBoolean(i))
                    (target as ItemDescriptionFragment).showPaymentSheet()
            }

            9 -> {
                val services = value as Services
                val category = value2 as ServicesSubCategory
                (target as SubServicesFragment).apply {
                    // The args flag picks the target screen. When it is true, navigation passes
                    // the category's group id with the service's group type. When it is false, the
                    // order-initiate screen gets the service's group id, the whole category and a
                    // 0.
                    if (args.ServicesType) {
                        findNavController().navigate(ActionSubServicesFragmentToSelectedItemFragment(category.commanGroupId, services.groupType, BaseUiModel(category.aliasName, false, true)))
                    } else {
                        findNavController().navigate(ActionSubServicesFragmentToOrderInitiateDetailFragment(BaseUiModel(category.aliasName, false, true), services.commanGroupId, services.groupType, category, 0))
                    }
                }
            }

            else -> {
                // Every kind not listed above, including negative values, ends up here. The second
                // argument is only cast, and its value is not used.
                val data = value as ProfessionalListModelData
                value2 as CallMediaType
                (target as ProfessionalsFragment).apply {
                    val services = homeViewModel.chatLiveData.value as Services?
                    if (services != null) {
                        val subCategories = services.subCategories
                        if (subCategories != null) {
                            // Navigation happens only when both the current service and its
                            // subcategory list are present. The first subcategory supplies the
                            // parent group id, group type and the subcategory itself, so the list
                            // must not be empty.
                            findNavController().navigate(ProfessionalsToOrderInitiateDetailAction(BaseUiModel(data.ledgerName, false, true), subCategories[0].parentCommanGroupId, subCategories[0].groupType, subCategories[0], data.ledgerId))
                        }
                    }
                }
            }
        }
    }
}
