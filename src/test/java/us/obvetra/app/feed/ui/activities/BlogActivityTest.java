/*
 * Opens BlogActivity for blogId 1 and checks the author and the media pager, which has two items
 * and shows a video page first. Clicking play shows the player with the post's video as its
 * current item and hides the thumbnail. A related-post row then starts another BlogActivity.
 * Everything is read after the title is filled in, because the post arrives after setup returns.
 */
package us.obvetra.app.feed.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static us.obvetra.app.TestSession.*;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BlogActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @Test
    public void showsThePostItsMediaPlaysTheVideoAndOpensARelatedPost() {
        BlogActivity blog = Robolectric.buildActivity(BlogActivity.class, new Intent().putExtra("blogId", 1)).setup().get();
        waitUntil(() -> text(blog, R.id.blog_title).length() > 0);
        // Runs main-looper tasks due within the next 50 ms after the title appears, before the
        // author and the media views are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("Coach Dana", text(blog, R.id.blog_author));

        ViewPager2 media = blog.findViewById(R.id.blog_media);
        assertEquals(2, media.getAdapter().getItemCount());
        // Searching the pager finds the laid-out video page among its children; that page must be
        // VISIBLE for the play click to mean anything.
        View page = media.findViewById(R.id.media_video_layout);
        assertEquals(View.VISIBLE, page.getVisibility());
        page.findViewById(R.id.media_play).performClick();
        StyledPlayerView player = page.findViewById(R.id.media_player);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.media_video_thumbnail).getVisibility());
        assertEquals("https://media.backend.example/posts/intervals.mp4",
                player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());

        LinearLayout related = blog.findViewById(R.id.blog_related);
        assertEquals(1, related.getChildCount());
        assertEquals("Warm up in five minutes", text(related, R.id.related_post_title));
        related.getChildAt(0).performClick();
        // The related post's id, 4, is passed on as blogId; the default of -1 makes a missing
        // extra fail the assert.
        assertEquals(4, started(blog, BlogActivity.class).getIntExtra("blogId", -1));
    }
}
