/*
 * Sits between a screen listener and the calendar repository. Requests such as fetchCalendar,
 * fetchEvents, month and year selection and reload pass straight to the repository. The repository
 * reports back through the show and loading methods, which hand each result to the listener
 * unchanged.
 */
package app.event;

import us.obvetra.app.event.api.models.response.liveEventCalendar.LiveEventCalendarPaginationModel;

import eventrepository.LiveEventCalendarRepository;

public class LiveEventCalendarPresenter implements LiveEventCalendarView {

    private LiveEventCalendarListener listener;
    private LiveEventCalendarRepository repository;

    public LiveEventCalendarPresenter(LiveEventCalendarListener listener, LiveEventCalendarRepository repository) {
        this.listener = listener;
        this.repository = repository;
        // The listener is stored before the presenter registers itself, so any callback the
        // repository makes from here on finds it set.
        this.repository.setListener(this);
    }

    @Override
    public void fetchCalendar(String type) {
        repository.fetchCalendar(type);
    }

    @Override
    public void fetchEvents(String date) {
        repository.fetchEvents(date);
    }

    @Override
    public void showEvents(LiveEventCalendarPaginationModel model) {
        listener.showEvents(model);
    }

    @Override
    public void showError(String error) {
        listener.showError(error);
    }

    @Override
    public void reloadCalendar() {
        repository.reloadCalendar();
    }

    @Override
    public void showLoading() {
        listener.showLoading();
    }

    @Override
    public void hideLoading() {
        listener.hideLoading();
    }

    @Override
    public void selectMonth(int month) {
        repository.selectMonth(month);
    }

    @Override
    public void selectYear(int year) {
        repository.selectYear(year);
    }
}
