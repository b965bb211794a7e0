package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.Comparator;
import java.util.Locale;

/**
 * Backend stand-in routes of live events (calendar, events of a date, join, leave and live state),
 * the weekly insight, the user's resources (pages of three), scheduling (event types, enabled
 * weekdays, free start times, recurring requests and the answers to a scheduled event) and the
 * day's activities. Seeded times are relative: a live event starts starts_in_minutes after the
 * server starts, a scheduled event lies in_days from that day.
 */
final class ScheduleRoutes {

    private static final String API = "/api/v1.0/white-label";

    private static final int RESOURCES_PAGE = 3;

    private ScheduleRoutes() {
    }

    static void register(BackendServer server) {
        route(server, "GET", "/live-events/calendar", (request, state) -> {
            String type = param(request, "type");
            LocalDate month = LocalDate.of(Integer.parseInt(param(request, "year")), Integer.parseInt(param(request, "month")), 1);
            if (!"MONTHLY".equals(type) && !"YEARLY".equals(type)) {
                throw new BackendServer.ApiError(400, "Unknown calendar type: " + type);
            }
            return calendar(state, month, null, month.toString().substring(0, type.equals("MONTHLY") ? 7 : 4));
        });
        route(server, "GET", "/live-events", (request, state) -> {
            String date = param(request, "date");
            return calendar(state, LocalDate.parse(date), date, date);
        });
        route(server, "POST", "/live-events/{}/join", (request, state) -> {
            JsonObject event = find(state.getAsJsonArray("live_events"), request.pathParams[0]);
            if (event.get("starts_at").getAsLong() > Instant.now().getEpochSecond()) {
                throw new BackendServer.ApiError(409, "This live event has not started yet.");
            }
            event.addProperty("viewers", event.get("viewers").getAsInt() + 1);
            return liveEvent(state, event);
        });
        route(server, "POST", "/live-events/{}/leave", (request, state) -> {
            JsonObject event = find(state.getAsJsonArray("live_events"), request.pathParams[0]);
            event.addProperty("viewers", Math.max(0, event.get("viewers").getAsInt() - 1));
            return liveEvent(state, event);
        });
        route(server, "GET", "/live-events/{}/live", (request, state) ->
                liveEvent(state, find(state.getAsJsonArray("live_events"), request.pathParams[0])));
        route(server, "GET", "/insight/{}", (request, state) -> {
            JsonArray insights = state.getAsJsonArray("insights");
            int week = Integer.parseInt(request.pathParams[0]);
            if (week < 1 || week > insights.size()) {
                throw new BackendServer.ApiError(404, "There is no insight for week " + week + ".");
            }
            JsonObject insight = insights.get(week - 1).getAsJsonObject().deepCopy();
            insight.addProperty("week", week);
            insight.addProperty("weeks", insights.size());
            return insight;
        });
        route(server, "GET", "/resources", (request, state) -> {
            JsonArray resources = state.getAsJsonArray("resources");
            int page = Integer.parseInt(param(request, "page"));
            int lastPage = Math.max(1, (resources.size() + RESOURCES_PAGE - 1) / RESOURCES_PAGE);
            if (page < 1 || page > lastPage) {
                throw new BackendServer.ApiError(404, "There is no page " + page + ".");
            }
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * RESOURCES_PAGE; i < Math.min(resources.size(), page * RESOURCES_PAGE); i++) {
                data.add(resources.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("current_page", page);
            answer.addProperty("last_page", lastPage);
            answer.add("data", data);
            return answer;
        });
        registerSchedule(server);
        route(server, "GET", "/activities", (request, state) -> activities(state, param(request, "date")));
        route(server, "POST", "/activities/{}", (request, state) -> {
            JsonObject body = request.body.getAsJsonObject();
            String date = body.get("date").getAsString();
            String activityState = body.get("state").getAsString();
            JsonObject activities = state.getAsJsonObject("activities");
            JsonArray all = new JsonArray();
            activities.keySet().forEach(list -> all.addAll(activities.getAsJsonArray(list)));
            find(all, request.pathParams[0]);
            if (!activityState.equals("done") && !activityState.equals("open")) {
                throw new BackendServer.ApiError(422, "An activity is done or open.");
            }
            JsonObject states = state.getAsJsonObject("activity_states");
            if (!states.has(date)) {
                states.add(date, new JsonObject());
            }
            states.getAsJsonObject(date).addProperty(request.pathParams[0], activityState);
            return activities(state, date);
        });
    }

    private static void registerSchedule(BackendServer server) {
        String events = "/scheduled-events";
        route(server, "GET", events + "/types", (request, state) -> state.get("event_types"));
        route(server, "GET", events + "/enabled-days", (request, state) -> state.get("enabled_days"));
        route(server, "GET", events + "/next", (request, state) -> {
            JsonObject next = null;
            for (JsonElement element : state.getAsJsonArray("scheduled_events")) {
                JsonObject event = element.getAsJsonObject();
                if (active(event) && !LocalDate.parse(event.get("date").getAsString()).isBefore(LocalDate.now())
                        && (next == null || when(event).compareTo(when(next)) < 0)) {
                    next = event;
                }
            }
            return next == null ? JsonNull.INSTANCE : scheduledEvent(state, next);
        });
        route(server, "GET", events + "/free-intervals", (request, state) -> freeStartTimes(state, param(request, "date")));
        route(server, "POST", events + "/request", (request, state) -> {
            JsonArray created = new JsonArray();
            for (JsonElement element : request.body.getAsJsonArray()) {
                JsonObject entry = element.getAsJsonObject();
                find(state.getAsJsonArray("event_types"), entry.get("event_type_id").getAsString());
                JsonArray weekdays = entry.getAsJsonArray("weekdays");
                if (weekdays.isEmpty() || !state.getAsJsonArray("enabled_days").asList().containsAll(weekdays.asList())) {
                    throw new BackendServer.ApiError(422, "Choose one or more of the enabled weekdays.");
                }
                if (!state.getAsJsonArray("working_hours").contains(entry.get("start_time"))) {
                    throw new BackendServer.ApiError(422, "Choose a start time within working hours.");
                }
                int weeksApart = entry.get("recurrence").getAsInt() + 1;
                for (JsonElement weekday : weekdays) {
                    LocalDate first = LocalDate.now().with(TemporalAdjusters.next(
                            DayOfWeek.valueOf(weekday.getAsString().toUpperCase(Locale.ROOT))));
                    for (int i = 0; i < entry.get("repeat_count").getAsInt(); i++) {
                        JsonObject event = new JsonObject();
                        event.addProperty("id", state.getAsJsonArray("scheduled_events").size() + 1);
                        event.add("event_type_id", entry.get("event_type_id"));
                        event.addProperty("date", first.plusWeeks((long) i * weeksApart).toString());
                        event.add("start_time", entry.get("start_time"));
                        event.addProperty("status", "requested");
                        state.getAsJsonArray("scheduled_events").add(event);
                        created.add(event);
                    }
                }
            }
            if (created.isEmpty()) {
                throw new BackendServer.ApiError(422, "The request has no events.");
            }
            return scheduledEvent(state, created.asList().stream().map(JsonElement::getAsJsonObject)
                    .min(Comparator.comparing(ScheduleRoutes::when)).orElseThrow());
        });
        route(server, "PUT", events + "/{}", (request, state) -> {
            JsonObject event = find(state.getAsJsonArray("scheduled_events"), request.pathParams[0]);
            moveTo(state, event, request.body.getAsJsonObject());
            event.addProperty("status", "requested");
            return scheduledEvent(state, event);
        });
        route(server, "POST", events + "/{}/{}", (request, state) -> {
            JsonObject event = find(state.getAsJsonArray("scheduled_events"), request.pathParams[0]);
            String status = event.get("status").getAsString();
            switch (request.pathParams[1]) {
                case "accept", "decline" -> {
                    if (!status.equals("new_time_suggested")) {
                        throw new BackendServer.ApiError(409, "Only a suggested time can be accepted or declined.");
                    }
                    event.addProperty("status", request.pathParams[1].equals("accept") ? "accepted" : "declined");
                }
                case "cancel" -> {
                    if (!active(event)) {
                        throw new BackendServer.ApiError(409, "This event is already " + status + ".");
                    }
                    event.addProperty("status", "cancelled");
                }
                case "suggest-time" -> {
                    moveTo(state, event, request.body.getAsJsonObject());
                    event.addProperty("status", "time_suggested");
                }
                default -> throw new BackendServer.ApiError(404, "Not found: " + request.path);
            }
            return scheduledEvent(state, event);
        });
    }

    private static void route(BackendServer server, String method, String path, BackendServer.Handler handler) {
        server.route(method, API + path, (request, state) -> {
            prepare(state);
            return handler.handle(request, state);
        });
    }

    /** Turns the seed's relative times into dates and times, once. */
    private static void prepare(JsonObject state) {
        if (state.has("activity_states")) {
            return;
        }
        state.add("activity_states", new JsonObject());
        for (JsonElement event : state.getAsJsonArray("live_events")) {
            event.getAsJsonObject().addProperty("starts_at",
                    Instant.now().getEpochSecond() + event.getAsJsonObject().get("starts_in_minutes").getAsLong() * 60);
        }
        for (JsonElement event : state.getAsJsonArray("scheduled_events")) {
            event.getAsJsonObject().addProperty("date",
                    LocalDate.now().plusDays(event.getAsJsonObject().get("in_days").getAsLong()).toString());
        }
    }

    private static String param(BackendServer.Request request, String name) {
        for (String pair : String.valueOf(request.query).split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        throw new IllegalArgumentException("Missing " + name + ".");
    }

    private static JsonObject find(JsonArray items, String id) throws BackendServer.ApiError {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(404, "There is no such item: " + id + ".");
    }

    /** The live events whose date starts with the period (a year, a month or a date). */
    private static JsonObject calendar(JsonObject state, LocalDate day, String date, String period) {
        JsonArray events = new JsonArray();
        state.getAsJsonArray("live_events").asList().stream()
                .sorted(Comparator.comparingLong(event -> event.getAsJsonObject().get("starts_at").getAsLong()))
                .map(event -> liveEvent(state, event.getAsJsonObject()))
                .filter(event -> event.get("date").getAsString().startsWith(period))
                .forEach(events::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("year", day.getYear());
        answer.addProperty("month", day.getMonthValue());
        answer.addProperty("date", date);
        answer.add("events", events);
        return answer;
    }

    private static JsonObject liveEvent(JsonObject state, JsonObject event) {
        JsonObject answer = event.deepCopy();
        LocalDateTime start = LocalDateTime.ofInstant(Instant.ofEpochSecond(event.get("starts_at").getAsLong()), ZoneId.systemDefault());
        answer.addProperty("type_color", state.getAsJsonObject("live_event_types").get(event.get("type").getAsString()).getAsString());
        answer.addProperty("date", start.toLocalDate().toString());
        answer.addProperty("start_time", String.format("%02d:%02d", start.getHour(), start.getMinute()));
        answer.addProperty("elapsed", Math.max(0, Instant.now().getEpochSecond() - event.get("starts_at").getAsLong()));
        return answer;
    }

    private static boolean active(JsonObject event) {
        String status = event.get("status").getAsString();
        return !status.equals("cancelled") && !status.equals("declined");
    }

    private static String when(JsonObject event) {
        return event.get("date").getAsString() + " " + event.get("start_time").getAsString();
    }

    private static JsonObject scheduledEvent(JsonObject state, JsonObject event) throws BackendServer.ApiError {
        JsonObject answer = event.deepCopy();
        answer.add("event_type", find(state.getAsJsonArray("event_types"), event.get("event_type_id").getAsString()).get("name"));
        return answer;
    }

    /** The working hours of an enabled weekday that no active event of that date takes. */
    private static JsonArray freeStartTimes(JsonObject state, String date) throws BackendServer.ApiError {
        LocalDate day = LocalDate.parse(date);
        if (day.isBefore(LocalDate.now())) {
            throw new BackendServer.ApiError(422, "Choose a date from today on.");
        }
        JsonArray free = new JsonArray();
        if (!state.getAsJsonArray("enabled_days").contains(new JsonPrimitive(day.getDayOfWeek().name().toLowerCase(Locale.ROOT)))) {
            return free;
        }
        for (JsonElement hour : state.getAsJsonArray("working_hours")) {
            boolean taken = false;
            for (JsonElement event : state.getAsJsonArray("scheduled_events")) {
                taken |= active(event.getAsJsonObject()) && when(event.getAsJsonObject()).equals(date + " " + hour.getAsString());
            }
            if (!taken) {
                JsonObject startTime = new JsonObject();
                startTime.add("start_time", hour);
                free.add(startTime);
            }
        }
        return free;
    }

    /** Moves the event to the body's date and start time, which must be free. */
    private static void moveTo(JsonObject state, JsonObject event, JsonObject body) throws BackendServer.ApiError {
        String date = body.get("date").getAsString();
        JsonElement startTime = body.get("start_time");
        JsonObject wanted = new JsonObject();
        wanted.add("start_time", startTime);
        if (startTime == null || !freeStartTimes(state, date).contains(wanted)) {
            throw new BackendServer.ApiError(409, "That time is not free on " + date + ".");
        }
        event.addProperty("date", date);
        event.add("start_time", startTime);
    }

    private static JsonObject activities(JsonObject state, String date) {
        JsonObject day = state.getAsJsonObject("activities").deepCopy();
        JsonObject states = state.getAsJsonObject("activity_states").getAsJsonObject(date);
        for (String list : day.keySet()) {
            for (JsonElement activity : day.getAsJsonArray(list)) {
                JsonObject item = activity.getAsJsonObject();
                JsonElement saved = states == null ? null : states.get(item.get("id").getAsString());
                item.addProperty("state", saved == null ? "open" : saved.getAsString());
            }
        }
        return day;
    }
}
