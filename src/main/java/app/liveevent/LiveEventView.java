/*
 * The full set of live event display operations; LiveEventPresenter implements it and routes each
 * call to either the room view or the controls.
 */
package app.liveevent;

import us.obvetra.app.event.api.models.response.LiveEventModel;

public interface LiveEventView {

    void showError(String message);

    void showLoading();

    void showContent();

    void hideContent();

    void setViewerCount(int count);

    void setLikeCount(int likeCount);

    void showEvent(LiveEventModel event);

    void setTimerValue(int timerSeconds);
}
