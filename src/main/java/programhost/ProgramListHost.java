package programhost;

/**
 * The screen holding a program list, told when a program opened from it was activated.
 */
public interface ProgramListHost {
    void onProgramChanged();
}
