package storage;

import measurement.UnitSystem;

/**
 * The user's unit choice, "metric" unless the user chose otherwise.
 */
public class UserSettings {

    static final String UNITS = "units";

    private final PreferencesManager preferences;

    public UserSettings(PreferencesManager preferences) {
        this.preferences = preferences;
    }

    public String getUnitsRaw() {
        return preferences.getString(UNITS, "metric");
    }

    public UnitSystem getUnits() {
        return "metric".equals(getUnitsRaw()) ? UnitSystem.METRIC : UnitSystem.IMPERIAL;
    }
}
