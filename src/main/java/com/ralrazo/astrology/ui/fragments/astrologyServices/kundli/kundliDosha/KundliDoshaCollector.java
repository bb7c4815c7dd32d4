/*
 * Routes the results of eight dosha lookups into text views of a KundliDoshaFragment: four lookups
 * for the user and four for a partner. One collector is made per lookup with a fixed case index.
 * For each value the flow emits, emit handles it: a DashaApiSuccess with non-null data is cast to
 * the report class for that index, and one string from it is written to the matching view. Any
 * other result goes to AppHelper.handleError with the fragment's activity. The collector keeps no
 * state besides the index and the fragment it writes into.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliDosha;

import com.ralrazo.astrology.data.network.DashaApiError;
import com.ralrazo.astrology.data.network.DashaApiSuccess;
import com.ralrazo.astrology.data.network.NetworkBase;
import com.ralrazo.astrology.data.network.response.astrologyServices.KalsarpaDetails;
import com.ralrazo.astrology.data.network.response.astrologyServices.ManglikDetails;
import com.ralrazo.astrology.data.network.response.astrologyServices.PitraDoshaReport;
import com.ralrazo.astrology.data.network.response.astrologyServices.SadhesatiDetails;
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew;
import com.ralrazo.astrology.utils.AppHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Each index writes a different view, so several instances can collect side by side on one
 * fragment without overwriting each other.
 */
public final class KundliDoshaCollector implements FlowCollector {
    // Selects which dosha result this collector shows and in which view
    public final int caseIndex;
    /**
     * Its binding supplies the text views, and its activity is passed to the error handler.
     */
    public final KundliDoshaFragment fragment;

    /**
     * The index is not range-checked. Any value outside 0 to 6, such as 7 or -1, falls to the
     * default branch and fills the partner manglik view.
     */
    public KundliDoshaCollector(KundliDoshaFragment kundliDoshaFragment, int i) {
        this.caseIndex = i;
        this.fragment = kundliDoshaFragment;
    }

    @Override 
    public final Object emit(Object obj, Continuation continuation) {
        // emit is the Java form of a suspending function, and returning Unit.INSTANCE directly
        // means the call completes without suspending.
        Unit unit = Unit.INSTANCE;
        // Every emitted value is cast to NetworkBase, so a value of any other type throws
        // ClassCastException before any branch runs.
        NetworkBase networkBase = (NetworkBase) obj;
        int i = this.caseIndex;
        KundliDoshaFragment kundliDoshaFragment = this.fragment;
        // Indexes 0 to 3 fill the user's sadhesati, pitri, kalsarpa and manglik views, 4 to 6 the
        // partner's sadhesati, pitri and kalsarpa views, and default the partner's manglik view.
        // The branches differ only in the class cast and the getter read.
        switch (i) {
            case 0:
                boolean z = networkBase instanceof DashaApiSuccess;
                if (z) {
                    DashaApiSuccess dashaApiSuccess = (DashaApiSuccess) networkBase;
                    Object t = dashaApiSuccess.data;
                    // A success whose data is null skips both the write and the error handler, so
                    // the view keeps its old text.
                    if (t != null) {
                        // The data is cast to SadhesatiDetails unchecked, so for index 0 it has to
                        // hold that class or a ClassCastException is thrown.
                        kundliDoshaFragment.getBinding().mySadhesatiDoshaTv.setText(((SadhesatiDetails) t).is_undergoing_sadhesati());
                        break;
                    }
                } else if (networkBase instanceof DashaApiError) {
                    // Error results get true as the last argument; every other non-success
                    // NetworkBase below gets false.
                    AppHelper.handleError((HomeActivityNew) kundliDoshaFragment.getActivity(), true, networkBase, true);
                    break;
                } else {
                    AppHelper.handleError((HomeActivityNew) kundliDoshaFragment.getActivity(), true, networkBase, false);
                    break;
                }
                // Reached only by a success with null data, since every other path breaks earlier.
                break;
            case 1:
                boolean z2 = networkBase instanceof DashaApiSuccess;
                if (z2) {
                    DashaApiSuccess dashaApiSuccess2 = (DashaApiSuccess) networkBase;
                    Object t2 = dashaApiSuccess2.data;
                    if (t2 != null) {
                        // Example for index 1: a success carrying a PitraDoshaReport sets
                        // myPitriDoshaTv to its getConclusion() text.
                        kundliDoshaFragment.getBinding().myPitriDoshaTv.setText(((PitraDoshaReport) t2).getConclusion());
                        break;
                    }
                } else if (networkBase instanceof DashaApiError) {
                    AppHelper.handleError((HomeActivityNew) kundliDoshaFragment.getActivity(), true, networkBase, true);
                    break;
                } else {
                    AppHelper.handleError((HomeActivityNew) kundliDoshaFragment.getActivity(), true, networkBase, false);
                    break;
                }
                break;
            case 2:
                boolean z3 = networkBase instanceof DashaApiSuccess;
                if (z3) {
                    DashaApiSuccess dashaApiSuccess3 = (DashaApiSuccess) networkBase;
                    Object t3 = dashaApiSuccess3.data;
                    if (t3 != null) {
                        kundliDoshaFragment.getBinding().myKalsarpaDoshaTv.setText(((KalsarpaDetails) t3).getOne_line());
                        break;
                    }
                } else if (networkBase instanceof DashaApiError) {
                    AppHelper.handleError((HomeActivityNew) kundliDoshaFragment.getActivity(), true, networkBase, true);
                    break;
                } else {
                    AppHelper.handleError((HomeActivityNew) kundliDoshaFragment.getActivity(), true, networkBase, false);
                    break;
                }
                break;
            case 3:
                boolean z4 = networkBase instanceof DashaApiSuccess;
                if (z4) {
                    DashaApiSuccess dashaApiSuccess4 = (DashaApiSuccess) networkBase;
                    Object t4 = dashaApiSuccess4.data;
                    if (t4 != null) {
                        kundliDoshaFragment.getBinding().myManglikDoshaTv.setText(((ManglikDetails) t4).getManglik_report());
                        break;
                    }
                } else if (networkBase instanceof DashaApiError) {
                    AppHelper.handleError((HomeActivityNew) kundliDoshaFragment.getActivity(), true, networkBase, true);
                    break;
                } else {
                    AppHelper.handleError((HomeActivityNew) kundliDoshaFragment.getActivity(), true, networkBase, false);
                    break;
                }
                break;
            case 4:
                boolean z5 = networkBase instanceof DashaApiSuccess;
                if (z5) {
                    DashaApiSuccess dashaApiSuccess5 = (DashaApiSuccess) networkBase;
                    Object t5 = dashaApiSuccess5.data;
                    if (t5 != null) {
                        // Reads the same SadhesatiDetails getter as index 0 but writes the partner
                        // view, so whose data appears depends only on the flow this collector was
                        // attached to.
                        kundliDoshaFragment.getBinding().partnerSadhesatiDoshaTv.setText(((SadhesatiDetails) t5).is_undergoing_sadhesati());
                        break;
                    }
                } else if (networkBase instanceof DashaApiError) {
                    AppHelper.handleError((HomeActivityNew) kundliDoshaFragment.getActivity(), true, networkBase, true);
                    break;
                } else {
                    AppHelper.handleError((HomeActivityNew) kundliDoshaFragment.getActivity(), true, networkBase, false);
                    break;
                }
                break;
            case 5:
                boolean z6 = networkBase instanceof DashaApiSuccess;
                if (z6) {
                    DashaApiSuccess dashaApiSuccess6 = (DashaApiSuccess) networkBase;
                    Object t6 = dashaApiSuccess6.data;
                    if (t6 != null) {
                        kundliDoshaFragment.getBinding().partnerPitriDoshaTv.setText(((PitraDoshaReport) t6).getConclusion());
                        break;
                    }
                } else if (networkBase instanceof DashaApiError) {
                    AppHelper.handleError((HomeActivityNew) kundliDoshaFragment.getActivity(), true, networkBase, true);
                    break;
                } else {
                    AppHelper.handleError((HomeActivityNew) kundliDoshaFragment.getActivity(), true, networkBase, false);
                    break;
                }
                break;
            case 6:
                boolean z7 = networkBase instanceof DashaApiSuccess;
                if (z7) {
                    DashaApiSuccess dashaApiSuccess7 = (DashaApiSuccess) networkBase;
                    Object t7 = dashaApiSuccess7.data;
                    if (t7 != null) {
                        kundliDoshaFragment.getBinding().partnerKalsarpaDoshaTv.setText(((KalsarpaDetails) t7).getOne_line());
                        break;
                    }
                } else if (networkBase instanceof DashaApiError) {
                    AppHelper.handleError((HomeActivityNew) kundliDoshaFragment.getActivity(), true, networkBase, true);
                    break;
                } else {
                    AppHelper.handleError((HomeActivityNew) kundliDoshaFragment.getActivity(), true, networkBase, false);
                    break;
                }
                break;
            // Catches 7 and every other index. For example, caseIndex 12 still writes
            // partnerManglikDoshaTv from ManglikDetails.getManglik_report().
            default:
                boolean z8 = networkBase instanceof DashaApiSuccess;
                if (z8) {
                    DashaApiSuccess dashaApiSuccess8 = (DashaApiSuccess) networkBase;
                    Object t8 = dashaApiSuccess8.data;
                    if (t8 != null) {
                        kundliDoshaFragment.getBinding().partnerManglikDoshaTv.setText(((ManglikDetails) t8).getManglik_report());
                        break;
                    }
                } else if (networkBase instanceof DashaApiError) {
                    AppHelper.handleError((HomeActivityNew) kundliDoshaFragment.getActivity(), true, networkBase, true);
                    break;
                } else {
                    AppHelper.handleError((HomeActivityNew) kundliDoshaFragment.getActivity(), true, networkBase, false);
                    break;
                }
                break;
        }
        // Error results are reported rather than thrown, and Unit is returned so the producer can
        // emit its next value.
        return unit;
    }
}
