/*
 * Adapts one Consumer to one of nine actions chosen at construction. Kinds 0 to 6 pass the
 * accepted String to one setter on a VAST model builder, kind 7 attaches an element view to a
 * presenter, and every other kind hides a view with animation. The stored object must be of the
 * type the chosen kind casts to, or accept throws ClassCastException on its first call.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.model.ViewableImpression;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class BuilderStringSetter implements Consumer {
    // Selects the action that accept performs.
    public final int kind;
    /**
     * Typed as Object so one class can serve several unrelated targets; its real type is fixed by
     * kind.
     */
    public final Object builder;

    public BuilderStringSetter(Object builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        // Each case casts both the stored object and the value; a null value reaches the setter
        // unchanged, since casting null never fails.
        switch (this.kind) {
            case 0:
                ((Category.Builder) this.builder).setAuthority((String) value);
                return;
            case 1:
                ((Creative.Builder) this.builder).setAdId((String) value);
                return;
            case 2:
                ((InLine.Builder) this.builder).setAdServingId((String) value);
                return;
            case 3:
                ((JavaScriptResource.Builder) this.builder).setApiFramework((String) value);
                return;
            case 4:
                ((Tracking.Builder) this.builder).setUrl((String) value);
                return;
            case 5:
                ((UniversalAdId.Builder) this.builder).setIdValue((String) value);
                return;
            case 6:
                ((ViewableImpression.Builder) this.builder).setId((String) value);
                return;
            case 7:
                // Here the stored object is a presenter rather than a builder, and the value must
                // be a VastElementView.
                VastElementPresenterImpl.attachView((VastElementPresenterImpl) this.builder, (VastElementView) value);
                return;
            // Reached by kind 8 and by any other unlisted number, including negative ones.
            default:
                ((AnimationHelper) this.builder).hideWithAnim((VastElementView) value);
                return;
        }
    }
}
