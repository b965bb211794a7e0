/*
 * Display operations for the room screen; LiveEventPresenter forwards errors, content visibility
 * and the event here.
 */
package app.liveevent;

import us.obvetra.app.event.api.models.response.LiveEventModel;

public interface LiveEventRoomView {

    void showError(String message);

    void showContent();

    void hideContent();

    void showEvent(LiveEventModel event);
}
