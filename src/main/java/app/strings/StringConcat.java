/*
 * join appends each part to one StringBuilder; a null part appears as the text null, and no parts
 * give an empty string.
 */
package app.strings;

/**
 * Joins text parts in order.
 */
public final class StringConcat {

    private StringConcat() {
    }

    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
