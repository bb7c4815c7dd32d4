/*
 * Builds an ended chat away from the app under test: the order is placed, accepted by both
 * parties, given one astrologer message over the chat server and completed on the backend. Only
 * then does the client sign in, so the app can know the chat only through its history. The test
 * checks that the list holds exactly that one chat, with the astrologer's name and last message,
 * and that opening it shows the message with no input.
 */
package com.ralrazo.astrology.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;

import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 22: the client's chat history (my_chat_room) and an ended chat opened from it. */
@RunWith(RobolectricTestRunner.class)
public class ChatHistoryTest {
  @Before public void start() { AppTestSupport.stubs(); }
  @After public void close() { ChatFlow.closeAll(); }

  @Test
  public void endedChatIsListedAndOpensWithItsMessages() throws Exception {
    long orderId = ChatFlow.placeOrder();
    ChatFlow.accept(orderId, AppTestSupport.ASTROLOGER_MOBILE, 1);
    // The astrologer accepts first (1), then the client (2), as in ChatFlow.astrologerChat, so the
    // room is open before anyone speaks.
    ChatFlow.accept(orderId, AppTestSupport.CLIENT_MOBILE, 2);
    List<String> heard = new java.util.concurrent.CopyOnWriteArrayList<>();
    // The chat room id is the order id as text.
    Socket astrologer = ChatFlow.astrologerInRoom(String.valueOf(orderId), heard);
    ChatFlow.say(astrologer, String.valueOf(orderId), "Namaste, ask me anything.");
    // The astrologer's socket hears its own message echoed back, which shows the server holds it
    // before the appointment is completed.
    AppTestSupport.settleUntil("the message on the server", 5000, () -> heard.contains("Namaste, ask me anything."));
    AppTestSupport.backend("default?Method=appointment_complete&OrderId=" + orderId,
        AppTestSupport.backendToken(AppTestSupport.ASTROLOGER_MOBILE));

    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.CLIENT_MOBILE);
    AppTestSupport.clickId(home, ResourceIds.nav_profile);
    AppTestSupport.clickText(home, "Chat History");
    // The wait only needs a non-empty list; the exact count is asserted next, so a duplicated row
    // still fails.
    AppTestSupport.settleUntil("the chat list", 10000, () -> AppTestSupport.findShown(home, ResourceIds.chat_listing_rv) != null
        && ((RecyclerView) AppTestSupport.findShown(home, ResourceIds.chat_listing_rv)).getAdapter().getItemCount() > 0);
    RecyclerView rooms = AppTestSupport.findShown(home, ResourceIds.chat_listing_rv);
    assertEquals(1, rooms.getAdapter().getItemCount());
    List<String> row = AppTestSupport.listTexts(rooms);
    assertTrue(row.toString(), row.contains("Pandit Ravi Sharma") && row.contains("Namaste, ask me anything."));

    AppTestSupport.clickText(home, "Pandit Ravi Sharma");
    // The click only asks for the chat activity; openNext starts it and tracks it for closeAll.
    ChatActivity chat = (ChatActivity) ChatFlow.openNext("the chat");
    RecyclerView messages = AppTestSupport.findShown(chat, ResourceIds.chat_rv);
    AppTestSupport.settleUntil("the chat's messages", 10000, () -> AppTestSupport.listTexts(messages).contains("Namaste, ask me anything."));
    // an ended chat is read only
    assertNull(AppTestSupport.findShown(chat, ResourceIds.messageInput));
  }
}
