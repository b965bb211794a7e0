/*
 * Implements LiveEventView by splitting each call between two targets. Error, content visibility
 * and event display go to the LiveEventRoomView. Loading, viewer count, like count and the timer
 * go to LiveEventControls.
 */
package app.liveevent;

import livecontrols.LiveEventControls;

import us.obvetra.app.event.api.models.response.LiveEventModel;

public class LiveEventPresenter implements LiveEventView {

    private LiveEventRoomView liveView;
    private LiveEventControls controls;

    public LiveEventPresenter(LiveEventRoomView liveView, LiveEventControls controls) {
        this.liveView = liveView;
        this.controls = controls;

        // Only the controls receive this presenter, and they receive it as soon as it is built, so
        // they can call back into it; the room view is never attached.
        this.controls.attach(this);
    }

    @Override
    public void showError(String message) {
        liveView.showError(message);
    }

    @Override
    public void showLoading() {
        controls.startLoading();
    }

    @Override
    public void showContent() {
        liveView.showContent();
    }

    @Override
    public void hideContent() {
        liveView.hideContent();
    }

    @Override
    public void setViewerCount(int count) {
        controls.setViewerCount(count);
    }

    @Override
    public void setLikeCount(int likeCount) {
        controls.setLikeCount(likeCount);
    }

    @Override
    public void showEvent(LiveEventModel event) {
        liveView.showEvent(event);
    }

    @Override
    public void setTimerValue(int timerSeconds) {
        controls.setTimerValue(timerSeconds);
    }
}
