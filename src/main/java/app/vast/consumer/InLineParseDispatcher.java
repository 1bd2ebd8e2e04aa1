/*
 * Non-null consumer that hands a ParseResult, together with an InLine.Builder and an errors list,
 * to InLineParser.l for kind 0 or to InLineParser.i for any other kind.
 */
package app.vast.consumer;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class InLineParseDispatcher implements NonNullConsumer {
    // Selects which parser callback accept() calls
    public final int kind;
    public final InLine.Builder builder;
    public final List errors;

    public InLineParseDispatcher(InLine.Builder builder, List errors, int kind) {
        this.kind = kind;
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public final void accept(Object value) {
        // The kind is fixed at construction, so one instance always calls the same routine with
        // the same builder and list, however many results it receives.
        switch (this.kind) {
            case 0:
                InLineParser.l(this.builder, this.errors, (ParseResult) value);
                return;
            default:
                InLineParser.i(this.builder, this.errors, (ParseResult) value);
                return;
        }
    }
}
