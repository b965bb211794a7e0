/*
 * Inflates the feed screen and holds its toolbar and list. A private loading view is shown or
 * hidden only through setIsLoading.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.leanondigital.ibxrunning.R;

import us.obvetra.app.core.ui.customs.toolbar.ToolbarLayout;

public class FeedBinding {

    private final View root;

    public final ToolbarLayout toolbarLayout;

    public final RecyclerView feedList;

    private final View loading;

    private FeedBinding(View root) {
        this.root = root;
        toolbarLayout = root.findViewById(R.id.toolbar_layout);
        feedList = root.findViewById(R.id.feed_list);
        loading = root.findViewById(R.id.feed_loading);
    }

    public static FeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, inflate returns parent, so root is the parent and the lookups
        // run across it.
        return new FeedBinding(inflater.inflate(R.layout.feed, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }

    public void setIsLoading(boolean isLoading) {
        // GONE removes the loading view from layout as well as hiding it, so the list can use the
        // freed space.
        loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
