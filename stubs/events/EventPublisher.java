// Stand-in for the Yahoo Ads SDK's event bus (SDK not served): publishing logs the topic; no subscriber is in the build.
package events;

import ads.component.Logger2;

public final class EventPublisher {
    private static final Logger2 LOGGER = new Logger2(EventPublisher.class.getSimpleName());

    public static void publish(String topic, Object event) {
        LOGGER.debug("Published " + topic + ": " + event);
    }
}
