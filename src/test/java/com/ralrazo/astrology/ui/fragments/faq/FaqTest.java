/*
 * Signs in as the client and opens the FAQs from the profile tab. It checks the three seeded
 * questions, the answer screen for one of them, and the list again after going back. The stubs are
 * reset as well as closed after each test.
 */
package com.ralrazo.astrology.ui.fragments.faq;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.AppTestSupport;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.stubs.Stubs;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 30: the FAQs (faqs_all) that the profile menu opens, each with its answer. */
@RunWith(RobolectricTestRunner.class)
public class FaqTest {
  private Stubs stubs;

  @Before
  public void startServers() {
    stubs = AppTestSupport.stubs();
  }

  @After
  public void closeApp() {
    AppTestSupport.closeAll();
    stubs.reset();
  }

  private static List<String> questions(Activity home) {
    RecyclerView list = AppTestSupport.findShown(home, ResourceIds.faq_rv);
    return AppTestSupport.listTexts(list);
  }

  @Test
  public void theProfileMenuOpensTheFaqsAndEachAnswer() throws Exception {
    Activity home = AppTestSupport.signIn(AppTestSupport.launch(), AppTestSupport.CLIENT_MOBILE);
    AppTestSupport.clickId(home, ResourceIds.nav_profile);
    AppTestSupport.clickId(home, ResourceIds.faq_mcv);
    AppTestSupport.settle(1500);

    List<String> faqs = List.of("How is a chat billed?", "How do I add money to my wallet?", "Can I get a refund?");
    assertEquals(faqs, questions(home));

    AppTestSupport.clickText(home, "Can I get a refund?");
    AppTestSupport.settle(500);
    List<String> shown = AppTestSupport.texts(home);
    // The answer screen is checked by its first text, the title, and its last two, the question
    // and its answer, so any texts between them do not matter.
    assertEquals(shown.toString(), List.of("Get Help", "Can I get a refund?", "Write to customer care within seven days."),
        List.of(shown.get(0), shown.get(shown.size() - 2), shown.get(shown.size() - 1)));

    // back on the list, each question is there once
    home.onBackPressed();
    AppTestSupport.settle(1500);
    // Coming back must rebuild the list with no repeated questions and with a single divider
    // decoration; a divider added again on each return would fail this.
    assertEquals(faqs, questions(home));
    assertEquals("one divider", 1, AppTestSupport.<RecyclerView>findShown(home, ResourceIds.faq_rv).getItemDecorationCount());
  }
}
