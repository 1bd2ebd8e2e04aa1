// Stand-in for the Yahoo Ads SDK's event bus (SDK not served; also named events.EventBus by its callers): a published
// event goes to the listeners registered for its topic.
package events;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.component.YASLogger;

public final class EventPublisher {
    private static final YASLogger LOGGER = new YASLogger(EventPublisher.class.getSimpleName());
    private static final Map<String, List<EventListener>> listeners = new ConcurrentHashMap<>();

    public static void register(EventListener listener, String topic) {
        listeners.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public static void publish(String topic, Object event) {
        LOGGER.debug("Published " + topic + ": " + event);
        List<EventListener> registered = listeners.get(topic);
        if (registered != null) {
            for (EventListener listener : registered) {
                listener.onEvent(event);
            }
        }
    }
}
