/*
 * Builds a first-run guide from steps whose seen flags are kept in SharedPreferences, then starts
 * a spotlight sequence over their views. addStep keeps a step only while its flag is unset or
 * true. show passes the kept steps' view ids to a new SpotlightSequence and waits for layout when
 * the views are not ready yet.
 */
package app.tour.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.callback.CallbackAdapter;

import java.util.ArrayList;

public final class GuideBuilder {
    public Activity activity;
    public SharedPreferences prefs;
    public ArrayList<GuideStep> steps;

    public static final class GuideStep {
        public int textRes;
        public String prefKey;
        public int viewId;
        public int shapeType;
        public GuideNextClickListener callback;
    }

    public GuideBuilder(Activity activity) {
        this.activity = activity;
        // Each step's seen flag is stored here.
        this.prefs = activity.getSharedPreferences("guide_sp", Context.MODE_PRIVATE);
        this.steps = new ArrayList<>();
    }

    /**
     * Arguments are (prefKey, viewId, textRes).
     */
    public final GuideBuilder addStep(String prefKey, int viewId, int textRes) {
        // The flag defaults to true, so a key never written counts as unseen; once it is stored as
        // false the step is skipped on later builds.
        if (this.prefs.getBoolean(prefKey, true)) {
            GuideStep guideStep = new GuideStep();
            guideStep.prefKey = prefKey;
            guideStep.viewId = viewId;
            guideStep.textRes = textRes;
            guideStep.shapeType = 0;
            this.steps.add(guideStep);
        }
        return this;
    }

    public final void show(View view) {
        if (this.steps.size() != 0) {
            // View ids keep the order in which steps were added.
            int[] viewIds = new int[this.steps.size()];
            for (int i = 0; i < this.steps.size(); i++) {
                viewIds[i] = this.steps.get(i).viewId;
            }
            SpotlightSequence sequence = new SpotlightSequence();
            CallbackAdapter callbackAdapter = new CallbackAdapter(this, 28);
            if (!sequence.running && viewIds.length != 0) {
                sequence.running = true;
                sequence.viewCache.clear();
                // When showWhenReady reports that the views are not ready, a global layout
                // listener retries on each layout pass until it succeeds.
                if (!sequence.showWhenReady(view, callbackAdapter, viewIds)) {
                    view.getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener(sequence, view, callbackAdapter, viewIds));
                }
            }
        }
    }
}
