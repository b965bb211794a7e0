package app.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.leanondigital.ibxrunning.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import events.ChatEvent;
import events.NotificationEvent;
import feed.FeedPresenter;
import server.BackendServer;
import ui.NotificationsActivity;
import us.obvetra.app.TestSession;
import us.obvetra.app.comment.ui.activities.CommentActivity;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.feed.api.models.response.FeedModel;
import us.obvetra.app.feed.ui.activities.BlogActivity;
import us.obvetra.app.messages.ui.activities.MessagesActivity;

@RunWith(RobolectricTestRunner.class)
public class FeedFragmentTest {

    private static BackendServer server;

    private MainActivity main;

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

    private FeedFragment openFeed() {
        TestSession.signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_feed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (FeedFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Lets a frame pass, so that lists lay out what they were given. */
    static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        frame();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.feed_post_title)).getText().toString();
    }

    private String startedActivity(String extra) {
        Intent started = shadowOf(main).getNextStartedActivity();
        return started.getComponent().getClassName() + (extra == null ? "" : " " + started.getIntExtra(extra, -1));
    }

    @Test
    public void showsBothPagesAndOpensPostsCommentsMessagesAndNotifications() throws Exception {
        RecyclerView list = openFeed().getView().findViewById(R.id.feed_list);
        TestSession.waitUntil(() -> frame() && list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(2);
        TestSession.waitUntil(() -> frame() && list.getAdapter().getItemCount() == 5);

        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Feed", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("Your first 10K plan", title(row(list, 4)));
        assertEquals("Intervals for a lunch break", title(row(list, 0)));
        row(list, 0).performClick();
        assertEquals(BlogActivity.class.getName() + " 1", startedActivity("blogId"));
        row(list, 1).findViewById(R.id.feed_post_comments).performClick();
        assertEquals(CommentActivity.class.getName() + " 2", startedActivity("postId"));
        main.findViewById(R.id.toolbar_left_button).performClick();
        assertEquals(MessagesActivity.class.getName(), startedActivity(null));
        main.findViewById(R.id.toolbar_right_button).performClick();
        assertEquals(NotificationsActivity.class.getName(), startedActivity(null));

        main.findViewById(R.id.nav_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        RecyclerView shownAgain = main.findViewById(R.id.feed_list);
        TestSession.waitUntil(() -> frame() && shownAgain.getAdapter().getItemCount() >= 3);
        assertEquals("Intervals for a lunch break", title(row(shownAgain, 0)));
    }

    /** Records the pages asked for. */
    private static class PageRecorder implements FeedPresenter {
        final List<Integer> pages = new ArrayList<>();

        public void loadFeed() {
            pages.add(1);
        }

        public void loadPage(int page) {
            pages.add(page);
        }

        public void selectPost(int postId) {
        }

        public void release() {
        }
    }

    private static List<FeedModel> posts(int... ids) {
        StringBuilder json = new StringBuilder("[");
        for (int id : ids) {
            json.append(json.length() > 1 ? "," : "").append("{\"id\":").append(id).append(",\"title\":\"Post ").append(id).append("\"}");
        }
        return new Gson().fromJson(json + "]", new TypeToken<List<FeedModel>>() { }.getType());
    }

    @Test
    public void firstPageReplacesLaterPagesAppendAndNoPageIsAskedWhileOneIsPending() {
        FeedFragment feed = openFeed();
        feed.presenter.release();
        PageRecorder recorder = new PageRecorder();
        FeedFragmentAccessor.setPresenter(feed, recorder);
        RecyclerView list = feed.getView().findViewById(R.id.feed_list);

        feed.showFeed(posts(1, 2), true);
        frame();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(List.of(2), recorder.pages);

        ((adapters.FeedAdapter) list.getAdapter()).onVisibleRangeChanged(0, 1);
        assertEquals(List.of(2), recorder.pages);

        feed.showFeed(posts(3), false);
        frame();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Post 3", title(row(list, 2)));
        ((adapters.FeedAdapter) list.getAdapter()).onVisibleRangeChanged(0, 2);
        assertEquals(List.of(2), recorder.pages);
    }

    private static int icon(MainActivity main, int button) {
        return shadowOf(((ImageButton) main.findViewById(button)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void toolbarIconsFollowTheChatAndNotificationEvents() {
        openFeed();
        EventBus.getDefault().postSticky(new ChatEvent(true));
        EventBus.getDefault().postSticky(new NotificationEvent(false));
        assertEquals(R.drawable.ic_message_notification_active, icon(main, R.id.toolbar_left_button));
        assertEquals(R.drawable.ic_notification_inactive, icon(main, R.id.toolbar_right_button));

        EventBus.getDefault().postSticky(new ChatEvent(false));
        EventBus.getDefault().postSticky(new NotificationEvent(true));
        assertEquals(R.drawable.ic_message_notification_inactive, icon(main, R.id.toolbar_left_button));
        assertEquals(R.drawable.ic_notification_active, icon(main, R.id.toolbar_right_button));
    }
}
