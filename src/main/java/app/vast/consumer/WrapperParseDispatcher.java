/*
 * Non-null consumer that hands a ParseResult, together with a Wrapper.Builder and an errors list,
 * to WrapperParser.i for kind 0 or to WrapperParser.c for any other kind.
 */
package app.vast.consumer;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class WrapperParseDispatcher implements NonNullConsumer {
    // Selects which parser callback accept() calls
    public final int kind;
    public final Wrapper.Builder builder;
    public final List errors;

    public WrapperParseDispatcher(Wrapper.Builder builder, List errors, int kind) {
        this.kind = kind;
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public final void accept(Object value) {
        // The builder and list are held by reference, so the routine receives the caller's
        // objects. The value must be a ParseResult, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                WrapperParser.i(this.builder, this.errors, (ParseResult) value);
                return;
            default:
                WrapperParser.c(this.builder, this.errors, (ParseResult) value);
                return;
        }
    }
}
