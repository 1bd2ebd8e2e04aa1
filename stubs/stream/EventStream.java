// Stand-in for the Smaato SDK (SDK not served), under the name the app's hubs use: a flow of events and the emitter that drains it downstream.
package stream;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class EventStream {
    public static class Emitter {
        public final AtomicInteger pending = new AtomicInteger();
        public final AtomicLong requested = new AtomicLong();
        public final AtomicInteger active = new AtomicInteger(1);
        public final Queue<Object> queue = new ArrayDeque<>();
        public com.smaato.sdk.core.flow.Emitter<Object> downstream;
        public Throwable error;
    }
}
