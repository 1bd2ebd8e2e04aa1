// Stand-in for the Open Measurement SDK's registry of ad sessions, as VolumeObserver names it.
package measurement;

import java.util.ArrayList;
import java.util.List;

import adsession.TrackedSession;

public class SessionRegistry {
    public static final SessionRegistry instance = new SessionRegistry();

    public final List<TrackedSession> sessions = new ArrayList<>();

    public List<TrackedSession> activeSessions() {
        return sessions;
    }
}
