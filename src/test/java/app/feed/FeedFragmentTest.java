/*
 * Robolectric checks of the feed screen, run against a local Server rule shared by the class.
 * openFeed launches the main activity and selects the feed tab, and frame idles the main looper so
 * that the RecyclerView lays out what it was given. The checks cover paging from the server with
 * clicks into posts, comments, messages and notifications, page requests held back while one is
 * pending, and toolbar icons driven by sticky EventBus events.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static us.obvetra.app.TestSession.*;

import android.os.Looper;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.leanondigital.ibxrunning.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adapters.FeedAdapter;
import events.ChatEvent;
import events.NotificationEvent;
import feed.FeedPresenter;
import ui.NotificationsActivity;
import us.obvetra.app.comment.ui.activities.CommentActivity;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.feed.api.models.response.FeedModel;
import us.obvetra.app.feed.ui.activities.BlogActivity;
import us.obvetra.app.messages.ui.activities.MessagesActivity;

@RunWith(RobolectricTestRunner.class)
public class FeedFragmentTest {

    /**
     * One server serves every check in the class; the titles and item counts asserted below come
     * from its responses.
     */
    @ClassRule
    public static final Server SERVER = new Server();

    /**
     * Set by openFeed and read by the click, started and icon helpers.
     */
    private MainActivity main;

    @After
    public void clearEvents() {
        // Sticky events stay on the default bus after a check ends, so they are cleared to keep
        // one check's chat or notification state from reaching the next.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private FeedFragment openFeed() {
        main = main();
        click(main, R.id.nav_feed);
        // The cast fails if the feed tab click left some other fragment in the main container.
        return (FeedFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Lets a frame pass, so that lists lay out what they were given. */
    private static boolean frame() {
        // Advances the main looper by 20 ms, and returns true so that it can be chained with &&
        // inside waitUntil conditions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    private static String title(RecyclerView list, int position) {
        // A view holder exists only for rows that are laid out, so the row is scrolled into view
        // and a frame passed first; otherwise findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        frame();
        return text(list.findViewHolderForAdapterPosition(position).itemView, R.id.feed_post_title);
    }

    @Test
    public void showsBothPagesAndOpensPostsCommentsMessagesAndNotifications() {
        RecyclerView list = openFeed().getView().findViewById(R.id.feed_list);
        // The first page gives three items; scrolling to the last of them loads the second page,
        // after which there are five.
        waitUntil(() -> frame() && list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(2);
        waitUntil(() -> frame() && list.getAdapter().getItemCount() == 5);

        assertEquals("Feed", text(main, R.id.toolbar_title));
        // Position 4 comes from the second page and position 0 from the first, so both pages are
        // in the adapter.
        assertEquals("Your first 10K plan", title(list, 4));
        assertEquals("Intervals for a lunch break", title(list, 0));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A row click opens BlogActivity with post 1 as blogId, and the second row's comments
        // button opens CommentActivity with postId 2.
        assertEquals(1, started(main, BlogActivity.class).getIntExtra("blogId", -1));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.feed_post_comments).performClick();
        assertEquals(2, started(main, CommentActivity.class).getIntExtra("postId", -1));
        // The left toolbar button opens messages and the right one opens notifications.
        main.findViewById(R.id.toolbar_left_button).performClick();
        started(main, MessagesActivity.class);
        main.findViewById(R.id.toolbar_right_button).performClick();
        started(main, NotificationsActivity.class);

        click(main, R.id.nav_more);
        main.onBackPressed();
        // Leaving for another tab and pressing back builds a new feed view, so the list is looked
        // up again and must show the first post once more.
        RecyclerView shownAgain = main.findViewById(R.id.feed_list);
        waitUntil(() -> frame() && shownAgain.getAdapter().getItemCount() >= 3);
        assertEquals("Intervals for a lunch break", title(shownAgain, 0));
    }

    /**
     * Presenter that records each page number it is asked for, with loadFeed counted as page 1, so
     * the checks can see which loads the fragment triggers.
     */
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

    /**
     * Builds posts from JSON through Gson, so that posts(1, 2) parses [{"id":1,"title":"Post
     * 1"},{"id":2,"title":"Post 2"}].
     */
    private static List<FeedModel> posts(int... ids) {
        StringBuilder json = new StringBuilder("[");
        for (int id : ids) {
            // A comma goes before an entry only once the builder holds more than the opening
            // bracket.
            json.append(json.length() > 1 ? "," : "").append("{\"id\":").append(id).append(",\"title\":\"Post ").append(id).append("\"}");
        }
        return new Gson().fromJson(json + "]", new TypeToken<List<FeedModel>>() { }.getType());
    }

    @Test
    public void firstPageReplacesLaterPagesAppendAndNoPageIsAskedWhileOneIsPending() {
        FeedFragment feed = openFeed();
        // The real presenter is released before FeedFragmentAccessor puts the recorder in its
        // place.
        feed.presenter.release();
        PageRecorder recorder = new PageRecorder();
        FeedFragmentAccessor.setPresenter(feed, recorder);
        RecyclerView list = feed.getView().findViewById(R.id.feed_list);

        // true replaces the list with posts 1 and 2, and the fragment then asks for page 2 at
        // once.
        feed.showFeed(posts(1, 2), true);
        frame();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(List.of(2), recorder.pages);

        ((FeedAdapter) list.getAdapter()).onVisibleRangeChanged(0, 1);
        // While page 2 is pending, a visible-range change asks for nothing more.
        assertEquals(List.of(2), recorder.pages);

        // false appends post 3 as the third row instead of replacing the list.
        feed.showFeed(posts(3), false);
        frame();
        assertEquals("Post 3", title(list, 2));
        ((FeedAdapter) list.getAdapter()).onVisibleRangeChanged(0, 2);
        // Reaching the last row after the append still adds no request.
        assertEquals(List.of(2), recorder.pages);
    }

    private int icon(int button) {
        // Compares icons by the drawable resource id they were created from rather than by their
        // pixels.
        return shadowOf(((ImageButton) main.findViewById(button)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void toolbarIconsFollowTheChatAndNotificationEvents() {
        openFeed();
        // Sticky posts reach the open feed at once; the chat flag picks the left icon and the
        // notification flag the right.
        EventBus.getDefault().postSticky(new ChatEvent(true));
        EventBus.getDefault().postSticky(new NotificationEvent(false));
        assertEquals(R.drawable.ic_message_notification_active, icon(R.id.toolbar_left_button));
        assertEquals(R.drawable.ic_notification_inactive, icon(R.id.toolbar_right_button));

        // The flags are then inverted, so each icon must switch state in both directions.
        EventBus.getDefault().postSticky(new ChatEvent(false));
        EventBus.getDefault().postSticky(new NotificationEvent(true));
        assertEquals(R.drawable.ic_message_notification_inactive, icon(R.id.toolbar_left_button));
        assertEquals(R.drawable.ic_notification_active, icon(R.id.toolbar_right_button));
    }
}
