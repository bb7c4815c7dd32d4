/*
 * Routes each click to one handler picked by kind, and most handlers also get the clicked view.
 * target and payload are untyped, and each branch casts them to the pair it expects, so whoever
 * builds the listener must match kind with the right objects or the click throws
 * ClassCastException. Kinds 9 to 25 only forward to a static view-holder method. Kinds 26 to 28
 * and the fallback first check for a connection and show the no-internet snackbar when there is
 * none.
 */
package com.ralrazo.astrology.ui.adapters

import android.os.SystemClock
import android.view.View
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.SavedCardOption
import com.payu.base.models.SodexoCardOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.adapters.LoadMoneyAdapter
import com.payu.ui.model.adapters.OtherPaymentOptionsAdapter
import com.payu.ui.model.adapters.RecommendationRecyclerViewHolder
import com.payu.ui.model.adapters.SavedCardsListAdapter
import com.payu.ui.model.adapters.SavedOptionsListAdapter
import com.payu.ui.model.adapters.TopBankAdapter
import com.payu.ui.model.adapters.viewholders.ClosedLoopWalletViewHolder
import com.payu.ui.model.adapters.viewholders.QuickPayBNPLViewHolder
import com.payu.ui.model.adapters.viewholders.QuickPayCardsViewHolder
import com.payu.ui.model.adapters.viewholders.QuickPayNBViewHolder
import com.payu.ui.model.adapters.viewholders.SavedOptionViewHolder
import com.payu.ui.model.adapters.viewholders.SearchViewHolder
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.activities.CheckoutActivity

/**
 * Not built: kinds 8 and up of DispatchingClickListener, which the release build merged from
 * libraries and no app code builds: the Material snackbar's action click (kind 8) and the PayU
 * checkout UI's list and sheet clicks (kinds 9 to 28 and the fallback). The PayU SDK copies stay
 * out of the build and the snackbar's classes are internal, so they are kept here
 * (src/main/not-built.txt).
 */
class DispatchingLibraryBranches(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {

    /**
     * Kind 25 needs this: at run time its cast to () -> Unit can only check that payload is a
     * Function0, not its return type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Any kind not listed here, including 0 to 7, reaches the else branch, which needs a
        // RoundedCornerBottomSheet target.
        when (kind) {
            8 -> {
                // The cast checks for g while the local is typed f, so g must be an f. The payload
                // listener runs before a(1), so if it throws, a(1) is skipped.
                val snackbar: com.google.android.material.snackbar.f = target as com.google.android.material.snackbar.g
                (payload as View.OnClickListener).onClick(view)
                snackbar.a(1)
            }
            // Kinds 9, 10, 14 and 15 pass the adapter as target and its view holder as payload.
            9 -> EmiTenuresAdapter.ViewHolder.a(
                target as EmiTenuresAdapter,
                payload as EmiTenuresAdapter.ViewHolder,
                view
            )

            10 -> LoadMoneyAdapter.ViewHolder.a(
                target as LoadMoneyAdapter,
                payload as LoadMoneyAdapter.ViewHolder,
                view
            )

            // Kinds 11 and 16 reverse that order: target is the view holder and payload is the
            // adapter.
            11 -> OtherPaymentOptionsAdapter.ViewHolder.a(
                target as OtherPaymentOptionsAdapter.ViewHolder,
                payload as OtherPaymentOptionsAdapter,
                view
            )

            // Kinds 12, 13, 19 and 24 pair a view-holder target with a PaymentMode payload.
            12 -> RecommendationRecyclerViewHolder.NonVerifiedPaymentOptionViewHolder.a(
                target as RecommendationRecyclerViewHolder.NonVerifiedPaymentOptionViewHolder,
                payload as PaymentMode,
                view
            )

            13 -> RecommendationRecyclerViewHolder.VerifiedPaymentOptionViewHolder.a(
                target as RecommendationRecyclerViewHolder.VerifiedPaymentOptionViewHolder,
                payload as PaymentMode,
                view
            )

            14 -> SavedCardsListAdapter.ViewHolder.a(
                target as SavedCardsListAdapter,
                payload as SavedCardsListAdapter.ViewHolder,
                view
            )

            15 -> SavedOptionsListAdapter.ViewHolder.a(
                target as SavedOptionsListAdapter,
                payload as SavedOptionsListAdapter.ViewHolder,
                view
            )

            16 -> TopBankAdapter.ViewHolder.c(
                target as TopBankAdapter.ViewHolder,
                payload as TopBankAdapter,
                view
            )

            // Here payload is a View, separate from the clicked view passed last.
            17 -> TopBankAdapter.ViewHolder.b(target as TopBankAdapter.ViewHolder, payload as View, view)
            // Kinds 18, 20, 21, 22 and 23 take the option as target and the view holder as
            // payload.
            18 -> ClosedLoopWalletViewHolder.a(
                target as SodexoCardOption,
                payload as ClosedLoopWalletViewHolder,
                view
            )

            19 -> QuickPayBNPLViewHolder.a(
                target as QuickPayBNPLViewHolder,
                payload as PaymentMode,
                view
            )

            20 -> QuickPayBNPLViewHolder.b(
                target as PaymentOption,
                payload as QuickPayBNPLViewHolder,
                view
            )

            21 -> QuickPayCardsViewHolder.c(
                target as SavedCardOption,
                payload as QuickPayCardsViewHolder,
                view
            )

            22 -> QuickPayNBViewHolder.c(
                target as PaymentOption,
                payload as QuickPayNBViewHolder,
                view
            )

            23 -> SavedOptionViewHolder.a(
                target as PaymentOption,
                payload as SavedOptionViewHolder,
                view
            )

            24 -> SavedOptionViewHolder.b(
                target as SavedOptionViewHolder,
                payload as PaymentMode,
                view
            )

            // Only the Function0 part of this cast is checked, so a lambda with a non-Unit result
            // would still pass.
            25 -> SearchViewHolder.c(target as SearchViewHolder, payload as () -> Unit, view)
            26 -> {
                // This runs before the repeat check, so even a dropped repeat click clears the
                // flag.
                InternalConfig.setRemoveOfferIfNeeded(false)
                // Ignore repeated clicks within one second
                if (SystemClock.elapsedRealtime() - (target as CheckoutActivity).u < 1000L) return
                // The stamp is stored only for accepted clicks. For taps at 0, 600 and 1200 ms,
                // the first is accepted, the second is dropped (600 < 1000) and the third is
                // accepted (1200 - 0 ≥ 1000).
                target.u = SystemClock.elapsedRealtime()
                if (ViewUtils.isInternetAvailable(target.applicationContext)) {
                    // If a is null, the safe call skips x and never casts the payload, but p()
                    // still runs. Offline, p() runs before the receiver is registered and the
                    // snackbar is shown.
                    target.a?.x(payload as PaymentOption)
                    target.p()
                } else {
                    target.p()
                    NetworkManager.registerReceiver(target.applicationContext)
                    ViewUtils.showSnackBar(
                        target.resources.getString(com.payu.ui.g.payu_no_internet_connection),
                        com.payu.ui.c.payu_no_internet,
                        target
                    )
                }
            }

            27 -> {
                // This statement cast smart-casts target for the whole block. It throws before any
                // connectivity check if target is not a CheckoutActivity.
                target as CheckoutActivity
                if (ViewUtils.isInternetAvailable(target.applicationContext)) {
                    // payload is cast only when online, so offline a wrong payload type goes
                    // unnoticed. Unlike kind 26, this kind has no repeat-click guard and does not
                    // reset the offer flag.
                    val sodexoOption = payload as SodexoCardOption
                    // The event is logged before x, so it is logged even when a is null.
                    AnalyticsUtils.logMakePaymentEvent(
                        target.applicationContext,
                        sodexoOption
                    )
                    target.a?.x(sodexoOption)
                } else {
                    // Unlike kind 26, p() runs here only when offline.
                    target.p()
                    NetworkManager.registerReceiver(target.applicationContext)
                    // Here the message is read through the application context; kind 26 reads it
                    // through the activity's resources.
                    ViewUtils.showSnackBar(
                        target.applicationContext.getString(com.payu.ui.g.payu_no_internet_connection),
                        com.payu.ui.c.payu_no_internet,
                        target
                    )
                }
            }

            28 -> {
                target as com.payu.ui.view.customViews.d
                if (ViewUtils.isInternetAvailable(target.t.context)) {
                    // b() runs first, then two views are hidden and f_2 is shown before D is
                    // called.
                    target.b()
                    target.g_2.setVisibility(View.GONE)
                    target.o.setVisibility(View.GONE)
                    // A null apiLayer or config makes the whole chain null, which isNullOrEmpty
                    // treats as empty, so the bar keeps its color. f_2 is shown either way.
                    if (!SdkUiInitializer.apiLayer?.config?.primaryColor
                            .isNullOrEmpty()
                    )
                        ViewUtils.changeProgressBarColor(
                            target.f_2,
                            SdkUiInitializer.apiLayer?.config?.primaryColor
                        )
                    target.f_2.setVisibility(View.VISIBLE)
                    // With the safe call, a null D skips the call and the payload cast with it.
                    target.D?.onClick(payload as View, target)
                } else {
                    // The fragment is looked up twice by the tag target.b. If none is found, both
                    // the message and the activity passed are null.
                    ViewUtils.showSnackBar(
                        target.a.findFragmentByTag(target.b)?.context?.resources
                            ?.getString(com.payu.ui.g.payu_no_internet_connection),
                        com.payu.ui.c.payu_no_internet,
                        target.a.findFragmentByTag(target.b)?.activity
                    )
                }
            }

            else -> {
                (target as RoundedCornerBottomSheet).dismissAllowingStateLoss()
                // The sheet is dismissed before the connectivity check, so it closes offline too.
                // This statement cast smart-casts payload for the rest of the branch.
                payload as com.payu.ui.view.customViews.d
                if (ViewUtils.isInternetAvailable(payload.t.context)) {
                    // shouldSaveCard becomes true only when v exists and is checked; a null v sets
                    // it to false.
                    if (payload.M != null) payload.M?.shouldSaveCard =
                        payload.v?.isChecked == true
                    payload.E?.onClick(view)
                } else {
                    ViewUtils.showSnackBar(
                        payload.a.findFragmentByTag(payload.b)?.context?.resources?.getString(
                            com.payu.ui.g.payu_no_internet_connection
                        ),
                        com.payu.ui.c.payu_no_internet,
                        payload.a.findFragmentByTag(payload.b)?.activity
                    )
                }
            }
        }
    }
}
