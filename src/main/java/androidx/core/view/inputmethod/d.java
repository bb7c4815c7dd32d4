/*
 * Routes one activity-result callback to one of several screens. The constructor stores a target
 * screen and an integer kind, and onActivityResult switches on that kind, casts the stored target
 * to the screen it expects and writes the returned data into that screen's views and view model.
 * Kind 4 fills a phone field from the Identity sign-in client's phone-number result. Kinds 5 and 9
 * copy a picked place's address and coordinates into an order-details sheet or a panchang screen.
 * The caller must pair kind and target correctly, since in kinds 5 and 9 a mismatch throws
 * ClassCastException at the cast.
 */
package androidx.core.view.inputmethod;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;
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
import com.ralrazo.astrology.ui.fragments.payment.paymentPlans.PaymentPlansViewModel;
import com.ralrazo.astrology.ui.fragments.payoutHistory.PayoutHistoryFragment;
import com.ralrazo.astrology.ui.fragments.payoutHistory.PayoutHistoryViewModel;
import com.ralrazo.astrology.ui.fragments.walletTransactions.RepositoryLoadSuspend;
import com.ralrazo.astrology.ui.fragments.walletTransactions.WalletTransactionsFragment;
import com.ralrazo.astrology.ui.fragments.walletTransactions.WalletTransactionsViewModel;
import com.ralrazo.astrology.utils.AppHelper;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Map;


public final class d implements ActivityResultCallback {
    // The library callbacks that the release build merged into this class (NavigationUI's item
    // listener, datatransport, Firebase App Check and Crashlytics, InputConnectionCompat) are kept
    // in DLibraryMethods.java (not built).
    public final int a;
    /**
     * Screen that receives the result. Its required type depends on a: SendOtpBottomSheet for 4,
     * OrderBasicDetailBottomSheet for 5 and PanchangFragment for 9.
     */
    public final Object b_2;

    /**
     * Takes the target first and the kind second, the reverse of the field declaration order.
     */
    public d(Object target, int kind) {
        this.a = kind;
        this.b_2 = target;
    }


    @Override
    public void onActivityResult(Object obj) {
        // Kinds other than 4, 5 and 9 match no case, so the method returns without reading obj.
        switch (this.a) {
            // Kinds 3, 6, 10 and the fallback, and the refresh callback, are older copies of results
            // and refreshes the screens now handle themselves; they are kept in DScreenCopies.java
            // (not built).
            case 4:
                {
                    // This branch and the others cast obj to ActivityResult, so this callback only
                    // suits launchers that deliver an ActivityResult.
                    SendOtpBottomSheet bottomSheet = (SendOtpBottomSheet) this.b_2;
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                    try {
                        // The sheet's activity must be a HomeActivityNew. A null result intent, a
                        // failed lookup or a different activity type throws, and the catch below
                        // absorbs it instead of crashing.
                        String phoneNumberFromIntent = Identity.getSignInClient((HomeActivityNew) bottomSheet.getActivity())
                                .getPhoneNumberFromIntent(result.getData());
                        // Drop the country code prefix from the picked number
                        if (phoneNumberFromIntent.startsWith("+")) {
                            // Only 13- and 14-character values are trimmed. A 13-character value,
                            // '+' plus twelve digits, keeps everything from index 3, which leaves
                            // ten characters. A 14-character value keeps everything from index 4,
                            // which also leaves ten. Values without '+' or of other lengths leave
                            // the field unchanged.
                            if (phoneNumberFromIntent.length() == 13) {
                                bottomSheet.getBinding().phoneEt.setText(phoneNumberFromIntent.substring(3));
                            } else if (phoneNumberFromIntent.length() == 14) {
                                bottomSheet.getBinding().phoneEt.setText(phoneNumberFromIntent.substring(4));
                            }
                        }
                    } catch (Exception e) {
                        // Every exception in this branch ends here, and the phone field keeps
                        // whatever it already held.
                        com.payu.crashlogger.f.o();
                    }
                    return;
                }
            case 5:
                {
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                    // -1 is Activity.RESULT_OK. A cancelled picker or a missing intent leaves the
                    // sheet untouched.
                    if (result.getResultCode() == -1) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            Place placeFromIntent = Autocomplete.getPlaceFromIntent(intent);
                            OrderBasicDetailBottomSheet orderBasicDetailBottomSheet = (OrderBasicDetailBottomSheet) this.b_2;
                            com.ralrazo.astrology.databinding.FragmentOrderDetailsDialogBinding shapeAppearanceBuilder = orderBasicDetailBottomSheet.binding;
                            ((TextView) shapeAppearanceBuilder.bottomLeftCornerTreatment).setText(placeFromIntent.getAddress());
                            OrderBasicDetailViewModel viewModel = orderBasicDetailBottomSheet.getViewModel();
                            LatLng location = placeFromIntent.getLocation();
                            // Latitude is stored as text in the view model's firstName field. When
                            // the place has no location, String.valueOf receives a null Double and
                            // stores the four-letter string "null", not a Java null.
                            viewModel.firstName = String.valueOf(location != null ? Double.valueOf(location.latitude) : null);
                            OrderBasicDetailViewModel viewModel2 = orderBasicDetailBottomSheet.getViewModel();
                            LatLng location2 = placeFromIntent.getLocation();
                            // Longitude is stored the same way in lastName, so both fields are set
                            // together from the same picked place.
                            viewModel2.lastName = String.valueOf(location2 != null ? Double.valueOf(location2.longitude) : null);
                        }
                    }
                    return;
                }
            case 9:
                {
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                    // Follows the same flow as kind 5, but writes into the panchang screen instead
                    // of the order-details sheet.
                    if (result.getResultCode() == -1) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            Place placeFromIntent = Autocomplete.getPlaceFromIntent(intent);
                            PanchangFragment panchangFragment = (PanchangFragment) this.b_2;
                            panchangFragment.getBinding().locationInput.setText(placeFromIntent.getAddress());
                            PanchangViewModel viewModel = panchangFragment.getViewModel();
                            LatLng location = placeFromIntent.getLocation();
                            // selectedPlace receives the latitude as text. As in kind 5, the
                            // string "null" is written when getLocation returns null.
                            viewModel.selectedPlace = String.valueOf(location != null ? Double.valueOf(location.latitude) : null);
                            PanchangViewModel viewModel2 = panchangFragment.getViewModel();
                            LatLng location2 = placeFromIntent.getLocation();
                            // selectedLocation receives the longitude, so the pair always reflects
                            // a single picked place.
                            viewModel2.selectedLocation = String.valueOf(location2 != null ? Double.valueOf(location2.longitude) : null);
                        }
                    }
                    return;
                }
        }
    }


}
