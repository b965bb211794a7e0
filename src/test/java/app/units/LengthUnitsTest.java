/*
 * Checks that LengthUnits converts between feet and inches and whole centimetres without losing an
 * inch, from 4 ft 0 in to 7 ft 11 in.
 */
package app.units;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LengthUnitsTest {

    @Test
    public void feetAndInchesSurviveTheTripThroughCentimeters() {
        LengthUnits height = new LengthUnits();
        for (int feet = 4; feet <= 7; feet++) {
            for (int inches = 0; inches <= 11; inches++) {
                height.setFeetInches(feet, inches);
                // Each height is written back through its own centimetres, so rounding both ways
                // must land on the same total inches.
                height.setCentimeters(height.getCentimeters());
                assertEquals(feet + " ft " + inches + " in", feet * 12 + inches, height.getFeet() * 12 + height.getInches());
            }
        }
        height.setFeetInches(6, 0);
        // 6 ft is 182.88 cm, rounded to 183.
        assertEquals(183, height.getCentimeters());

        // Inches rounded up to twelve make a foot.
        height.setCentimeters(182);
        // 182 cm is 5 ft 11.65 in; the inches round to 12 and carry into 6 ft 0 in.
        assertEquals(6, height.getFeet());
        assertEquals(0, height.getInches());
    }
}
