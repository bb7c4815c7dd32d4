/*
 * Holds the home screen's state as LiveData and StateFlow objects that the screen observes: login,
 * network status, talk-tab type, chats, orders, calls, sessions, banners, errors and payments.
 * Many fields are second names for one object, so a value set through either name reaches the
 * observers of both. Several fields come from static holders and are shared with anyone else who
 * reads those holders. The constructor loads the stored user before it reports login state.
 * Requests run as coroutines in the view model scope.
 */
package com.ralrazo.astrology.ui.activities.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ralrazo.astrology.data.repositories.common.BoolFlagHolder;
import com.ralrazo.astrology.data.repositories.common.IntLiveDataHolder;
import com.ralrazo.astrology.data.repositories.common.LoadingStateHolder;
import com.ralrazo.astrology.data.repositories.common.NetworkFlagHolder;
import com.ralrazo.astrology.data.repositories.common.PendingResultHolder;
import com.ralrazo.astrology.data.network.response.Services;
import com.ralrazo.astrology.data.network.response.ServicesSubCategory;
import com.ralrazo.astrology.utils.AppHelper;

import java.util.ArrayList;
import com.ralrazo.astrology.utils.ChatEvent;
import com.ralrazo.astrology.utils.ServiceType;
import com.ralrazo.astrology.utils.ServiceTypeLookup;
import com.ralrazo.astrology.utils.TalkTabType;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * View model of the home screen.
 */
public final class HomeViewModel extends ViewModel {

    public boolean isLoading;

    public boolean isRefreshing;

    public boolean hasLoaded;

    /**
     * Set when the user starts dragging the free chat sheet; HomeBottomSheetCallback collapses it
     * only for a user drag.
     */
    public boolean userDragging;

    public boolean pendingCollapse;

    /**
     * UpdateClickListener passes this value back to checkAppVersion to retry the update check.
     */
    public String query = "";

    /**
     * The server's app version as the dashboards read it; checkAppVersion stores it in query.
     */
    public String androidVersion = "";

    /**
     * Set while the astrologer list has scrolled the bottom bar away.
     */
    public boolean isBottomBarHidden;
    public boolean isScrollHidden;

    /**
     * messageData, uiState and uiModelLiveData are all this same object.
     */
    public final MutableLiveData messageLiveData = new MutableLiveData();
    public final MutableLiveData messageData = messageLiveData;

    public final MutableLiveData userLiveData = new MutableLiveData(null);
    /**
     * Starts null, then the constructor fills it from saved preferences; notifyLoginState treats
     * any non-null value as logged in.
     */
    public final MutableLiveData profileLiveData = new MutableLiveData(null);

    public final MutableLiveData isLoggedInLiveData;

    public final MutableLiveData isLoadingLiveData;

    /**
     * Starts at NO_INTERNET. connectionState, connectionEventLiveData, pingLiveData and userData
     * all point to this object.
     */
    public final MutableLiveData networkStatusLiveData;

    /**
     * Starts at NONE, and within this class only emitCallType changes it; callTypeState and
     * primaryEvents are the same flow.
     */
    public final MutableStateFlow callTypeFlow;
    public final MutableStateFlow callTypeState;

    public final MutableLiveData chatLiveData;
    public final MutableLiveData chatData;

    public final MutableLiveData orderLiveData;
    public final MutableLiveData orderData;

    public final MutableLiveData callLiveData;
    public final MutableLiveData callData;

    public final MutableLiveData sessionLiveData;

    public final MutableLiveData sessionStatusLiveData;
    public final MutableLiveData sessionStatusData;

    /**
     * Starts null; secondaryEvents is the same flow.
     */
    public final MutableStateFlow selectedFlow;

    public final MutableLiveData resultLiveData;
    public final MutableLiveData resultData;

    /**
     * This field, bannerLiveData, bannerData and promoLiveData are taken from static holders, so
     * they outlive this view model and are shared with any other reader of those holders.
     */
    public final MutableLiveData roleLiveData;

    public final MutableLiveData bannerLiveData;

    public final MutableLiveData bannerData;

    public final MutableLiveData promoLiveData;

    /**
     * freeChatData points to this same object.
     */
    public final MutableLiveData errorLiveData;
    public final MutableLiveData errorData;

    public final MutableLiveData paymentLiveData;
    public final MutableLiveData paymentData;

    /**
     * The items screens' list after the category filter (HomeCallbackLambda cases 3 and 4 set it);
     * itemsState is the same object, observed to show it.
     */
    public final MutableLiveData displayedItems = new MutableLiveData();
    public final MutableLiveData itemsState = displayedItems;

    /**
     * The same objects under the names their readers use: the role, the header, the connection
     * quality, the free chat result, and the talk-tab and current-order flows.
     */
    public final MutableLiveData userRole = userLiveData;
    public final MutableLiveData uiState = messageLiveData;
    /**
     * Assigned in the constructor rather than at its declaration, because field initializers run
     * before networkStatusLiveData is set there and would copy null.
     */
    public MutableLiveData<ChatEvent> connectionState;
    public MutableLiveData<ChatEvent> connectionEventLiveData;
    public MutableLiveData<ChatEvent> pingLiveData;
    public final MutableLiveData uiModelLiveData = messageLiveData;
    public MutableLiveData userData;
    public MutableLiveData freeChatData;
    public MutableStateFlow primaryEvents;
    public MutableStateFlow secondaryEvents;

    /**
     * Field initializers have already run at this point, so profileLiveData exists when the stored
     * user is put into it.
     */
    public HomeViewModel() {
        isLoggedInLiveData = new MutableLiveData(Boolean.FALSE);
        isLoadingLiveData = new MutableLiveData(Boolean.FALSE);
        networkStatusLiveData = new MutableLiveData(ChatEvent.NO_INTERNET);
        // This must come before notifyLoginState, which reads this value; if the order were
        // swapped, the callback would always see the user as logged out.
        profileLiveData.setValue(AppHelper.getUserFromPref());
        notifyLoginState(new androidx.datastore.core.q(this, 6));
        ServiceTypeLookup lookup = ServiceTypeLookup.INSTANCE;
        callTypeFlow = StateFlowKt.MutableStateFlow(TalkTabType.NONE);
        callTypeState = callTypeFlow;
        chatLiveData = new MutableLiveData();
        chatData = chatLiveData;
        orderLiveData = new MutableLiveData();
        orderData = orderLiveData;
        callLiveData = new MutableLiveData();
        callData = callLiveData;
        sessionLiveData = new MutableLiveData();
        sessionStatusLiveData = new MutableLiveData();
        sessionStatusData = sessionStatusLiveData;
        selectedFlow = StateFlowKt.MutableStateFlow(null);
        resultLiveData = new MutableLiveData();
        resultData = resultLiveData;
        roleLiveData = PendingResultHolder.pendingResult;
        bannerLiveData = BoolFlagHolder.flagCopy;
        bannerData = NetworkFlagHolder.networkFlagCopy;
        promoLiveData = LoadingStateHolder.loadingStateCopy;
        MutableLiveData intLiveData = IntLiveDataHolder.intLiveData;
        errorLiveData = new MutableLiveData();
        errorData = errorLiveData;
        paymentLiveData = new MutableLiveData(Boolean.FALSE);
        paymentData = paymentLiveData;
        connectionState = networkStatusLiveData;
        connectionEventLiveData = networkStatusLiveData;
        pingLiveData = networkStatusLiveData;
        userData = networkStatusLiveData;
        freeChatData = errorLiveData;
        primaryEvents = callTypeState;
        secondaryEvents = selectedFlow;
    }

    /**
     * Calls the callback synchronously on the caller's thread: TRUE when a profile is present,
     * FALSE when it is null.
     */
    public final void notifyLoginState(Function1 callback) {
        Object o = profileLiveData.getValue();
        if (o != null) {
            callback.invoke(Boolean.TRUE);
        } else {
            callback.invoke(Boolean.FALSE);
        }
    }

    /**
     * This method and the next three only forward to notifyLoginState, so all four give the same
     * answer.
     */
    public final void checkLoginStatus(Function1 callback) {
        notifyLoginState(callback);
    }

    public final void checkLoggedIn(Function1 callback) {
        notifyLoginState(callback);
    }

    public final void runCallback(Function1 callback) {
        notifyLoginState(callback);
    }

    public final void onLoginUi(Function1 callback) {
        notifyLoginState(callback);
    }

    /**
     * The names of a service's sub categories, in order, for the category strip.
     */
    public final ArrayList<String> createStringList(Object services) {
        // Throws ClassCastException for anything other than a Services. An empty sub-category list
        // gives an empty list, and null alias names are kept as entries.
        ArrayList<String> names = new ArrayList<>();
        for (ServicesSubCategory subCategory : ((Services) services).getSubCategories()) {
            names.add(subCategory.getAliasName());
        }
        return names;
    }

    public final void launchRequest(String filterType, String sortOption) {
        // The coroutine belongs to the view model scope, so it is cancelled if it is still running
        // when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new FetchItemsCoroutine(filterType, sortOption, this).invoke(continuation));
    }

    public final void refresh(String query) {
        // Clearing first lets observers see null, which marks the old result stale before the new
        // request starts. setValue must be called on the main thread.
        resultLiveData.setValue(null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new FetchUpdateCoroutine(query, this).invoke(continuation));
    }

    public final void emitCallType(TalkTabType type) {
        // A null type throws NullPointerException here. Each branch only reads ServiceTypeLookup,
        // so every type reaches the same setValue.
        switch (type) {
            case CALL_CHAT_SINGLE_TAB: {
                ServiceTypeLookup lookup = ServiceTypeLookup.INSTANCE;
                break;
            }
            case CALL: {
                ServiceTypeLookup lookup = ServiceTypeLookup.INSTANCE;
                break;
            }
            default: {
                ServiceTypeLookup lookup = ServiceTypeLookup.INSTANCE;
                break;
            }
        }
        // A StateFlow ignores a value equal to its current one, so emitting the same type twice
        // notifies collectors only once.
        callTypeFlow.setValue(type);
    }

    /**
     * The view model's scope is cancelled when it is cleared, which stops any coroutines still
     * running from launchRequest and refresh.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
    }
}
