/*
 * Holds a fixed Host reference that receives the meal-details result and non-interactive meal
 * clicks.
 */
package taskcallbacks;

public class TaskCallbacks {

    public final Host host;

    public TaskCallbacks(Host host) {
        this.host = host;
    }

    public interface Host {

        void onMealDetailsResult();

        void onNonInteractiveMealClick();
    }
}
