package com.ralrazo.astrology.chat;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import okhttp3.MultipartBody;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralrazo.astrology.data.network.response.AstroListResponseDataService;
import com.ralrazo.astrology.data.network.response.ChatHistoryModelData;
import com.ralrazo.astrology.data.network.response.ChatMessage;
import com.ralrazo.astrology.data.network.response.LedgerInfoProfile;
import com.ralrazo.astrology.data.network.response.custom.ChatEndModel;
import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer;
import com.ralrazo.astrology.utils.CallGroupType;
import com.ralrazo.astrology.utils.ChatEvent;
import com.ralrazo.astrology.utils.LanguageOption;
import com.ralrazo.astrology.utils.ServiceType;

import java.util.ArrayList;
import java.util.List;

public final class ChatViewModel extends ViewModel {
    public ChatHistoryModelData chatHistoryData;
    /**
     * Holds amounts as text, starting at "0".
     */
    public String amount = "0";
    public String callId = "";
    public ChatMessage selectedMessage;
    public String channelId = "";
    public String sessionId = "";
    public String orderId = "";
    public CallGroupType serviceMode = CallGroupType.CALL;
    /**
     * Starts at 0.
     */
    public int retryCount;
    public String astrologerId = "";
    public String userName = "";
    /**
     * The media URL of the chat room, from its details.
     */
    public String mediaUrl = "";
    public boolean isEnded;
    public List messages = new ArrayList<>();
    /**
     * Starts empty so observers get null until a chat state is posted.
     */
    public final MutableLiveData chatState = new MutableLiveData<>(null);
    /**
     * Starts as an end model with both flags false.
     */
    public final MutableLiveData chatEndState = new MutableLiveData<>(new ChatEndModel(false, false));
    public int appointmentId;
    /**
     * True while the chat room details are loading; the send button is off meanwhile.
     */
    public final MutableLiveData isLoading = new MutableLiveData<>(Boolean.TRUE);
    public LedgerInfoProfile ledgerInfo;
    public List pendingMessages = new ArrayList<>();
    public List sentMessages = new ArrayList<>();
    /**
     * Default transfer data, every field at its default.
     */
    public ProfessionalDataToTransfer professionalData = new ProfessionalDataToTransfer();
    public boolean isTyping;
    public ServiceType serviceType;
    /**
     * The group type from the intent, as text; serviceType is worked out from it.
     */
    public String groupType = "";
    /**
     * The last message of the room and the few before it, read before the profile details are
     * shared again.
     */
    public ChatMessage lastMessage;
    public List recentMessages = new ArrayList<>();
    /**
     * Set while a paid session runs (back asks first), when it was ended from here, and when the
     * call ended on this screen.
     */
    public boolean startStopwatch;
    public boolean endRequested;
    public boolean isCallingHere;
    /**
     * Set once the chat room details arrived; the profile details are shared only then.
     */
    public boolean isChatRoomActive;
    public AstroListResponseDataService astrologerList;
    public final MutableLiveData languageState = new MutableLiveData<>(LanguageOption.HINDI);
    /**
     * Aliases of the same LiveData; posting to one is seen through its view.
     */
    public final MutableLiveData languageView = languageState;
    /**
     * Network state starts as NO_INTERNET until a real state is posted.
     */
    public final MutableLiveData networkState = new MutableLiveData<>(ChatEvent.NO_INTERNET);
    public final MutableLiveData balanceState = new MutableLiveData<>();
    public final MutableLiveData balanceStateView = balanceState;
    public final MutableLiveData walletState = new MutableLiveData<>();
    public final MutableLiveData walletStateView = walletState;
    public final MutableLiveData ratingState = new MutableLiveData<>();
    public final MutableLiveData ratingStateView = ratingState;
    public final MutableLiveData callState = new MutableLiveData<>();
    public final MutableLiveData callStateView = callState;

    /**
     * Loads the chat room of the order; the result goes to balanceState.
     */
    public final void activityFetch(String orderId, String appointmentId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ActivityFetchCoroutineKt.activityFetchCoroutine(orderId, appointmentId, this, continuation));
    }

    /**
     * Loads the astrologer recommended after the session; the result goes to ratingState.
     */
    public final void fetchSingleRoomData(String appointmentId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ChatSendRoomLambda(appointmentId, this).run(continuation));
    }

    /**
     * Saves the user's review of the session; the result goes to walletState.
     */
    public final void submitReview(String orderId, String userId, String rating, String comment) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ChatMediaSendLambda(orderId, userId, rating, comment, this).run(continuation));
    }

    /**
     * Uploads a picked image; the result goes to callState.
     */
    public final void uploadFile(MultipartBody.Part filePart) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ChatFileUploadLambda(this, filePart).run(continuation));
    }
}
