/*
 * Handles Socket.IO events for ChatViewModel2, which registers one instance per event with a kind:
 * 0 for chatHistory and newMessage, 1 for chatTyping, 2 for updateMessage and 3 for
 * loadMoreMessages. Message arrays are parsed object by object with Gson and pushed into the view
 * model's shared flows. Typing state is handed to the main thread, and older pages go into
 * loadMoreState or mark the end of the history.
 */
package com.ralrazo.astrology.chat;

import com.ralrazo.astrology.data.network.response.ChatMessage;
import com.ralrazo.astrology.data.network.response.ChatTyping;
import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import io.socket.emitter.Emitter;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

public final class ChatSocketListener implements Emitter.Listener {
    public final int kind;
    public final ChatViewModel2 viewModel;

    public ChatSocketListener(ChatViewModel2 viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void call(Object[] args) {
        ChatTyping chatTyping;
        ChatViewModel2 viewModel;
        int length;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 mark the socket active on every event, even one that has no
                // arguments.
                this.viewModel.socketActive = true;
                if (args.length != 0) {
                    JSONArray messagesArray = (JSONArray) args[0];
                    int count = messagesArray.length();
                    for (int i = 0; i < count; i++) {
                        // Each element is turned back into a string and parsed on its own. For an
                        // array of three objects, three ChatMessage values are emitted in array
                        // order.
                        String messageJson = messagesArray.optJSONObject(i).toString();
                        Gson gson = new Gson();
                        Object parsed = gson.fromJson(messageJson, ChatMessage.class);
                        // tryEmit never suspends. If the 100-slot buffer of messagesFlow is full,
                        // it returns false and that message is not emitted.
                        this.viewModel.messagesFlow.tryEmit((ChatMessage) parsed);
                    }
                    return;
                }
                return;
            case 1:
                this.viewModel.socketActive = true;
                if (args.length != 0) {
                    Object parsedTyping = new Gson().fromJson(args[0].toString(), ChatTyping.class);
                    chatTyping = (ChatTyping) parsedTyping;
                    // Posting to the main looper runs the typing update on the UI thread, whatever
                    // thread the socket delivers the event on.
                    new Handler(Looper.getMainLooper()).post(new TypingStatusUpdater(this.viewModel, chatTyping)::update);
                    return;
                }
                return;
            case 2:
                if (args.length != 0) {
                    JSONArray messagesArray2 = (JSONArray) args[0];
                    int count2 = messagesArray2.length();
                    for (int i = 0; i < count2; i++) {
                        String messageJson2 = messagesArray2.optJSONObject(i).toString();
                        Gson gson2 = new Gson();
                        Object parsed2 = gson2.fromJson(messageJson2, ChatMessage.class);
                        ChatMessage chatMessage = (ChatMessage) parsed2;
                        chatMessage.toString();
                        viewModel = this.viewModel;
                        // Updated messages go to newMessages, which is kept apart from the
                        // messagesFlow that history and new messages feed.
                        viewModel.newMessages.tryEmit(chatMessage);
                    }
                    return;
                }
                return;
            default:
                length = args.length;
                viewModel = this.viewModel;
                if (length == 0) {
                    // A reply with no arguments sets endReached, and after that
                    // ChatViewModel2.loadMessages returns without asking again. An empty JSON
                    // array still counts as a page: it sets an empty list and leaves endReached
                    // false.
                    viewModel.endReached = true;
                } else {
                    JSONArray pageArray = (JSONArray) args[0];
                    String pageJson = pageArray.toString();
                    Gson gson3 = new Gson();
                    Type listType = new SocketViewModelListType().getType();
                    Object parsedList = gson3.fromJson(pageJson, listType);
                    // loadMoreState is a StateFlow, so a page equal to the current value is not
                    // emitted to collectors again.
                    viewModel.loadMoreState.setValue((List) parsedList);
                }
                return;
        }
    }
}
