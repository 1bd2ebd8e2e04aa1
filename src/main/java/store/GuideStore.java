/*
 * Pairs a guide builder with one step as final untyped references that callers cast back.
 */
package store;

/**
 * Holds the guide and the step a tip belongs to, so tapping the tip can mark that step as seen.
 */
public final class GuideStore {
    public final Object builder;
    public final Object step;

    public GuideStore(Object builder, Object step) {
        this.builder = builder;
        this.step = step;
    }
}
