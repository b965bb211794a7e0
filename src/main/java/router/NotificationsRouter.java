/*
 * Client for notifications that reports to a NotificationView and posts a sticky EventBus badge
 * event. refresh requests the unseen count. On success the badge event is posted, and because that
 * request was a GET, the full list is fetched next. setSeen POSTs to mark one notification seen,
 * and its answer is also read as an unseen count that updates the badge without refetching the
 * list. onResponse tells list answers from count answers by whether the URL path ends in
 * "/notifications".
 */
package router;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import config.ApiConfig;
import events.NotificationEvent;
import network.BaseApiClient;
import notifications.NotificationView;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;
import us.obvetra.app.notifications.api.models.response.NotificationModel;
import us.obvetra.app.notifications.api.models.response.NotificationModelData;
import us.obvetra.app.notifications.api.models.response.UnseenCountModelData;

/** The notifications client: the unseen-count badge and the list. */
public class NotificationsRouter extends BaseApiClient {

    private static final String NOTIFICATIONS_URL = "https://api.backend.example/api/v1.0/white-label/notifications";

    private NotificationView view;

    public NotificationsRouter(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    public void attach(NotificationView view) {
        this.view = view;
    }

    private void execute(Request request) {
        if (isConnected()) {
            getClient().newCall(request).enqueue(this);
        } else {
            view.showError(messages.getmNoInternetConnection());
        }
    }

    public void refresh() {
        execute(getRequestBuilder().url(NOTIFICATIONS_URL + "/unseen-count").get().build());
    }

    public void setSeen(NotificationModel notification) {
        execute(getRequestBuilder().url(NOTIFICATIONS_URL + "/" + notification.getId() + "/seen").post(emptyBody).build());
    }

    public void setBadgeCount(int count) {
        // Posted sticky, so subscribers that register later still receive the last badge state.
        // Any count above zero sets it to true.
        EventBus.getDefault().postSticky(new NotificationEvent(count > 0));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String body = response.body().string();
            // Only the list URL ends this way. The "/unseen-count" and ".../seen" paths do not.
            if (call.request().url().encodedPath().endsWith("/notifications")) {
                NotificationModelData data = getGson().fromJson(body, NotificationModelData.class);
                if (!data.isSuccess()) {
                    view.showError(data.getErrorMessage());
                } else if (!data.isDataNotNull() || data.getData().isEmpty()) {
                    view.showEmpty();
                } else {
                    view.showNotifications(data.getData());
                }
                return;
            }
            UnseenCountModelData data = getGson().fromJson(body, UnseenCountModelData.class);
            if (!data.isSuccess()) {
                view.showError(data.getErrorMessage());
                return;
            }
            setBadgeCount(data.getData());
            // Only refresh sends a GET to a count path. The seen POST stops after updating the
            // badge.
            if ("GET".equals(call.request().method())) {
                execute(getRequestBuilder().url(NOTIFICATIONS_URL).get().build());
            }
        } catch (Exception e) {
            view.showError(e.getMessage());
            Timber.e(e);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        // Every transport failure, cancelled or not, shows the no-connection message.
        view.showError(messages.getmNoInternetConnection());
    }
}
