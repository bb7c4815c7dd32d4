package com.ralrazo.astrology.ui.fragments.astrologyServices

import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.LayoutRes
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.databinding.KundliDoshaBinding
import com.ralrazo.astrology.databinding.KundliPredictionBinding
import com.ralrazo.astrology.ui.fragments.astrologyServices.dasha.DashaFragmentSourceLambda
import com.ralrazo.astrology.ui.fragments.astrologyServices.horoscope.HoroscopeLambda
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliCharts.KundliChartsBindingFactory
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliDetailsFill.KundliFragmentSupplier
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliDosha.KundliDoshaFragment
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliPrediction.KundliPredictionFragment
import com.ralrazo.astrology.ui.fragments.astrologyServices.panchang.PanchangSourceLambda
import com.ralrazo.astrology.ui.fragments.astrologyServices.zodiacCompatibility.FragmentLambda
import com.ralrazo.astrology.ui.fragments.authentication.sendOtp.FragmentProviderLambda
import com.ralrazo.astrology.ui.fragments.authentication.verifyOtp.VerifyOtpFragmentSupplier
import com.ralrazo.astrology.ui.fragments.chatListing.ActivityLambda
import com.ralrazo.astrology.ui.fragments.chatMessaages.ChatMessagesProviderLambda
import com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard.FragmentViewModelStoreProvider
import com.ralrazo.astrology.ui.fragments.dashboard.userDashboard.DashboardFragmentLambda
import com.ralrazo.astrology.ui.fragments.faq.faqListing.FaqListingDependencyLambda
import com.ralrazo.astrology.ui.fragments.freeChat.FreeChatSwitchLambda
import com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription.ItemDescriptionSupplier
import com.ralrazo.astrology.ui.fragments.itemsSection.items.ItemsFragmentStoreProvider
import com.ralrazo.astrology.ui.fragments.itemsSection.selectedItem.SelectedItemFragmentProvider
import com.ralrazo.astrology.ui.fragments.itemsSection.subServices.SubServicesAccessorLambda
import com.ralrazo.astrology.ui.fragments.orderHistory.ActivityStoreProvider
import com.ralrazo.astrology.ui.fragments.payment.paymentPlans.PaymentPlansFragmentProvider
import com.ralrazo.astrology.ui.fragments.payoutHistory.PayoutHistoryProvider

/**
 * Routes by caseIndex to one of many providers; target must be of the type its case expects, or
 * the cast throws ClassCastException.
 */
class ServicesDispatchLambda(private val target: Any, private val caseIndex: Int) : () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            // Indices 0 and 1 share one provider type, so they differ only in which target
            // instance is passed.
            0, 1 -> (target as ServicesFragmentProviderLambda).invoke()as ViewModelStoreOwner
            2 -> (target as DashaFragmentSourceLambda).invoke()as ViewModelStoreOwner
            3 -> (target as HoroscopeLambda).invoke()as ViewModelStoreOwner
            4 -> (target as KundliChartsBindingFactory).invoke()as ViewModelStoreOwner
            5 -> (target as KundliFragmentSupplier).invoke()as ViewModelStoreOwner
            // Case 6 returns a view binding, not a ViewModelStoreOwner, so callers must know which
            // kind each index yields.
            6 -> {
                // Inflates and binds the dosha layout; the error names the first view that is missing
                val inflate = (target as KundliDoshaFragment).layoutInflater
                // Inflated with a null parent and attachToRoot false, so the root is detached and
                // takes no parent layout params.
                val root = inflate.inflate(LayoutRes.fragment_kundli_dosha2, null, false)
                // missingId is updated before each lookup, so on failure it holds the ID of the
                // first view that was not found.
                var missingId = ResourceIds.my_dosha_report_cv
                val cardMyDoshaReport = _COROUTINE.a_2.y(missingId, root) as CardView?
                if (cardMyDoshaReport != null) {
                    missingId = ResourceIds.my_kalsarpa_dosha_title_tv
                    // Title views are only checked for presence; the binding keeps the value views
                    // but not these titles.
                    if ((_COROUTINE.a_2.y(missingId, root) as TextView?) != null) {
                        missingId = ResourceIds.my_kalsarpa_dosha_tv
                        val tvMyKalsarpaDosha = _COROUTINE.a_2.y(missingId, root) as TextView?
                        if (tvMyKalsarpaDosha != null) {
                            missingId = ResourceIds.my_manglik_dosha_title_tv
                            if ((_COROUTINE.a_2.y(missingId, root) as TextView?) != null) {
                                missingId = ResourceIds.my_manglik_dosha_tv
                                val tvMyManglikDosha = _COROUTINE.a_2.y(missingId, root) as TextView?
                                if (tvMyManglikDosha != null) {
                                    missingId = ResourceIds.my_pitri_dosha_title_tv
                                    if ((_COROUTINE.a_2.y(missingId, root) as TextView?) != null) {
                                        missingId = ResourceIds.my_pitri_dosha_tv
                                        val  tvMyPitriDosha = _COROUTINE.a_2.y(missingId, root) as TextView?
                                        if (tvMyPitriDosha != null) {
                                            missingId = ResourceIds.my_sadhesati_dosha_title_tv
                                            if ((_COROUTINE.a_2.y(missingId, root) as TextView?) != null) {
                                                missingId = ResourceIds.my_sadhesati_dosha_tv
                                                val tvMySadhesatiDosha = _COROUTINE.a_2.y(missingId, root) as TextView?
                                                if (tvMySadhesatiDosha != null) {
                                                    // The partner card is checked only after every view
                                                    // in the user's own section has been found.
                                                    missingId = ResourceIds.partner_dosha_report_cv
                                                    val cardPartnerDoshaReport = _COROUTINE.a_2.y(missingId, root) as CardView?
                                                    if (cardPartnerDoshaReport != null) {
                                                        missingId = ResourceIds.partner_kalsarpa_dosha_title_tv
                                                        if ((_COROUTINE.a_2.y(missingId, root) as TextView?) != null) {
                                                            missingId = ResourceIds.partner_kalsarpa_dosha_tv
                                                             val tvPartnerKalsarpaDosha = _COROUTINE.a_2.y(missingId, root) as TextView?
                                                            if (tvPartnerKalsarpaDosha != null) {
                                                                missingId = ResourceIds.partner_manglik_dosha_title_tv
                                                                if ((_COROUTINE.a_2.y(missingId, root) as TextView?) != null) {
                                                                    missingId = ResourceIds.partner_manglik_dosha_tv
                                                                    val tvPartnerManglikDosha = _COROUTINE.a_2.y(missingId, root) as TextView?
                                                                    if (tvPartnerManglikDosha != null) {
                                                                        missingId = ResourceIds.partner_pitri_dosha_title_tv
                                                                        if ((_COROUTINE.a_2.y(missingId, root) as TextView?) != null) {
                                                                            missingId = ResourceIds.partner_pitri_dosha_tv
                                                                            val tvPartnerPitriDosha = _COROUTINE.a_2.y(missingId, root) as TextView?
                                                                            if (tvPartnerPitriDosha != null) {
                                                                                missingId = ResourceIds.partner_sadhesati_dosha_title_tv
                                                                                if ((_COROUTINE.a_2.y(missingId, root) as TextView?) != null) {
                                                                                    missingId = ResourceIds.partner_sadhesati_dosha_tv
                                                                                    val tvPartnerSadhesatiDosha = _COROUTINE.a_2.y(missingId, root) as TextView?
                                                                                    if (tvPartnerSadhesatiDosha != null) {
                                                                                        // The root must be a LinearLayout; any other root
                                                                                        // type makes this cast throw ClassCastException.
                                                                                        return KundliDoshaBinding(root as LinearLayout, cardMyDoshaReport, tvMyKalsarpaDosha, tvMyManglikDosha, tvMyPitriDosha, tvMySadhesatiDosha, cardPartnerDoshaReport, tvPartnerKalsarpaDosha, tvPartnerManglikDosha, tvPartnerPitriDosha, tvPartnerSadhesatiDosha)
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName turns missingId
                // into a readable name for the message.
                val resourceName = root.getResources().getResourceName(missingId)
                // A missing view fails at bind time with the view named, rather than later as an
                // anonymous null.
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            7 -> {
                // Inflates and binds the prediction layout; the error names the first view that is missing
                val inflate = (target as KundliPredictionFragment).layoutInflater
                // Same detached inflation as case 6, so the returned root has no parent until it
                // is attached.
                val root = inflate.inflate(LayoutRes.fragment_kundli_prediction2, null, false)
                // Same first-missing-ID tracking as case 6, over two cards and their
                // RecyclerViews.
                var missingId = ResourceIds.my_kundli_predcition_cv
                val cardMyKundliPredction = _COROUTINE.a_2.y(missingId, root) as CardView?
                if (cardMyKundliPredction != null) {
                    missingId = ResourceIds.my_kundli_predcition_rv
                    val rvMyKundliPredction = _COROUTINE.a_2.y(missingId, root) as RecyclerView?
                    if (rvMyKundliPredction != null) {
                        missingId = ResourceIds.partner_kundli_predcition_cv
                        val cardPartnerKundliPredction = _COROUTINE.a_2.y(missingId, root) as CardView?
                        if (cardPartnerKundliPredction != null) {
                            missingId = ResourceIds.partner_kundli_predcition_rv
                            val rvPartnerKundliPredction = _COROUTINE.a_2.y(missingId, root) as RecyclerView?
                            if (rvPartnerKundliPredction != null) {
                                // All four views were found here; the root is cast to LinearLayout
                                // exactly as in case 6.
                                return KundliPredictionBinding(root as LinearLayout, cardMyKundliPredction, rvMyKundliPredction, cardPartnerKundliPredction, rvPartnerKundliPredction)
                            }
                        }
                    }
                }
                val resourceName = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            8 -> (target as PanchangSourceLambda).invoke()as ViewModelStoreOwner
            9 -> (target as FragmentLambda).invoke()as ViewModelStoreOwner
            10 -> (target as FragmentProviderLambda).invoke()as ViewModelStoreOwner
            11 -> (target as VerifyOtpFragmentSupplier).invoke()as ViewModelStoreOwner
            12 -> (target as ActivityLambda).invoke()as ViewModelStoreOwner
            // Indices 13 and 14 share the chat messages provider type.
            13, 14 -> (target as ChatMessagesProviderLambda).invoke()as ViewModelStoreOwner
            15 -> (target as FragmentViewModelStoreProvider).invoke()as ViewModelStoreOwner
            // Indices 16 and 17 share the dashboard provider type.
            16, 17 -> (target as DashboardFragmentLambda).invoke()as ViewModelStoreOwner
            18 -> (target as FaqListingDependencyLambda).invoke()as ViewModelStoreOwner
            // Indices 19 and 20 share the free chat provider type.
            19, 20 -> (target as FreeChatSwitchLambda).invoke()as ViewModelStoreOwner
            // Indices 21, 22 and 23 all use the item description provider type.
            21, 22, 23 -> (target as ItemDescriptionSupplier).invoke()as ViewModelStoreOwner
            24 -> (target as ItemsFragmentStoreProvider).invoke()as ViewModelStoreOwner
            25 -> (target as SelectedItemFragmentProvider).invoke()as ViewModelStoreOwner
            26 -> (target as SubServicesAccessorLambda).invoke()as ViewModelStoreOwner
            27 -> (target as ActivityStoreProvider).invoke()as ViewModelStoreOwner
            28 -> (target as PaymentPlansFragmentProvider).invoke()as ViewModelStoreOwner
            else -> (target as PayoutHistoryProvider).invoke()as ViewModelStoreOwner
        }
    }

}
