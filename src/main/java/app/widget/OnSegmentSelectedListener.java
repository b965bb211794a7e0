/*
 * Receives the zero-based index of the selected segment.
 */
package app.widget;

public interface OnSegmentSelectedListener {

    void onSegmentSelected(int position);
}
