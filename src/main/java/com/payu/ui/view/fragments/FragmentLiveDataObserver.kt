/*
 * Routes values from many LiveData streams into one SavedCardsFragment's views and view models.
 * Each observer is built with an integer id, and onChanged picks the branch for that id and casts
 * the untyped value to the type that branch expects. Branches toggle visibility and text, push
 * card lists into the adapter, show or hide progress dialogs and snack bars, and post values to
 * the activity and saved-cards view models. Event-wrapped values are read through
 * contentIfNotHandled, and a null result counts as false. Branch 21 registers a layout listener
 * that records the transparent layout's height in the view model, and branch 17 reads that height
 * back into pendingHeight, applies it and refreshes the cards.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.ErrorResponse
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

/**
 * The observerId is fixed for the observer's lifetime, so each instance must be attached to the
 * stream whose value type matches its branch; a mismatched type, or null reaching a non-null cast
 * such as "as Boolean", throws.
 */
class FragmentLiveDataObserver(
    val fragment: SavedCardsFragment,
    val observerId: Int
) : Observer<Any?> {

    /**
     * Any id outside 0 to 21 falls to the final else branch, which treats the value as the
     * saved-card text.
     */
    override fun onChanged(value: Any?) {
        when (observerId) {
            0 -> {
                val showAddNewCardButton = value as Boolean
                if (showAddNewCardButton) {
                    fragment.viewMoreCardsLayout?.visibility = View.VISIBLE
                } else {
                    fragment.viewMoreCardsLayout?.visibility = View.GONE
                }
            }

            1 -> {
                val showAllCardsLiveData = value as Boolean
                if (!showAllCardsLiveData) {
                    // The cards are refreshed only when the value is false; pendingHeight stays
                    // null until branch 17 copies a height into it.
                    fragment.savedCardsViewModel?.refreshSavedCards(
                        fragment.pendingHeight,
                        fragment.initiatedFrom
                    )
                }
            }

            2 -> {
                val viewMoreText = value as String?
                fragment.viewMoreCardsText?.text = viewMoreText
            }

            3 -> {
                val text = value as String?
                fragment.accessSavedOptionText?.text = text
            }

            4 -> {
                val cards = value as ArrayList<PaymentOption>?
                if (fragment.context != null && fragment.initiatedFrom == "Sodexo") {
                    fragment.savedCardsAdapter?.setSavedCardsList(cards)
                    fragment.savedCardsAdapter?.notifyDataSetChanged()
                }
            }

            5 -> {
                val showChangeOfferInFragment = value as Boolean
                if (showChangeOfferInFragment) {
                    fragment.changeOfferLayout?.visibility = View.VISIBLE
                    // The set drops repeated keys, so offers that share a key count once; for
                    // example keys A, A and B give a count of 2, so the title shows the formatted
                    // "2" text and the description is hidden.
                    val uniqueOfferKeys: MutableSet<String?> = HashSet<String?>()
                    val offerValues = InternalConfig.selectedOfferInfo?.offerMap?.values
                    if (offerValues != null) {
                        for (offerInfo in offerValues) {
                            if (offerInfo.offerKey == null) {
                                continue
                            }
                            uniqueOfferKeys.add(offerInfo.offerKey)
                        }
                    }
                    val uniqueOfferCount = uniqueOfferKeys.size

                    if (uniqueOfferCount > 1) {
                        fragment.offerTitle?.text = fragment.requireContext()
                            .getString(StringIds.payu_offer_applied_text, uniqueOfferCount.toString())
                        fragment.offerDescription?.visibility = View.GONE
                    } else if (uniqueOfferCount == 1) {
                        // The title and description come from the entry under the map's first key;
                        // a count of 1 means the map has at least one entry, so first() has an
                        // element to return.
                        val key = InternalConfig.selectedOfferInfo?.offerMap?.keys?.first()
                        fragment.offerTitle?.text =
                            InternalConfig.selectedOfferInfo?.offerMap?.get(key)?.title
                        fragment.offerDescription?.visibility = View.VISIBLE
                        fragment.offerDescription?.text =
                            InternalConfig.selectedOfferInfo?.offerMap?.get(key)?.description
                    } else {
                        // A count of zero (no map, an empty map, or only null keys) hides the
                        // offer layout again.
                        fragment.changeOfferLayout?.visibility = View.GONE
                    }
                    // SKU details visibility is set separately from the count, including when the
                    // count of zero has just hidden the surrounding layout.
                    if (InternalConfig.selectedOfferInfo != null && InternalConfig.selectedOfferInfo!!.isSkuOffer) {
                        fragment.offerDetails?.visibility = View.VISIBLE
                    } else {
                        fragment.offerDetails?.visibility = View.GONE
                    }
                } else {
                    fragment.changeOfferLayout?.visibility = View.GONE
                }
            }

            6 -> {
                val showLiveData = value as Boolean
                if (showLiveData) {
                    fragment.manageSavedOptionsGroup?.visibility = View.VISIBLE
                } else {
                    fragment.manageSavedOptionsGroup?.visibility = View.GONE
                }
            }

            7 -> {
                val onOfferLiveDataEvent = value as Event<Boolean?>
                fragment.activityViewModel?.showChangeOfferView(
                    onOfferLiveDataEvent.contentIfNotHandled ?: false
                )
            }

            8 -> {
                // Only the first event of the pair is read; the second element is not used here.
                val offerFailureReasonEventPair =
                    value as Pair<Event<Boolean?>?, Event<*>?>
                val showOfferFailureReasonLiveData =
                    offerFailureReasonEventPair.first
                        ?.contentIfNotHandled ?: false
                if (showOfferFailureReasonLiveData) {
                    // The snack bar appears only when a user-selected offer exists; its text is
                    // the selected offer's failure reason, or the generic not-applicable string
                    // when that reason is null.
                    if (InternalConfig.userSelectedOfferInfo != null) {
                        val reason =
                            InternalConfig.selectedOfferInfo?.failureReason ?: fragment.requireContext()
                                .getString(StringIds.payu_offer_not_applicable_on_this)
                        ViewUtils.showSnackBar(
                            reason, DrawableIds.verification,
                            fragment.requireActivity(), ColorIds.payu_color_FCE9E9
                        )
                    }
                }
            }

            9 -> {
                val showManageTextViewLayoutInFragment = value as Boolean
                if (showManageTextViewLayoutInFragment) {
                    fragment.manageText?.visibility = View.VISIBLE
                    // The configured primary color may be null, and it is passed along with a
                    // resource color id.
                    ViewUtils.updateTextColor(
                        fragment.requireContext(), fragment.manageText,
                        SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                        ColorIds.one_payu_colorPrimary
                    )
                } else {
                    fragment.manageText?.visibility = View.GONE
                }
            }

            10 -> {
                val savedCardLayout = value as Boolean
                // Both views get the inverse of the value: true hides the saved-card text and the
                // manage text, and false shows both.
                fragment.savedCardText?.visibility =
                    if (savedCardLayout) View.GONE else View.VISIBLE
                fragment.manageText?.visibility =
                    if (savedCardLayout) View.GONE else View.VISIBLE
            }

            11 -> {
                val showDeletableCardsInFragment = value as Boolean
                // True swaps the adapter to the view model's deletable cards with delete icons
                // shown; false restores the saved cards without them.
                if (showDeletableCardsInFragment) {
                    fragment.savedCardsAdapter?.setSavedCardsList(
                        fragment.savedCardsViewModel
                            ?.deletableCards
                    )
                    fragment.savedCardsAdapter?.setShowDeleteIcon(true)
                    fragment.savedCardsAdapter?.notifyDataSetChanged()
                } else {
                    fragment.savedCardsAdapter?.setSavedCardsList(
                        fragment.savedCardsViewModel
                            ?.savedCards
                    )
                    fragment.savedCardsAdapter?.setShowDeleteIcon(false)
                    fragment.savedCardsAdapter?.notifyDataSetChanged()
                }
            }

            12 ->
                if (fragment.activityViewModel != null) {
                    if (fragment.context != null) {
                        val cards = value as ArrayList<PaymentOption>?
                        fragment.savedCardsAdapter?.setSavedCardsList(cards)
                        fragment.savedCardsAdapter?.notifyDataSetChanged()
                    }
                }

            13 -> {
                // When hideAddCard is set, the value is ignored and only a dismissal is posted; no
                // add-card screen is opened.
                if (fragment.hideAddCard) {
                    fragment.activityViewModel?.dismissLiveData?.value =
                        true
                    fragment.activityViewModel?.dismissLiveData?.value =
                        true
                } else {
                    if (value as Boolean) {
                        fragment.activityViewModel?.dismissLiveData?.value =
                            true

                        // The AddCardFragment receives the same initiated_from value, is not added
                        // to the back stack and is tagged "ReplacedFragment"; the dismissal is
                        // posted before this fragment model.
                        val fragmentModel = FragmentModel()
                        val addCardFragment = AddCardFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("initiated_from", fragment.initiatedFrom)
                        addCardFragment.arguments = bundle
                        fragmentModel.setFragment(addCardFragment)
                        fragmentModel.setAddToBackStack(false)
                        fragmentModel.setTag("ReplacedFragment")

                        fragment.activityViewModel?.fragmentLiveData?.value =
                            fragmentModel
                    }
                }
            }

            14 ->
                if (value != null) {
                    val sbiSubtitle = value as String
                    if (sbiSubtitle.isNotEmpty() && !fragment.showManageCards) {
                        fragment.siSummaryTitleLayout?.visibility = View.VISIBLE
                        fragment.siSummaryTitle?.text = sbiSubtitle
                    }
                }

            15 -> {
                if (value as Boolean) {
                    fragment.bottomSheet?.dismiss()
                }
            }

            16 -> {
                val isLoading = value as Boolean
                // This branch takes a plain Boolean, while branch 19 does the same work from an
                // Event-wrapped value.
                if (isLoading) {
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }

            17 ->                 // this block is handle storedCard Height
                if (value as Boolean) {
                    // The height comes from the view model's savedCardHeight, which branch 21's
                    // layout listener fills; it stays null when there is no view model or no
                    // height has been recorded.
                    fragment.pendingHeight =
                        (if ((fragment
                                .savedCardsViewModel == null)
                        ) null else (fragment
                            .savedCardsViewModel?.savedCardHeight))
                    // Manage mode or a hidden add-card option uses the plain height setter;
                    // otherwise the variant that allows for the add-card area is used.
                    if (fragment.hideAddCard || fragment.showManageCards) {
                        ViewUtils.setSavedCardHeight(fragment.pendingHeight)
                    } else {
                        ViewUtils.setSavedCardHeightWithAddCard(fragment.pendingHeight)
                    }
                    fragment.transparentLayout
                        ?.getViewTreeObserver()
                        ?.removeOnGlobalLayoutListener(fragment.menuCallback)
                    if (fragment.savedCardsViewModel != null) {
                        // The title reads "saved option" when add-card is hidden and "saved card"
                        // otherwise; the custom note is looked up for SODEXO or CARD from
                        // initiatedFrom.
                        fragment.savedCardsViewModel?.titleLiveData?.value =
                            if (fragment.hideAddCard)
                                fragment.savedCardsViewModel?.appContext?.getString(
                                    StringIds.payu_saved_option
                                ) else
                                fragment.savedCardsViewModel?.appContext?.getString(
                                    StringIds.payu_saved_card
                                )
                        fragment.savedCardsViewModel?.customNoteLiveData?.value = Utils
                                .getCustomeNoteDetails(
                                    if (fragment.initiatedFrom
                                            .equals("Sodexo")
                                    ) PaymentType.SODEXO else PaymentType.CARD,
                                    SdkUiInitializer.getApiLayer()?.config?.customNoteDetails
                                )
                    }
                    // The refresh runs after pendingHeight is set, so it receives the height just
                    // applied.
                    fragment.savedCardsViewModel?.refreshSavedCards(
                        fragment.pendingHeight,
                        fragment.initiatedFrom
                    )
                }

            18 -> {
                // When both flags are set, the header's visibility is left unchanged.
                if (fragment.hideAddCard && fragment.showManageCards) {
                    // Do nothing
                } else {
                    val showFullScreenSnackBar = value as Boolean
                    if (showFullScreenSnackBar) {
                        fragment.headerAddNewCardLayout?.visibility = View.GONE
                    } else {
                        fragment.headerAddNewCardLayout?.visibility = View.VISIBLE
                    }
                }
            }

            19 -> {
                val showFullScreenProgressLoaderLiveDataEvent =
                    value as Event<Boolean?>
                val showFullScreenProgressLoaderLiveData =
                    showFullScreenProgressLoaderLiveDataEvent.contentIfNotHandled
                        ?: false
                if (showFullScreenProgressLoaderLiveData) {
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }

            // The error message is shown against fragment.activity, which can be null if the
            // fragment has been detached.
            20 ->                 // this block handles saved card error messages
                ViewUtils.showSnackBar(
                    (value as ErrorResponse).errorMessage, DrawableIds.payu_cards,
                    fragment.activity
                )

            21 ->                 // this block handles saved card height once the layout is drawn
                if (value as Boolean) {
                    // The listener runs on every global layout pass, so savedCardHeight follows
                    // the layout's current height; each true value adds another listener.
                    fragment.transparentLayout
                        ?.getViewTreeObserver()
                        ?.addOnGlobalLayoutListener {
                            fragment.savedCardsViewModel
                                ?.savedCardHeight = fragment.transparentLayout?.height
                        }
                }

            else -> fragment.savedCardText?.text = value as String?
        }
    }
}
