package com.ralrazo.astrology.chat;

import com.ralrazo.astrology.data.network.response.ChatMessage;
import com.ralrazo.astrology.data.network.response.ChatTyping;
import com.ralrazo.astrology.utils.CoroutineObject;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

public final class ChatSocketListener implements io.socket.emitter.a_2 {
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
                this.viewModel.socketActive = true;
                if (args.length != 0) {
                    JSONArray messagesArray = (JSONArray) args[0];
                    int count = messagesArray.length();
                    for (int i = 0; i < count; i++) {
                        String messageJson = messagesArray.getJSONObject(i).toString();
                        com.google.gson.m gson = new com.google.gson.m();
                        Object parsed = gson.b(ChatMessage.class, messageJson);
                        this.viewModel.messagesFlow.n((ChatMessage) parsed);
                    }
                    return;
                }
                return;
            case 1:
                this.viewModel.socketActive = true;
                com.payu.crashlogger.f.o();
                if (args.length != 0) {
                    Object parsedTyping = new com.google.gson.m().b(ChatTyping.class, args[0].toString());
                    chatTyping = (ChatTyping) parsedTyping;
                    CoroutineObject.INSTANCE.main(new TypingStatusUpdater(this.viewModel, chatTyping, null));
                    return;
                }
                return;
            case 2:
                if (args.length != 0) {
                    JSONArray messagesArray2 = (JSONArray) args[0];
                    int count2 = messagesArray2.length();
                    for (int i = 0; i < count2; i++) {
                        String messageJson2 = messagesArray2.getJSONObject(i).toString();
                        com.google.gson.m gson2 = new com.google.gson.m();
                        Object parsed2 = gson2.b(ChatMessage.class, messageJson2);
                        ChatMessage chatMessage = (ChatMessage) parsed2;
                        chatMessage.toString();
                        viewModel = this.viewModel;
                        com.payu.crashlogger.f.o();
                        viewModel.newMessages.n(chatMessage);
                    }
                    return;
                }
                return;
            default:
                length = args.length;
                viewModel = this.viewModel;
                if (length == 0) {
                    viewModel.endReached = true;
                } else {
                    JSONArray pageArray = (JSONArray) args[0];
                    String pageJson = pageArray.toString();
                    com.google.gson.m gson3 = new com.google.gson.m();
                    Type listType = new SocketViewModel$setOnLoadMoreMessagesListener$1$listType$1().b;
                    Object parsedList = gson3.d(pageJson, listType);
                    viewModel.loadMoreState.f((List) parsedList);
                }
                return;
        }
    }
}
