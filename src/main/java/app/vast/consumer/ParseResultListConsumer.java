/*
 * Shares one result list and one error list across parse steps. Each accepted ParseResult, with
 * both lists, goes to a helper picked by kind: 0 for companion ads, 1 for inline, 2 for the VAST
 * tree, and any other kind for wrappers. The helpers are static, so this object carries only the
 * two lists and the kind between calls.
 */
package app.vast.consumer;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class ParseResultListConsumer implements NonNullConsumer {
    // Selects the action that accept performs.
    public final int kind;
    public final List resultList;
    public final List errorList;

    public ParseResultListConsumer(List resultList, List errorList, int kind) {
        this.kind = kind;
        this.resultList = resultList;
        this.errorList = errorList;
    }

    @Override
    public final void accept(Object value) {
        // The same pair of lists is passed on every call, so repeated accepts on one instance all
        // work on those two lists.
        switch (this.kind) {
            case 0:
                CompanionAdsParser.b(this.resultList, this.errorList, (ParseResult) value);
                return;
            case 1:
                InLineParser.b(this.resultList, this.errorList, (ParseResult) value);
                return;
            case 2:
                VastTreeParser.b(this.resultList, this.errorList, (ParseResult) value);
                return;
            default:
                WrapperParser.e(this.resultList, this.errorList, (ParseResult) value);
                return;
        }
    }
}
