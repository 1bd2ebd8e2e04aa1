package app.webbridge;

/**
 * Owner designations for bridge channels: native, JavaScript or none.
 */
public enum OwnerType {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");

    private final String owner;

    OwnerType(String owner) {
        this.owner = owner;
    }

    /**
     * Returns the lowercase form, e.g. "none". name() and valueOf use "NONE".
     */
    @Override
    public String toString() {
        return this.owner;
    }
}
