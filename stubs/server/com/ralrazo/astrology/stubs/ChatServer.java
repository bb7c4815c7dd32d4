/*
 * Stand-in for the app's chat socket.io server (chat/ChatViewModel2.java, hard-coded
 * http://203.0.113.10:4100), which cannot be had here. netty-socketio on localhost speaks the
 * protocol of the app's io.socket:socket.io-client 2.x (Engine.IO 4). It relays the events that
 * the app emits and listens for (chat/JoinRoomAction.kt, chat/ChatFragmentCallback.kt,
 * androidx/activity/s.kt, chat/ChatSocketListener.java); the rooms are the backend's chat rooms
 * and their messages are kept by the backend:
 *   joinRoom_1 {chatRoomId, ledgerId, ...}   -> joins, answers chatHistory [ChatMessage] (the last 20)
 *   rejoinRoom (roomId, lastAddedDate)       -> joins again, answers newMessage [the messages after that date]
 *   chatTyping {chatRoomId, oppositeLedgerId} -> the others get chatTyping {LedgerId, value: 1}
 *   chatEnd {chatRoomId}                     -> the others get chatEnd {chatRoomId}
 *   sendMessage {chatRoomId, messageText, messageUrl, messageType, senderId, ...} -> stored, newMessage [it] to the room
 *   loadMoreMessages {chatRoomId, pageIndex} -> loadMoreMessages [the 20 before that page], or no arguments at the start
 *   deleteMessage {chatRoomId, _id}          -> the message gets RecordStatus "D", updateMessage [it] to the room
 * In a room whose astrologer is the AI one, each message from the client gets an answer from it.
 */
package com.ralrazo.astrology.stubs;

import static com.ralrazo.astrology.stubs.Http.o;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

final class ChatServer {
    static final int PAGE = 20;

    private final SocketIOServer server;
    private final Supplier<Backend> backend;

    ChatServer(int port, Supplier<Backend> backend) {
        this.backend = backend;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.addEventListener("joinRoom_1", Object.class, (client, data, ack) -> {
            Map<?, ?> m = map(data);
            long room = number(value(m, "chatRoomId"));
            String ledger = String.valueOf(value(m, "ledgerId"));
            if (!backend.get().member(room, number(ledger))) return;
            client.joinRoom(String.valueOf(room));
            client.set("ledgerId", ledger);
            if (m.get("kundli") != null) client.set("kundli", Http.GSON.toJson(m.get("kundli")));
            List<JsonObject> all = backend.get().messages(room);
            client.sendEvent("chatHistory", list(all.subList(Math.max(0, all.size() - PAGE), all.size())));
        });
        server.addMultiTypeEventListener("rejoinRoom", (client, args, ack) -> {
            long room = number(args.size() > 0 ? args.get(0) : null);
            if (backend.get().orderForRoom(room) == null) return;
            String after = args.size() > 1 && args.get(1) != null ? String.valueOf(args.get(1)) : "";
            client.joinRoom(String.valueOf(room));
            List<JsonObject> newer = new ArrayList<>();
            for (JsonObject message : backend.get().messages(room)) if (Http.s(message, "AddedDate").compareTo(after) > 0) newer.add(message);
            client.sendEvent("newMessage", list(newer));
        }, Object.class, Object.class);
        server.addEventListener("chatTyping", Object.class, (client, data, ack) -> {
            String room = String.valueOf(number(value(map(data), "chatRoomId")));
            server.getRoomOperations(room).sendEvent("chatTyping", client, plain(o("LedgerId", String.valueOf((Object) client.get("ledgerId")), "value", 1)));
        });
        server.addEventListener("chatEnd", Object.class, (client, data, ack) -> {
            String room = String.valueOf(number(value(map(data), "chatRoomId")));
            server.getRoomOperations(room).sendEvent("chatEnd", client, plain(o("chatRoomId", room)));
        });
        server.addEventListener("sendMessage", Object.class, (client, data, ack) -> {
            Map<?, ?> m = map(data);
            long room = number(value(m, "chatRoomId"));
            if (!client.getAllRooms().contains(String.valueOf(room))) return;
            Object sender = value(m, "senderId");
            JsonObject message = message(room, sender == null ? String.valueOf((Object) client.get("ledgerId")) : String.valueOf(sender),
                    text(value(m, "messageText")), text(value(m, "messageUrl")), (int) number(value(m, "messageType"), 1),
                    (int) number(value(m, "appointmentId"), room), (int) number(value(m, "replyMessageId"), 0));
            send(room, message);
            long ai = backend.get().aiOf(room);
            if (ai != 0 && !Http.s(message, "SenderId").equals(String.valueOf(ai))) {
                send(room, message(room, String.valueOf(ai), answer(client.get("kundli"), Http.s(message, "MessageText")), "", 1,
                        (int) Http.l(message, "AppointmentId"), 0));
            }
        });
        server.addEventListener("deleteMessage", Object.class, (client, data, ack) -> {
            Map<?, ?> m = map(data);
            long room = number(value(m, "chatRoomId"));
            if (!client.getAllRooms().contains(String.valueOf(room))) return;
            JsonObject message = backend.get().markMessage(room, text(m.get("_id")), "D");
            if (message != null) server.getRoomOperations(String.valueOf(room)).sendEvent("updateMessage", list(List.of(message)));
        });
        server.addEventListener("loadMoreMessages", Object.class, (client, data, ack) -> {
            Map<?, ?> m = map(data);
            List<JsonObject> all = backend.get().messages(number(value(m, "chatRoomId")));
            int page = (int) Math.max(1, number(value(m, "pageIndex"), 1));
            int end = all.size() - PAGE * page;
            if (end <= 0) client.sendEvent("loadMoreMessages");
            else client.sendEvent("loadMoreMessages", list(all.subList(Math.max(0, end - PAGE), end)));
        });
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
    }

    private void send(long room, JsonObject message) {
        backend.get().addMessage(room, message);
        server.getRoomOperations(String.valueOf(room)).sendEvent("newMessage", list(List.of(message)));
    }

    /** A ChatMessage as chat/ChatSocketListener.java parses it. */
    private static JsonObject message(long room, String sender, String text, String url, int type, int appointment, int reply) {
        String now = Backend.now();
        return o("_id", UUID.randomUUID().toString(), "AddedDate", now, "UpdatedDate", now, "AppointmentId", appointment,
                "ChatRoomId", String.valueOf(room), "MessageText", text, "MessageType", type, "MessageUrl", url,
                "RecordStatus", "A", "ReplyMessageId", reply, "SenderId", sender);
    }

    /** The AI astrologer's answer: from the predictions that joinRoom_1 carried, when there are any. */
    private static String answer(Object kundli, String question) {
        String reading = "";
        if (kundli != null) {
            JsonElement k = com.google.gson.JsonParser.parseString(String.valueOf(kundli));
            if (k.isJsonObject() && k.getAsJsonObject().has("Predictions") && k.getAsJsonObject().get("Predictions").isJsonObject()) {
                JsonObject p = k.getAsJsonObject().getAsJsonObject("Predictions");
                String area = question.toLowerCase().contains("health") ? "health" : question.toLowerCase().contains("love")
                        || question.toLowerCase().contains("marriage") ? "personal_life" : "profession";
                reading = " " + Http.s(p, area);
            }
        }
        return "Thank you for your question." + (reading.isBlank() ? " Your chart shows a steady period ahead; patience will pay off." : reading);
    }

    private static Map<?, ?> map(Object data) {
        return data instanceof Map ? (Map<?, ?>) data : Map.of();
    }

    /** A key in camelCase or in the ChatMessage PascalCase spelling. */
    private static Object value(Map<?, ?> m, String key) {
        Object v = m.get(key);
        return v != null ? v : m.get(Character.toUpperCase(key.charAt(0)) + key.substring(1));
    }

    private static String text(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    private static long number(Object v) {
        return number(v, -1);
    }

    private static long number(Object v, long def) {
        try {
            return v == null ? def : (long) Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static List<Object> list(List<JsonObject> messages) {
        List<Object> out = new ArrayList<>();
        for (JsonObject message : messages) out.add(plain(message));
        return out;
    }

    /** Gson JSON as the maps, lists and numbers that netty-socketio's Jackson writes (whole numbers stay whole). */
    private static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonArray()) {
            List<Object> out = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) out.add(plain(item));
            return out;
        }
        if (e.isJsonObject()) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) out.put(entry.getKey(), plain(entry.getValue()));
            return out;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) ? (Object) (long) d : (Object) d;
        }
        return p.getAsString();
    }
}
