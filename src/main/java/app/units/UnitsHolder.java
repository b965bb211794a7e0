/*
 * Holds the unit system and translation model for the unit subclasses; getUserUnits reads the
 * units from the app's user settings.
 */
package app.units;

import us.obvetra.app.MainApplication;
import us.obvetra.app.welcome.api.models.TranslateModel;

import measurement.UnitSystem;

public class UnitsHolder {
    protected UnitSystem units;
    protected TranslateModel translateModel;

    public UnitSystem getUserUnits() {
        return MainApplication.getUserSettings().getUnits();
    }

    public void setUnits(UnitSystem units) {this.units = units;}
}
