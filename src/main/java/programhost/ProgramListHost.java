/*
 * Signals a changed program; ProfileScreen answers by clearing its search and reloading the
 * programs.
 */
package programhost;

public interface ProgramListHost {
    void onProgramChanged();
}
