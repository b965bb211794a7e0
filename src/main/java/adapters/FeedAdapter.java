/*
 * Shows feed posts in a RecyclerView and asks for the next page when the last row comes into view.
 * One list holds the posts: setItems replaces it and addItems extends it, and each bound row sends
 * its post id or link to the FeedAdapterListener. Two paths can request more: binding the last
 * position, and onVisibleRangeChanged reporting that the last index is visible. Because of this,
 * the load-more listener may get the same position more than once and must tolerate repeats.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.leanondigital.ibxrunning.R;

import java.util.ArrayList;
import java.util.List;

import us.obvetra.app.feed.api.models.response.FeedModel;

public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.PostHolder> {

    public interface FeedAdapterListener {
        void openComments(int postId);

        void onLinkClicked(String url);

        void onPostClicked(int postId);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int position);
    }

    private final FeedAdapterListener listener;

    /**
     * The adapter owns this list and copies callers' items into it, so later changes to a caller's
     * list do not reach the adapter.
     */
    private final List<FeedModel> items = new ArrayList<>();

    private OnLoadMoreListener loadMoreListener;

    public FeedAdapter(FeedAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * A full change notice is sent because the old and new contents are not compared.
     */
    public void setItems(List<FeedModel> feed) {
        items.clear();
        items.addAll(feed);
        notifyDataSetChanged();
    }

    /**
     * Only the new rows are announced. For example, with 10 items and 5 added, start is 10 and
     * positions 10 to 14 are inserted.
     */
    public void addItems(List<FeedModel> feed) {
        int start = items.size();
        items.addAll(feed);
        notifyItemRangeInserted(start, feed.size());
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * This fires only when the last visible index is the final position. With 20 items, a range
     * ending at 19 calls loadMore(19), and a range ending at 18 does nothing.
     */
    public void onVisibleRangeChanged(int first, int last) {
        if (first >= 0 && last == items.size() - 1) {
            loadMore(last);
        }
    }

    /**
     * This does nothing until setOnLoadMoreListener has supplied a listener.
     */
    private void loadMore(int position) {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(position);
        }
    }

    @NonNull
    @Override
    public PostHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PostHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PostHolder holder, int position) {
        FeedModel post = items.get(position);
        holder.title.setText(post.getTitle());
        holder.author.setText(post.getAuthor());
        holder.text.setText(post.getText());
        // Listeners are set again on every bind because holders are recycled; otherwise a reused
        // row would still carry an earlier post's id.
        holder.itemView.setOnClickListener(v -> listener.onPostClicked(post.getId()));
        holder.comments.setOnClickListener(v -> listener.openComments(post.getId()));
        // The link view is hidden when the post has no link. Its click listener is still set, but
        // a view marked GONE receives no taps.
        holder.link.setVisibility(post.getLink() == null ? View.GONE : View.VISIBLE);
        holder.link.setOnClickListener(v -> listener.onLinkClicked(post.getLink()));
        // Binding the final row also requests more, separately from onVisibleRangeChanged.
        if (position == items.size() - 1) {
            loadMore(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not search the view
     * tree each time.
     */
    static class PostHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView author;
        final TextView text;
        final View comments;
        final View link;

        PostHolder(View view) {
            super(view);
            title = view.findViewById(R.id.feed_post_title);
            author = view.findViewById(R.id.feed_post_author);
            text = view.findViewById(R.id.feed_post_text);
            comments = view.findViewById(R.id.feed_post_comments);
            link = view.findViewById(R.id.feed_post_link);
        }
    }
}
