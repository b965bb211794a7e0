package schedule;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import scheduledata.ScheduleInteractor;
import us.obvetra.app.schedule.api.models.postModels.ScheduledEventPostModel;
import us.obvetra.app.schedule.api.models.response.ScheduledEventModel;
import us.obvetra.app.schedule.api.models.response.ScheduledEventTypeModel;
import us.obvetra.app.schedule.api.models.response.StartTimeModel;

@RunWith(RobolectricTestRunner.class)
public class SchedulePresenterTest {

    private final List<String> calls = new ArrayList<>();

    private final SchedulePresenter presenter = new SchedulePresenter(new ScheduleView() {
        public void setLoading(boolean loading) {
            calls.add("loading " + loading);
        }

        public void showStartTimes(List<StartTimeModel> startTimes) { }

        public void showWeekdays(List<String> weekdays) { }

        public void showRepeatCount(int weeks) { }

        public void showRecurrence(int index) { }

        public void showEventTypes(List<ScheduledEventTypeModel> types) { }

        public void showEvent(ScheduledEventModel model) { }

        public void showError(String message) { }
    }, new ScheduleInteractor(null, null, null, null) {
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
        return new ScheduledEventPostModel(1, date, startTime, "suggest-time");
    }

    @Test
    public void savingNeedsADateFromTodayAndAStartTimeElseChecksTheDateElseDoesNothing() {
        String today = LocalDate.now().toString();
        presenter.saveScheduledEvent(event(today, "10:00"));
        presenter.saveScheduledEvent(event(today, ""));
        presenter.saveScheduledEvent(event(LocalDate.now().minusDays(1).toString(), "10:00"));
        presenter.saveScheduledEvent(event("next week", "10:00"));

        assertEquals(List.of("loading true", "save", "check"), calls);
    }

    @Test
    public void submittingNeedsOnlyADateFromToday() {
        presenter.submitScheduledEvent(event(LocalDate.now().plusDays(1).toString(), null));
        presenter.submitScheduledEvent(event(LocalDate.now().minusDays(1).toString(), "10:00"));
        presenter.submitScheduledEvent(event(null, "10:00"));

        assertEquals(List.of("loading true", "submit"), calls);
    }
}
