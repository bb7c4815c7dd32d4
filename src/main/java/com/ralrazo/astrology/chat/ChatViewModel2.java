package com.ralrazo.astrology.chat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.net.URI;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

import io.socket.client.IO;
import io.socket.client.Socket;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Owns the chat socket and turns its events into flows; each ...Public field is the same object as
 * its private twin.
 */
public final class ChatViewModel2 extends ViewModel {
    public boolean endReached;
    public final MutableSharedFlow messagesFlow;
    public final MutableSharedFlow messagesFlowPublic;
    public final MutableSharedFlow newMessages;
    public final MutableSharedFlow newMessagesPublic;
    public int pageIndex;
    public int readyState;
    public boolean socketActive;
    /** The room that ChatFragment joined; older pages are asked for in it. */
    public String chatRoomId = "";
    public final Socket socket;
    public final MutableStateFlow loadMoreState;
    public final MutableStateFlow loadMoreStatePublic;
    public final MutableLiveData messageLiveData;
    public final MutableLiveData messageLiveDataPublic;

    public ChatViewModel2() throws URISyntaxException {
        // The chat.socket.url system property overrides the default URL.
        URI uri = new URI(System.getProperty("chat.socket.url", "http://203.0.113.10:4100"));
        IO.Options options = new IO.Options();
        // IO.socket reuses a cached manager for this host unless the namespace is already open on
        // it, in which case a fresh manager is made.
        Socket namespaceSocket = IO.socket(uri, options);
        socket = namespaceSocket;
        // The next page index to request; the first loadMessages call sends 1, the second 2, and
        // so on.
        readyState = 1;
        // Replay of 100 with no extra buffer: a new collector gets up to the last 100 items, and
        // tryEmit fails once a collector falls 100 behind.
        newMessages = SharedFlowKt.MutableSharedFlow(100, 0, BufferOverflow.SUSPEND);
        newMessagesPublic = newMessages;
        messageLiveData = new MutableLiveData<>();
        messageLiveDataPublic = messageLiveData;
        messagesFlow = SharedFlowKt.MutableSharedFlow(100, 0, BufferOverflow.SUSPEND);
        messagesFlowPublic = messagesFlow;
        // Null until the first older page arrives.
        loadMoreState = StateFlowKt.MutableStateFlow(null);
        loadMoreStatePublic = loadMoreState;
        // Room history and new messages are appended (kind 0), typing (1), status changes of shown
        // messages (2), older pages (3).
        socket.on("chatHistory", new ChatSocketListener(this, 0));
        socket.on("newMessage", new ChatSocketListener(this, 0));
        socket.on("chatTyping", new ChatSocketListener(this, 1));
        socket.on("updateMessage", new ChatSocketListener(this, 2));
        socket.on("loadMoreMessages", new ChatSocketListener(this, 3));
    }

    /**
     * Asks for the next older page of the room (readyState counts the pages, from 1); nothing is
     * asked once the server reported that no older messages are left.
     */
    public final void loadMessages() {
        // endReached is set by the socket listener and never cleared here, so paging stays off for
        // this view model.
        if (endReached) {
            return;
        }
        JSONObject request = new JSONObject();
        try {
            request.put("chatRoomId", chatRoomId);
            request.put("pageIndex", readyState);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The index advances on send, so a second call asks for the next page without waiting for
        // the previous reply.
        readyState++;
        socket.emit("loadMoreMessages", request);
    }

    @Override
    public final void onCleared() {
        // Cleared before the socket work is handed to the socket library's event thread.
        socketActive = false;
        io.socket.thread.EventThread.exec(new com.payu.socketverification.socketclient.engineio.client.e(socket, 10));
        super.onCleared();
    }
}
