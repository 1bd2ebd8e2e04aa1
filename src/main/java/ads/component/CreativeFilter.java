package ads.component;

import app.telemetry.AdRequestData;

/**
 * Interface for deciding whether a creative should be tracked
 * to support effective creative tracking.
 */
public interface CreativeFilter {
    /**
     * Return true if the creative should be tracked
     *
     * @param creative The creative to check.
     * @return If the creative should be tracked return true; false otherwise.
     */
    boolean accepts(AdRequestData creative);
}
