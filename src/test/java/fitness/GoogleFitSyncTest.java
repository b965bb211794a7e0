/*
 * Robolectric tests of GoogleFitSync, which reads Google Fit history from the last server-reported
 * sync onward and posts it as a FitnessDataEvent on the default EventBus. Data points are written
 * through the Fitness history client, and the last sync is set on the app's user data as the
 * server would answer it. The test subscribes itself to capture each event as JSON. The tests
 * cover the read window and its time zone, a pass made before any last sync is known, and the
 * disconnect that happens without permissions. @After resets the default zone, the permission flag
 * and the subscription, so no test leaks state into the next.
 */
package fitness;

import static org.junit.Assert.*;
import static us.obvetra.app.TestSession.*;

import android.content.Intent;

import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.leanondigital.ibxrunning.R;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import events.FitnessDataEvent;
import us.obvetra.app.MainApplication;
import us.obvetra.app.PlayServicesDevice;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.meal.ui.activities.MealDetailsActivity;
import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModel;

/** The device has Play Services; the user has granted the Fit permissions unless a test says not. */
@RunWith(RobolectricTestRunner.class)
public class GoogleFitSyncTest extends PlayServicesDevice {

    /**
     * One hour in milliseconds, used to place data points and last-sync instants relative to now.
     */
    private static final long HOUR = 3_600_000;

    @ClassRule
    public static final Server SERVER = new Server();

    /**
     * A JSON copy of each received event, in posting order. JUnit builds a new instance for every
     * test, so each test starts with an empty list.
     */
    private final List<JsonObject> events = new ArrayList<>();

    @After
    public void unregister() {
        // Passing null restores the JVM's original default zone, undoing whatever zone a test set.
        TimeZone.setDefault(null);
        Permissions.granted = true;
        // The default bus outlives the test instance, so the subscription has to end with the
        // test.
        EventBus.getDefault().unregister(this);
    }

    /** Keeps what the event carries as it is posted (the sync empties it right after). */
    @Subscribe
    public void onFitnessData(FitnessDataEvent event) {
        // Gson serializes the data at once to capture its contents before the sync clears them;
        // keeping the event object itself would later show it empty.
        events.add(new Gson().toJsonTree(event.getFitnessData()).getAsJsonObject());
    }

    private static void insert(DataType type, long time, int value) {
        DataSource source = new DataSource.Builder().setDataType(type).build();
        // Each call writes a single point, so each type used in a test holds exactly one reading,
        // which value() then asserts.
        Fitness.getHistoryClient(RuntimeEnvironment.getApplication(), null).insertData(DataSet.builder(source).add(DataPoint.builder(source)
                .setTimestamp(time, TimeUnit.MILLISECONDS).setField(type.getFields().get(0), value).build()).build());
    }

    /** The user as the server answers it: the last sync in UTC text. */
    private static FetchUserModel lastSync(long time) {
        // The text has seconds and no zone marker. The formatter is pinned to UTC because that is
        // how the server's text is read, and because tests change the device zone.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The model is built through Gson, as a response would be, so FetchUserModel's mapping of
        // last_sync is exercised.
        return new Gson().fromJson("{\"last_sync\": \"" + utc.format(new Date(time)) + "\"}", FetchUserModel.class);
    }

    private static float value(JsonObject data, String type) {
        // Passing the type name as the assert message shows which array had the wrong count.
        assertEquals(type, 1, data.getAsJsonArray(type).size());
        return data.getAsJsonArray(type).get(0).getAsJsonObject().get("value").getAsFloat();
    }

    @Test
    public void theProfileReadsTheDaysSinceTheLastSyncInOneEventWithEveryTypeAndSendsIt() {
        long now = System.currentTimeMillis();
        signIn();
        // The last sync is 74 hours ago. Every point below, from 73 hours down to 1 hour ago,
        // falls after it and together they span several days, which must still arrive in one
        // event.
        MainApplication.getUserData().setUserData(lastSync(now - 74 * HOUR));
        insert(DataType.TYPE_STEP_COUNT_DELTA, now - 73 * HOUR, 1200);
        insert(DataType.TYPE_CALORIES_EXPENDED, now - 50 * HOUR, 310);
        insert(DataType.TYPE_WEIGHT, now - 26 * HOUR, 72);
        // Google Fit stores height in metres. The event is expected to carry 200, which is the 2 m
        // written here in centimetres.
        insert(DataType.TYPE_HEIGHT, now - 25 * HOUR, 2);
        insert(DataType.TYPE_HEART_RATE_BPM, now - HOUR, 64);
        // Logging this meal is the expected source of calories_intake, asserted as 420 below; that
        // is the only value not written to Fit.
        MealDetailsActivity meal = Robolectric.buildActivity(MealDetailsActivity.class, new Intent().putExtra("mealId", 1)).setup().get();
        waitUntil(() -> meal.findViewById(R.id.meal_log).isEnabled());
        click(meal, R.id.meal_log);
        waitUntil(meal::isFinishing);
        // Registering only after the meal screen has finished keeps any earlier event out of the
        // list.
        EventBus.getDefault().register(this);

        MainActivity activity = openFromMore(R.id.more_profile);
        waitUntil(() -> text(activity, R.id.profile_last_sync).length() > 0);

        assertTrue(text(activity, R.id.profile_last_sync).startsWith("Last Google Fit sync: "));
        // Exactly one event is expected: all six types must come together, not one event per type
        // or per day.
        assertEquals(1, events.size());
        JsonObject data = events.get(0);
        assertEquals(1200, value(data, "steps"), 0);
        assertEquals(310, value(data, "energy"), 0);
        assertEquals(72, value(data, "weight"), 0);
        assertEquals(200, value(data, "height"), 0);
        assertEquals(64, value(data, "heart_rate"), 0);
        assertEquals(420, value(data, "calories_intake"), 0);
    }

    /** A sync for a signed-in user on the shown MainActivity, this test receiving its events. */
    private GoogleFitSync syncShown() {
        MainActivity activity = main();
        EventBus.getDefault().register(this);
        return new GoogleFitSync(activity);
    }

    @Test
    public void theSyncStartsAtTheLastSyncInstantAndSplitsItsDayInTheDevicesZone() {
        // GMT-05:00 has no daylight saving, so the expected local hours stay the same all year.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
        GoogleFitSync sync = new GoogleFitSync(RuntimeEnvironment.getApplication());
        // With no last sync set, the start falls back to today's midnight UTC. In GMT-05:00 that
        // instant reads as 19:00 of the previous day.
        ZonedDateTime never = sync.getSyncZonedDateTime();
        assertEquals(LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toEpochSecond(), never.toEpochSecond());
        assertEquals(19, never.getHour());

        long tenUtc = LocalDate.now(ZoneOffset.UTC).atTime(10, 0).toEpochSecond(ZoneOffset.UTC);
        MainApplication.getUserData().setUserData(lastSync(tenUtc * 1000));
        // The instant is kept exactly and only its zone changes, so 10:00 UTC reads as 05:00
        // locally.
        assertEquals(tenUtc, sync.getSyncZonedDateTime().toEpochSecond());
        assertEquals(5, sync.getSyncZonedDateTime().getHour());
    }

    @Test
    public void aPassThatEndedBeforeTheUserDataWasSetLeavesTheNextSyncToFinish() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        long tenDaysAgo = System.currentTimeMillis() - 240 * HOUR;
        // The weight point sits one hour after the last sync that is set later, so the second pass
        // must find it.
        insert(DataType.TYPE_WEIGHT, tenDaysAgo + HOUR, 81);
        GoogleFitSync sync = syncShown();
        // The first pass runs while the user data has no last sync; after idle() no event has been
        // posted.
        sync.getFitnessData();
        idle();
        assertTrue(events.isEmpty());

        MainApplication.getUserData().setUserData(lastSync(tenDaysAgo));
        // The same GoogleFitSync instance is reused, so whatever the first pass left behind must
        // not stop the second pass from posting.
        sync.getFitnessData();
        waitUntil(() -> !events.isEmpty());
    }

    @Test
    public void withoutThePermissionsGoogleFitIsDisconnectedAndNothingIsRead() {
        Permissions.granted = false;
        // Permissions are revoked while the static flag still claims a connection. The sync is
        // expected to clear that flag and read nothing.
        GoogleFitSync.connectedGoogleFit = true;
        EventBus.getDefault().register(this);

        GoogleFitSync sync = new GoogleFitSync(RuntimeEnvironment.getApplication());
        sync.getFitnessData();
        idle();

        assertFalse(sync.isConnectedGoogleFit());
        assertTrue(events.isEmpty());
    }
}
