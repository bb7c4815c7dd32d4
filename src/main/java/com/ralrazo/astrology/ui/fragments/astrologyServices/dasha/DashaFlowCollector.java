/*
 * Receives network results from a flow and acts in one of three ways chosen by caseIndex, with the
 * three Object fields reinterpreted for each role. Roles 0 and 1 take a NetworkBase for a
 * DashaFragment. On success they refill two MultiTypeAdapters, the first with the returned periods
 * and the second with the fragment's dasha types; on failure they pass the result to
 * AppHelper.handleError. Role 0 also marks the period covering today's UTC date as selected and
 * shows or hides kundliDashaRv. Role 2 forwards each value to a downstream collector inside a
 * given CoroutineContext.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.dasha;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.chat.ChatActivity;
import com.ralrazo.astrology.data.network.DashaApiError;
import com.ralrazo.astrology.data.network.DashaApiSuccess;
import com.ralrazo.astrology.data.network.NetworkBase;
import com.ralrazo.astrology.data.network.response.DashaModelData;
import com.ralrazo.astrology.databinding.FragmentDashaBinding;
import com.ralrazo.astrology.ui.adapters.MultiTypeAdapter;
import com.ralrazo.astrology.utils.AppHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class DashaFlowCollector implements FlowCollector {
    /**
     * Values 0 and 1 come from the first constructor's argument. Any other value passed there
     * reaches the default branch, which casts the DashaFragment in target to CoroutineContext and
     * fails.
     */
    public final int caseIndex;

    /**
     * Holds the DashaFragment in roles 0 and 1 and the CoroutineContext in role 2.
     */
    public final Object target;

    /**
     * Holds the adapter for dasha periods in roles 0 and 1 and the downstream collector in role 2.
     */
    public final Object value;

    /**
     * Holds the adapter for the fragment's dasha types; null in role 2.
     */
    public final Object secondValue;

    public DashaFlowCollector(DashaFragment dashaFragment, MultiTypeAdapter multiTypeAdapter, MultiTypeAdapter multiTypeAdapter2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = dashaFragment;
        this.value = multiTypeAdapter;
        this.secondValue = multiTypeAdapter2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        try {
            switch (this.caseIndex) {
                case 0:
                    NetworkBase result = (NetworkBase) obj;
                    // A null result is ignored: nothing is shown or hidden, and emit just returns
                    // Unit.
                    if (result != null) {
                        boolean isSuccess = result instanceof DashaApiSuccess;
                        DashaFragment fragment = (DashaFragment) this.target;
                        if (isSuccess) {
                            List list = (List) ((DashaApiSuccess) result).data;

                            // A success with null data changes neither adapter nor the list's
                            // visibility.
                            if (list != null) {
                                // Formatting now and parsing it back with the same pattern and UTC
                                // zone drops the time of day. At 14:30 UTC on some day, today
                                // becomes 00:00 UTC of that day, so comparisons are by whole day.
                                DateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                String str = simpleDateFormat.format(new Date());
                                DateFormat simpleDateFormat2 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                                simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
                                Date today = simpleDateFormat2.parse(str);
                                fragment.getClass();
                                // Mark the first period that contains today's date as selected
                                Iterator it = list.iterator();
                                while (it.hasNext()) {
                                    DashaModelData dashaModelData = (DashaModelData) it.next();
                                    // start and end must be in dd-MM-yyyy form. An unparsable
                                    // value throws ParseException out of emit, and no adapter is
                                    // updated.
                                    String start = dashaModelData.getStart();

                                    DateFormat simpleDateFormat3 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                                    simpleDateFormat3.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    Date startDate = simpleDateFormat3.parse(start);
                                    String end = dashaModelData.getEnd();

                                    DateFormat simpleDateFormat4 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                                    simpleDateFormat4.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    Date endDate = simpleDateFormat4.parse(end);
                                    // Both ends are inclusive: a period whose start and end both
                                    // equal today's date is selected, while one ending the day
                                    // before is not.
                                    if (!today.before(startDate) && !today.after(endDate)) {
                                        dashaModelData.setSelected(true);
                                        // Only the first matching period is marked; later ones are
                                        // left as they are, and flags already set on other items
                                        // are not cleared here.
                                        break;
                                    }
                                }
                                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) value;
                                // The adapter's items must be an ArrayList. It is emptied and
                                // refilled in place, then the whole list is redrawn with
                                // notifyDataSetChanged.
                                ArrayList arrayList = (ArrayList) multiTypeAdapter.items;
                                arrayList.clear();
                                arrayList.addAll(list);
                                multiTypeAdapter.notifyDataSetChanged();
                                MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) secondValue;
                                // The second adapter is refilled from the fragment's dasha types
                                // on every success, not only the first.
                                ArrayList arrayList2 = fragment.getDashaTypes();
                                ArrayList arrayList3 = (ArrayList) multiTypeAdapter2.items;
                                arrayList3.clear();
                                arrayList3.addAll(arrayList2);
                                multiTypeAdapter2.notifyDataSetChanged();
                                FragmentDashaBinding binding = fragment.binding;
                                if (binding == null) {
                                    binding = null;
                                }
                                // Visibility 0 is View.VISIBLE, set only after both adapters are
                                // filled.
                                binding.kundliDashaRv.setVisibility(0);
                            }
                        } else if (result instanceof DashaApiError) {
                            ChatActivity chatActivity = (ChatActivity) fragment.getActivity();
                            AppHelper.handleError(chatActivity, true, result, true);
                            FragmentDashaBinding binding = fragment.binding;
                            if (binding == null) {
                                binding = null;
                            }
                            com.payu.gpay.utils.b.hide(binding.kundliDashaRv);
                        } else {
                            ChatActivity chatActivity2 = (ChatActivity) fragment.getActivity();
                            AppHelper.handleError(chatActivity2, true, result, false);
                            FragmentDashaBinding binding = fragment.binding;
                            if (binding == null) {
                                binding = null;
                            }
                            com.payu.gpay.utils.b.hide(binding.kundliDashaRv);
                        }
                    }
                    return Unit.INSTANCE;
                case 1:
                    // Unlike role 0, role 1 has no null check: null is neither success nor
                    // DashaApiError, so it reaches the final handleError call with false.
                    NetworkBase networkBase = (NetworkBase) obj;
                    boolean isLoaded = networkBase instanceof DashaApiSuccess;
                    DashaFragment dashaFragment = (DashaFragment) this.target;
                    // Errors are reported as in role 0, but kundliDashaRv is not hidden.
                    if (!isLoaded) {
                        if (networkBase instanceof DashaApiError) {
                            AppHelper.handleError((ChatActivity) dashaFragment.getActivity(), true, networkBase, true);
                        } else {
                            AppHelper.handleError((ChatActivity) dashaFragment.getActivity(), true, networkBase, false);
                        }
                    } else {
                        DashaApiSuccess dashaApiSuccess2 = (DashaApiSuccess) networkBase;
                        List list2 = (List) dashaApiSuccess2.data;
                        // Fills both adapters the same way as role 0 but marks no period and
                        // leaves the list's visibility alone.
                        if (list2 != null) {
                            MultiTypeAdapter multiTypeAdapter3 = (MultiTypeAdapter) value;
                            ArrayList arrayList4 = (ArrayList) multiTypeAdapter3.items;
                            arrayList4.clear();
                            arrayList4.addAll(list2);
                            multiTypeAdapter3.notifyDataSetChanged();
                            ArrayList dashaTypes = dashaFragment.getDashaTypes();
                            MultiTypeAdapter multiTypeAdapter4 = (MultiTypeAdapter) secondValue;
                            ArrayList arrayList5 = (ArrayList) multiTypeAdapter4.items;
                            arrayList5.clear();
                            arrayList5.addAll(dashaTypes);
                            multiTypeAdapter4.notifyDataSetChanged();
                        }
                    }
                    return Unit.INSTANCE;
                default:
                    FlowCollector downstream = (FlowCollector) this.value;
                    // withContext switches to target's context and runs the downstream emit there.
                    // If it suspends, the COROUTINE_SUSPENDED marker is returned so the caller
                    // suspends too; otherwise Unit is returned and the downstream result is
                    // dropped.
                    Object outcome = BuildersKt.withContext((CoroutineContext) this.target, (scope, cont) -> downstream.emit(obj, cont), continuation);
                    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Constructor for role 2. value holds the downstream collector, which receives each value in
     * the given context.
     */
    public DashaFlowCollector(FlowCollector downstream, CoroutineContext coroutineContext) {
        this.caseIndex = 2;
        this.target = coroutineContext;
        this.value = downstream;
        this.secondValue = null;
    }

    // Lets checked exceptions such as ParseException pass through emit unchanged
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
