/*
 * Collects values from the home screen's flows and applies each one to HomeActivityNew. The mode
 * given at construction picks the flow this collector serves and the type each value is cast to.
 * Mode 0 maps a TalkTabType to the visibility and title of the chat and call items in the bottom
 * navigation. Mode 1 reads the current-order result and, from the first order's actor, status and
 * group type, may open OrderRequestActivity or ChatActivity and update login and token state. Mode
 * 2 fills the recommended list, and any other mode stores banner arguments.
 */
package com.ralrazo.astrology.ui.activities.home;

import android.content.Intent;

import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.chat.ChatActivity;
import com.ralrazo.astrology.data.network.NetworkBase;
import com.ralrazo.astrology.data.network.Success;
import com.ralrazo.astrology.data.network.response.AstroListResponse;
import com.ralrazo.astrology.data.network.response.AstroListResponseData;
import com.ralrazo.astrology.data.network.response.BannerModel;
import com.ralrazo.astrology.data.network.response.CurrentOrderModel;
import com.ralrazo.astrology.databinding.BaseMainBinding;
import com.ralrazo.astrology.ui.activities.orderRequest.OrderRequestActivity;
import com.ralrazo.astrology.ui.adapters.AstroListAdapter2;
import com.ralrazo.astrology.ui.dialogs.EventBannerDialogFragmentArgs;
import com.ralrazo.astrology.utils.AppHelper;
import com.ralrazo.astrology.utils.CallGroupType;
import com.ralrazo.astrology.utils.CallTypeResolver;
import com.ralrazo.astrology.utils.MyApp;
import com.ralrazo.astrology.utils.NotificationActor;
import com.ralrazo.astrology.utils.NotificationStatus;
import com.ralrazo.astrology.utils.ServiceType;
import com.ralrazo.astrology.utils.ServiceTypeLookup;
import com.ralrazo.astrology.utils.TalkTabType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class HomeStateCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Selects the branch in emit and the type each emitted value is cast to; a value of the wrong
     * type for the mode throws ClassCastException.
     */
    public final int mode;
    /**
     * Screen whose binding, recommendedAdapterFlow and bannerArgs the branches read and write.
     */
    public final HomeActivityNew activity;

    public HomeStateCollector(HomeActivityNew homeActivityNew, int i) {
        this.mode = i;
        this.activity = homeActivityNew;
    }

    /**
     * Never suspends: every branch finishes its work directly and returns Unit.INSTANCE, and the
     * continuation is not used.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BaseMainBinding baseMainBinding;
        switch (this.mode) {
            case 0: {
                TalkTabType talkTabType = (TalkTabType) obj;
                HomeActivityNew homeActivityNew = this.activity;
                // Each tab type sets three things: chat item visibility, chat item title and call
                // item visibility. The chat title is Consult only for the single combined tab, and
                // every other case resets it to Chat so an earlier Consult label does not remain.
                switch (talkTabType) {
                    // Hides both listing items, so neither listing can be reached from the bottom
                    // bar.
                    case NONE:
                        baseMainBinding = homeActivityNew.binding;
                        baseMainBinding.bottomNavigation.getMenu().findItem(ResourceIds.nav_chat_listing).setVisible(false);
                        baseMainBinding = homeActivityNew.binding;
                        baseMainBinding.bottomNavigation.getMenu().findItem(ResourceIds.nav_chat_listing).setTitle("Chat");
                        baseMainBinding = homeActivityNew.binding;
                        baseMainBinding.bottomNavigation.getMenu().findItem(ResourceIds.nav_call_listing).setVisible(false);
                        break;
                    // One combined tab: the chat item is shown under the Consult title and the
                    // call item stays hidden.
                    case CALL_CHAT_SINGLE_TAB:
                        baseMainBinding = homeActivityNew.binding;
                        baseMainBinding.bottomNavigation.getMenu().findItem(ResourceIds.nav_chat_listing).setVisible(true);
                        baseMainBinding = homeActivityNew.binding;
                        baseMainBinding.bottomNavigation.getMenu().findItem(ResourceIds.nav_chat_listing).setTitle("Consult");
                        baseMainBinding = homeActivityNew.binding;
                        baseMainBinding.bottomNavigation.getMenu().findItem(ResourceIds.nav_call_listing).setVisible(false);
                        break;
                    case CHAT:
                        baseMainBinding = homeActivityNew.binding;
                        baseMainBinding.bottomNavigation.getMenu().findItem(ResourceIds.nav_chat_listing).setVisible(true);
                        baseMainBinding = homeActivityNew.binding;
                        baseMainBinding.bottomNavigation.getMenu().findItem(ResourceIds.nav_chat_listing).setTitle("Chat");
                        baseMainBinding = homeActivityNew.binding;
                        baseMainBinding.bottomNavigation.getMenu().findItem(ResourceIds.nav_call_listing).setVisible(false);
                        break;
                    // Call only: the chat item is hidden and the call item shown.
                    case CALL:
                        baseMainBinding = homeActivityNew.binding;
                        baseMainBinding.bottomNavigation.getMenu().findItem(ResourceIds.nav_chat_listing).setVisible(false);
                        baseMainBinding = homeActivityNew.binding;
                        baseMainBinding.bottomNavigation.getMenu().findItem(ResourceIds.nav_chat_listing).setTitle("Chat");
                        baseMainBinding = homeActivityNew.binding;
                        baseMainBinding.bottomNavigation.getMenu().findItem(ResourceIds.nav_call_listing).setVisible(true);
                        break;
                    // Both items are shown, the chat one titled Chat.
                    case CALL_CHAT_SEPARATE_TAB:
                        baseMainBinding = homeActivityNew.binding;
                        baseMainBinding.bottomNavigation.getMenu().findItem(ResourceIds.nav_chat_listing).setVisible(true);
                        baseMainBinding = homeActivityNew.binding;
                        baseMainBinding.bottomNavigation.getMenu().findItem(ResourceIds.nav_chat_listing).setTitle("Chat");
                        baseMainBinding = homeActivityNew.binding;
                        baseMainBinding.bottomNavigation.getMenu().findItem(ResourceIds.nav_call_listing).setVisible(true);
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }
            // Routes from the current-order result, and only the first entry of the order list is
            // ever inspected.
            case 1: {
                NetworkBase networkBase = (NetworkBase) obj;
                boolean z = networkBase instanceof Success;
                HomeActivityNew homeActivityNew2 = this.activity;
                if (z) {
                    Success success = (Success) networkBase;
                    // A null payload or a false status ends this branch with no change; only a
                    // true status reaches the routing below.
                    if (((CurrentOrderModel) success.data) != null && ((CurrentOrderModel) success.data).getStatus()) {
                        // An empty order list goes to the else branch below, which sets the
                        // logged-in flag to false, while a non-empty list is routed by its first
                        // order.
                        if (!((CurrentOrderModel) success.data).getData().isEmpty()) {
                            AppHelper appHelper = MyApp.helper;
                            // Stores the first order's id as text in MyApp.fcmToken before any
                            // routing, so it is updated even when no screen opens; for example, an
                            // order id of 1234 becomes "1234".
                            MyApp.fcmToken = String.valueOf(((CurrentOrderModel) success.data).getData().get(0).getOrderId());
                            // Role "4" takes the client's name and photo and any other role takes
                            // the professional's; both values fill the name and image extras of
                            // the intents below.
                            String clientName = AppHelper.getUserRole().equals("4") ? ((CurrentOrderModel) success.data).getData().get(0).getClientName() : ((CurrentOrderModel) success.data).getData().get(0).getProfessionalName();
                            String clientProfilePhoto = AppHelper.getUserRole().equals("4") ? ((CurrentOrderModel) success.data).getData().get(0).getClientProfilePhoto() : ((CurrentOrderModel) success.data).getData().get(0).getProfessionalProfilePhoto();
                            // The actor code is compared with NotificationActor NONE, then
                            // ASTROLOGER, then USER, and a code matching none of them changes
                            // nothing.
                            int notificationActionBy = ((CurrentOrderModel) success.data).getData().get(0).getNotificationActionBy();
                            if (notificationActionBy == NotificationActor.NONE.getActionType()) {
                                // With no actor, role "4" is sent to OrderRequestActivity as an
                                // initiated chat order, while other roles only have the logged-in
                                // flag set to true.
                                if (AppHelper.getUserRole().equals("4")) {
                                    Intent intent = new Intent(homeActivityNew2, OrderRequestActivity.class);
                                    intent.putExtra("notificationType", "CHAT_ORDER_INITIATED");
                                    intent.putExtra("orderId", String.valueOf(((CurrentOrderModel) success.data).getData().get(0).getOrderId()));
                                    intent.putExtra("groupType", String.valueOf(((CurrentOrderModel) success.data).getData().get(0).getCommanGroupType()));
                                    intent.putExtra("name", clientName);
                                    intent.putExtra("image", clientProfilePhoto);
                                    intent.addFlags(805306368);
                                    homeActivityNew2.getApplicationContext().startActivity(intent);
                                } else {
                                    String.valueOf(((CurrentOrderModel) success.data).getData().get(0).getCommanGroupType());
                                    AppHelper.setLoggedIn(true);
                                }
                            } else if (notificationActionBy == NotificationActor.ASTROLOGER.getActionType()) {
                                if (AppHelper.getUserRole().equals("4")) {
                                    String.valueOf(((CurrentOrderModel) success.data).getData().get(0).getCommanGroupType());
                                    AppHelper.setLoggedIn(true);
                                } else {
                                    int notificationStatus = ((CurrentOrderModel) success.data).getData().get(0).getNotificationStatus();
                                    // A NONE status does nothing, and only ACCEPTED leads to a
                                    // screen; REJECTED or any other status leaves the screen
                                    // unchanged.
                                    if (notificationStatus != NotificationStatus.NONE.getStatus()) {
                                        if (notificationStatus == NotificationStatus.ACCEPTED.getStatus()) {
                                            int commanGroupType = ((CurrentOrderModel) success.data).getData().get(0).getCommanGroupType();
                                            // Maps the group type to a ServiceType; results other
                                            // than CHAT and CALL reach default and open nothing,
                                            // and a null result would make the switch throw
                                            // NullPointerException.
                                            ServiceType serviceType = ServiceTypeLookup.findByGroupType(commanGroupType);
                                            switch (serviceType) {
                                                // An accepted chat order opens OrderRequestActivity
                                                // as accepted by the astrologer, carrying the order
                                                // id, group type and call service type as strings
                                                // plus the name and image.
                                                case CHAT: {
                                                    Intent intent3 = new Intent(homeActivityNew2, OrderRequestActivity.class);
                                                    intent3.putExtra("notificationType", "CHAT_ORDER_ACCEPTED_BY_ASTROLOGER");
                                                    intent3.putExtra("orderId", String.valueOf(((CurrentOrderModel) success.data).getData().get(0).getOrderId()));
                                                    intent3.putExtra("groupType", String.valueOf(((CurrentOrderModel) success.data).getData().get(0).getCommanGroupType()));
                                                    intent3.putExtra("name", clientName);
                                                    intent3.putExtra("image", clientProfilePhoto);
                                                    intent3.putExtra("groupType", String.valueOf(((CurrentOrderModel) success.data).getData().get(0).getCommanGroupType()));
                                                    intent3.putExtra("callServiceType", String.valueOf(((CurrentOrderModel) success.data).getData().get(0).getCallServiceType()));
                                                    intent3.setFlags(268435456);
                                                    homeActivityNew2.getApplicationContext().startActivity(intent3);
                                                    break;
                                                }
                                                // Call orders are split again by call service type:
                                                // a group that resolves to CALL opens nothing here,
                                                // and any other group goes to OrderRequestActivity
                                                // with the same extras as the chat case.
                                                case CALL: {
                                                    int callServiceType = ((CurrentOrderModel) success.data).getData().get(0).getCallServiceType();
                                                    CallGroupType fromCallGroupType = CallTypeResolver.fromCallGroupType(callServiceType);
                                                    switch (fromCallGroupType) {
                                                        case CALL:
                                                            break;
                                                        default: {
                                                            Intent intent2 = new Intent(homeActivityNew2, OrderRequestActivity.class);
                                                            intent2.putExtra("notificationType", "CHAT_ORDER_ACCEPTED_BY_ASTROLOGER");
                                                            intent2.putExtra("orderId", String.valueOf(((CurrentOrderModel) success.data).getData().get(0).getOrderId()));
                                                            intent2.putExtra("groupType", String.valueOf(((CurrentOrderModel) success.data).getData().get(0).getCommanGroupType()));
                                                            intent2.putExtra("callServiceType", String.valueOf(((CurrentOrderModel) success.data).getData().get(0).getCallServiceType()));
                                                            intent2.putExtra("name", clientName);
                                                            intent2.putExtra("image", clientProfilePhoto);
                                                            intent2.setFlags(268435456);
                                                            homeActivityNew2.getApplicationContext().startActivity(intent2);
                                                            break;
                                                        }
                                                    }
                                                    break;
                                                }
                                                default:
                                                    break;
                                            }
                                        } else if (notificationStatus != NotificationStatus.REJECTED.getStatus()) {
                                            NotificationStatus.CANCELLED.getStatus();
                                        }
                                    }
                                }
                            } else if (notificationActionBy == NotificationActor.USER.getActionType()) {
                                int notificationStatus = ((CurrentOrderModel) success.data).getData().get(0).getNotificationStatus();
                                if (notificationStatus != NotificationStatus.NONE.getStatus()) {
                                    if (notificationStatus == NotificationStatus.ACCEPTED.getStatus()) {
                                        int commanGroupType = ((CurrentOrderModel) success.data).getData().get(0).getCommanGroupType();
                                        // Uses the same group-type split as the astrologer branch,
                                        // but targets ChatActivity and sends appointmentId instead
                                        // of the image.
                                        ServiceType serviceType = ServiceTypeLookup.findByGroupType(commanGroupType);
                                        switch (serviceType) {
                                            case CHAT: {
                                                Intent intent4 = new Intent(homeActivityNew2, ChatActivity.class);
                                                intent4.putExtra("notificationType", "CHAT_ORDER_ACCEPTED_BY_USER");
                                                intent4.putExtra("orderId", String.valueOf(((CurrentOrderModel) success.data).getData().get(0).getOrderId()));
                                                // appointmentId is passed as returned, not wrapped
                                                // in String.valueOf like the other ids.
                                                intent4.putExtra("appointmentId", ((CurrentOrderModel) success.data).getData().get(0).getAppointmentId());
                                                intent4.putExtra("groupType", String.valueOf(((CurrentOrderModel) success.data).getData().get(0).getCommanGroupType()));
                                                intent4.putExtra("callServiceType", String.valueOf(((CurrentOrderModel) success.data).getData().get(0).getCallServiceType()));
                                                intent4.putExtra("name", clientName);
                                                intent4.setFlags(335544320);
                                                homeActivityNew2.getApplicationContext().startActivity(intent4);
                                                break;
                                            }
                                            case CALL: {
                                                // As above, a call group that resolves to CALL
                                                // starts nothing, and other call groups open
                                                // ChatActivity with the same extras as the chat
                                                // case.
                                                int callServiceType = ((CurrentOrderModel) success.data).getData().get(0).getCallServiceType();
                                                CallGroupType fromCallGroupType = CallTypeResolver.fromCallGroupType(callServiceType);
                                                switch (fromCallGroupType) {
                                                    case CALL:
                                                        break;
                                                    default: {
                                                        Intent intent5 = new Intent(homeActivityNew2, ChatActivity.class);
                                                        intent5.putExtra("notificationType", "CHAT_ORDER_ACCEPTED_BY_USER");
                                                        intent5.putExtra("orderId", String.valueOf(((CurrentOrderModel) success.data).getData().get(0).getOrderId()));
                                                        intent5.putExtra("appointmentId", ((CurrentOrderModel) success.data).getData().get(0).getAppointmentId());
                                                        intent5.putExtra("groupType", String.valueOf(((CurrentOrderModel) success.data).getData().get(0).getCommanGroupType()));
                                                        intent5.putExtra("callServiceType", String.valueOf(((CurrentOrderModel) success.data).getData().get(0).getCallServiceType()));
                                                        intent5.putExtra("name", clientName);
                                                        intent5.setFlags(335544320);
                                                        homeActivityNew2.getApplicationContext().startActivity(intent5);
                                                        break;
                                                    }
                                                }
                                                break;
                                            }
                                            default:
                                                break;
                                        }
                                    } else if (notificationStatus != NotificationStatus.REJECTED.getStatus()) {
                                        NotificationStatus.CANCELLED.getStatus();
                                    }
                                }
                            }
                        } else {
                            // Reached when the status is true but the order list is empty: the
                            // logged-in flag is set to false and no screen opens.
                            AppHelper appHelper2 = MyApp.helper;
                            AppHelper.setLoggedIn(false);
                        }
                    }
                } else {
                    // Any non-Success result, null included, goes to AppHelper.handleError with
                    // false as the second argument, while the later branches pass true.
                    AppHelper.handleError(homeActivityNew2, false, networkBase, false);
                }
                return Unit.INSTANCE;
            }
            // Fills the recommended list. A null emission is skipped entirely, and a Success with
            // a null payload changes nothing.
            case 2: {
                NetworkBase networkBase2 = (NetworkBase) obj;
                if (networkBase2 != null) {
                    boolean z2 = networkBase2 instanceof Success;
                    HomeActivityNew homeActivityNew3 = this.activity;
                    if (z2) {
                        AstroListResponse astroListResponse = (AstroListResponse) ((Success) networkBase2).data;
                        if (astroListResponse != null) {
                            BaseMainBinding baseMainBinding16 = homeActivityNew3.binding;
                            baseMainBinding16.recommendedTitleTv.setText(astroListResponse.getTitle());
                            // The adapter is read from the flow's current value and, after its
                            // services are replaced, refreshed in full with notifyDataSetChanged.
                            AstroListAdapter2 adapter = (AstroListAdapter2) homeActivityNew3.recommendedAdapterFlow.getValue();
                            List<AstroListResponseData> data = astroListResponse.getData();
                            // The list from getData is cast to ArrayList, so it must be one at
                            // runtime or this throws ClassCastException.
                            adapter.setServices((ArrayList<AstroListResponseData>) data);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Error results go to handleError with true as the second argument.
                        AppHelper.handleError(homeActivityNew3, true, networkBase2, false);
                    }
                }
                return Unit.INSTANCE;
            }
            // Any mode other than 0, 1 or 2 takes this banner branch.
            default: {
                NetworkBase networkBase3 = (NetworkBase) obj;
                boolean z3 = networkBase3 instanceof Success;
                HomeActivityNew homeActivityNew4 = this.activity;
                if (z3) {
                    Success success2 = (Success) networkBase3;
                    // Banner arguments are stored only when the payload is non-null, its status is
                    // true and its data list is non-null and non-empty; otherwise bannerArgs keeps
                    // its earlier value, and this branch itself never shows a dialog.
                    if (((BannerModel) success2.data) != null && ((BannerModel) success2.data).getStatus() && ((BannerModel) success2.data).getData() != null && (!((BannerModel) success2.data).getData().isEmpty())) {
                        homeActivityNew4.bannerArgs = new EventBannerDialogFragmentArgs((BannerModel) success2.data);
                    }
                } else {
                    // Unlike mode 2, a null emission here is not filtered out first, so it reaches
                    // handleError as a non-Success result.
                    AppHelper.handleError(homeActivityNew4, true, networkBase3, false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
