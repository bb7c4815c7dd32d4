package com.ralrazo.astrology.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.orders.OrdersTestSupport;

import io.socket.client.Socket;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 8: a paid chat consultation from the client's side, against the backend and the chat server. */
@RunWith(RobolectricTestRunner.class)
public class ChatConsultationTest {
  @Before public void start() { AppTestSupport.stubs(); }
  @After public void close() { ChatFlow.closeAll(); }

  @Test
  public void clientChatsWithTheAstrologerThenEndsAndReviews() throws Exception {
    // the client keeps a message template on the backend
    String client = AppTestSupport.backendToken(AppTestSupport.CLIENT_MOBILE);
    // The template is saved before the chat opens, so the template sheet loads it with the rest.
    AppTestSupport.backend("default?Method=chat_default_message_save&CategoryId=21&Message=When%20will%20I%20marry%3F", client);
    ChatActivity chat = ChatFlow.clientChat();
    assertTrue(AppTestSupport.texts(chat).contains("Pandit Ravi Sharma"));
    // The order id also serves as the chat server's room id.
    String room = chat.getIntent().getStringExtra("orderId");
    // The socket listener adds to this list on its own thread while the test reads it, so the list
    // must be thread-safe.
    List<String> heard = new CopyOnWriteArrayList<>();
    Socket astrologer = ChatFlow.astrologerInRoom(room, heard);

    // the chat's template sheet lists it, and picking it fills the input
    AppTestSupport.clickId(chat, ResourceIds.predefined_messages_ll);
    // The template sheet is the dialog opened most recently.
    View templates = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    AppTestSupport.click(AppTestSupport.findText(templates, "When will I marry?"));
    AppTestSupport.click(AppTestSupport.findShown(templates, ResourceIds.send_message_btn_tv));
    EditText input = AppTestSupport.findShown(chat, ResourceIds.messageInput);
    assertEquals("When will I marry?", input.getText().toString());

    // the client's message reaches the astrologer through the chat server
    input.setText("Will I get the job?");
    AppTestSupport.clickId(chat, ResourceIds.sendButton);
    AppTestSupport.settleUntil("the astrologer to get the message", 10000, () -> heard.contains("Will I get the job?"));

    // the astrologer's answer shows in the client's chat
    ChatFlow.say(astrologer, room, "Yes, in spring.");
    RecyclerView list = AppTestSupport.findShown(chat, ResourceIds.chat_rv);
    AppTestSupport.settleUntil("the answer in the chat", 10000, () -> AppTestSupport.listTexts(list).contains("Yes, in spring."));
    // the client's own message on the client's side, the answer on the astrologer's
    assertNotNull(OrdersTestSupport.item(list, "Will I get the job?").findViewById(ResourceIds.sender_message_cv));
    assertNotNull(OrdersTestSupport.item(list, "Yes, in spring.").findViewById(ResourceIds.receiver_message_cv));

    // ending the chat completes the order on the backend and offers the review; each message
    // shows once, and the input is closed
    AppTestSupport.clickId(chat, ResourceIds.end_chat_mcv);
    AppTestSupport.settleUntil("the ended chat", 10000, () -> AppTestSupport.findText(chat, "Write a review") != null);
    // The extra second gives late socket events time to arrive, so a message added twice would
    // show in the item count.
    AppTestSupport.settle(1000);
    assertEquals("the question and the answer, once each", 2, list.getAdapter().getItemCount());
    assertNull(AppTestSupport.findShown(chat, ResourceIds.messageInput));
    // The first order listed is taken as the one this chat just completed.
    JsonObject order = AppTestSupport.backend("default?Method=ledger_orders_all&TimeType=0", client)
        .getAsJsonArray("data").get(0).getAsJsonObject();
    assertEquals(1, order.get("OrderComplete").getAsInt());

    AppTestSupport.clickText(chat, "Write a review");
    View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    ((RatingBar) AppTestSupport.findShown(sheet, ResourceIds.rb_review_rating)).setRating(4);
    ((EditText) AppTestSupport.findShown(sheet, ResourceIds.et_review_comment)).setText("Precise timing, thank you");
    AppTestSupport.click(AppTestSupport.findShown(sheet, ResourceIds.btn_submit));
    // The public profile needs no token. The condition cannot throw a checked IOException, so the
    // exception is wrapped.
    AppTestSupport.settleUntil("the review on the backend", 10000, () -> {
      try {
        return AppTestSupport.backend("index?Method=ledger_profile&LedgerId=201", null).toString().contains("Precise timing, thank you");
      } catch (java.io.IOException e) {
        throw new IllegalStateException(e);
      }
    });
  }
}
