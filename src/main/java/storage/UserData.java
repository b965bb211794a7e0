/*
 * Stores the signed-in user's session in PreferencesManager: the access token, the user model as
 * JSON, a data-set flag and the last sync time in epoch millis. setUserData is the full save: it
 * stores the user, copies the units into the UserSettings key, marks the data as set and converts
 * the last sync text from UTC. isValidToken checks the stored token's expiry against the current
 * time. clear removes only the token and the user, so the data-set flag and the last sync time
 * survive it.
 */
package storage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import com.google.gson.Gson;

import app.token.TokenExpiryParser;
import timber.log.Timber;
import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModel;

public class UserData {

    static final String ACCESS_TOKEN = "access_token";
    static final String DATA_SET = "data_set";
    static final String LAST_SYNC = "last_sync";
    /**
     * The user is kept as a Gson JSON string under this key, and getUser parses it back.
     */
    static final String USER = "user";

    private final PreferencesManager preferences;

    public UserData(PreferencesManager preferences) {
        this.preferences = preferences;
    }

    public void setAccessToken(String token) {
        preferences.putString(ACCESS_TOKEN, token);
    }

    public void setUser(FetchUserModel user) {
        preferences.putString(USER, new Gson().toJson(user));
        // The units value goes into the key that UserSettings reads, so getUnits reflects the
        // latest user fetch; a null units value leaves the earlier setting in place.
        if (user.getUnits() != null) {
            preferences.putString(UserSettings.UNITS, user.getUnits());
        }
    }

    /** The last sync is the server's time in UTC. */
    public void setUserData(FetchUserModel user) {
        setUser(user);
        preferences.putBoolean(DATA_SET, true);
        if (user.getLastSync() != null) {
            try {
                // A value in yyyy-MM-dd HH:mm:ss form is read as UTC, not as local time, before it
                // is stored as milliseconds.
                SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                utc.setTimeZone(TimeZone.getTimeZone("UTC"));
                preferences.putLong(LAST_SYNC, utc.parse(user.getLastSync()).getTime());
            } catch (ParseException e) {
                // A parse failure is only logged, and the data-set flag stays set.
                Timber.e(e);
            }
        }
    }

    public FetchUserModel getUser() {
        // If no user is stored, getString yields null and Gson returns null for null input, so
        // callers receive null.
        return new Gson().fromJson(preferences.getString(USER, null), FetchUserModel.class);
    }

    public void clear() {
        // SharedPreferences treats a null string as a removal, so both keys disappear.
        preferences.putString(ACCESS_TOKEN, null);
        preferences.putString(USER, null);
    }

    public boolean isSetData() {
        return preferences.getBoolean(DATA_SET);
    }

    public boolean isValidToken() {
        String token = preferences.getString(ACCESS_TOKEN, null);
        // Valid only when a token is stored and the expiry parsed from it is later than the
        // current time.
        return token != null && new TokenExpiryParser().getExpiryMillis(token) > System.currentTimeMillis();
    }

    public Date getLastSyncDate() {
        // The fallback is today's midnight in UTC, used when no sync time has been stored.
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return new Date(preferences.getLong(LAST_SYNC, today.getTimeInMillis()));
    }
}
