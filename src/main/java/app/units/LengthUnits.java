/*
 * Holds a length as millimetres and converts between centimetres and feet plus inches.
 */
package app.units;

import us.obvetra.app.MainApplication;

public class LengthUnits extends UnitsHolder{
    private final double MM_PER_INCH = 25.4;
    private final double MM_PER_FOOT = 304.8;
    private final double MM_PER_CM = 10;

    private double millimeters = 0;
    private int inches = 0;
    private int feet = 0;

    public LengthUnits() {
        units = getUserUnits();
        translateModel = MainApplication.getTranslateModel();
    }

    public int getCentimeters() {
        return (int)Math.round(millimeters / MM_PER_CM);
    }

    public int getFeet() {
        return feet;
    }

    public int getInches() {
        return inches;
    }

    public void setCentimeters(int centimeters) {
        millimeters = (double)centimeters * MM_PER_CM;
        updateFeetInches();
    }

    /**
     * Stores feet and inches as given without normalising, so 5 ft 14 in stays 5 and 14.
     */
    public void setFeetInches(int feet, int inches) {
        millimeters = ((double)feet * MM_PER_FOOT) + ((double)inches * MM_PER_INCH);
        this.feet = feet;
        this.inches = inches;
    }

    /**
     * Example: 182 cm is 1820 mm, giving 5 feet and round(71.65)=72 inches minus 60 = 12, which
     * becomes 6 ft 0 in.
     */
    private void updateFeetInches() {
        feet = (int)(millimeters / MM_PER_FOOT);
        inches = (int)Math.round(millimeters / MM_PER_INCH) - (feet * 12);
        // rounding up can yield a full foot
        if (inches == 12) { feet++; inches=0;}
    }
}
