/*
 * A tracking event that also carries a playback position, which toString adds as a suffix such as
 * (position:7500).
 */
package ad.vast.player;

public final class PositionedEvent extends VastEvent {

    public int position;

    public PositionedEvent(String event, String url, int position) {
        super(event, url);
        this.position = position;
    }

    @Override
    public final String toString() {
        return super.toString() + "(position:" + this.position + ")";
    }
}
