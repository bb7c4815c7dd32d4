package com.ralrazo.astrology.chat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.net.URI;
import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ChatViewModel2 extends ViewModel {
    public boolean endReached;
    public final MutableSharedFlow messagesFlow;
    public final MutableSharedFlow messagesFlowPublic;
    public final MutableSharedFlow newMessages;
    public final MutableSharedFlow newMessagesPublic;
    public int pageIndex;
    public int readyState;
    public boolean socketActive;
    public final Socket socket;
    public final MutableStateFlow loadMoreState;
    public final MutableStateFlow loadMoreStatePublic;
    public final MutableLiveData messageLiveData;
    public final MutableLiveData messageLiveDataPublic;

    public ChatViewModel2() throws URISyntaxException {
        URI uri = new URI(System.getProperty("chat.socket.url", "http://203.0.113.10:4100"));
        IO.Options options = new IO.Options();
        // IO.socket reuses a cached manager for this host unless the namespace is already open on
        // it, in which case a fresh manager is made.
        Socket namespaceSocket = IO.socket(uri, options);
        socket = namespaceSocket;
        readyState = 1;
        newMessages = SharedFlowKt.MutableSharedFlow(100, 0, BufferOverflow.SUSPEND);
        newMessagesPublic = newMessages;
        messageLiveData = new MutableLiveData<>();
        messageLiveDataPublic = messageLiveData;
        messagesFlow = SharedFlowKt.MutableSharedFlow(100, 0, BufferOverflow.SUSPEND);
        messagesFlowPublic = messagesFlow;
        loadMoreState = StateFlowKt.MutableStateFlow(null);
        loadMoreStatePublic = loadMoreState;
    }

    @Override
    public final void onCleared() {
        socketActive = false;
        io.socket.thread.EventThread.exec(new com.payu.socketverification.socketclient.engineio.client.e(socket, 10));
        super.onCleared();
    }
}
