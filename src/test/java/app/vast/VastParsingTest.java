/*
 * Checks that the VAST consumer classes write parsed values into model builders and gather parse
 * results and errors. A small VAST document is read with Android's pull parser into a map from
 * element name to the attributes and text of the first element with that name. The first test
 * converts those strings into the types the builders hold (enum, Float, Integer or Boolean),
 * passes each one to a consumer built on a builder and an integer, and reads the builder field
 * back. The other tests feed lists, ParseError values, exceptions and ParseResult values to the
 * collectors and dispatchers and check what lands in the shared lists.
 */
package app.vast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Xml;

import app.vast.consumer.BuilderSetterConsumer;
import app.vast.consumer.CompanionFieldSetter;
import app.vast.consumer.CompanionMetricSetter;
import app.vast.consumer.CompanionSetter;
import app.vast.consumer.CompanionSizeSetter;
import app.vast.consumer.ErrorListCollector;
import app.vast.consumer.InLineParseDispatcher;
import app.vast.consumer.ListCollector;
import app.vast.consumer.MediaFileFloatSetter;
import app.vast.consumer.MediaFileSetter;
import app.vast.consumer.MediaFileSizeSetter;
import app.vast.consumer.MediaFileStringSetter;
import app.vast.consumer.MediaFileTypeSetter;
import app.vast.consumer.ParseOutputCollector;
import app.vast.consumer.ParseResultDispatcher;
import app.vast.consumer.VastPropertySetter;
import app.vast.consumer.ViewEventConsumer;
import app.vast.consumer.WrapperValueSetter;

import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Delivery;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

/** The VAST parsing consumers, fed a small VAST document's values with the types the SDK's parser gives them. */
@RunWith(RobolectricTestRunner.class)
public class VastParsingTest {
    /**
     * One inline ad with a linear media file and a companion, then a second ad holding a wrapper.
     * There is no whitespace between tags, so every TEXT event the parser reports is real element
     * content.
     */
    private static final String VAST = "<VAST version=\"4.1\"><Ad id=\"ad-7\"><InLine><AdTitle>Spring sale</AdTitle>"
            + "<Creatives><Creative sequence=\"2\"><Linear skipoffset=\"00:00:05\"><MediaFiles>"
            + "<MediaFile id=\"m1\" delivery=\"progressive\" type=\"video/mp4\" width=\"640\" height=\"360\""
            + " bitrate=\"800\" scalable=\"true\" maintainAspectRatio=\"false\">https://ads.example/v.mp4</MediaFile>"
            + "</MediaFiles></Linear></Creative><Creative><CompanionAds>"
            + "<Companion id=\"cp\" width=\"300\" height=\"250\" pxratio=\"2.0\" apiFramework=\"VPAID\">"
            + "<StaticResource creativeType=\"image\"/><CompanionClickThrough>https://ads.example/c</CompanionClickThrough>"
            + "</Companion></CompanionAds></Creative></Creatives></InLine></Ad>"
            + "<Ad><Wrapper allowMultipleAds=\"true\"><VASTAdTagURI>https://ads.example/w.xml</VASTAdTagURI></Wrapper></Ad></VAST>";

    /** Attributes of the first element of each name, its text under "#text". */
    private static Map<String, Map<String, String>> elements() throws Exception {
        Map<String, Map<String, String>> elements = new HashMap<>();
        // android.util.Xml only works off-device because Robolectric supplies it, which is why the
        // class runs under RobolectricTestRunner.
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(VAST));
        Map<String, String> current = null;
        // The first next() moves past the start of the document to the VAST start tag, and the
        // loop stops at END_DOCUMENT, so every start tag and text node is seen exactly once.
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                // A fresh map per start tag becomes the target for the TEXT events that follow,
                // even when it is not the map stored below. Text after a child's end tag would
                // still go to that child's map, but that does not occur in this document.
                current = new HashMap<>();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    current.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                // putIfAbsent keeps the first element of each name. The second Ad, holding the
                // Wrapper, does not replace the one with id ad-7, and the second Creative, which
                // has no sequence, does not hide sequence 2.
                elements.putIfAbsent(parser.getName(), current);
            } else if (event == XmlPullParser.TEXT && current != null) {
                current.put("#text", parser.getText());
            }
        }
        return elements;
    }

    @Test
    public void settersWriteEachValueWithItsTypeIntoTheBuilder() throws Exception {
        Map<String, Map<String, String>> doc = elements();
        Map<String, String> file = doc.get("MediaFile");
        MediaFile.Builder media = new MediaFile.Builder();
        // The same setter class with a different integer writes a different field, and the class
        // name does not tell which value type it accepts. Only the assertions below tie each call
        // to its field and type.
        new MediaFileStringSetter(media, 0).accept(file.get("id"));
        new MediaFileStringSetter(media, 2).accept(file.get("#text"));
        // The enum constant name is the attribute upper-cased. Locale.ROOT keeps "progressive"
        // from becoming a different string under a locale with its own casing rules, such as
        // Turkish dotted I, in which case valueOf would throw.
        new MediaFileFloatSetter(media, 1).accept(Delivery.valueOf(file.get("delivery").toUpperCase(Locale.ROOT)));
        new MediaFileTypeSetter(media, 2).accept(file.get("type"));
        // Numeric attributes arrive as text and are boxed here, so "640" reaches the builder as
        // 640.0f.
        new MediaFileSizeSetter(media, 2).accept(Float.valueOf(file.get("width")));
        new MediaFileSetter(media, 2).accept(Float.valueOf(file.get("height")));
        new MediaFileSetter(media, 0).accept(Integer.valueOf(file.get("bitrate")));
        // Boolean.valueOf gives true only for "true" in any case, so "false", like any other text,
        // gives false.
        new MediaFileTypeSetter(media, 0).accept(Boolean.valueOf(file.get("scalable")));
        new MediaFileSizeSetter(media, 0).accept(Boolean.valueOf(file.get("maintainAspectRatio")));
        assertEquals("m1", media.id);
        assertEquals("https://ads.example/v.mp4", media.url);
        assertEquals(Delivery.PROGRESSIVE, media.delivery);
        assertEquals("video/mp4", media.type);
        // A zero delta demands an exact float match, which holds because 640 and 360 are exact in
        // float.
        assertEquals(640f, media.width, 0f);
        assertEquals(360f, media.height, 0f);
        // The cast makes both sides int, so the numeric assertEquals overload compares 800 with
        // 800.
        assertEquals(800, (int) media.bitrate);
        assertTrue(media.scalable);
        assertEquals(false, media.maintainAspectRatio);

        // The companion follows the same pattern with its own setter classes. Its pxratio "2.0"
        // parses to 2.0f, and its click-through comes from a child element's text rather than an
        // attribute.
        Map<String, String> companion = doc.get("Companion");
        Companion.Builder comp = new Companion.Builder();
        new CompanionSetter(comp, 0).accept(companion.get("id"));
        new CompanionSetter(comp, 1).accept(companion.get("apiFramework"));
        new CompanionMetricSetter(comp, 1).accept(Float.valueOf(companion.get("width")));
        new CompanionSizeSetter(comp, 1).accept(Float.valueOf(companion.get("height")));
        new CompanionMetricSetter(comp, 0).accept(Float.valueOf(companion.get("pxratio")));
        new CompanionFieldSetter(comp, 0).accept(doc.get("CompanionClickThrough").get("#text"));
        assertEquals("cp", comp.id);
        assertEquals("VPAID", comp.apiFramework);
        assertEquals(300f, comp.width, 0f);
        assertEquals(250f, comp.height, 0f);
        assertEquals(2f, comp.pxRatio, 0f);
        assertEquals("https://ads.example/c", comp.companionClickThrough);

        StaticResource.Builder resource = new StaticResource.Builder();
        // The creativeType "image" becomes CreativeType.IMAGE by the same upper-casing as
        // delivery.
        new VastPropertySetter(resource, 6).accept(StaticResource.CreativeType.valueOf(doc.get("StaticResource").get("creativeType").toUpperCase(Locale.ROOT)));
        assertEquals(StaticResource.CreativeType.IMAGE, resource.creativeType);

        VastTree.Builder tree = new VastTree.Builder();
        Ad.Builder ad = new Ad.Builder();
        InLine.Builder inLine = new InLine.Builder();
        Creative.Builder creative = new Creative.Builder();
        Linear.Builder linear = new Linear.Builder();
        Wrapper.Builder wrapper = new Wrapper.Builder();
        // One consumer class serves four builder types, and the field it sets depends on both the
        // builder it wraps and the integer. Here the tree version "4.1" is kept as text.
        new BuilderSetterConsumer(tree, 7).accept(doc.get("VAST").get("version"));
        new BuilderSetterConsumer(ad, 0).accept(doc.get("Ad").get("id"));
        new BuilderSetterConsumer(inLine, 4).accept(doc.get("AdTitle").get("#text"));
        // Only the first Creative carries a sequence, so "2" is parsed to Integer 2. The second
        // Creative's map would give null here.
        new BuilderSetterConsumer(creative, 2).accept(Integer.valueOf(doc.get("Creative").get("sequence")));
        // The skip offset stays the raw "00:00:05" string; no time conversion happens on this
        // path.
        new VastPropertySetter(linear, 5).accept(doc.get("Linear").get("skipoffset"));
        new WrapperValueSetter(wrapper, 0).accept(doc.get("VASTAdTagURI").get("#text"));
        new WrapperValueSetter(wrapper, 1).accept(Boolean.valueOf(doc.get("Wrapper").get("allowMultipleAds")));
        // A different consumer class on the same wrapper builder writes followAdditionalWrappers,
        // set from a constant rather than from the document.
        new ViewEventConsumer(wrapper, 1).accept(Boolean.FALSE);
        assertEquals("4.1", tree.version);
        assertEquals("ad-7", ad.id);
        assertEquals("Spring sale", inLine.adTitle);
        assertEquals(2, (int) creative.sequence);
        assertEquals("00:00:05", linear.skipOffset);
        assertEquals("https://ads.example/w.xml", wrapper.vastAdTagUri);
        assertTrue(wrapper.allowMultipleAds);
        assertEquals(false, wrapper.followAdditionalWrappers);
    }

    @Test
    public void collectorsGatherItemsAndTurnExceptionsIntoParseErrors() {
        // All collectors below share this one list, so the order of the calls is the order of the
        // entries checked later.
        List<Object> errors = new ArrayList<>();
        ParseError earlier = new ParseError("Linear", "bad skipoffset", null);
        // A ParseError handed over whole is stored as the same object, which assertSame checks.
        new ErrorListCollector(errors, 0).accept(earlier);
        // A list of errors adds its element, not the list itself, so entry 1 is again the earlier
        // ParseError.
        new ErrorListCollector(errors, 1).accept(List.of(earlier));
        // A plain string, such as an error URL, goes into the list unchanged.
        new ListCollector(errors, 2).accept("https://ads.example/error");
        NumberFormatException badWidth = new NumberFormatException("width: 3OO");
        // An exception is wrapped in a new ParseError named Companion that keeps the exception
        // object itself.
        new ErrorListCollector(errors, 3).accept(badWidth);
        // A different collector class with its own integer wraps the exception under the name
        // Advertiser with a fixed message, and does not use the exception's text "no name".
        new ParseOutputCollector(errors, 2).accept(new IllegalStateException("no name"));

        // Five calls give five entries, one each.
        assertEquals(5, errors.size());
        assertSame(earlier, errors.get(0));
        assertSame(earlier, errors.get(1));
        assertEquals("https://ads.example/error", errors.get(2));
        ParseError companionError = (ParseError) errors.get(3);
        assertEquals("Companion", companionError.name);
        assertSame(badWidth, companionError.exception);
        ParseError advertiserError = (ParseError) errors.get(4);
        assertEquals("Advertiser", advertiserError.name);
        assertEquals("Unable to parse Advertiser name value", advertiserError.message);
    }

    @Test
    public void dispatchersHandChildResultsToTheirParser() {
        List<Object> items = new ArrayList<>();
        List<Object> errors = new ArrayList<>();
        Companion.Builder companion = new Companion.Builder();
        ParseError childError = new ParseError("Tracking", "no url", null);
        // The child's value goes to items and its error goes to errors, one entry in each list.
        new ParseResultDispatcher(items, errors, 0).accept(new ParseResult<>(companion, List.of(childError)));
        // A result with a null value and no errors leaves both lists unchanged, as the assertions
        // below show.
        new ParseResultDispatcher(items, errors, 3).accept(new ParseResult<>(null, List.of()));
        assertEquals(List.of(companion), items);
        assertEquals(List.of(childError), errors);

        // The InLine dispatcher also copies the child's errors into the shared list, so childError
        // now appears twice.
        new InLineParseDispatcher(new InLine.Builder(), errors, 0).accept(new ParseResult<>("x", List.of(childError)));
        assertEquals(List.of(childError, childError), errors);
    }
}
