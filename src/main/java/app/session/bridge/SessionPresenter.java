/*
 * Relays between a session screen and SessionRepository. The constructor registers the presenter
 * as the repository's listener, so errors and success reach the display, while cancel and stop are
 * passed to the repository.
 */
package app.session.bridge;


public class SessionPresenter implements SessionView {

    private SessionDisplay view;
    private SessionRepository dataSource;

    public SessionPresenter(SessionDisplay view, SessionRepository dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        this.dataSource.setListener(this);
    }


    @Override
    public void showError(String error) {
        view.showError(error);
    }

    @Override
    public void cancel() {
        dataSource.cancel();
    }

    @Override
    public void onSuccess() {
        view.onSuccess();
    }

    @Override
    public void stop() {
        dataSource.stop();
    }
}
