/*
 * On a guide click, advances the controller's highlight value by one. When a store is set, it also
 * writes false under the current step's prefKey, so GuideBuilder.addStep skips that step next
 * time. The store's step and builder are cast to GuideBuilder types.
 */
package app.tour.overlay;

import android.content.Context;
import android.view.View;

import app.highlight.HighlightTarget;
import store.GuideStore;

public final class GuideNextClickListener implements View.OnClickListener {
    public Context context;
    public GuideState controller;
    public HighlightTarget target;
    public HighlightTarget.Builder targetBuilder = new HighlightTarget.Builder();
    public GuideStore store;

    @Override
    public final void onClick(View view) {
        if (this.controller != null) {
            this.controller.highlight.setValue(this.controller.highlight.value + 1);
        }
        if (this.store != null) {
            GuideStore guideStore = this.store;
            GuideBuilder.GuideStep guideStep = (GuideBuilder.GuideStep) guideStore.step;
            String prefKey = guideStep.prefKey;
            ((GuideBuilder) guideStore.builder).prefs.edit().putBoolean(prefKey, false).apply();
        }
    }
}
