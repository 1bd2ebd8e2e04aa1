package app.model;

/**
 * Mutable holder; nothing checks name for null or id's sign.
 */
public final class Label {
    public String name;
    public int id;
}
