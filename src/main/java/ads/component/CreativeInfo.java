package ads.component;

/**
 * A class to hold effective creative tracking data
 * that is extracted from events.
 */
public final class CreativeInfo {
    /**
     * Either argument may be null; toString then prints the literal text null.
     */
    public CreativeInfo(final String creativeId, final String demandSource) {
        this.creativeId = creativeId;
        this.demandSource = demandSource;
    }

    public final String creativeId;
    public final String demandSource;

    @Override
    public final String toString() {
        return "CreativeInfo{id='" + creativeId + '\'' + ", demandSource='" + demandSource + '\'' + '}';
    }
}
