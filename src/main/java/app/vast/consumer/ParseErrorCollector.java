/*
 * Routes parser output into a list owned by the caller, with the constructor's kind deciding how
 * each accepted value is handled. Exception values go to static helpers on the parser classes,
 * which receive the list along with the exception. ParseError, String and VastBeacon values are
 * appended directly, and List values are merged with addAll. The pattern matches
 * ErrorListCollector, but the kind numbers map to a different set of helpers, so the numbers do
 * not mean the same thing in the two classes.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.AdParametersParser;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.List;

public final class ParseErrorCollector implements Consumer {
    // Selects which collecting action runs
    public final int kind;
    /**
     * The field is final, so each instance keeps writing to the list it was built with, and
     * changes are visible to anyone else holding that list.
     */
    public final List errors;

    public ParseErrorCollector(List errors, int kind) {
        this.kind = kind;
        this.errors = errors;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                // The Exception is not stored here. AdParametersParser.a receives the list and the
                // exception and decides what to append.
                AdParametersParser.a(this.errors, (Exception) value);
                return;
            case 1:
                AdParser.c(this.errors, (Exception) value);
                return;
            case 2:
                CompanionAdsParser.d(this.errors, (Exception) value);
                return;
            case 3:
                // A value that is not a ParseError throws ClassCastException and nothing is
                // appended.
                this.errors.add((ParseError) value);
                return;
            case 4:
                this.errors.add((ParseError) value);
                return;
            case 5:
                CompanionParser.i(this.errors, (Exception) value);
                return;
            case 6:
                // Merges every element of the given list in order, and an empty list adds nothing.
                this.errors.addAll((List) value);
                return;
            case 7:
                this.errors.addAll((List) value);
                return;
            case 8:
                this.errors.add((ParseError) value);
                return;
            case 9:
                // Kind 9 appends a VastBeacon, so a list used with this kind holds beacons rather
                // than errors.
                this.errors.add((VastBeacon) value);
                return;
            case 10:
                IconClicksParser.d(this.errors, (Exception) value);
                return;
            case 11:
                this.errors.add((ParseError) value);
                return;
            case 12:
                this.errors.add((ParseError) value);
                return;
            case 13:
                this.errors.addAll((List) value);
                return;
            case 14:
                // IconParser has two helpers wired here: kind 14 uses e and kind 15 uses f.
                // Swapping the kinds changes which helper handles the exception.
                IconParser.e(this.errors, (Exception) value);
                return;
            case 15:
                IconParser.f(this.errors, (Exception) value);
                return;
            case 16:
                InLineParser.n(this.errors, (Exception) value);
                return;
            case 17:
                // Kind 17 appends a plain String to the same raw list used for errors elsewhere in
                // this class.
                this.errors.add((String) value);
                return;
            case 18:
                this.errors.addAll((List) value);
                return;
            case 19:
                this.errors.addAll((List) value);
                return;
            case 20:
                this.errors.add((ParseError) value);
                return;
            case 21:
                this.errors.add((ParseError) value);
                return;
            case 22:
                this.errors.add((ParseError) value);
                return;
            case 23:
                this.errors.addAll((List) value);
                return;
            case 24:
                this.errors.addAll((List) value);
                return;
            case 25:
                VerificationParser.g(this.errors, (Exception) value);
                return;
            case 26:
                VideoClicksParser.e(this.errors, (Exception) value);
                return;
            case 27:
                ViewableImpressionParser.d(this.errors, (Exception) value);
                return;
            default:
                // Any kind above 28, and any negative kind, merges the value as a List, so a
                // single ParseError passed here fails the cast.
                this.errors.addAll((List) value);
                return;
        }
    }
}
