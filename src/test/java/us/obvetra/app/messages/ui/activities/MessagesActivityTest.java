package us.obvetra.app.messages.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import us.obvetra.app.TestSession;
import us.obvetra.app.core.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MessagesActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    @After
    public void clearEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void listsTheMessagesAndSendsOneThatTheMessageIconFollows() throws Exception {
        TestSession.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openMessages(false);
        Intent started = shadowOf(main).getNextStartedActivity();
        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class, started).setup().get();
        LinearLayout list = messages.findViewById(R.id.messages_list);
        TestSession.waitUntil(() -> list.getChildCount() == 3);
        assertEquals("Coach Dana: Hi Alex, how did the intervals go?", ((TextView) list.getChildAt(0)).getText().toString());
        assertFalse(main.hasNewMessages());

        ((EditText) messages.findViewById(R.id.messages_input)).setText("See you Friday");
        messages.findViewById(R.id.messages_send).performClick();
        TestSession.waitUntil(() -> list.getChildCount() == 4);

        assertEquals("Alex: See you Friday", ((TextView) list.getChildAt(3)).getText().toString());
        assertTrue(main.hasNewMessages());
    }
}
