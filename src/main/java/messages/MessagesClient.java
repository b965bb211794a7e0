/*
 * Fetches and posts chat messages over OkHttp and reports them to a MessagesView. Both requests go
 * through execute with this object as callback. On success onResponse posts a sticky ChatEvent,
 * flagged when the request was a send, and then hands the returned list to the view. setView must
 * come first, as errors may be reported synchronously.
 */
package messages;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.Collections;

import config.ApiConfig;
import events.ChatEvent;
import network.ApiConstants;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import timber.log.Timber;
import us.obvetra.app.messages.api.models.response.MessageModelData;

public class MessagesClient extends BaseApiClient {

    private static final String MESSAGES_URL = "https://api.backend.example/api/v1.0/white-label/messages";

    private MessagesView view;

    public MessagesClient(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    public void setView(MessagesView view) {
        this.view = view;
    }

    public void fetchMessages() {
        execute(getRequestBuilder().url(MESSAGES_URL).get().build());
    }

    public void sendMessage(String text) {
        // Serializes to a one-field JSON object, e.g. "hi" becomes {"text":"hi"}.
        RequestBody body = RequestBody.create(getGson().toJson(Collections.singletonMap("text", text)), ApiConstants.JSON);
        execute(getRequestBuilder().url(MESSAGES_URL).post(body).build());
    }

    private void execute(Request request) {
        if (isConnected()) {
            getClient().newCall(request).enqueue(this);
        } else {
            view.showError(messages.getmNoInternetConnection());
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // The same model is parsed for GET and POST, so a send's answer is read as the message
            // list too.
            MessageModelData data = getGson().fromJson(response.body().string(), MessageModelData.class);
            if (!data.isSuccess()) {
                view.showError(data.getErrorMessage());
                return;
            }
            // Sticky, so subscribers that register later still get the latest event. The flag is
            // true only for POST, which only sendMessage issues.
            EventBus.getDefault().postSticky(new ChatEvent("POST".equals(call.request().method())));
            view.showMessages(data.getData());
        } catch (Exception e) {
            view.showError(e.getMessage());
            Timber.e(e);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Every failure is shown as the no-connection message after the base handling.
        super.onFailure(call, e);
        view.showError(messages.getmNoInternetConnection());
    }
}
