/*
 * Line background span that paints one small filled circle per colour beneath a text line, using
 * the paint it is handed.
 */
package app.chart.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class DotLineSpan implements LineBackgroundSpan {
    private final float radius;
    private int[] colors;

    public DotLineSpan(float radius, int[] colors) {
        this.radius = radius;
        this.colors = colors;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint,
                               int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNum) {
        // At most five dots, centred horizontally below the line
        int totalColors = Math.min(colors.length, 5);
        int dotDistance = 15;
        // x starts at minus half the row width. With 3 colours x is -30, so the dots land at
        // centre+30, centre and centre-30, and the first colour is the rightmost.
        int x = ((totalColors - 1) * -1) * dotDistance;
        int defaultColor = paint.getColor();

        for (int i = 0; i < totalColors; i++) {
            // Transparent entries fall back to the paint's incoming colour.
            paint.setColor(colors[i] != Color.TRANSPARENT ? colors[i] : defaultColor);
            canvas.drawCircle((left + right) / 2f - x, bottom + dotDistance, radius, paint);
            // Restoring the colour after each dot leaves the paint that was passed in with its
            // original colour.
            paint.setColor(defaultColor);
            x += dotDistance * 2;

        }
    }
}
