/*
 * Holds the Highlight whose value GuideNextClickListener increments on each click, along with a
 * StepCallback and the current HighlightTarget.
 */
package app.tour.overlay;

import app.highlight.Highlight;
import app.highlight.HighlightTarget;
import steps.StepCallback;

public final class GuideState {
    public Highlight highlight;
    public StepCallback listener;
    public HighlightTarget current;
}
