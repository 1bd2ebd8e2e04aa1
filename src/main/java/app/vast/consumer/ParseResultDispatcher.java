/*
 * Non-null consumer that routes a ParseResult, with shared items and errors lists, to one of six
 * parser routines chosen by kind: 0 to CompanionParser.j, 1 to IconClicksParser.b, 2 to
 * IconParser.c, 3 to InLineParser.d, 4 to VerificationParser.a, and any other kind to
 * VideoClicksParser.d.
 */
package app.vast.consumer;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import java.util.List;

public final class ParseResultDispatcher implements NonNullConsumer {
    // Selects which parser callback accept() calls
    public final int kind;
    public final List items;
    public final List errors;

    public ParseResultDispatcher(List items, List errors, int kind) {
        this.kind = kind;
        this.items = items;
        this.errors = errors;
    }

    @Override
    public final void accept(Object value) {
        // The kind never changes after construction, so each instance always calls the same
        // routine. A kind of 5, a negative value or any larger value falls to the default branch.
        // The value must be a ParseResult, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                CompanionParser.j(this.items, this.errors, (ParseResult) value);
                return;
            case 1:
                IconClicksParser.b(this.items, this.errors, (ParseResult) value);
                return;
            case 2:
                IconParser.c(this.items, this.errors, (ParseResult) value);
                return;
            case 3:
                InLineParser.d(this.items, this.errors, (ParseResult) value);
                return;
            case 4:
                VerificationParser.a(this.items, this.errors, (ParseResult) value);
                return;
            default:
                VideoClicksParser.d(this.items, this.errors, (ParseResult) value);
                return;
        }
    }
}
