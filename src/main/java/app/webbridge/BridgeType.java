package app.webbridge;

/**
 * Bridge type variants: html, native or javascript.
 */
public enum BridgeType {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    private final String typeString;

    BridgeType(String typeString) {
        this.typeString = typeString;
    }

    /**
     * Returns the lowercase form, e.g. "html". name() still gives "HTML", which is what valueOf
     * expects.
     */
    @Override
    public String toString() {
        return this.typeString;
    }
}
