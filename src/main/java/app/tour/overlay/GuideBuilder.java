package app.tour.overlay;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import app.callback.CallbackAdapter;

import java.util.ArrayList;

public final class GuideBuilder {
    public Activity activity;
    public SharedPreferences prefs;
    public ArrayList<GuideStep> steps;

    public static final class GuideStep {
        public int anchorId;
        public String prefKey;
        public int layoutId;
        public int state;
        public GuideNextClickListener callback;
    }

    public GuideBuilder(Activity activity2) {
        this.activity = activity2;
        // Mode 0 is MODE_PRIVATE; each step's seen flag is stored here.
        this.prefs = activity2.getSharedPreferences("guide_sp", 0);
        this.steps = new ArrayList<>();
    }

    /**
     * Arguments are (prefKey, layoutId, anchorId).
     */
    public final GuideBuilder addStep(String str, int i, int i2) {
        // A missing key counts as unseen. Once GuideNextClickListener writes false, the step is
        // skipped on later builds.
        if (this.prefs.getBoolean(str, true)) {
            GuideStep guideStep = new GuideStep();
            guideStep.prefKey = str;
            guideStep.layoutId = i;
            guideStep.anchorId = i2;
            guideStep.state = 0;
            this.steps.add(guideStep);
        }
        return this;
    }

    public final void show(View view) {
        // When every step has been seen, nothing is shown.
        if (this.steps.size() != 0) {
            // Layout ids keep the order in which steps were added.
            int[] iArr = new int[this.steps.size()];
            for (int i = 0; i < this.steps.size(); i++) {
                iArr[i] = this.steps.get(i).layoutId;
            }
            SpotlightSequence guide = new SpotlightSequence();
            CallbackAdapter callbackAdapter = new CallbackAdapter(this, 28);
            if (!guide.running && iArr.length != 0) {
                guide.running = true;
                guide.viewCache.clear();
                // If the targets are not laid out yet, a GuideLayoutListener retries on later
                // passes.
                if (!guide.showWhenReady(view, callbackAdapter, iArr)) {
                    view.getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener(guide, view, callbackAdapter, iArr));
                }
            }
        }
    }
}
