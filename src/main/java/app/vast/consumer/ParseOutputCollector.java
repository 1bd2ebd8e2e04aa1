/*
 * Adapts one list to the SDK's Consumer callback, so parsers can pour results and failures into
 * it. The kind fixed at construction decides how a value goes in: it is added as one element, its
 * elements are merged in, or it is passed with the list to a parser helper that records it. The
 * constructor keeps the list by reference, so every accept changes that same list.
 */
package app.vast.consumer;

import app.vast.parser.ParseErrorHelper;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

/**
 * Routes each value into one shared list, either by adding it directly or through a parser helper,
 * depending on kind. An instance always performs the same action, since kind is final.
 */
public final class ParseOutputCollector implements Consumer {
    // Selects the action that accept performs.
    public final int kind;
    /**
     * Raw list type, so several collectors with different kinds can fill one list with ParseError,
     * String and VastBeacon elements alike.
     */
    public final List target;

    public ParseOutputCollector(List target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The cast for the chosen kind must match the value passed in. A mismatch throws
     * ClassCastException here, not at construction. Depending on kind, the list receives
     * ParseError, String or VastBeacon elements.
     */
    @Override
    public final void accept(Object value) {
        List list = this.target;
        // For example, kind 0 adds a ParseError as one element, kind 1 merges every element of a
        // List value, and kind 29 falls to the default and hands an Exception to WrapperParser.g.
        switch (this.kind) {
            // Kinds 0, 5, 6, 8, 10 and 18 to 22 all add one ParseError element.
            case 0:
                list.add((ParseError) value);
                return;
            case 1:
                // List.addAll throws NullPointerException for a null argument, so every addAll
                // kind needs a non-null list.
                list.addAll((List) value);
                return;
            case 2:
                // Records the failure under the "Advertiser" element name with a fixed message.
                ParseErrorHelper.addError("Unable to parse Advertiser name value", (Exception) value, "Advertiser", list);
                return;
            // Kinds 3, 7, 9, 13, 15, 16, 17 and 25 repeat kind 1's merge.
            case 3:
                list.addAll((List) value);
                return;
            // Kinds 4, 12, 14 and 27 pass the list and an Exception value to a parser's static
            // helper, which decides what is added.
            case 4:
                CompanionParser.k(list, (Exception) value);
                return;
            case 5:
                list.add((ParseError) value);
                return;
            case 6:
                list.add((ParseError) value);
                return;
            case 7:
                list.addAll((List) value);
                return;
            case 8:
                list.add((ParseError) value);
                return;
            case 9:
                list.addAll((List) value);
                return;
            case 10:
                list.add((ParseError) value);
                return;
            // Kinds 11 and 26 add a String value, while kind 23 hands a String with the list to
            // VastTreeParser.c.
            case 11:
                list.add((String) value);
                return;
            case 12:
                IconParser.a(list, (Exception) value);
                return;
            case 13:
                list.addAll((List) value);
                return;
            case 14:
                InLineParser.j(list, (Exception) value);
                return;
            case 15:
                list.addAll((List) value);
                return;
            case 16:
                list.addAll((List) value);
                return;
            case 17:
                list.addAll((List) value);
                return;
            case 18:
                list.add((ParseError) value);
                return;
            case 19:
                list.add((ParseError) value);
                return;
            case 20:
                list.add((ParseError) value);
                return;
            case 21:
                list.add((ParseError) value);
                return;
            case 22:
                list.add((ParseError) value);
                return;
            case 23:
                VastTreeParser.c(list, (String) value);
                return;
            // Kinds 24 and 28 add one VastBeacon element.
            case 24:
                list.add((VastBeacon) value);
                return;
            case 25:
                list.addAll((List) value);
                return;
            case 26:
                list.add((String) value);
                return;
            case 27:
                ViewableImpressionParser.c(list, (Exception) value);
                return;
            case 28:
                list.add((VastBeacon) value);
                return;
            // Every kind above 28, and any negative kind, lands here.
            default:
                WrapperParser.g(list, (Exception) value);
                return;
        }
    }
}
