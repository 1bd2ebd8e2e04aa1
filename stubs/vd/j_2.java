// Stand-in for the Open Measurement SDK (not served), under the obfuscated names its callers use: one ad session, which
// is also its own media events, ad events and state publisher, recording each event fired on it in order.
package vd;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import adsession.TrackedSession;
import wd.a_2;
import wd.c_2;

public class j_2 extends TrackedSession {
    public final List<String> events = new CopyOnWriteArrayList<>();
    public final Object a = this;
    public final j_2 e = this;
    public boolean finished;

    /** Publishes an event. */
    public void c(String event) {
        events.add(event);
    }

    /** A user interaction. */
    public void a(a_2 type) {
        c("adUserInteraction " + type);
    }

    /** Playback starts, with the duration and volume. */
    public void f(float duration, float volume) {
        c("start " + duration + " " + volume);
    }

    /** The ad has loaded. */
    public void d(c_2 properties) {
        c("loaded " + properties.skipOffset + " " + properties.position);
    }

    public void finish() {
        finished = true;
        c("finish");
    }
}
