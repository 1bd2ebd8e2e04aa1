/*
 * Collects values produced during VAST parsing into one list owned by the caller, with the kind
 * fixed at construction deciding how each value gets there. Most kinds append a single ParseError
 * or merge a whole List. A few append a String or a VastBeacon to the same raw list. Kinds 3, 13,
 * 22, 24 and 27 pass the list and an Exception to a static parser helper. Because the list is raw,
 * what it ends up holding depends entirely on which kinds callers use with it.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.TrackingParser;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class ErrorListCollector implements Consumer {
    // Selects which collecting action runs
    public final int kind;
    /**
     * The reference is final and is changed only by adding to it, so every collector built around
     * the same list writes into that one list.
     */
    public final List errors;

    public ErrorListCollector(List errors, int kind) {
        this.kind = kind;
        this.errors = errors;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                // A value that is not a ParseError fails this cast before anything is appended.
                errors.add((ParseError) value);
                return;
            case 1:
                // Every element is appended in the order of the given list, and an empty list
                // leaves the collection unchanged.
                errors.addAll((List) value);
                return;
            case 2:
                errors.add((ParseError) value);
                return;
            case 3:
                // The exception itself is not appended. CompanionParser.b receives both the list
                // and the exception and decides what goes in.
                CompanionParser.b(errors, (Exception) value);
                return;
            case 4:
                errors.add((ParseError) value);
                return;
            case 5:
                errors.add((ParseError) value);
                return;
            case 6:
                // Kinds 6, 12 and 25 add plain Strings to the same raw list, so they should only
                // be used with a list meant to hold strings.
                errors.add((String) value);
                return;
            case 7:
                // Kind 7 appends a VastBeacon rather than an error, so the list built with this
                // kind holds beacons.
                errors.add((VastBeacon) value);
                return;
            case 8:
                errors.add((ParseError) value);
                return;
            case 9:
                errors.addAll((List) value);
                return;
            case 10:
                errors.add((ParseError) value);
                return;
            case 11:
                errors.add((ParseError) value);
                return;
            case 12:
                errors.add((String) value);
                return;
            case 13:
                InLineParser.a(errors, (Exception) value);
                return;
            case 14:
                errors.addAll((List) value);
                return;
            case 15:
                errors.add((ParseError) value);
                return;
            case 16:
                errors.addAll((List) value);
                return;
            case 17:
                errors.addAll((List) value);
                return;
            case 18:
                errors.addAll((List) value);
                return;
            case 19:
                errors.add((ParseError) value);
                return;
            case 20:
                errors.add((ParseError) value);
                return;
            case 21:
                errors.add((ParseError) value);
                return;
            case 22:
                TrackingParser.a(errors, (Exception) value);
                return;
            case 23:
                errors.add((ParseError) value);
                return;
            case 24:
                VastTreeParser.e(errors, (Exception) value);
                return;
            case 25:
                errors.add((String) value);
                return;
            case 26:
                errors.add((ParseError) value);
                return;
            case 27:
                WrapperParser.f(errors, (Exception) value);
                return;
            default:
                // Any kind above 27, and any negative kind, appends the value as a ParseError.
                errors.add((ParseError) value);
                return;
        }
    }
}
