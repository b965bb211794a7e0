/*
 * Displays one blog post whose id arrives as the blogId intent extra. onCreate finds the views,
 * has BlogComponent inject the Repository and then asks it to load the post. Results come back
 * through the DataSource callbacks showBlog and showError. showBlog fills in the text, a swipeable
 * media pager and a column of related-post cards, each built as a fragment that carries its
 * Parcelable model.
 */
package us.obvetra.app.feed.ui.activities;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.leanondigital.ibxrunning.R;

import java.util.List;

import app.di.api.ApiModule;
import app.di.module.ActivityModule;
import app.feed.BlogMediaFragment;
import app.feed.RelatedPostFragment;
import base.AppState;
import component.BlogComponent;
import repository.DataSource;
import repository.Repository;
import us.obvetra.app.feed.api.models.response.BlogPostModel;
import us.obvetra.app.feed.api.models.response.FeedMediaModel;
import us.obvetra.app.feed.api.models.response.RelatedPostModel;

public class BlogActivity extends AppState implements DataSource {

    /**
     * Package-private so BlogActivityMembers can assign it; it must be set by the inject call,
     * which is why injection runs before loadBlog.
     */
    Repository presenter;

    private TextView title;

    private TextView author;

    private TextView text;

    private TextView message;

    private ViewPager2 media;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog);
        title = findViewById(R.id.blog_title);
        author = findViewById(R.id.blog_author);
        text = findViewById(R.id.blog_text);
        message = findViewById(R.id.blog_message);
        media = findViewById(R.id.blog_media);
        BlogComponent.builder()
                .setModule(new ApiModule(this))
                .setAppDependencies(new ActivityModule(this))
                .build()
                .inject(this);
        // A missing blogId extra sends -1 to loadBlog.
        presenter.loadBlog(getIntent().getIntExtra("blogId", -1));
    }

    @Override
    public void showBlog(BlogPostModel blog) {
        // Runs on the main thread and returns early if the activity was destroyed in the meantime,
        // since its views and fragments can no longer be updated.
        runOnUiThread(() -> {
            if (isDestroyed()) {
                return;
            }
            title.setText(blog.getTitle());
            author.setText(blog.getAuthor());
            text.setText(blog.getText());
            List<FeedMediaModel> items = blog.getMedia();
            // An empty media list hides the pager; the adapter is still set, with zero items.
            media.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
            media.setAdapter(new FragmentStateAdapter(this) {
                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    // Each page is a new BlogMediaFragment holding its FeedMediaModel under the
                    // sliderData key.
                    return withArgument(new BlogMediaFragment(), "sliderData", items.get(position));
                }

                @Override
                public int getItemCount() {
                    return items.size();
                }
            });
            // All related cards are added in one transaction, committed once, into blog_related in
            // list order.
            FragmentTransaction cards = getSupportFragmentManager().beginTransaction();
            for (RelatedPostModel related : blog.getRelated()) {
                cards.add(R.id.blog_related, withArgument(new RelatedPostFragment(), "relatedPostModel", related));
            }
            cards.commit();
        });
    }

    /**
     * Puts a single Parcelable under key in a new arguments Bundle and returns the same fragment,
     * so it can be used inline.
     */
    private static Fragment withArgument(Fragment fragment, String key, Parcelable value) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(key, value);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void showError(String error) {
        // Shows the error text and makes the message view visible.
        runOnUiThread(() -> {
            message.setText(error);
            message.setVisibility(View.VISIBLE);
        });
    }
}
