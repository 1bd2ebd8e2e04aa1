/*
 * Wraps a target list in a Consumer. Kind 0 hands each accepted Exception, together with the list,
 * to ViewableImpressionParser.b, and every other kind appends all elements of an accepted list.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.List;

public final class ListAppender implements Consumer {
    // Selects the action that accept performs.
    public final int kind;
    public final List target;

    public ListAppender(List target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Read once into a local so that every branch works on the list captured at construction.
        List list = this.target;
        switch (this.kind) {
            case 0:
                ViewableImpressionParser.b(list, (Exception) value);
                return;
            case 1:
                // Kinds 1, 2 and any other number behave the same; a null value here makes addAll
                // throw NullPointerException.
                list.addAll((List) value);
                return;
            case 2:
                list.addAll((List) value);
                return;
            default:
                list.addAll((List) value);
                return;
        }
    }
}
