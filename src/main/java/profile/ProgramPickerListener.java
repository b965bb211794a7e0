package profile;

/**
 * Told the program id chosen in the active-program picker, when it differs from the one shown.
 */
public interface ProgramPickerListener {
    void onProgramSelected(String id);
}
