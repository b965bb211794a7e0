/*
 * Called with the chosen program's id, given as a String, when a program is picked.
 */
package profile;

public interface ProgramPickerListener {
    void onProgramSelected(String id);
}
