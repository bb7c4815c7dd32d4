/*
 * Turns one stored target into a result chosen by a fixed caseIndex, so each instance takes the
 * same branch on every call. Most branches run the target as a function and cast its result to
 * ViewModelStoreOwner; that cast throws ClassCastException if the result is of another type. Cases
 * 6 and 7 instead inflate a Kundli layout through the target fragment's inflater and return a
 * fresh view binding on each call. They throw a NullPointerException that names the first required
 * view the layout lacks. The return type is Any so both kinds of result fit.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices

import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ralrazo.astrology.LayoutRes
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.databinding.KundliDoshaBinding
import com.ralrazo.astrology.databinding.KundliPredictionBinding
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliDetailsFill.KundliFragmentSupplier
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliDosha.KundliDoshaFragment
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliPrediction.KundliPredictionFragment
import com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard.FragmentViewModelStoreProvider
import com.ralrazo.astrology.ui.fragments.dashboard.userDashboard.DashboardFragmentLambda
import com.ralrazo.astrology.ui.fragments.payment.paymentPlans.PaymentPlansFragmentProvider

/**
 * Routes by caseIndex to one of many providers; target must be of the type its case expects, or
 * the cast throws ClassCastException. The screens' own owner producers are plain () -> Any.
 */
@Suppress("UNCHECKED_CAST")
class ServicesDispatchLambda(private val target: Any, private val caseIndex: Int) : () -> Any {
    /**
     * Returns a ViewModelStoreOwner for every case except 6 and 7, which return a
     * KundliDoshaBinding and a KundliPredictionBinding, so the type of the result depends on the
     * caseIndex the instance was built with.
     */
    override fun invoke(): Any {
        // Indexes outside 0 to 28, including negative ones, reach the else branch and are handled
        // exactly like the plain-function cases.
        return when (caseIndex) {
            // Both 0 and 1 expect a ServicesFragmentProviderLambda; the invoke result is then
            // cast, not converted, so a result that is not an owner fails here.
            0, 1 -> (target as ServicesFragmentProviderLambda).invoke()as ViewModelStoreOwner
            // Cases 2, 3 and 4 share identical code with 8 to 14, 18 to 27 and else: the target
            // only has to be a function with no arguments whose result is a ViewModelStoreOwner.
            2 -> (target as () -> Any).invoke()as ViewModelStoreOwner
            3 -> (target as () -> Any).invoke()as ViewModelStoreOwner
            4 -> (target as () -> Any).invoke()as ViewModelStoreOwner
            // Case 5 requires a KundliFragmentSupplier target.
            5 -> (target as KundliFragmentSupplier).invoke()as ViewModelStoreOwner
            6 -> {
                // Inflates and binds the dosha layout; the error names the first view that is missing
                val inflate = (target as KundliDoshaFragment).layoutInflater
                // No parent is given and attachToRoot is false, so the returned root is detached
                // and its XML layout parameters are not applied; each call inflates a new tree.
                val root = inflate.inflate(LayoutRes.fragment_kundli_dosha2, null, false)
                // missingId is set before every lookup, so when a check fails it still holds the
                // ID that was not found. For example, if the report card exists but
                // my_kalsarpa_dosha_title_tv does not, the thrown message names that title ID.
                var missingId = ResourceIds.my_dosha_report_cv
                val cardMyDoshaReport = ViewBindings.findChildViewById<CardView>(root, missingId)
                if (cardMyDoshaReport != null) {
                    missingId = ResourceIds.my_kalsarpa_dosha_title_tv
                    // Title TextViews are only required to exist; they are not kept, and
                    // KundliDoshaBinding receives just the value views.
                    if ((ViewBindings.findChildViewById<TextView>(root, missingId)) != null) {
                        missingId = ResourceIds.my_kalsarpa_dosha_tv
                        val tvMyKalsarpaDosha = ViewBindings.findChildViewById<TextView>(root, missingId)
                        if (tvMyKalsarpaDosha != null) {
                            missingId = ResourceIds.my_manglik_dosha_title_tv
                            if ((ViewBindings.findChildViewById<TextView>(root, missingId)) != null) {
                                missingId = ResourceIds.my_manglik_dosha_tv
                                val tvMyManglikDosha = ViewBindings.findChildViewById<TextView>(root, missingId)
                                if (tvMyManglikDosha != null) {
                                    missingId = ResourceIds.my_pitri_dosha_title_tv
                                    if ((ViewBindings.findChildViewById<TextView>(root, missingId)) != null) {
                                        missingId = ResourceIds.my_pitri_dosha_tv
                                        val  tvMyPitriDosha = ViewBindings.findChildViewById<TextView>(root, missingId)
                                        if (tvMyPitriDosha != null) {
                                            missingId = ResourceIds.my_sadhesati_dosha_title_tv
                                            if ((ViewBindings.findChildViewById<TextView>(root, missingId)) != null) {
                                                missingId = ResourceIds.my_sadhesati_dosha_tv
                                                val tvMySadhesatiDosha = ViewBindings.findChildViewById<TextView>(root, missingId)
                                                if (tvMySadhesatiDosha != null) {
                                                    // The partner section is checked only after all nine
                                                    // views of the user's section are found, and it
                                                    // repeats the same card, title and value checks in
                                                    // the same order.
                                                    missingId = ResourceIds.partner_dosha_report_cv
                                                    val cardPartnerDoshaReport = ViewBindings.findChildViewById<CardView>(root, missingId)
                                                    if (cardPartnerDoshaReport != null) {
                                                        missingId = ResourceIds.partner_kalsarpa_dosha_title_tv
                                                        if ((ViewBindings.findChildViewById<TextView>(root, missingId)) != null) {
                                                            missingId = ResourceIds.partner_kalsarpa_dosha_tv
                                                             val tvPartnerKalsarpaDosha = ViewBindings.findChildViewById<TextView>(root, missingId)
                                                            if (tvPartnerKalsarpaDosha != null) {
                                                                missingId = ResourceIds.partner_manglik_dosha_title_tv
                                                                if ((ViewBindings.findChildViewById<TextView>(root, missingId)) != null) {
                                                                    missingId = ResourceIds.partner_manglik_dosha_tv
                                                                    val tvPartnerManglikDosha = ViewBindings.findChildViewById<TextView>(root, missingId)
                                                                    if (tvPartnerManglikDosha != null) {
                                                                        missingId = ResourceIds.partner_pitri_dosha_title_tv
                                                                        if ((ViewBindings.findChildViewById<TextView>(root, missingId)) != null) {
                                                                            missingId = ResourceIds.partner_pitri_dosha_tv
                                                                            val tvPartnerPitriDosha = ViewBindings.findChildViewById<TextView>(root, missingId)
                                                                            if (tvPartnerPitriDosha != null) {
                                                                                missingId = ResourceIds.partner_sadhesati_dosha_title_tv
                                                                                if ((ViewBindings.findChildViewById<TextView>(root, missingId)) != null) {
                                                                                    missingId = ResourceIds.partner_sadhesati_dosha_tv
                                                                                    val tvPartnerSadhesatiDosha = ViewBindings.findChildViewById<TextView>(root, missingId)
                                                                                    if (tvPartnerSadhesatiDosha != null) {
                                                                                        // Reached only when all 18 lookups succeed. The root
                                                                                        // cast throws ClassCastException if the layout's top
                                                                                        // view is not a LinearLayout. The arguments go in
                                                                                        // order: for each section, its card followed by its
                                                                                        // four value views.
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
                // Any failed check falls through to here, since a full match returns early;
                // getResourceName turns the numeric ID into its readable resource name for the
                // message.
                val resourceName = root.getResources().getResourceName(missingId)
                // Throwing instead of returning null means case 6 never yields a partial binding.
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            7 -> {
                // Inflates and binds the prediction layout; the error names the first view that is missing
                val inflate = (target as KundliPredictionFragment).layoutInflater
                // Inflated in the same detached way as case 6, with a new tree on each call.
                val root = inflate.inflate(LayoutRes.fragment_kundli_prediction2, null, false)
                // The four required views are two card and RecyclerView pairs, user first and then
                // partner, and every one is stored in the binding. A missing view leaves missingId
                // pointing at it; for example, a layout without partner_kundli_predcition_rv fails
                // after the first three lookups succeed.
                var missingId = ResourceIds.my_kundli_predcition_cv
                val cardMyKundliPredction = ViewBindings.findChildViewById<CardView>(root, missingId)
                if (cardMyKundliPredction != null) {
                    missingId = ResourceIds.my_kundli_predcition_rv
                    val rvMyKundliPredction = ViewBindings.findChildViewById<RecyclerView>(root, missingId)
                    if (rvMyKundliPredction != null) {
                        missingId = ResourceIds.partner_kundli_predcition_cv
                        val cardPartnerKundliPredction = ViewBindings.findChildViewById<CardView>(root, missingId)
                        if (cardPartnerKundliPredction != null) {
                            missingId = ResourceIds.partner_kundli_predcition_rv
                            val rvPartnerKundliPredction = ViewBindings.findChildViewById<RecyclerView>(root, missingId)
                            if (rvPartnerKundliPredction != null) {
                                // The root must be a LinearLayout, or this cast throws before any
                                // binding is returned.
                                return KundliPredictionBinding(root as LinearLayout, cardMyKundliPredction, rvMyKundliPredction, cardPartnerKundliPredction, rvPartnerKundliPredction)
                            }
                        }
                    }
                }
                // Same failure path as case 6: reached only when a lookup returned null.
                val resourceName = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            8 -> (target as () -> Any).invoke()as ViewModelStoreOwner
            9 -> (target as () -> Any).invoke()as ViewModelStoreOwner
            10 -> (target as () -> Any).invoke()as ViewModelStoreOwner
            11 -> (target as () -> Any).invoke()as ViewModelStoreOwner
            12 -> (target as () -> Any).invoke()as ViewModelStoreOwner
            13, 14 -> (target as () -> Any).invoke()as ViewModelStoreOwner
            // Case 15 expects a FragmentViewModelStoreProvider.
            15 -> (target as FragmentViewModelStoreProvider).invoke()as ViewModelStoreOwner
            // Cases 16 and 17 both expect a DashboardFragmentLambda and behave identically.
            16, 17 -> (target as DashboardFragmentLambda).invoke()as ViewModelStoreOwner
            18 -> (target as () -> Any).invoke()as ViewModelStoreOwner
            19, 20 -> (target as () -> Any).invoke()as ViewModelStoreOwner
            21, 22, 23 -> (target as () -> Any).invoke()as ViewModelStoreOwner
            24 -> (target as () -> Any).invoke()as ViewModelStoreOwner
            25 -> (target as () -> Any).invoke()as ViewModelStoreOwner
            26 -> (target as () -> Any).invoke()as ViewModelStoreOwner
            27 -> (target as () -> Any).invoke()as ViewModelStoreOwner
            // Case 28 expects a PaymentPlansFragmentProvider; any other target type throws
            // ClassCastException before anything is invoked.
            28 -> (target as PaymentPlansFragmentProvider).invoke()as ViewModelStoreOwner
            else -> (target as () -> Any).invoke()as ViewModelStoreOwner
        }
    }

}
