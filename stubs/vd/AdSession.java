// Stand-in for the Open Measurement SDK's ad session (not served): one ad session, which is also its own media
// events, ad events and state publisher, recording each event fired on it in order.
package vd;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import adsession.TrackedSession;
import wd.InteractionType;
import wd.VastProperties;

public class AdSession extends TrackedSession {
    public final List<String> events = new CopyOnWriteArrayList<>();
    /** The session the media events report on. */
    public final Object session = this;
    public final AdSession publisher = this;
    public boolean finished;

    public void publishEvent(String event) {
        events.add(event);
    }

    public void adUserInteraction(InteractionType type) {
        publishEvent("adUserInteraction " + type);
    }

    /** Playback starts, with the duration and volume. */
    public void start(float duration, float volume) {
        // Unlike the OM SDK's MediaEvents.start, this does not throw for a duration of zero or
        // less or a volume outside 0 to 1.
        publishEvent("start " + duration + " " + volume);
    }

    /** The ad has loaded. */
    public void loaded(VastProperties properties) {
        publishEvent("loaded " + properties.skipOffset + " " + properties.position);
    }

    public void finish() {
        finished = true;
        publishEvent("finish");
    }
}
