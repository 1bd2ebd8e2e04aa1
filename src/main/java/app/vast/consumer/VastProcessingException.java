/*
 * A checked exception that carries only a message string, with no cause or extra fields.
 */
package app.vast.consumer;

public final class VastProcessingException extends Exception {
    public VastProcessingException(String str) {
        super(str);
    }
}
