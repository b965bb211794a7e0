/*
 * Drives a live event screen's controls. attach joins the event, then a once-per-second tick on
 * the main looper advances the timer and refreshes viewer and like counts every ten seconds. It
 * stops when the event's duration is reached or leave is called. Each server call is posted back
 * to the main looper before views are touched.
 */
package livecontrols;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.function.Consumer;

import com.google.gson.Gson;
import com.leanondigital.ibxrunning.R;

import app.liveevent.LiveEventView;
import config.ApiConfig;
import fitness.DurationFormat;
import network.BaseApiClient;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import us.obvetra.app.MainApplication;
import us.obvetra.app.event.api.models.response.LiveEventModel;
import us.obvetra.app.welcome.api.models.TranslateModel;

public class LiveEventControls extends BaseApiClient {

    private static final String URL = "https://api.backend.example/api/v1.0/white-label/live-events/";

    /**
     * All callbacks are posted here so views are only touched on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    private final TranslateModel translations = MainApplication.getTranslateModel();

    /**
     * One shared Runnable, so leave's removeCallbacks finds the same instance that tick posted.
     */
    private final Runnable tick = this::tick;

    private final int eventId;

    private final View loading;

    private final TextView viewers;

    private final TextView likes;

    private final TextView timer;

    private LiveEventView view;

    /**
     * Seconds since the event began; end is the event length in seconds.
     */
    private int elapsed;

    private int end;

    public LiveEventControls(Gson gson, OkHttpClient client, Request.Builder requestBuilder, ApiConfig apiConfig,
                             int eventId, View controls) {
        super(gson, client, requestBuilder, apiConfig);
        this.eventId = eventId;
        loading = controls.findViewById(R.id.live_loading);
        viewers = controls.findViewById(R.id.live_viewers);
        likes = controls.findViewById(R.id.live_likes);
        timer = controls.findViewById(R.id.live_timer);
    }

    public void attach(LiveEventView view) {
        this.view = view;
        view.showLoading();
        call("join", event -> {
            loading.setVisibility(View.GONE);
            view.showEvent(event);
            elapsed = event.getElapsed();
            // Duration is counted in minutes and compared with per-second ticks, e.g. 45 becomes
            // 2700.
            end = event.getDuration() * 60;
            // If the event is already over, content is not shown, and the first tick hides it.
            if (elapsed < end) {
                view.showContent();
            }
            showCounts(event);
            // Starts the loop at once so the first timer value appears without a one-second wait.
            tick();
        });
    }

    public void leave() {
        // Removing the pending tick stops the loop before the leave request is sent.
        main.removeCallbacks(tick);
        call("leave", event -> { });
    }

    public void startLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    public void setViewerCount(int count) {
        viewers.setText(String.format(translations.getmLiveEventViewers(), count));
    }

    public void setLikeCount(int count) {
        likes.setText(String.format(translations.getmLiveEventLikes(), count));
    }

    public void setTimerValue(int seconds) {
        // The long literal keeps the millisecond product from overflowing int.
        timer.setText(DurationFormat.formatDuration(seconds * 1000L));
    }

    private void tick() {
        if (elapsed >= end) {
            view.hideContent();
            return;
        }
        view.setTimerValue(elapsed);
        // The increment happens before the test, so counts refresh when elapsed reaches 10, 20 and
        // so on; showing 9 then moving to 10 triggers a fetch.
        if (++elapsed % 10 == 0) {
            call("live", this::showCounts);
        }
        main.postDelayed(tick, 1000);
    }

    private void showCounts(LiveEventModel event) {
        view.setViewerCount(event.getViewers());
        view.setLikeCount(event.getLikes());
    }

    private void call(String action, Consumer<LiveEventModel> onEvent) {
        // E.g. event 42 with "join" gives .../live-events/42/join.
        Request.Builder request = getRequestBuilder().url(URL + eventId + "/" + action);
        // Only "live" is a GET; join and leave are POSTs with an empty body. Both outcomes are
        // posted to the main looper.
        send(action.equals("live") ? request.get().build() : request.post(emptyBody).build(), LiveEventModel.class,
                (LiveEventModel event) -> main.post(() -> onEvent.accept(event)),
                error -> main.post(() -> {
                    loading.setVisibility(View.GONE);
                    view.showError(error);
                }));
    }
}
