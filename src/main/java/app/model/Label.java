package app.model;

/**
 * Mutable holder; nothing checks text for null or count's sign.
 */
public final class Label {
    public String text;
    public int count;
}
