/*
 * Reads the stored unit system string, which defaults to metric. getUnits maps the exact string
 * metric to METRIC and any other value to IMPERIAL.
 */
package storage;

import measurement.UnitSystem;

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
