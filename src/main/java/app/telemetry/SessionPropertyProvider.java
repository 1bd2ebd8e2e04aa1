package app.telemetry;

/**
 * Receives various Session events, as well as property changes,
 * and notifies subscribers of updates to properties associated with the current session.
 */
public final class SessionPropertyProvider extends DataProvider<SessionState> {
    public static final int INITIAL_INDEX;
    /**
     * Both listeners are built in field initializers, so they already hold this provider when the
     * constructor subscribes them.
     */
    public SessionEventListener sessionListener = new SessionEventListener(this);
    public PropertyListener propertyListener = new PropertyListener(this);
    /**
     * Last property set by PropertyUpdateTask and read into each SessionState; null until the
     * first update arrives.
     */
    public PropertyData property;

    static {
        INITIAL_INDEX = 0;
    }

    public SessionPropertyProvider(SessionProvider sessionProvider,
                                   PropertyProvider propertyProvider) {
        super("SessionPropertyProvider");
        sessionProvider.subscribe(sessionListener);
        propertyProvider.subscribe(propertyListener);

    }

}
