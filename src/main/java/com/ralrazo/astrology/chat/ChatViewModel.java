package com.ralrazo.astrology.chat;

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
    public ChatHistoryModelData chatHistory;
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
    public int page;
    public boolean isLoading;
    public LedgerInfoProfile ledgerInfo;
    public List pendingMessages = new ArrayList<>();
    public List sentMessages = new ArrayList<>();
    /**
     * Default transfer data; the 15 is passed to the constructor as is.
     */
    public ProfessionalDataToTransfer professionalData = new ProfessionalDataToTransfer(null, null, null, 0, 15, null);
    public boolean isTyping;
    public ServiceType serviceType;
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
}
