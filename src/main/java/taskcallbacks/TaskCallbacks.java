package taskcallbacks;

/**
 * Hands the screen that hosts nutrition task cards what happens on a card.
 */
public class TaskCallbacks {

    public final Host host;

    public TaskCallbacks(Host host) {
        this.host = host;
    }

    public interface Host {

        /** A meal opened from a card was logged. */
        void onMealDetailsResult();

        /** A card of a task that can't be done now was tapped. */
        void onNonInteractiveMealClick();
    }
}
