/*
 * Exposes a GuideState as a StepCallback, keeping the state it was built with in controller.
 */
package app.tour.overlay;

import steps.StepCallback;

public final class GuideCallbackAdapter implements StepCallback {
    public final GuideState controller;

    public GuideCallbackAdapter(GuideState guideState) {
        this.controller = guideState;
    }
}
