/*
 * Shows the paged post feed in a RecyclerView, driven by an injected FeedPresenter that reports
 * results back through showFeed. The first page is requested once per view, either by
 * requestInitialFeed or by the first onResume. Later pages are requested when the adapter signals
 * load-more and the last response said more exist. page and hasMore are shared by the load-more
 * path and the result path. Toolbar icons start from the host activity's state and then follow
 * sticky EventBus events.
 */
package app.feed;

import base.BaseFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;

import com.leanondigital.ibxrunning.R;

import events.ChatEvent;
import events.NotificationEvent;

import databinding.FeedBinding;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import us.obvetra.app.comment.ui.activities.CommentActivity;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.core.ui.customs.toolbar.CustomToolbar;
import us.obvetra.app.feed.api.models.response.FeedModel;
import us.obvetra.app.feed.ui.activities.BlogActivity;

import component.ActivityComponent;

import app.di.api.LocalApiModule;

import app.di.module.ActivityModule;

import adapters.FeedAdapter;

import base.AppState;

import feed.FeedPresenter;
import feed.FeedView;

public class FeedFragment extends BaseFragment implements FeedView, FeedAdapter.FeedAdapterListener {

    private FeedBinding binding;

    private FeedAdapter adapter;

    /**
     * Package-private so FeedFragmentAccessor can assign it; it must be non-null before onResume,
     * requestInitialFeed or any page load runs.
     */
    FeedPresenter presenter;

    /**
     * Number of the last page requested; while it is 1, a result replaces the list instead of
     * appending to it.
     */
    private int page = 1;
    /**
     * True only after a response said more pages exist; cleared as soon as the next page is
     * requested, so repeated load-more signals before the reply send one request.
     */
    private boolean hasMore = false;

    private boolean initialLoadDone = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FeedBinding.inflate(inflater, container, false);
        ActivityComponent.builder()
                .setAppDependencies(new ActivityModule(requireActivity()))
                .setModule(new LocalApiModule(this))
                .build()
                .inject(this);

        binding.setIsLoading(true);

        setupRecyclerView();
        setupToolbar();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.release();
        // A view shown again (back from another screen) has a new, empty adapter and presenter,
        // so it loads the feed from page 1 again.
        initialLoadDone = false;
        page = 1;
    }

    /**
     * Marks the initial load as done and loads the feed.
     */
    public void requestInitialFeed() {
        // Setting the flag first stops onResume from issuing a second loadFeed.
        initialLoadDone = true;
        presenter.loadFeed();
    }

    private void setupRecyclerView() {
        adapter = new FeedAdapter(this);
        binding.feedList.setHasFixedSize(true);
        binding.feedList.setAdapter(adapter);
        binding.feedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The layout manager must be a LinearLayoutManager or null for this cast; the
                // first and last visible positions go to the adapter on each scroll state change.
                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();

                if(adapter != null && llm != null) adapter.onVisibleRangeChanged(llm.findFirstVisibleItemPosition(), llm.findLastVisibleItemPosition());

            }
        });

        adapter.setOnLoadMoreListener((position) -> loadNextPage(position));
    }

    //<editor-fold desc="Lifecycle Handling">

    @Override
    public void onResume() {
        super.onResume();
        // Loads only once across repeated onResume calls, and not at all if requestInitialFeed already
        // ran.
        if (!initialLoadDone) {
            initialLoadDone = true;
            presenter.loadFeed();
        }
    }

    //</editor-fold>

    //<editor-fold desc="View Interface Implementation">

    @Override
    public void showFeed(List<FeedModel> feed, boolean hasMore) {
        // Posts to the UI thread so the presenter can call this from any thread; requireActivity
        // throws if the fragment is no longer attached.
        requireActivity().runOnUiThread(() -> showFeedItems(hasMore, feed));
    }


    //</editor-fold>

    //<editor-fold desc="Activity Handling">

    private void onLeftButtonClick(View view) {
        ((AppState)requireActivity()).openMessages(false);
    }

    /**
     * The host activity must be a MainActivity here and an AppState for the left button and icon
     * setup; the casts fail otherwise.
     */
    private void onRightButtonClick(View view) {
        ((MainActivity)requireActivity()).openNotifications();
    }

    //</editor-fold>

    private void loadNextPage(int position) {
        // Example: after page 1 returns hasMore true, a load-more call clears hasMore, advances
        // page to 2 and requests it; a second call before the reply does nothing.
        if (hasMore) {
            hasMore = false;
            presenter.loadPage(++page);
        }
    }

    //<editor-fold desc="Handle UI Changes">

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChatEvent(ChatEvent event) {
        // A sticky subscriber also receives the last posted ChatEvent when it registers, so the
        // icon reflects messages that arrived before this view existed.
        requireActivity().runOnUiThread(() -> handleChatEvent(event));
    }

    private void handleChatEvent(ChatEvent chatEvent) {
        updateLeftButtonIcon(chatEvent.hasNewMessage());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNewNotificationEvent(NotificationEvent event) {
        requireActivity().runOnUiThread(() -> handleNotificationEvent(event));
    }

    private void handleNotificationEvent(NotificationEvent event) {
        updateRightButtonIcon(event.hasNewNotification());
    }

    private void showFeedItems(boolean hasMore, List<FeedModel> feed) {

        this.hasMore = hasMore;

        // A null list changes no items but still clears the loading flag; page 1 replaces the
        // adapter's items and any later page appends.
        if (feed != null) {
            if (page == 1) adapter.setItems(feed);
            else adapter.addItems(feed);
        }

        binding.setIsLoading(false);
    }

    @Override
    public void openComments(int postId) {
        Intent commentIntent = new Intent(requireActivity(), CommentActivity.class);
        commentIntent.putExtra("postId", postId);
        startActivity(commentIntent);
    }

    @Override
    public void onLinkClicked(String url) {
        openUrl(url);
    }

    //</editor-fold>

    @Override
    public void onPostClicked(int postId) {
        presenter.selectPost(postId);
    }

    @Override
    public void openPost(int postId) {
        Intent blogIntent = new Intent(requireActivity(), BlogActivity.class);
        blogIntent.putExtra("blogId", postId);
        startActivity(blogIntent);
    }

    //<editor-fold desc="Global Toolbar">

    public void setupToolbar() {
        CustomToolbar customToolbar = binding.toolbarLayout.getCustomToolbar();

        customToolbar.setTitleText((appConfig.getFeedTitleText()));
        customToolbar.setLeftImageButtonOnClickListener(this::onLeftButtonClick);
        // Icons start from the host's current message and notification state; the sticky events
        // update them afterwards.
        updateLeftButtonIcon(((AppState) requireActivity()).hasNewMessages());
        customToolbar.setRightImageButtonOnClickListener(this::onRightButtonClick);
        updateRightButtonIcon(((AppState)requireActivity()).hasNewNotifications());
    }

    private void updateLeftButtonIcon(boolean chatMessage) {
        // The icon changes only when messaging is enabled, though the click listener is set either
        // way.
        if(true == appConfig.isMessagingEnabled()) {
            binding.toolbarLayout.getCustomToolbar().setLeftImageButton(chatMessage ? R.drawable.ic_message_notification_active : R.drawable.ic_message_notification_inactive);
        }
    }

    private void updateRightButtonIcon(boolean newNotification) {
        // Changes only when scheduling or the notifications page is enabled; otherwise the right
        // icon is left as it is.
        if(true == (appConfig.isSchedulingEnabled() || appConfig.isShowNotificationsPage())) {
            binding.toolbarLayout.getCustomToolbar().setRightImageButton(newNotification ? R.drawable.ic_notification_active : R.drawable.ic_notification_inactive);
        }
    }

    //</editor-fold>

}
