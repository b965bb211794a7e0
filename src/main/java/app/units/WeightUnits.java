/*
 * Holds a weight as both kilograms and pounds, each setter deriving the other through one factor.
 * The unit system picks which value, label and setter apply.
 */
package app.units;

import java.math.BigDecimal;
import java.math.RoundingMode;

import us.obvetra.app.MainApplication;

public class WeightUnits extends UnitsHolder{
    private final double POUNDS_PER_KG = 2.20462262185;

    private double pounds = 0;
    private double kilograms = 0;

    public WeightUnits() {
        units = getUserUnits();
        translateModel = MainApplication.getTranslateModel();
    }

    /**
     * Any unit system other than METRIC or IMPERIAL gives 0 here, an empty label, and a zeroed
     * weight in setValue.
     */
    private double getSelectedValue() {
        switch (units) {
            case METRIC:
                return kilograms;
            case IMPERIAL:
                return pounds;
        }
        return 0;
    }

    /**
     * Sets the weight in kilograms and returns pounds to two places: 70 kg gives 154.3235… lb,
     * returned as 154.32.
     */
    public double setKilogramsRounded(double kilograms) {
        setKilograms(kilograms);
        return getPoundsScaled(2);
    }

    public double getKilograms() {
        return kilograms;
    }

    /**
     * Drops the fraction, so 70.9 kg gives 70, where getKilogramsRounded gives 71.
     */
    public int getKilogramsTruncated() {
        return (int) kilograms;
    }

    public int getKilogramsRounded() {
        return ((int)Math.round(kilograms));
    }

    public double getPounds() {
        return pounds;
    }

    public int getPoundsRounded() {
        return ((int)Math.round(pounds));
    }

    public double getPoundsScaled(int places) {
        // The BigDecimal takes the double's exact binary value, so a number that prints ending in
        // 5 can sit just under halfway and round down.
        BigDecimal bd = new BigDecimal(pounds);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * With METRIC and 70 kg this gives 70 followed by the translated kilogram text.
     */
    public String getDisplayText() {
        return String.format("%s %s", getRoundedValue(), getUnitLabel());
    }

    public String getUnitLabel() {
        switch (units) {
            case METRIC:
                return translateModel.getKilogramText();
            case IMPERIAL:
                return translateModel.getPoundText();
        }
        return "";
    }

    public double getValue() {
        return getSelectedValue();
    }

    public int getRoundedValue() {
        return ((int)Math.round(getSelectedValue()));
    }

    public void setValue(double value) {
        switch (units) {
            case METRIC:
                setKilograms(value);
                break;
            case IMPERIAL:
                setPounds(value);
                break;
            default:
                kilograms = 0;
                pounds = 0;
        }
    }

    public void setKilograms(double kilograms) {
        this.kilograms = kilograms;
        this.pounds = kilograms * POUNDS_PER_KG;
    }

    public void setKilogramsFloat(float kilograms) {
        setKilograms((double)kilograms);
    }

    public void setKilogramsInt(int kilograms) {
        setKilograms((double)kilograms);
    }

    public void setPounds(double pounds) {
        this.pounds = pounds;
        this.kilograms = pounds / POUNDS_PER_KG;
    }

    public void setPoundsInt(int pounds) {
        setPounds((double)pounds);
    }
}
