/*
 * Tests SchedulePresenter's input checks and loading state without a network. A dynamic proxy
 * stands in for the view and an anonymous interactor subclass replaces the calls, and both write
 * into one calls list. Each test can therefore assert the exact order of view and interactor calls
 * in a single list. Because setCallback is empty, nothing reaches the presenter except what a test
 * calls on it directly, such as showError and showEvent.
 */
package schedule;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import scheduledata.ScheduleInteractor;
import us.obvetra.app.schedule.api.models.postModels.ScheduledEventPostModel;

@RunWith(RobolectricTestRunner.class)
public class SchedulePresenterTest {

    /**
     * JUnit builds a new instance for each test, so this list starts empty every time.
     */
    private final List<String> calls = new ArrayList<>();

    /** Records setLoading; the view's other calls do nothing here. */
    private final SchedulePresenter presenter = new SchedulePresenter((ScheduleView) Proxy.newProxyInstance(
            ScheduleView.class.getClassLoader(), new Class<?>[] {ScheduleView.class}, (proxy, method, args) -> {
                // Only setLoading is logged, with its boolean argument. Every other view method
                // returns null, which fits void or object results; a method returning a primitive
                // would fail when unboxing.
                if (method.getName().equals("setLoading")) {
                    calls.add("loading " + args[0]);
                }
                return null;
            }), new ScheduleInteractor(null, null, null, null) {
        @Override
        public void setCallback(ScheduleActions callback) { }

        @Override
        public void saveScheduledEvent(ScheduledEventPostModel model) {
            calls.add("save");
        }

        @Override
        public void checkScheduledEvent(ScheduledEventPostModel model) {
            calls.add("check");
        }

        @Override
        public void submitScheduledEvent(ScheduledEventPostModel model) {
            calls.add("submit");
        }
    });

    private static ScheduledEventPostModel event(String date, String startTime) {
        // The id and "suggest-time" stay fixed, so only the date and the start time differ between
        // cases.
        return new ScheduledEventPostModel(1, date, startTime, "suggest-time");
    }

    @Test
    public void savingNeedsADateFromTodayAndAStartTimeElseChecksTheDateElseDoesNothing() {
        String today = LocalDate.now().toString();
        presenter.saveScheduledEvent(event(today, "10:00"));
        presenter.saveScheduledEvent(event(today, ""));
        presenter.saveScheduledEvent(event(LocalDate.now().minusDays(1).toString(), "10:00"));
        presenter.saveScheduledEvent(event("next week", "10:00"));

        // Traced: today at 10:00 logs "loading true" and then "save". Today with an empty time
        // logs only "check". Yesterday, and "next week" (which is not a date), log nothing.
        assertEquals(List.of("loading true", "save", "check"), calls);
    }

    @Test
    public void submittingNeedsOnlyADateFromToday() {
        presenter.submitScheduledEvent(event(LocalDate.now().plusDays(1).toString(), null));
        presenter.submitScheduledEvent(event(LocalDate.now().minusDays(1).toString(), "10:00"));
        presenter.submitScheduledEvent(event(null, "10:00"));

        // Tomorrow with a null start time still submits. Yesterday and a null date log nothing.
        assertEquals(List.of("loading true", "submit"), calls);
    }

    @Test
    public void anErrorOrAnEventEndsTheLoading() {
        String today = LocalDate.now().toString();
        presenter.submitScheduledEvent(event(today, "10:00"));
        // Called directly, as a callback would be: showError ends the submit's loading, and later
        // showEvent(null) ends the save's loading.
        presenter.showError("Offline");
        presenter.saveScheduledEvent(event(today, "10:00"));
        presenter.showEvent(null);

        assertEquals(List.of("loading true", "submit", "loading false", "loading true", "save", "loading false"), calls);
    }
}
