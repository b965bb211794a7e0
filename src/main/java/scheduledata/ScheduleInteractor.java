/*
 * Client for scheduled events. setCallback stores the ScheduleActions and immediately requests the
 * event types, the enabled weekdays and the next event, so it must be called before any other
 * method. Event requests are collected locally, and each add or update echoes its repeat count and
 * recurrence to the callback. submitEventRequest posts the whole list and clears it only on
 * success. Every request goes through the inherited send, with a target type plus success and
 * error handlers, and is built with the get and body helpers.
 */
package scheduledata;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import config.ApiConfig;
import network.ApiConstants;
import network.BaseApiClient;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import schedule.ScheduleActions;
import us.obvetra.app.schedule.api.models.postModels.EventRequestPostModel;
import us.obvetra.app.schedule.api.models.postModels.ScheduledEventPostModel;
import us.obvetra.app.schedule.api.models.response.ScheduledEventModel;
import us.obvetra.app.schedule.api.models.response.ScheduledEventTypeModel;
import us.obvetra.app.schedule.api.models.response.StartTimeModel;

public class ScheduleInteractor extends BaseApiClient {

    private static final String URL = "https://api.backend.example/api/v1.0/white-label/scheduled-events";

    private ScheduleActions callback;

    /**
     * Pending requests for submitEventRequest. The index passed to updateEventRequest refers to
     * positions in this list.
     */
    private final List<EventRequestPostModel> eventRequests = new ArrayList<>();

    public ScheduleInteractor(Gson gson, OkHttpClient client, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, client, requestBuilder, apiConfig);
    }

    public void setCallback(ScheduleActions callback) {
        this.callback = callback;
        // TypeToken builds a parameterised List type, so Gson knows the element type that erasure
        // would otherwise lose.
        send(get("/types"), TypeToken.getParameterized(List.class, ScheduledEventTypeModel.class).getType(),
                callback::showEventTypes, callback::showError);
        send(get("/enabled-days"), TypeToken.getParameterized(List.class, String.class).getType(),
                callback::showWeekdays, callback::showError);
        send(get("/next"), ScheduledEventModel.class, callback::showEvent, callback::showError);
    }

    public void saveEventRequest(EventRequestPostModel eventRequest) {
        eventRequests.add(eventRequest);
        showEventRequest(eventRequest);
    }

    public void updateEventRequest(EventRequestPostModel eventRequest, int index) {
        // index must be within the list, or List.set throws IndexOutOfBoundsException.
        eventRequests.set(index, eventRequest);
        showEventRequest(eventRequest);
    }

    private void showEventRequest(EventRequestPostModel eventRequest) {
        callback.showRepeatCount(eventRequest.getRepeatCount());
        callback.showRecurrence(eventRequest.getRecurrence());
    }

    public void submitEventRequest() {
        // The whole pending list is sent as one JSON array body to the "/request" path.
        send(body(getRequestBuilder().url(URL + "/request"), eventRequests), ScheduledEventModel.class,
                (ScheduledEventModel event) -> {
                    // The list is cleared only on success, so a failed submit keeps the collected
                    // requests.
                    eventRequests.clear();
                    callback.showEvent(event);
                }, callback::showError);
    }

    public void checkScheduledEvent(ScheduledEventPostModel model) {
        // The date is appended to the query string as is, without URL encoding.
        send(get("/free-intervals?date=" + model.getDate()), TypeToken.getParameterized(List.class, StartTimeModel.class).getType(),
                callback::showStartTimes, callback::showError);
    }

    public void saveScheduledEvent(ScheduledEventPostModel model) {
        // PUTs the model as JSON to the event's own path.
        send(getRequestBuilder().url(URL + "/" + model.getId())
                        .put(RequestBody.create(getGson().toJson(model), ApiConstants.JSON)).build(),
                ScheduledEventModel.class, callback::showEvent, callback::showError);
    }

    public void submitScheduledEvent(ScheduledEventPostModel model) {
        // Example: an id of 12 yields the path "/scheduled-events/12/" followed by the model's
        // action.
        send(body(getRequestBuilder().url(URL + "/" + model.getId() + "/" + model.getAction()), model),
                ScheduledEventModel.class, callback::showEvent, callback::showError);
    }

    private Request get(String path) {
        return getRequestBuilder().url(URL + path).get().build();
    }

    /**
     * Always a POST, with the given object serialised to JSON as the body.
     */
    private Request body(Request.Builder request, Object body) {
        return request.post(RequestBody.create(getGson().toJson(body), ApiConstants.JSON)).build();
    }
}
