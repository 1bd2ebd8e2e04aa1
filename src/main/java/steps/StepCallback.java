/*
 * Both callbacks default to no-ops, so an implementer overrides only the one it needs.
 */
package steps;

/**
 * Hears when a highlight overlay starts and when it has gone; both calls do nothing unless
 * overridden.
 */
public interface StepCallback {
    default void onStarted() {
    }

    default void onEnded() {
    }
}
