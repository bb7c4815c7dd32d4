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

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.u;
import androidx.appcompat.widget.x;
import androidx.core.view.Z;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.J;
import androidx.navigation.M;
import androidx.navigation.P;
import androidx.navigation.V;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.google.android.material.navigation.NavigationBarView;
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
 * One adapter for many callback interfaces. Field a picks the branch in b, c, execute and handle.
 * b_2 holds the target, and its type must match what that branch casts to, or a ClassCastException
 * follows. The methods a(MenuItem), apply, d, e and then ignore a.
 */
public final class d implements NavigationBarView.OnItemSelectedListener, ActivityResultCallback,
        SwipeRefreshLayout.OnRefreshListener,
        com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection,
        SuccessContinuation,
        Deferred.DeferredHandler {
    public final int a;
    public final Object b_2;

    /**
     * Nothing is checked here, so a target of the wrong type for the kind only fails when the
     * callback runs.
     */
    public d(Object target, int kind) {
        this.a = kind;
        this.b_2 = target;
    }

    /**
     * Navigates to the item's destination with default animations. Returns true only if navigation
     * ends on a destination that matches the item. An item that cannot be reached is logged and
     * yields false.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        z navController = (z) this.b_2;
        P graph = navController.g().b;
        int itemId = menuItem.getItemId();
        boolean handled = false;
        int enterAnim;
        int exitAnim;
        int popEnterAnim;
        int popExitAnim;
        // Whether the item's id resolves to an androidx.navigation.a_2 decides between the b and c
        // animation sets.
        if (graph.o(itemId, graph, null, false) instanceof androidx.navigation.a_2) {
            enterAnim = androidx.navigation.ui.b.nav_default_enter_anim;
            exitAnim = androidx.navigation.ui.b.nav_default_exit_anim;
            popEnterAnim = androidx.navigation.ui.b.nav_default_pop_enter_anim;
            popExitAnim = androidx.navigation.ui.b.nav_default_pop_exit_anim;
        } else {
            enterAnim = androidx.navigation.ui.c.nav_default_enter_anim;
            exitAnim = androidx.navigation.ui.c.nav_default_exit_anim;
            popEnterAnim = androidx.navigation.ui.c.nav_default_pop_enter_anim;
            popExitAnim = androidx.navigation.ui.c.nav_default_pop_exit_anim;
        }
        int popUpTo;
        boolean popUpToInclusive;
        // Items outside the secondary/alternative categories pop back to the start destination
        if ((menuItem.getOrder() & 0x30000) == 0) {
            int graphCompanion = P.n;
            // The id of the last element of the sequence starting at the controller's graph
            // becomes popUpTo, and it is popped inclusively.
            popUpTo = ((M) SequencesKt.w(kotlin.sequences.e.r(navController.i(), androidx.navigation.b.j))).h;
            popUpToInclusive = true;
        } else {
            popUpTo = -1;
            popUpToInclusive = false;
        }
        V options = new V(true, true, popUpTo, false, popUpToInclusive, enterAnim, exitAnim, popEnterAnim,
                popExitAnim);
        try {
            navController.l(menuItem.getItemId(), null, options);
            M current = navController.g();
            if (current != null && com.facebook.share.internal.c.y(menuItem.getItemId(), current)) {
                handled = true;
            }
        } catch (IllegalArgumentException e) {
            // Navigation throws this when the id cannot be reached from the current destination.
            // It is logged at info level and the method returns false.
            int destinationCompanion = M.j_3;
            int failedItemId = menuItem.getItemId();
            String name = J.a(navController.a, failedItemId);
            Log.i("NavigationUI", "Ignoring onNavDestinationSelected for MenuItem " + name + " as it cannot be found from the current destination " + navController.g(), e);
        }
        return handled;
    }

    /**
     * Records each cursor row as dropped events with reason MESSAGE_TOO_OLD. The cursor is read to
     * its end but not closed here, and the result is always null.
     */
    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        com.google.android.datatransport.runtime.scheduling.persistence.i store = (com.google.android.datatransport.runtime.scheduling.persistence.i) this.b_2;
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String transportName = cursor.getString(1);
            store.g(count, com.google.android.datatransport.runtime.firebase.transport.c.MESSAGE_TOO_OLD, transportName);
        }
        return null;
    }

    /**
     * Activity-result callback, dispatched on kind: 3, 4, 5, 6, 9 and 10 have their own branches,
     * and every other kind goes to the payment-plans branch.
     */
    @Override
    public void onActivityResult(Object obj) {
        switch (this.a) {
            case 3:
                {
                    Map permissionsResult = (Map) obj;
                    androidx.appcompat.app.T permissionHelper = ((AudioVideoCallFragment) this.b_2).permissionHelper;
                    permissionHelper.w(permissionsResult);
                    return;
                }
            case 4:
                {
                    SendOtpBottomSheet bottomSheet = (SendOtpBottomSheet) this.b_2;
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                    try {
                        // Any failure here, including the cast to HomeActivityNew under another
                        // host, falls into the catch below and leaves the field unchanged.
                        String phoneNumberFromIntent = Identity.getSignInClient((HomeActivityNew) bottomSheet.getActivity())
                                .getPhoneNumberFromIntent(result.getData());
                        // Drop the country code prefix from the picked number
                        if (phoneNumberFromIntent.startsWith("+")) {
                            // A 13-character number is "+", a 2-digit code and 10 digits, so
                            // substring(3) keeps those 10 digits. A 14-character number is treated
                            // as having a 3-digit code. Any other length, or no leading "+",
                            // leaves the input unchanged.
                            if (phoneNumberFromIntent.length() == 13) {
                                bottomSheet.getBinding().phoneEt.setText(phoneNumberFromIntent.substring(3));
                            } else if (phoneNumberFromIntent.length() == 14) {
                                bottomSheet.getBinding().phoneEt.setText(phoneNumberFromIntent.substring(4));
                            }
                        }
                    } catch (Exception e) {
                        com.payu.crashlogger.f.o();
                    }
                    return;
                }
            case 5:
                {
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                    // -1 is Activity.RESULT_OK. Cancelled picks and a null intent leave the sheet
                    // untouched.
                    if (result.getResultCode() == -1) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            Place placeFromIntent = Autocomplete.getPlaceFromIntent(intent);
                            OrderBasicDetailBottomSheet orderBasicDetailBottomSheet = (OrderBasicDetailBottomSheet) this.b_2;
                            com.ralrazo.astrology.databinding.FragmentOrderDetailsDialogBinding shapeAppearanceBuilder = orderBasicDetailBottomSheet.binding;
                            ((TextView) shapeAppearanceBuilder.bottomLeftCornerTreatment).setText(placeFromIntent.getAddress());
                            OrderBasicDetailViewModel viewModel = orderBasicDetailBottomSheet.getViewModel();
                            LatLng location = placeFromIntent.getLocation();
                            // The ternary yields a Double, so with no location String.valueOf
                            // stores the text "null", not a null field. The latitude goes into
                            // firstName and the longitude into lastName.
                            viewModel.firstName = String.valueOf(location != null ? Double.valueOf(location.latitude) : null);
                            OrderBasicDetailViewModel viewModel2 = orderBasicDetailBottomSheet.getViewModel();
                            LatLng location2 = placeFromIntent.getLocation();
                            viewModel2.lastName = String.valueOf(location2 != null ? Double.valueOf(location2.longitude) : null);
                        }
                    }
                    return;
                }
            case 6:
                {
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                    if (result.getResultCode() == -1) {
                        Intent intent = result.getData();
                        PaymentRepsonseData paymentRepsonseData;
                        // From API 33 the response is read with the typed getParcelableExtra, and earlier releases read
                        // the "PAYMENT_RESPONSE" extra directly. A null intent gives a null
                        // response on both paths.
                        if (Build.VERSION.SDK_INT >= 33) {
                            if (intent != null) {
                                paymentRepsonseData = intent.getParcelableExtra("PAYMENT_RESPONSE", PaymentRepsonseData.class);
                            } else {
                                paymentRepsonseData = null;
                            }
                        } else if (intent != null) {
                            paymentRepsonseData = (PaymentRepsonseData) intent.getParcelableExtra("PAYMENT_RESPONSE");
                        } else {
                            paymentRepsonseData = null;
                        }
                        String razorpay_payment_id = paymentRepsonseData != null ? paymentRepsonseData.getRazorpay_payment_id() : null;
                        SlotSelectionFragment slotSelectionFragment = (SlotSelectionFragment) this.b_2;
                        // When a payment id is present, the response is filled from the slot and
                        // argument fields, the order id is forced to 0, and the last action
                        // argument is true.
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
                            paymentRepsonseData.setOrderId(0);
                            paymentRepsonseData.setDescription(slotSelectionFragment.getArgs().description);
                            paymentRepsonseData.setAssignLedgerId(slotSelectionFragment.getArgs().assignLedgerId);
                            NavController navController = NavHostFragment.findNavController(slotSelectionFragment);
                            AstroListResponseDataService astrologerService = slotSelectionFragment.getArgs().astrologerService;
                            float amount = slotSelectionFragment.amount;
                            float taxAmount = slotSelectionFragment.taxAmount;
                            float discountAmount = slotSelectionFragment.discountAmount;
                            float walletAmount = slotSelectionFragment.walletAmount;
                            float totalAmount = slotSelectionFragment.totalAmount;
                            int paymentType = slotSelectionFragment.paymentType;
                            navController.navigate(new ActionSlotSelectionToPaymentNew(paymentRepsonseData, astrologerService, amount,
                                    taxAmount, discountAmount, walletAmount, totalAmount, paymentType, true));
                        } else {
                            // Without a payment id the user still moves on, with the flag false
                            // and a response that may be null. Only the ledger id is copied.
                            if (paymentRepsonseData != null) {
                                paymentRepsonseData.setAssignLedgerId(slotSelectionFragment.getArgs().assignLedgerId);
                            }
                            NavController navController = NavHostFragment.findNavController(slotSelectionFragment);
                            AstroListResponseDataService astrologerService = slotSelectionFragment.getArgs().astrologerService;
                            float amount = slotSelectionFragment.amount;
                            float taxAmount = slotSelectionFragment.taxAmount;
                            float discountAmount = slotSelectionFragment.discountAmount;
                            float walletAmount = slotSelectionFragment.walletAmount;
                            float totalAmount = slotSelectionFragment.totalAmount;
                            int paymentType = slotSelectionFragment.paymentType;
                            navController.navigate(new ActionSlotSelectionToPaymentNew(paymentRepsonseData, astrologerService, amount,
                                    taxAmount, discountAmount, walletAmount, totalAmount, paymentType, false));
                        }
                    }
                    return;
                }
            case 9:
                {
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                    if (result.getResultCode() == -1) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            Place placeFromIntent = Autocomplete.getPlaceFromIntent(intent);
                            PanchangFragment panchangFragment = (PanchangFragment) this.b_2;
                            panchangFragment.getBinding().locationInput.setText(placeFromIntent.getAddress());
                            PanchangViewModel viewModel = panchangFragment.getViewModel();
                            LatLng location = placeFromIntent.getLocation();
                            // This uses the same mapping as the order sheet: latitude text goes
                            // into selectedPlace and longitude text into selectedLocation. A
                            // missing location gives "null".
                            viewModel.selectedPlace = String.valueOf(location != null ? Double.valueOf(location.latitude) : null);
                            PanchangViewModel viewModel2 = panchangFragment.getViewModel();
                            LatLng location2 = placeFromIntent.getLocation();
                            viewModel2.selectedLocation = String.valueOf(location2 != null ? Double.valueOf(location2.longitude) : null);
                        }
                    }
                    return;
                }
            case 10:
                {
                    SendOtpNewFragment sendOtpNewFragment = (SendOtpNewFragment) this.b_2;
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                    try {
                        String phoneNumberFromIntent = Identity.getSignInClient((HomeActivityNew) sendOtpNewFragment.getActivity())
                                .getPhoneNumberFromIntent(result.getData());
                        // Drop the country code prefix from the picked number
                        if (phoneNumberFromIntent.startsWith("+")) {
                            // This uses the same length rule as the bottom sheet: 13 characters
                            // drop 3, 14 drop 4, and any other length leaves the field alone.
                            if (phoneNumberFromIntent.length() == 13) {
                                sendOtpNewFragment.binding.phoneNumberInput.setText(phoneNumberFromIntent.substring(3));
                            } else if (phoneNumberFromIntent.length() == 14) {
                                sendOtpNewFragment.binding.phoneNumberInput.setText(phoneNumberFromIntent.substring(4));
                            }
                        }
                    } catch (Exception e) {
                        com.payu.crashlogger.f.o();
                    }
                    return;
                }
            default:
                {
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                    if (result.getResultCode() == -1) {
                        PaymentPlansFragment paymentPlansFragment = (PaymentPlansFragment) this.b_2;
                        ((BaseActivity) paymentPlansFragment.getContext()).showProgressDialog();
                        Intent intent = result.getData();
                        PaymentRepsonseData paymentRepsonseData;
                        if (Build.VERSION.SDK_INT >= 33) {
                            if (intent != null) {
                                paymentRepsonseData = intent.getParcelableExtra("PAYMENT_RESPONSE", PaymentRepsonseData.class);
                            } else {
                                paymentRepsonseData = null;
                            }
                        } else if (intent != null) {
                            paymentRepsonseData = (PaymentRepsonseData) intent.getParcelableExtra("PAYMENT_RESPONSE");
                        } else {
                            paymentRepsonseData = null;
                        }
                        String orderId;
                        // A missing intent or ORDER_ID extra becomes the empty string.
                        if (intent == null || (orderId = intent.getStringExtra("ORDER_ID")) == null) {
                            orderId = "";
                        }
                        // Verification starts only when a response was parsed. The plan reload
                        // below runs either way, as long as a ledger id is stored.
                        if (paymentRepsonseData != null) {
                            paymentPlansFragment.resetAmounts();
                            PaymentPlansViewModel paymentViewModel = paymentPlansFragment.getPaymentViewModel();
                            double paymentAmount = paymentPlansFragment.paymentAmount;
                            int planId = paymentPlansFragment.planId;
                            BuildersKt.launch(ViewModelKt.getViewModelScope(paymentViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    new VerifyPaymentCoroutine(paymentRepsonseData, orderId, paymentAmount, planId, paymentViewModel));
                        }
                        VerifyOtpModelData userFromPref = AppHelper.getUserFromPref();
                        if (userFromPref != null) {
                            String ledgerId = userFromPref.getLedgerId();
                            if (ledgerId != null) {
                                paymentPlansFragment.getPaymentViewModel().initiatePayment(ledgerId);
                                PaymentPlansViewModel paymentViewModel = paymentPlansFragment.getPaymentViewModel();
                                // The flow state is cleared to null before the reload coroutine
                                // starts.
                                paymentViewModel.mutableFlowState.setValue(null);
                                BuildersKt.launch(ViewModelKt.getViewModelScope(paymentViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        new LoadPaymentPlansCoroutine(ledgerId, paymentViewModel));
                            }
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Refresh callback, dispatched on kind: 11 to 18 each refresh their own screen, and every
     * other kind goes to wallet transactions. Branches that need a stored user with a ledger id
     * skip that part when none is stored.
     */
    @Override
    public void onRefresh() {
        switch (this.a) {
            case 11:
                {
                    VerifyOtpModelData userFromPref = AppHelper.getUserFromPref();
                    if (userFromPref != null) {
                        String ledgerId = userFromPref.getLedgerId();
                        if (ledgerId != null) {
                            ChatListingViewModel chatListingViewModel = (ChatListingViewModel) ((ChatListingFragment) this.b_2).chatViewModel
                                    .getValue();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(chatListingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    new LoadChatListCoroutine(chatListingViewModel, ledgerId));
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
                            // Without a stored ledger id, draftMessage keeps its previous value
                            // and is still passed to loadMessages.
                            chatMessagesFragment.draftMessage = ledgerId;
                        }
                    }
                    chatMessagesFragment.getPredefinedMessagesViewModel().loadMessages(chatMessagesFragment.draftMessage);
                    return;
                }
            case 13:
                {
                    UserDashboardFragment userDashboardFragment = (UserDashboardFragment) this.b_2;
                    // 0 is View.VISIBLE. The full-screen loader is shown and the swipe spinner is
                    // stopped at once, so only one indicator runs.
                    userDashboardFragment.binding.loadingView.setVisibility(0);
                    userDashboardFragment.binding.swipeRefreshLayout.setRefreshing(false);
                    UserDashboardViewModel userViewModel = userDashboardFragment.getUserViewModel();
                    // The dashboard state is cleared to null before the collector restarts. The
                    // home data reload needs a ledger id, but the collector does not.
                    userViewModel.dashboardState.setValue(null);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(userViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new StateFlowCollector(userViewModel));
                    VerifyOtpModelData userFromPref = AppHelper.getUserFromPref();
                    if (userFromPref != null) {
                        String ledgerId = userFromPref.getLedgerId();
                        if (ledgerId != null) {
                            userDashboardFragment.getHomeViewModel().loadHomeData(ledgerId);
                        }
                    }
                    return;
                }
            case 14:
                ((ItemsFragment) this.b_2).getViewModel().fetchItems("0", "1");
                return;
            case 15:
                {
                    SelectedItemFragment selectedItemFragment = (SelectedItemFragment) this.b_2;
                    selectedItemFragment.getViewModel().fetchItems("0",
                            ((SelectedItemFragmentArgs) selectedItemFragment.argsLazy.getValue()).groupType);
                    return;
                }
            case 16:
                {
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
                    // The filter card is locked the same way before the payouts reload.
                    PayoutHistoryFragment payoutHistoryFragment = (PayoutHistoryFragment) this.b_2;
                    ((MaterialCardView) payoutHistoryFragment.binding.filterBar.filterCard).setClickable(false);
                    ((PayoutHistoryViewModel) payoutHistoryFragment.filterViewModel.getValue())
                            .loadPayouts(payoutHistoryFragment.selectedPeriod.getId());
                    return;
                }
            default:
                {
                    WalletTransactionsFragment walletTransactionsFragment = (WalletTransactionsFragment) this.b_2;
                    WalletTransactionsViewModel walletTransactionsViewModel = (WalletTransactionsViewModel) walletTransactionsFragment.transactionsViewModel.getValue();
                    // The transactions reload runs whether or not a user is stored; only
                    // initiatePayment needs the ledger id.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(walletTransactionsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new RepositoryLoadSuspend(walletTransactionsViewModel));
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

    /**
     * Posts one gzip-compressed JSON batch and maps the outcome to a result holding the status
     * code, a redirect URL, and the next-request wait in milliseconds.
     */
    public com.google.android.datatransport.cct.c d(Object obj) throws IOException {
        com.google.android.datatransport.cct.b request = (com.google.android.datatransport.cct.b) obj;
        com.google.android.datatransport.cct.d backend = (com.google.android.datatransport.cct.d) this.b_2;
        URL url = request.a;
        String tag = com.payu.crashlogger.f.p("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
        // The connect timeout is fixed at 30,000 ms (30 s), while the read timeout comes from
        // backend.g.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.g);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.c;
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Resources close in reverse order, so the gzip stream writes its trailer before the
        // connection stream is closed.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            backend.a.encode(request.b, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
        } catch (ConnectException | UnknownHostException e) {
            com.payu.crashlogger.f.n(e, "CctTransportBackend", "Couldn't open connection, returning with 500");
            return new com.google.android.datatransport.cct.c(500, null, 0L);
        } catch (EncodingException | IOException e) {
            com.payu.crashlogger.f.n(e, "CctTransportBackend", "Couldn't encode request, returning with 400");
            return new com.google.android.datatransport.cct.c(400, null, 0L);
        }
        // The status read sits outside the try, so an IOException raised here reaches the caller
        // instead of being mapped to a code.
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = com.payu.crashlogger.f.p("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        com.payu.crashlogger.f.l("CctTransportBackend", "Content-Type: %s",
                httpURLConnection.getHeaderField("Content-Type"));
        com.payu.crashlogger.f.l("CctTransportBackend", "Content-Encoding: %s",
                httpURLConnection.getHeaderField("Content-Encoding"));
        // Redirects are not followed automatically (see setInstanceFollowRedirects above). For
        // 301, 302 and 307 the Location header is handed back so the caller can resend there.
        // Other 3xx codes take the non-200 branch below.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new com.google.android.datatransport.cct.c(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        if (responseCode != 200) {
            return new com.google.android.datatransport.cct.c(responseCode, null, 0L);
        }
        // The body is unzipped only when the reply says gzip; any other encoding is read as it is.
        try (InputStream inputStream = httpURLConnection.getInputStream();
                InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                        ? new GZIPInputStream(inputStream) : inputStream) {
            // Only the wait hint parsed from the JSON body is kept, and a 200 reply always carries
            // a null redirect URL.
            long nextRequestWaitMillis = v.a(new BufferedReader(new InputStreamReader(gZIPInputStream))).a;
            return new com.google.android.datatransport.cct.c(responseCode, null, nextRequestWaitMillis);
        }
    }

    /**
     * Hands IME content to the view in b_2. Returns true only when the permission step, if needed,
     * succeeds and the receiver consumes the whole payload.
     */
    public boolean e(com.facebook.share.model.e inputContent, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // Flag 1 asks for a read permission grant on the content URI
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((h) inputContent.b).d();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // If the permission request fails, the call ends with false and nothing is
                // delivered.
                return handled;
            }
            Parcelable contentInfo = (Parcelable) ((h) inputContent.b).g();
            // The caller's bundle is copied and never modified, and a null bundle is replaced with
            // a fresh one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        h content = (h) inputContent.b;
        ClipData clipData = new ClipData(content.a(), new ClipData.Item(content.b()));
        androidx.core.view.c builder;
        // Source 2 is passed on both branches, so the payload is tagged the same way on every
        // release.
        if (sdkInt >= 31) {
            builder = new androidx.appcompat.app.v(clipData, 2);
        } else {
            androidx.core.view.d compatBuilder = new androidx.core.view.d();
            builder = compatBuilder;
            compatBuilder.b = clipData;
            compatBuilder.c = 2;
        }
        builder.g(content.e());
        builder.setExtras(bundle);
        androidx.core.view.f payload = builder.a();
        // Only a null return from Z.j counts as handled; any non-null result gives false.
        if (Z.j((x) this.b_2, payload) == null) {
            handled = true;
        }
        return handled;
    }

    /**
     * Database work, dispatched on kind: 21, 22 and 23 have their own branches, and every other
     * kind goes to collecting transport contexts that have pending events.
     */
    @Override
    public Object execute() {
        Object target = this.b_2;
        switch (this.a) {
            case 21:
                {
                    com.google.android.datatransport.runtime.scheduling.persistence.i store = (com.google.android.datatransport.runtime.scheduling.persistence.i) ((k) target).i;
                    SQLiteDatabase database = store.a();
                    database.beginTransaction();
                    try {
                        // Clearing the dropped-event table and stamping last_metrics_upload_ms
                        // share one transaction, so either both land or neither does.
                        database.compileStatement("DELETE FROM log_event_dropped").execute();
                        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.d())
                                .execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return null;
                }
            case 22:
                {
                    com.google.android.datatransport.runtime.scheduling.persistence.i store = (com.google.android.datatransport.runtime.scheduling.persistence.i) target;
                    int droppedCompanion = com.google.android.datatransport.runtime.firebase.transport.a_2.e;
                    androidx.appcompat.view.f metricsBuilder = new androidx.appcompat.view.f();
                    metricsBuilder.c_2 = null;
                    metricsBuilder.b = new ArrayList<>();
                    metricsBuilder.d_2 = null;
                    metricsBuilder.a = "";
                    HashMap hashMap = new HashMap<>();
                    SQLiteDatabase database = store.a();
                    database.beginTransaction();
                    com.google.android.datatransport.runtime.firebase.transport.a_2 metrics;
                    try {
                        // The rows are folded into the metrics inside the transaction, and the
                        // result is returned only after endTransaction has run.
                        metrics = (com.google.android.datatransport.runtime.firebase.transport.a_2) com.google.android.datatransport.runtime.scheduling.persistence.i.n(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                new String[0]), new androidx.transition.h(store, hashMap, metricsBuilder, 4));
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return metrics;
                }
            case 23:
                {
                    com.google.android.datatransport.runtime.scheduling.persistence.i store = (com.google.android.datatransport.runtime.scheduling.persistence.i) target;
                    // Worked example: with a clock of 1,000,000 and store.d.d of 600,000, the
                    // cutoff is 400,000, and events stamped below it are counted and deleted.
                    long cutoff = store.b.d() - store.d.d;
                    SQLiteDatabase database = store.a();
                    database.beginTransaction();
                    int delete;
                    try {
                        String[] selectionArgs = {String.valueOf(cutoff)};
                        // Each (count, transport_name) row goes to apply() on a kind-25 instance.
                        // apply() reads column 0 as the count and column 1 as the name, so the
                        // SELECT order must stay as it is.
                        com.google.android.datatransport.runtime.scheduling.persistence.i.n(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                                selectionArgs), new d(store, 25));
                        // The count query and this delete share one cutoff and one transaction, so
                        // the MESSAGE_TOO_OLD totals always match the rows actually removed.
                        delete = database.delete("events", "timestamp_ms < ?", selectionArgs);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return delete;
                }
            default:
                {
                    l uploader = (l) target;
                    SQLiteDatabase database = ((com.google.android.datatransport.runtime.scheduling.persistence.i) uploader.b)
                            .a();
                    database.beginTransaction();
                    ArrayList list;
                    try {
                        // DISTINCT plus the join yields one row per transport context that still
                        // has at least one event. Contexts with no events are skipped.
                        Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                                new String[0]);
                        try {
                            list = new ArrayList<>();
                            while (cursor.moveToNext()) {
                                com.payu.ui.j contextBuilder = com.google.android.datatransport.runtime.k.a();
                                contextBuilder.s(cursor.getString(1));
                                contextBuilder.c_2 = com.google.android.datatransport.runtime.util.a_2.b(cursor.getInt(2));
                                String extras = cursor.getString(3);
                                // Extras are stored as Base64 text and decoded with flags 0. A
                                // null column stays a null array rather than becoming an empty
                                // one.
                                contextBuilder.b = extras == null ? null : Base64.decode(extras, 0);
                                list.add(contextBuilder.h());
                            }
                        } finally {
                            // The cursor is closed before the transaction is marked successful,
                            // even when reading a row throws.
                            cursor.close();
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // Scheduling runs only after endTransaction, so no database transaction stays
                    // open while each context goes to uploader.c.
                    for (com.google.android.datatransport.runtime.k transportContext : (ArrayList<com.google.android.datatransport.runtime.k>) list) {
                        uploader.c.a(transportContext, 1, false);
                    }
                    return null;
                }
        }
    }

    /**
     * Kind 28 routes to the native-component proxy, and every other kind to the remote-config
     * proxy.
     */
    @Override
    public void handle(Provider provider) {
        switch (this.a) {
            case 28:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.b_2, provider);
                return;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.b_2, provider);
                return;
        }
    }

    /**
     * Passes the App Check token to DefaultFirebaseAppCheck.c; the kind is ignored.
     */
    @Override
    public Task then(Object obj) {
        return DefaultFirebaseAppCheck.c((DefaultFirebaseAppCheck) this.b_2, (AppCheckToken) obj);
    }
}
