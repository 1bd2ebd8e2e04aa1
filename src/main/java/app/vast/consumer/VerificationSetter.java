/*
 * Sets one Verification builder String through a Consumer: kind 0 the verification parameters and
 * any other kind the vendor.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Verification;

public final class VerificationSetter implements Consumer {
    // Selects the builder property that accept sets.
    public final int kind;
    public final Verification.Builder builder;

    public VerificationSetter(Verification.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        // Both branches cast to String, so a null value reaches the builder unchanged.
        switch (this.kind) {
            case 0:
                this.builder.setVerificationParameters((String) value);
                return;
            default:
                this.builder.setVendor((String) value);
                return;
        }
    }
}
