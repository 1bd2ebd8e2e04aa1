/*
 * Non-null consumer that hands a ParseResult, together with the shared items and errors lists, to
 * one parser routine chosen by kind. Kind 0 goes to InLineParser.h, and any other kind goes to
 * VideoClicksParser.a.
 */
package app.vast.consumer;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import java.util.List;

public final class InLineClicksDispatcher implements NonNullConsumer {
    // Selects which parser callback accept() calls
    public final int kind;
    public final List items;
    public final List errors;

    public InLineClicksDispatcher(List items, List errors, int kind) {
        this.kind = kind;
        this.items = items;
        this.errors = errors;
    }

    @Override
    public final void accept(Object value) {
        // Both lists are passed by reference, so the routine works on the caller's lists rather
        // than on copies. The value must be a ParseResult, or the cast throws.
        switch (this.kind) {
            case 0:
                InLineParser.h(this.items, this.errors, (ParseResult) value);
                return;
            default:
                VideoClicksParser.a(this.items, this.errors, (ParseResult) value);
                return;
        }
    }
}
