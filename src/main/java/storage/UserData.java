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

/**
 * The signed-in user's session: access token, the user, whether the profile data is set, and the
 * last fitness sync.
 */
public class UserData {

    static final String ACCESS_TOKEN = "access_token";
    static final String DATA_SET = "data_set";
    static final String LAST_SYNC = "last_sync";
    static final String USER = "user";

    private final PreferencesManager preferences;

    public UserData(PreferencesManager preferences) {
        this.preferences = preferences;
    }

    public void setAccessToken(String token) {
        preferences.putString(ACCESS_TOKEN, token);
    }

    /** Keeps the user; the units the user has chosen become the app's. */
    public void setUser(FetchUserModel user) {
        preferences.putString(USER, new Gson().toJson(user));
        if (user.getUnits() != null) {
            preferences.putString(UserSettings.UNITS, user.getUnits());
        }
    }

    /**
     * Keeps the user with its data: the data is set, and the last sync is the server's UTC time
     * read as local time, which is how GoogleFitSync takes it.
     */
    public void setUserData(FetchUserModel user) {
        setUser(user);
        preferences.putBoolean(DATA_SET, true);
        if (user.getLastSync() != null) {
            try {
                preferences.putLong(LAST_SYNC, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(user.getLastSync()).getTime());
            } catch (ParseException e) {
                Timber.e(e);
            }
        }
    }

    /** The signed-in user, null when nobody is signed in. */
    public FetchUserModel getUser() {
        return new Gson().fromJson(preferences.getString(USER, null), FetchUserModel.class);
    }

    /** Signs out: the token and the user go. */
    public void clear() {
        preferences.putString(ACCESS_TOKEN, null);
        preferences.putString(USER, null);
    }

    public boolean isSetData() {
        return preferences.getBoolean(DATA_SET);
    }

    /** A token is valid while the expiry it carries lies in the future. */
    public boolean isValidToken() {
        String token = preferences.getString(ACCESS_TOKEN, null);
        return token != null && new TokenExpiryParser().getExpiryMillis(token) > System.currentTimeMillis();
    }

    /** The last sync in UTC; never synced means the start of today. */
    public Date getLastSyncDate() {
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return new Date(preferences.getLong(LAST_SYNC, today.getTimeInMillis()));
    }
}
