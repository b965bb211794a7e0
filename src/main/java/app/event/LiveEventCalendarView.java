/*
 * Contract the calendar presenter implements, mixing requests sent down to the repository with the
 * result and loading callbacks that the repository calls back on.
 */
package app.event;

import us.obvetra.app.event.api.models.response.liveEventCalendar.LiveEventCalendarPaginationModel;

public interface LiveEventCalendarView {

    void fetchCalendar(String type);
    void fetchEvents(String date);
    void showEvents(LiveEventCalendarPaginationModel model);
    void showError(String error);
    void reloadCalendar();

    void showLoading();

    void hideLoading();

    void selectMonth(int month);

    void selectYear(int year);
}
