package app.session.bridge;

/**
 * The session data source the presenter relays: it reports to its listener and can be cancelled
 * or stopped.
 */
public interface SessionRepository {

    void setListener(SessionView listener);

    void cancel();

    void stop();
}
