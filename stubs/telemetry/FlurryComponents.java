// Stand-in for the Flurry SDK's components: the frame handlers listen to the providers; the other observers ignore their data.
package telemetry;

import app.telemetry.DataListener;
import app.telemetry.FrameDispatcher;
import app.telemetry.IdentifierData;
import app.telemetry.IdentifierFrameHandler;
import app.telemetry.SessionEvent;
import app.telemetry.SessionState;
import flurry.GdprConsent;

public final class FlurryComponents {
    public static FlurryComponents instance;

    public final DataListener<Object> lifecycleObserver = data -> { };
    public final DataListener<Object> appStateObserver = data -> { };
    public final DataListener<Object> deviceObserver = data -> { };
    public final DataListener<Object> networkObserver = data -> { };
    public final DataListener<Object> localeObserver = data -> { };
    public final DataListener<SessionEvent> sessionObserver = data -> { };
    @SuppressWarnings("unchecked")
    public final DataListener<String> timeZoneObserver = new FrameDispatcher(1);
    @SuppressWarnings("unchecked")
    public final DataListener<IdentifierData> idObserver = new IdentifierFrameHandler();
    public final DataListener<Object> reportingObserver = data -> { };
    public final DataListener<Object> crashObserver = data -> { };
    public final DataListener<Object> variantObserver = data -> { };
    @SuppressWarnings("unchecked")
    public final DataListener<GdprConsent> consentObserver = new FrameDispatcher(0);
    public final DataListener<SessionState> propertiesObserver = data -> { };
    public final DataListener<Object> originObserver = data -> { };
    public final DataListener<Object> agentObserver = data -> { };
}
