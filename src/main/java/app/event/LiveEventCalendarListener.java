/*
 * Screen callbacks that the calendar presenter forwards: loaded events, an error message, and the
 * start and end of loading.
 */
package app.event;

import us.obvetra.app.event.api.models.response.liveEventCalendar.LiveEventCalendarPaginationModel;

public interface LiveEventCalendarListener {

    void showEvents(LiveEventCalendarPaginationModel model);
    void showError(String error);
    void showLoading();
    void hideLoading();
}
