package app.tour.overlay;

import steps.StepAnchor;
import steps.StepCallback;

/**
 * Plain holder; every field is null until it is assigned.
 */
public final class GuideState {
    public StepAnchor anchor;
    public StepCallback callback;
    public GuideConfig config;
}
