// Stand-in for the Yahoo Ads SDK's event listener (SDK not served).
package events;

public interface EventListener {
    void onEvent(Object event);
}
