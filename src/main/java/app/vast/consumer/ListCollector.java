/*
 * Collects parse output into one list through a Consumer. Kinds 0, 2, 4, 5 and 7 add a single
 * ParseError, String or VastBeacon, kind 3 and any unlisted kind add all elements of a list, and
 * kinds 1 and 6 pass an Exception with the list to a parser helper. The constructor keeps the
 * caller's list itself, so every write lands in that list.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.UniversalAdIdParser;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.List;

public final class ListCollector implements Consumer {
    // Selects the action that accept performs.
    public final int kind;
    public final List target;

    public ListCollector(List target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        List list = this.target;
        // Assigned only by kind 6, the one branch that breaks out of the switch instead of
        // returning.
        Exception exc;
        switch (this.kind) {
            case 0:
                // The cast makes a value of the wrong type fail here rather than later, when the
                // list is read.
                list.add((ParseError) value);
                return;
            case 1:
                UniversalAdIdParser.a(list, (Exception) value);
                return;
            case 2:
                list.add((String) value);
                return;
            case 3:
                list.addAll((List) value);
                return;
            case 4:
                list.add((VastBeacon) value);
                return;
            case 5:
                list.add((String) value);
                return;
            case 6:
                exc = (Exception) value;
                break;
            case 7:
                list.add((String) value);
                return;
            default:
                list.addAll((List) value);
                return;
        }
        // Reached only from kind 6, since every other case returns before the end of the switch.
        ViewableImpressionParser.e(list, exc);
    }
}
