/*
 * Robolectric check of how DotLineSpan draws coloured dots under a line of text. An anonymous
 * Canvas overrides drawCircle to record each dot's position and paint colour instead of drawing.
 */
package app.chart.span;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DotLineSpanTest {

    @Test
    public void drawsAtMostFiveDotsThirtyPixelsApartUnderTheLineInTheirColours() {
        List<float[]> dots = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                dots.add(new float[] {x, y});
                colors.add(paint.getColor());
            }
        };
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        int[] seven = {Color.RED, Color.TRANSPARENT, Color.BLUE, Color.GREEN, Color.YELLOW, Color.CYAN, Color.MAGENTA};

        // In LineBackgroundSpan order the line spans left 0 to right 200, top 0, baseline 40 and
        // bottom 50.
        new DotLineSpan(4, seven).drawBackground(canvas, paint, 0, 200, 0, 40, 50, "12", 0, 2, 0);

        assertEquals(5, dots.size());
        // Only the first five of the seven colours are used, and the transparent entry is drawn in
        // the paint's own colour, black.
        assertEquals(List.of(Color.RED, Color.BLACK, Color.BLUE, Color.GREEN, Color.YELLOW), colors);
        for (int i = 0; i < 5; i++) {
            // Dots step 30 pixels leftward from x = 160, so the fifth sits at 40; all share y =
            // 65, 15 below the line's bottom of 50.
            assertEquals(160 - 30 * i, dots.get(i)[0], 0.01);
            assertEquals(65, dots.get(i)[1], 0.01);
        }
        // The span changes the colour of the Paint it is given, which the caller goes on using, so
        // the original colour must be back afterwards.
        assertEquals(Color.BLACK, paint.getColor());
    }
}
