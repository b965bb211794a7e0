package us.obvetra.app.feed.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.leanondigital.ibxrunning.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.BackendServer;
import us.obvetra.app.TestSession;

@RunWith(RobolectricTestRunner.class)
public class BlogActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    private static BlogActivity open(int blogId) throws Exception {
        Intent intent = new Intent().putExtra("blogId", blogId);
        BlogActivity blog = Robolectric.buildActivity(BlogActivity.class, intent).setup().get();
        TestSession.waitUntil(() -> ((TextView) blog.findViewById(R.id.blog_title)).length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return blog;
    }

    @Test
    public void showsThePostItsMediaPlaysTheVideoAndOpensARelatedPost() throws Exception {
        BlogActivity blog = open(1);

        assertEquals("Coach Dana", ((TextView) blog.findViewById(R.id.blog_author)).getText().toString());
        ViewPager2 media = blog.findViewById(R.id.blog_media);
        assertEquals(2, media.getAdapter().getItemCount());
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
        assertEquals("Warm up in five minutes", ((TextView) related.findViewById(R.id.related_post_title)).getText().toString());
        related.getChildAt(0).performClick();
        Intent started = shadowOf(blog).getNextStartedActivity();
        assertEquals(BlogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra("blogId", -1));
    }
}
