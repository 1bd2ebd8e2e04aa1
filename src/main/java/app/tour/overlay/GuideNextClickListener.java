package app.tour.overlay;

import android.content.Context;
import android.view.View;

import app.highlight.HighlightTarget;
import store.GuideStore;

public final class GuideNextClickListener implements View.OnClickListener {
    public Context context;
    public GuideState guide;
    public HighlightTarget step;
    public HighlightTarget.Builder stepState = new HighlightTarget.Builder();
    public GuideStore store;

    @Override
    public final void onClick(View view) {
        if (this.guide != null) {
            // Moves the guide on to the next anchor.
            this.guide.anchor.setValue(this.guide.anchor.value + 1);
        }
        // The store's step and builder must be a GuideStep and a GuideBuilder. Writing false makes
        // addStep skip this step from then on.
        if (this.store != null) {
            GuideStore guideStore = this.store;
            GuideBuilder.GuideStep guideStep = (GuideBuilder.GuideStep) guideStore.step;
            String str = guideStep.prefKey;
            ((GuideBuilder) guideStore.builder).prefs.edit().putBoolean(str, false).apply();
        }
    }
}
