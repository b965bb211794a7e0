/*
 * Runs the messages flow against the class's test server. The signed-in main screen opens the
 * messages screen, and the test builds that screen from the intent it started. It then waits for
 * the listed messages, sends one, and checks that the main screen's new-message flag goes from
 * false to true.
 */
package us.obvetra.app.messages.ui.activities;

import static org.junit.Assert.*;
import static us.obvetra.app.TestSession.*;

import android.widget.LinearLayout;

import com.leanondigital.ibxrunning.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.obvetra.app.core.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MessagesActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @After
    public void clearEvents() {
        // Sticky events outlive the test on the shared default bus, so an unread-message state
        // left by one test would reach the screens of the next.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void listsTheMessagesAndSendsOneThatTheMessageIconFollows() {
        MainActivity main = main();
        main.openMessages(false);
        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class, started(main, MessagesActivity.class)).setup().get();
        LinearLayout list = messages.findViewById(R.id.messages_list);
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("Coach Dana: Hi Alex, how did the intervals go?", text(list.getChildAt(0)));
        assertFalse(main.hasNewMessages());

        type(messages, R.id.messages_input, "See you Friday");
        click(messages, R.id.messages_send);
        waitUntil(() -> list.getChildCount() == 4);

        assertEquals("Alex: See you Friday", text(list.getChildAt(3)));
        assertTrue(main.hasNewMessages());
    }
}
