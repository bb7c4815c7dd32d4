/*
 * Routes result and refresh callbacks to one screen, chosen by an integer kind that is fixed when
 * the object is built. Method b takes results, such as a permission map, a payment screen's result
 * or a phone-number hint, and writes them into the target fragment or moves on from it. Method c
 * reloads the target screen's data through its view models. Both read the target from b_2 and cast
 * it to the fragment type the kind expects, so pairing a kind with the wrong target throws
 * ClassCastException. Many branches first read the signed-in user's ledger id from
 * AppHelper.getUserFromPref() and do nothing ledger-based when the user or id is null.
 */
package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.activity.u;
import androidx.appcompat.widget.x;
import androidx.core.view.Z;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.J;
import androidx.navigation.M;
import androidx.navigation.P;
import androidx.navigation.V;
import androidx.navigation.z;
import androidx.swiperefreshlayout.widget.j;

import com.ralrazo.astrology.audio_video_call.AudioVideoCallFragment;
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService;
import com.ralrazo.astrology.data.network.response.PaymentRepsonseData;
import com.ralrazo.astrology.data.network.response.VerifyOtpModelData;
import com.ralrazo.astrology.databinding.ShapeAppearanceBuilder;
import com.ralrazo.astrology.ui.activities.base.BaseActivity;
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew;
import com.ralrazo.astrology.ui.dialogs.authentication.SendOtpBottomSheet;
import com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs.OrderBasicDetailBottomSheet;
import com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs.OrderBasicDetailViewModel;
import com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection.ActionSlotSelectionToPaymentNew;
import com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection.SlotSelectionFragment;
import com.ralrazo.astrology.ui.fragments.astrologyServices.panchang.PanchangFragment;
import com.ralrazo.astrology.ui.fragments.astrologyServices.panchang.PanchangViewModel;
import com.ralrazo.astrology.ui.fragments.authentication.sendOtp.SendOtpNewFragment;
import com.ralrazo.astrology.ui.fragments.chatListing.ChatListingFragment;
import com.ralrazo.astrology.ui.fragments.chatListing.ChatListingViewModel;
import com.ralrazo.astrology.ui.fragments.chatListing.LoadChatListCoroutine;
import com.ralrazo.astrology.ui.fragments.chatMessaages.ChatMessagesFragment;
import com.ralrazo.astrology.ui.fragments.dashboard.userDashboard.UserDashboardFragment;
import com.ralrazo.astrology.ui.fragments.dashboard.userDashboard.StateFlowCollector;
import com.ralrazo.astrology.ui.fragments.dashboard.userDashboard.UserDashboardViewModel;
import com.ralrazo.astrology.ui.fragments.itemsSection.items.ItemsFragment;
import com.ralrazo.astrology.ui.fragments.itemsSection.selectedItem.SelectedItemFragment;
import com.ralrazo.astrology.ui.fragments.itemsSection.selectedItem.SelectedItemFragmentArgs;
import com.ralrazo.astrology.ui.fragments.orderHistory.OrderHistoryFragment;
import com.ralrazo.astrology.ui.fragments.orderHistory.OrderHistoryViewModel;
import com.ralrazo.astrology.ui.fragments.payment.paymentPlans.PaymentPlansFragment;
import com.ralrazo.astrology.ui.fragments.payment.paymentPlans.LoadPaymentPlansCoroutine;
import com.ralrazo.astrology.ui.fragments.payment.paymentPlans.VerifyPaymentCoroutine;
import com.ralrazo.astrology.ui.fragments.payment.paymentPlans.PaymentPlansViewModel;
import com.ralrazo.astrology.ui.fragments.payoutHistory.PayoutHistoryFragment;
import com.ralrazo.astrology.ui.fragments.payoutHistory.PayoutHistoryViewModel;
import com.ralrazo.astrology.ui.fragments.walletTransactions.RepositoryLoadSuspend;
import com.ralrazo.astrology.ui.fragments.walletTransactions.WalletTransactionsFragment;
import com.ralrazo.astrology.ui.fragments.walletTransactions.WalletTransactionsViewModel;
import com.ralrazo.astrology.utils.AppHelper;
import com.google.android.datatransport.cct.internal.v;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.k;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.l;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.i;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.sequences.SequencesKt;

/**
 * Not built: forms of the class d that the release build compiled from the screens' own lambdas,
 * kept here as they were: the call permission result (kind 3), the slot payment result (6), the
 * phone-number hint (10), the recharge payment result (the fallback), and the pull-to-refresh (c)
 * of the chat list, messages, dashboard, items, order and payout history and wallet screens. The
 * screens' sources hold those lambdas themselves and build no d with these kinds, and these copies
 * read fields under names the screens do not have (src/main/not-built.txt).
 */
public final class DScreenCopies implements i, androidx.activity.result.b, j,
        com.google.android.datatransport.runtime.synchronization.b,
        com.google.android.datatransport.runtime.scheduling.persistence.g, SuccessContinuation,
        Deferred.DeferredHandler {
    /**
     * Selects the branch in b and c. Kinds not matched by a case fall to each switch's default
     * branch: the recharge result in b and the wallet refresh in c.
     */
    public final int a;
    /**
     * The screen object each branch casts and acts on. Its type has to match the kind; for example
     * kind 6 needs a SlotSelectionFragment.
     */
    public final Object b_2;

    /**
     * The target comes first and the kind second. Both are final, so one instance always serves
     * the same screen and branch.
     */
    public DScreenCopies(Object target, int kind) {
        this.a = kind;
        this.b_2 = target;
    }


    /**
     * Handles a result object whose type depends on the kind: a Map for kind 3, a result holder
     * with a code a and an Intent b for the others. It returns without a value, so all effects are
     * on the target fragment.
     */
    @Override
    public void b(Object obj) {
        // Kinds 3, 6 and 10 have their own branches; any other value is treated as the recharge
        // payment result.
        switch (this.a) {
            case 3:
                {
                    // The raw Map is handed on unchanged to the fragment's permissionHelper, which
                    // does all the handling of granted and denied entries.
                    Map permissionsResult = (Map) obj;
                    androidx.appcompat.app.T permissionHelper = ((AudioVideoCallFragment) this.b_2).permissionHelper;
                    permissionHelper.w(permissionsResult);
                    return;
                }
            case 6:
                {
                    androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
                    // Only a result code of -1 is acted on; any other code leaves the slot screen
                    // where it is.
                    if (result.a == -1) {
                        Intent intent = result.b;
                        PaymentRepsonseData paymentRepsonseData;
                        // On API 33 and above the response is read through u.s; below that it
                        // comes from the "PAYMENT_RESPONSE" extra. A null Intent gives a null
                        // response either way.
                        if (Build.VERSION.SDK_INT >= 33) {
                            if (intent != null) {
                                paymentRepsonseData = (PaymentRepsonseData) u.s(intent);
                            } else {
                                paymentRepsonseData = null;
                            }
                        } else if (intent != null) {
                            paymentRepsonseData = (PaymentRepsonseData) intent.getParcelableExtra("PAYMENT_RESPONSE");
                        } else {
                            paymentRepsonseData = null;
                        }
                        // A null response also gives a null payment id, so the else branch covers
                        // both "no response" and "response without an id".
                        String razorpay_payment_id = paymentRepsonseData != null ? paymentRepsonseData.getRazorpay_payment_id() : null;
                        SlotSelectionFragment slotSelectionFragment = (SlotSelectionFragment) this.b_2;
                        // A non-null id implies a non-null response, so the setters below cannot
                        // hit a null. They copy the chosen slot and the fragment arguments into
                        // the response before it is passed on.
                        if (razorpay_payment_id != null) {
                            paymentRepsonseData.setAppointmentDate(slotSelectionFragment.appointmentDate);
                            paymentRepsonseData.setDurration(slotSelectionFragment.getArgs().duration);
                            paymentRepsonseData.setStartTime(slotSelectionFragment.startTime);
                            paymentRepsonseData.setEndTime(slotSelectionFragment.endTime);
                            paymentRepsonseData.setGroupType(slotSelectionFragment.groupType);
                            paymentRepsonseData.setCategoryId(slotSelectionFragment.getArgs().categoryId);
                            paymentRepsonseData.setStateId(slotSelectionFragment.getArgs().stateId);
                            paymentRepsonseData.setCityId(slotSelectionFragment.getArgs().cityId);
                            paymentRepsonseData.setName(slotSelectionFragment.getArgs().name);
                            // The order id is set to a fixed 0 here rather than taken from the
                            // arguments.
                            paymentRepsonseData.setOrderId(0);
                            paymentRepsonseData.setDescription(slotSelectionFragment.getArgs().description);
                            paymentRepsonseData.setAssignLedgerId(slotSelectionFragment.getArgs().assignLedgerId);
                            // The action object carries the response, the astrologer service and
                            // the five amounts plus paymentType. It is passed to n on the object
                            // that com.facebook.internal.security.b.k returns for this fragment.
                            z navController = com.facebook.internal.security.b.k(slotSelectionFragment);
                            AstroListResponseDataService astrologerService = slotSelectionFragment.getArgs().astrologerService;
                            float amount = slotSelectionFragment.amount;
                            float taxAmount = slotSelectionFragment.taxAmount;
                            float discountAmount = slotSelectionFragment.discountAmount;
                            float walletAmount = slotSelectionFragment.walletAmount;
                            float totalAmount = slotSelectionFragment.totalAmount;
                            int paymentType = slotSelectionFragment.paymentType;
                            navController.n(new ActionSlotSelectionToPaymentNew(paymentRepsonseData, astrologerService, amount,
                                    taxAmount, discountAmount, walletAmount, totalAmount, paymentType, true));
                        } else {
                            // Without a payment id, only the ledger id is copied, and only when a
                            // response exists; the response passed on below may be null.
                            if (paymentRepsonseData != null) {
                                paymentRepsonseData.setAssignLedgerId(slotSelectionFragment.getArgs().assignLedgerId);
                            }
                            z navController = com.facebook.internal.security.b.k(slotSelectionFragment);
                            AstroListResponseDataService astrologerService = slotSelectionFragment.getArgs().astrologerService;
                            float amount = slotSelectionFragment.amount;
                            float taxAmount = slotSelectionFragment.taxAmount;
                            float discountAmount = slotSelectionFragment.discountAmount;
                            float walletAmount = slotSelectionFragment.walletAmount;
                            float totalAmount = slotSelectionFragment.totalAmount;
                            int paymentType = slotSelectionFragment.paymentType;
                            // Same arguments as the success branch, but the last flag is false,
                            // which is what separates the two outcomes for the next screen.
                            navController.n(new ActionSlotSelectionToPaymentNew(paymentRepsonseData, astrologerService, amount,
                                    taxAmount, discountAmount, walletAmount, totalAmount, paymentType, false));
                        }
                    }
                    // Both kind 6 outcomes and the ignored result codes end here with no further
                    // work.
                    return;
                }
            case 10:
                {
                    // Fills the phone field from the number picked in the hint dialog, read from
                    // the result's Intent through the Identity sign-in client. The activity is
                    // cast to HomeActivityNew.
                    SendOtpNewFragment sendOtpNewFragment = (SendOtpNewFragment) this.b_2;
                    androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
                    try {
                        String phoneNumberFromIntent = Identity.getSignInClient((HomeActivityNew) sendOtpNewFragment.getActivity())
                                .getPhoneNumberFromIntent(result.b);
                        // Drop the country code prefix from the picked number
                        if (phoneNumberFromIntent.startsWith("+")) {
                            // A 13-character number such as "+" plus a two-digit prefix plus ten
                            // digits loses its first 3 characters, leaving the ten digits.
                            if (phoneNumberFromIntent.length() == 13) {
                                sendOtpNewFragment.binding.phoneNumberInput.setText(phoneNumberFromIntent.substring(3));
                            } else if (phoneNumberFromIntent.length() == 14) {
                                // A 14-character number, "+" plus a three-digit prefix plus ten
                                // digits, loses 4 characters. Any other length, or a number
                                // without "+", leaves the input unchanged.
                                sendOtpNewFragment.binding.phoneNumberInput.setText(phoneNumberFromIntent.substring(4));
                            }
                        }
                    } catch (Exception e) {
                        // Any failure, including getPhoneNumberFromIntent throwing or the activity
                        // not being a HomeActivityNew, is caught. It calls
                        // com.payu.crashlogger.f.o() and leaves the input as it was.
                        com.payu.crashlogger.f.o();
                    }
                    return;
                }
            default:
                {
                    // Recharge result for PaymentPlansFragment. A result code of -1 first shows
                    // the activity's progress dialog, which requires the context to be a
                    // BaseActivity.
                    androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
                    if (result.a == -1) {
                        PaymentPlansFragment paymentPlansFragment = (PaymentPlansFragment) this.b_2;
                        ((BaseActivity) paymentPlansFragment.getContext()).showProgressDialog();
                        // The response is read the same way as in kind 6, by API level, through
                        // u.s or the "PAYMENT_RESPONSE" extra.
                        Intent intent = result.b;
                        PaymentRepsonseData paymentRepsonseData;
                        if (Build.VERSION.SDK_INT >= 33) {
                            if (intent != null) {
                                paymentRepsonseData = (PaymentRepsonseData) u.s(intent);
                            } else {
                                paymentRepsonseData = null;
                            }
                        } else if (intent != null) {
                            paymentRepsonseData = (PaymentRepsonseData) intent.getParcelableExtra("PAYMENT_RESPONSE");
                        } else {
                            paymentRepsonseData = null;
                        }
                        String orderId;
                        // A missing Intent or a missing "ORDER_ID" extra both become "", so the
                        // verify coroutine never receives a null order id.
                        if (intent == null || (orderId = intent.getStringExtra("ORDER_ID")) == null) {
                            orderId = "";
                        }
                        // Verification runs only when a response was delivered. paymentAmount and
                        // planId are read after resetAmounts() and passed to
                        // VerifyPaymentCoroutine, with the view model's scope, through
                        // kotlinx.coroutines.N.i.
                        if (paymentRepsonseData != null) {
                            paymentPlansFragment.resetAmounts();
                            PaymentPlansViewModel paymentViewModel = paymentPlansFragment.getPaymentViewModel();
                            double paymentAmount = paymentPlansFragment.paymentAmount;
                            int planId = paymentPlansFragment.planId;
                            kotlinx.coroutines.N.i(ViewModelKt.getViewModelScope(paymentViewModel), null, null,
                                    new VerifyPaymentCoroutine(paymentRepsonseData, orderId, paymentAmount, planId, paymentViewModel, null), 3);
                        }
                        // This reload does not depend on the response: any result code of -1 with
                        // a known ledger id calls initiatePayment and starts
                        // LoadPaymentPlansCoroutine, even when no response arrived.
                        VerifyOtpModelData userFromPref = AppHelper.getUserFromPref();
                        if (userFromPref != null) {
                            String ledgerId = userFromPref.getLedgerId();
                            if (ledgerId != null) {
                                paymentPlansFragment.getPaymentViewModel().initiatePayment(ledgerId);
                                PaymentPlansViewModel paymentViewModel = paymentPlansFragment.getPaymentViewModel();
                                // mutableFlowState is given null through f before the plans load
                                // starts with the same ledger id.
                                paymentViewModel.mutableFlowState.f(null);
                                kotlinx.coroutines.N.i(ViewModelKt.getViewModelScope(paymentViewModel), null, null,
                                        new LoadPaymentPlansCoroutine(ledgerId, paymentViewModel, null), 3);
                            }
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Refresh handler. Each kind recasts b_2 to its own screen and reloads that screen's data;
     * none of the branches returns a value or throws on a missing user.
     */
    @Override
    public void c() {
        // Kinds 11 to 16 and 18 have their own branches; kind 17 and any other value take the
        // wallet branch in default.
        switch (this.a) {
            case 11:
                {
                    // The chat list reloads only with a known ledger id; otherwise the refresh
                    // does nothing.
                    VerifyOtpModelData userFromPref = AppHelper.getUserFromPref();
                    if (userFromPref != null) {
                        String ledgerId = userFromPref.getLedgerId();
                        if (ledgerId != null) {
                            // chatViewModel is a lazy holder, so getValue() supplies the view
                            // model whose scope LoadChatListCoroutine is given.
                            ChatListingViewModel chatListingViewModel = (ChatListingViewModel) ((ChatListingFragment) this.b_2).chatViewModel
                                    .getValue();
                            kotlinx.coroutines.N.i(ViewModelKt.getViewModelScope(chatListingViewModel), null, null,
                                    new LoadChatListCoroutine(chatListingViewModel, ledgerId, null), 3);
                        }
                    }
                    return;
                }
            case 12:
                {
                    VerifyOtpModelData userFromPref = AppHelper.getUserFromPref();
                    ChatMessagesFragment chatMessagesFragment = (ChatMessagesFragment) this.b_2;
                    if (userFromPref != null) {
                        String ledgerId = userFromPref.getLedgerId();
                        if (ledgerId != null) {
                            // draftMessage is overwritten with the ledger id when one exists.
                            // Otherwise it keeps its earlier value, which is then passed to
                            // loadPredefinedMessages unchanged.
                            chatMessagesFragment.draftMessage = ledgerId;
                        }
                    }
                    chatMessagesFragment.getPredefinedMessagesViewModel().loadPredefinedMessages(chatMessagesFragment.draftMessage);
                    return;
                }
            case 13:
                {
                    UserDashboardFragment userDashboardFragment = (UserDashboardFragment) this.b_2;
                    // setVisibility(0) is View.VISIBLE. The loading view is shown and the swipe
                    // indicator is turned off before any reload starts.
                    userDashboardFragment.binding.loadingView.setVisibility(0);
                    userDashboardFragment.binding.swipeRefreshLayout.setRefreshing(false);
                    UserDashboardViewModel userViewModel = userDashboardFragment.getUserViewModel();
                    // dashboardState is given null through f before StateFlowCollector is started
                    // in the view model's scope.
                    userViewModel.dashboardState.f(null);
                    kotlinx.coroutines.N.i(ViewModelKt.getViewModelScope(userViewModel), null, null,
                            new StateFlowCollector(userViewModel, null), 3);
                    // Home data reloads only with a ledger id; the collector above is started
                    // either way.
                    VerifyOtpModelData userFromPref = AppHelper.getUserFromPref();
                    if (userFromPref != null) {
                        String ledgerId = userFromPref.getLedgerId();
                        if (ledgerId != null) {
                            userDashboardFragment.getHomeViewModel().loadHomeData(ledgerId);
                        }
                    }
                    return;
                }
            // Items reload with the fixed arguments "0" and "1" and need no user data.
            case 14:
                ((ItemsFragment) this.b_2).getViewModel().fetchItems("0", "1");
                return;
            case 15:
                {
                    SelectedItemFragment selectedItemFragment = (SelectedItemFragment) this.b_2;
                    // The selected item screen reuses "0" as the first argument but takes the
                    // group type from its lazily read SelectedItemFragmentArgs.
                    selectedItemFragment.getViewModel().fetchItems("0",
                            ((SelectedItemFragmentArgs) selectedItemFragment.argsLazy.getValue()).groupType);
                    return;
                }
            case 16:
                {
                    // The filter label is made unclickable before the fetch, even when no ledger
                    // id is found and no fetch starts. Orders are fetched by the current
                    // dateFilter id and the ledger id.
                    OrderHistoryFragment orderHistoryFragment = (OrderHistoryFragment) this.b_2;
                    ((TextView) orderHistoryFragment.binding.filterBar.filterLabel).setClickable(false);
                    VerifyOtpModelData userFromPref = AppHelper.getUserFromPref();
                    if (userFromPref != null) {
                        String ledgerId = userFromPref.getLedgerId();
                        if (ledgerId != null) {
                            ((OrderHistoryViewModel) orderHistoryFragment.ledgerViewModel.getValue())
                                    .fetchOrders(orderHistoryFragment.dateFilter.getId(), ledgerId);
                        }
                    }
                    return;
                }
            case 18:
                {
                    // The filter card is made unclickable, then payouts reload for
                    // selectedPeriod's id; this branch needs no ledger id.
                    PayoutHistoryFragment payoutHistoryFragment = (PayoutHistoryFragment) this.b_2;
                    ((MaterialCardView) payoutHistoryFragment.binding.filterBar.filterCard).setClickable(false);
                    ((PayoutHistoryViewModel) payoutHistoryFragment.filterViewModel.getValue())
                            .loadPayouts(payoutHistoryFragment.selectedPeriod.getId());
                    return;
                }
            default:
                {
                    // RepositoryLoadSuspend is started in the transactions view model's scope
                    // before the user is checked, so transactions reload even with no signed-in
                    // user.
                    WalletTransactionsFragment walletTransactionsFragment = (WalletTransactionsFragment) this.b_2;
                    WalletTransactionsViewModel walletTransactionsViewModel = (WalletTransactionsViewModel) walletTransactionsFragment.transactionsViewModel.getValue();
                    kotlinx.coroutines.N.i(ViewModelKt.getViewModelScope(walletTransactionsViewModel), null, null,
                            new RepositoryLoadSuspend(walletTransactionsViewModel, null), 3);
                    // Only the plan view model's initiatePayment call depends on the ledger id;
                    // with no user it is skipped and the wallet refresh ends after the transaction
                    // load.
                    VerifyOtpModelData userFromPref = AppHelper.getUserFromPref();
                    if (userFromPref != null) {
                        String ledgerId = userFromPref.getLedgerId();
                        if (ledgerId != null) {
                            ((PaymentPlansViewModel) walletTransactionsFragment.plansViewModel.getValue()).initiatePayment(ledgerId);
                        }
                    }
                    return;
                }
        }
    }
}
