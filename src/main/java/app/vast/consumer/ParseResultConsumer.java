/*
 * Holds a result list and an error list and forwards each accepted ParseResult, with both lists,
 * to a parser helper: kind 0 to ArrayXmlClassParser.a and any other kind to CompanionParser.g.
 */
package app.vast.consumer;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class ParseResultConsumer implements NonNullConsumer {
    // Selects the action that accept performs.
    public final int kind;
    /**
     * Both lists are stored as given, so whatever the helper writes lands in the caller's lists.
     */
    public final List resultList;
    public final List errorList;

    public ParseResultConsumer(List resultList, List errorList, int kind) {
        this.kind = kind;
        this.resultList = resultList;
        this.errorList = errorList;
    }

    @Override
    public final void accept(Object value) {
        // As a NonNullConsumer the value is expected to be non-null; it is cast to ParseResult
        // without any check.
        switch (this.kind) {
            case 0:
                ArrayXmlClassParser.a(this.resultList, this.errorList, (ParseResult) value);
                return;
            default:
                CompanionParser.g(this.resultList, this.errorList, (ParseResult) value);
                return;
        }
    }
}
