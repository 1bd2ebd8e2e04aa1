/*
 * Pairs a VAST Ad with a model of whatever type the caller chooses. The constructor rejects null
 * for either argument, so both fields are set on every built instance.
 */
package app.vast;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.model.Ad;

public final class AdContainer<VastModel> {
    public final Ad ad;
    public final VastModel model;

    public AdContainer(Ad ad, VastModel model) {
        super();
        Objects.requireNonNull(ad, "Parameter ad cannot be null for AdContainer::new");
        Objects.requireNonNull(model, "Parameter model cannot be null for AdContainer::new");
        this.ad = ad;
        this.model = model;
    }
}
