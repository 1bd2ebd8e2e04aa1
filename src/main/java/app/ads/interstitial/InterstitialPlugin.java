/*
 * Registers the two interstitial adapters, each paired with a creative filter that decides from
 * the response payload which one handles it: one accepts VAST XML and the other HTML markup.
 */
package app.ads.interstitial;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ads.component.CreativeFilter;
import ads.component.Plugin;

import org.json.JSONException;
import org.json.JSONObject;

import app.telemetry.AdRequestData;
import app.telemetry.StringUtils;

public final class InterstitialPlugin extends Plugin {

    /**
     * Tags match in any letter case.
     */
    public static final Pattern HTML_PATTERN = Pattern.compile("<HTML", Pattern.CASE_INSENSITIVE);
    public static final Pattern HEAD_BODY_PATTERN = Pattern.compile("<HEAD|<BODY", Pattern.CASE_INSENSITIVE);
    /**
     * The tag must be followed by a space, slash or '>', so "<P>" and "<A " match but "<PRE>" and
     * "<ADDRESS" do not.
     */
    public static final Pattern BLOCK_TAG_PATTERN = Pattern.compile("<(SCRIPT|IMG|IFRAME|A|DIV|SPAN|P|H[1-6])[ />]", Pattern.CASE_INSENSITIVE);

    public InterstitialPlugin(Context context) {
        super(context, "com.yahoo.ads.interstitialplacement", "Interstitial Placement");
    }


    @Override
    public final boolean register() {
        registerAdapter(InterstitialAd.class, com.yahoo.ads.interstitialvastadapter.InterstitialVASTAdapter.class, new VastAdValidator());
        registerAdapter(InterstitialAd.class, com.yahoo.ads.interstitialwebadapter.InterstitialWebAdapter.class, new HtmlAdValidator());
        return true;
    }

    @Override
    public final void unregister() {
    }

    public static final class VastAdValidator implements CreativeFilter {

        @Override
        public final boolean accepts(AdRequestData adRequestData) {
            String content = (String) adRequestData.payload;
            if (StringUtils.isNullOrEmpty(content)) {
                return false;
            }
            // Upper-casing lets the literal tag searches below match any letter case.
            content = content.toUpperCase();
            int vastTagIndex = content.indexOf("<VAST");
            int adTagIndex = content.indexOf("<AD");
            int vastClosingTagIndex = content.indexOf("</VAST>");
            // Requires "<VAST", then "<AD", then "</VAST>" in that order; "<vast><Ad/></vast>"
            // gives 0, 6 and 11 and passes, while a payload without "<AD" gives -1 and fails.
            return vastTagIndex >= 0 && vastTagIndex < adTagIndex && adTagIndex < vastClosingTagIndex;
        }
    }

    public static final class HtmlAdValidator implements CreativeFilter {

        @Override
        public final boolean accepts(AdRequestData adRequestData) {
            String content = (String) adRequestData.payload;
            if (StringUtils.isNullOrEmpty(content)) {
                return false;
            }
            try {
                // Any payload that parses as a JSON object is rejected.
                new JSONObject(content);
                return false;
            } catch (JSONException e) {
                Matcher matcher = HEAD_BODY_PATTERN.matcher(content);
                // A HEAD or BODY tag is enough to accept; without one, an HTML tag rejects;
                // otherwise acceptance needs a tag such as "<div>".
                if (matcher.find()) {
                    return true;
                }
                matcher.usePattern(HTML_PATTERN);
                if (matcher.find()) {
                    return false;
                }
                matcher.usePattern(BLOCK_TAG_PATTERN);
                return matcher.find();
            }
        }
    }
}
