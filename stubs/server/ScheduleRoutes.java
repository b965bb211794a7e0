package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.Comparator;
import java.util.Locale;

import static server.BackendServer.*;

/**
 * Backend stand-in routes of live events, the weekly insight, the user's resources, scheduled events
 * and the day's activities. Seeded times are relative to the server's start.
 */
final class ScheduleRoutes {

    private static final int RESOURCES_PAGE = 3;

    static void register(BackendServer server) {
        route(server, "GET", "/live-events/calendar", (request, state) -> {
            String type = request.param("type");
            LocalDate month = LocalDate.of(Integer.parseInt(request.param("year")), Integer.parseInt(request.param("month")), 1);
            errorIf(!"MONTHLY".equals(type) && !"YEARLY".equals(type), 400, "Unknown calendar type: " + type);
            return calendar(state, month, null, month.toString().substring(0, type.equals("MONTHLY") ? 7 : 4));
        });
        route(server, "GET", "/live-events", (request, state) -> {
            String date = request.param("date");
            return calendar(state, LocalDate.parse(date), date, date);
        });
        route(server, "POST", "/live-events/{}/join", (request, state) -> {
            JsonObject event = find(state.getAsJsonArray("live_events"), request.pathParams()[0]);
            errorIf(event.get("starts_at").getAsLong() > Instant.now().getEpochSecond(), 409, "This live event has not started yet.");
            event.addProperty("viewers", event.get("viewers").getAsInt() + 1);
            return liveEvent(state, event);
        });
        route(server, "POST", "/live-events/{}/leave", (request, state) -> {
            JsonObject event = find(state.getAsJsonArray("live_events"), request.pathParams()[0]);
            event.addProperty("viewers", Math.max(0, event.get("viewers").getAsInt() - 1));
            return liveEvent(state, event);
        });
        route(server, "GET", "/live-events/{}/live", (request, state) ->
                liveEvent(state, find(state.getAsJsonArray("live_events"), request.pathParams()[0])));
        route(server, "GET", "/insight/{}", (request, state) -> {
            JsonArray insights = state.getAsJsonArray("insights");
            int week = Integer.parseInt(request.pathParams()[0]);
            errorIf(week < 1 || week > insights.size(), 404, "There is no insight for week " + week + ".");
            return with(insights.get(week - 1).getAsJsonObject().deepCopy(), "week", week, "weeks", insights.size());
        });
        route(server, "GET", "/resources", (request, state) -> {
            JsonArray resources = state.getAsJsonArray("resources");
            int page = Integer.parseInt(request.param("page"));
            int lastPage = Math.max(1, (resources.size() + RESOURCES_PAGE - 1) / RESOURCES_PAGE);
            errorIf(page < 1 || page > lastPage, 404, "There is no page " + page + ".");
            return object("current_page", page, "last_page", lastPage, "data", page(resources.asList(), page, RESOURCES_PAGE));
        });
        route(server, "GET", "/activities", (request, state) -> activities(state, request.param("date")));
        route(server, "POST", "/activities/{}", (request, state) -> {
            JsonObject body = request.body().getAsJsonObject();
            String date = body.get("date").getAsString();
            String activityState = body.get("state").getAsString();
            JsonObject activities = state.getAsJsonObject("activities");
            JsonArray all = new JsonArray();
            activities.keySet().forEach(list -> all.addAll(activities.getAsJsonArray(list)));
            find(all, request.pathParams()[0]);
            errorIf(!activityState.equals("done") && !activityState.equals("open"), 422, "An activity is done or open.");
            child(state.getAsJsonObject("activity_states"), date, new JsonObject()).getAsJsonObject()
                    .addProperty(request.pathParams()[0], activityState);
            return activities(state, date);
        });
        String events = "/scheduled-events";
        route(server, "GET", events + "/types", (request, state) -> state.get("event_types"));
        route(server, "GET", events + "/enabled-days", (request, state) -> state.get("enabled_days"));
        route(server, "GET", events + "/next", (request, state) -> {
            JsonObject next = null;
            for (JsonObject event : objects(state.getAsJsonArray("scheduled_events"))) {
                if (active(event) && !LocalDate.parse(event.get("date").getAsString()).isBefore(LocalDate.now())
                        && (next == null || when(event).compareTo(when(next)) < 0)) {
                    next = event;
                }
            }
            return next == null ? null : scheduledEvent(state, next);
        });
        route(server, "GET", events + "/free-intervals", (request, state) -> freeStartTimes(state, request.param("date")));
        route(server, "POST", events + "/request", (request, state) -> {
            JsonArray created = new JsonArray();
            for (JsonObject entry : objects(request.body().getAsJsonArray())) {
                find(state.getAsJsonArray("event_types"), entry.get("event_type_id").getAsString());
                JsonArray weekdays = entry.getAsJsonArray("weekdays");
                errorIf(weekdays.isEmpty() || !state.getAsJsonArray("enabled_days").asList().containsAll(weekdays.asList()), 422,
                        "Choose one or more of the enabled weekdays.");
                errorIf(!state.getAsJsonArray("working_hours").contains(entry.get("start_time")), 422,
                        "Choose a start time within working hours.");
                int weeksApart = entry.get("recurrence").getAsInt() + 1;
                for (JsonElement weekday : weekdays) {
                    LocalDate first = LocalDate.now().with(TemporalAdjusters.next(
                            DayOfWeek.valueOf(weekday.getAsString().toUpperCase(Locale.ROOT))));
                    for (int i = 0; i < entry.get("repeat_count").getAsInt(); i++) {
                        JsonObject event = object("id", state.getAsJsonArray("scheduled_events").size() + 1,
                                "event_type_id", entry.get("event_type_id"), "date", first.plusWeeks((long) i * weeksApart).toString(),
                                "start_time", entry.get("start_time"), "status", "requested");
                        state.getAsJsonArray("scheduled_events").add(event);
                        created.add(event);
                    }
                }
            }
            errorIf(created.isEmpty(), 422, "The request has no events.");
            return scheduledEvent(state, objects(created).stream().min(Comparator.comparing(ScheduleRoutes::when)).orElseThrow());
        });
        route(server, "PUT", events + "/{}", (request, state) -> {
            JsonObject event = find(state.getAsJsonArray("scheduled_events"), request.pathParams()[0]);
            moveTo(state, event, request.body().getAsJsonObject());
            event.addProperty("status", "requested");
            return scheduledEvent(state, event);
        });
        route(server, "POST", events + "/{}/{}", (request, state) -> {
            JsonObject event = find(state.getAsJsonArray("scheduled_events"), request.pathParams()[0]);
            String status = event.get("status").getAsString();
            switch (request.pathParams()[1]) {
                case "accept", "decline" -> {
                    errorIf(!status.equals("new_time_suggested"), 409, "Only a suggested time can be accepted or declined.");
                    event.addProperty("status", request.pathParams()[1].equals("accept") ? "accepted" : "declined");
                }
                case "cancel" -> {
                    errorIf(!active(event), 409, "This event is already " + status + ".");
                    event.addProperty("status", "cancelled");
                }
                case "suggest-time" -> {
                    moveTo(state, event, request.body().getAsJsonObject());
                    event.addProperty("status", "time_suggested");
                }
                default -> throw new ApiError(404, "Not found: " + request.path());
            }
            return scheduledEvent(state, event);
        });
    }

    private static void route(BackendServer server, String method, String path, Handler handler) {
        server.route(method, API + path, (request, state) -> {
            prepare(state);
            return handler.handle(request, state);
        });
    }

    private static void prepare(JsonObject state) {
        if (state.has("activity_states")) {
            return;
        }
        state.add("activity_states", new JsonObject());
        for (JsonObject event : objects(state.getAsJsonArray("live_events"))) {
            event.addProperty("starts_at", Instant.now().getEpochSecond() + event.get("starts_in_minutes").getAsLong() * 60);
        }
        for (JsonObject event : objects(state.getAsJsonArray("scheduled_events"))) {
            event.addProperty("date", LocalDate.now().plusDays(event.get("in_days").getAsLong()).toString());
        }
    }

    private static JsonObject find(JsonArray items, String id) throws ApiError {
        return byId(items, id, "There is no such item: " + id + ".");
    }

    private static JsonObject calendar(JsonObject state, LocalDate day, String date, String period) {
        JsonArray events = new JsonArray();
        objects(state.getAsJsonArray("live_events")).stream()
                .sorted(Comparator.comparingLong(event -> event.get("starts_at").getAsLong()))
                .map(event -> liveEvent(state, event))
                .filter(event -> event.get("date").getAsString().startsWith(period))
                .forEach(events::add);
        return object("year", day.getYear(), "month", day.getMonthValue(), "date", date, "events", events);
    }

    private static JsonObject liveEvent(JsonObject state, JsonObject event) {
        LocalDateTime start = LocalDateTime.ofInstant(Instant.ofEpochSecond(event.get("starts_at").getAsLong()), ZoneId.systemDefault());
        return with(event.deepCopy(), "type_color", state.getAsJsonObject("live_event_types").get(event.get("type").getAsString()).getAsString(),
                "date", start.toLocalDate().toString(), "start_time", String.format("%02d:%02d", start.getHour(), start.getMinute()),
                "elapsed", Math.max(0, Instant.now().getEpochSecond() - event.get("starts_at").getAsLong()));
    }

    private static boolean active(JsonObject event) {
        String status = event.get("status").getAsString();
        return !status.equals("cancelled") && !status.equals("declined");
    }

    private static String when(JsonObject event) {
        return event.get("date").getAsString() + " " + event.get("start_time").getAsString();
    }

    private static JsonObject scheduledEvent(JsonObject state, JsonObject event) throws ApiError {
        return with(event.deepCopy(), "event_type", find(state.getAsJsonArray("event_types"), event.get("event_type_id").getAsString()).get("name"));
    }

    private static JsonArray freeStartTimes(JsonObject state, String date) throws ApiError {
        LocalDate day = LocalDate.parse(date);
        errorIf(day.isBefore(LocalDate.now()), 422, "Choose a date from today on.");
        JsonArray free = new JsonArray();
        if (!state.getAsJsonArray("enabled_days").contains(new JsonPrimitive(day.getDayOfWeek().name().toLowerCase(Locale.ROOT)))) {
            return free;
        }
        for (JsonElement hour : state.getAsJsonArray("working_hours")) {
            boolean taken = false;
            for (JsonObject event : objects(state.getAsJsonArray("scheduled_events"))) {
                taken |= active(event) && when(event).equals(date + " " + hour.getAsString());
            }
            if (!taken) {
                free.add(object("start_time", hour));
            }
        }
        return free;
    }

    private static void moveTo(JsonObject state, JsonObject event, JsonObject body) throws ApiError {
        String date = body.get("date").getAsString();
        JsonElement startTime = body.get("start_time");
        errorIf(startTime == null || !freeStartTimes(state, date).contains(object("start_time", startTime)), 409,
                "That time is not free on " + date + ".");
        with(event, "date", date, "start_time", startTime);
    }

    private static JsonObject activities(JsonObject state, String date) {
        JsonObject day = state.getAsJsonObject("activities").deepCopy();
        JsonObject states = state.getAsJsonObject("activity_states").getAsJsonObject(date);
        for (String list : day.keySet()) {
            for (JsonObject item : objects(day.getAsJsonArray(list))) {
                JsonElement saved = states == null ? null : states.get(item.get("id").getAsString());
                item.addProperty("state", saved == null ? "open" : saved.getAsString());
            }
        }
        return day;
    }
}
