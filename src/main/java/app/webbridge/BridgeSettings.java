package app.webbridge;

/**
 * Configuration for a web bridge: source, handler, and owners for the
 * primary and secondary channels.
 */
public final class BridgeSettings {
    public final BridgeSource source;
    public final BridgeHandler handler;
    public final OwnerType primaryOwner;
    public final OwnerType secondaryOwner;
    public final boolean finished;

    /**
     * @param secondaryOwner if {@code null}, defaults to {@link OwnerType#NONE}
     */
    public BridgeSettings(BridgeSource source,
                          BridgeHandler handler,
                          OwnerType primaryOwner,
                          OwnerType secondaryOwner) {
        this.source = source;
        this.handler = handler;
        // primaryOwner is stored as passed. Unlike secondaryOwner, it gets no NONE default, so it
        // may be null.
        this.primaryOwner = primaryOwner;
        this.secondaryOwner = (secondaryOwner != null) ? secondaryOwner : OwnerType.NONE;
        // Always false, because the field is final and this is the only constructor.
        this.finished = false;
    }
}
