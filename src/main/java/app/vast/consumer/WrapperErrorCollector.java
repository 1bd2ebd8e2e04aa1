/*
 * Consumer whose role is chosen by kind. Kind 0 hands an Exception, together with the errors list,
 * to WrapperParser.h. Any other kind appends the value, which must be a ParseError, to that list
 * directly.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class WrapperErrorCollector implements Consumer {
    // Selects what accept() does with the value
    public final int kind;
    public final List errors;

    public WrapperErrorCollector(List errors, int kind) {
        this.kind = kind;
        this.errors = errors;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                WrapperParser.h(this.errors, (Exception) value);
                return;
            default:
                // The list is the caller's own, so an appended error is visible to whoever created
                // this consumer.
                this.errors.add((ParseError) value);
                return;
        }
    }
}
