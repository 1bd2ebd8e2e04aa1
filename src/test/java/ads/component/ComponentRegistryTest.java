/*
 * Checks component lookup by id, the interstitial plugin's adapter registrations and their
 * creative filters, and which native ad JSON the validator accepts.
 */
package ads.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.yahoo.ads.YASAds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.nativeads.NativeAdValidator;
import app.ads.interstitial.InterstitialAd;
import app.ads.interstitial.InterstitialPlugin;
import app.telemetry.AdRequestData;

@RunWith(RobolectricTestRunner.class)
public class ComponentRegistryTest {

    @Test
    public void createsComponentsByIdFromTheFirstFactoryRegistered() throws Exception {
        List<Object[]> calls = new ArrayList<>();
        Releasable made = () -> { };
        // The same id is registered twice with different letter case, and the second factory
        // returns null, so getting made back shows that lookup ignores case and keeps the first.
        ComponentRegistry.register("Test/Widget-v1", (context, config, params) -> {
            calls.add(new Object[]{context, config, params});
            return made;
        });
        ComponentRegistry.register("test/widget-V1", (context, config, params) -> null);
        Context context = RuntimeEnvironment.getApplication();
        JSONObject config = new JSONObject("{\"a\":1}");

        assertSame(made, ComponentRegistry.create("TEST/widget-v1", context, config, "extra"));
        assertEquals(1, calls.size());
        assertSame(context, calls.get(0)[0]);
        assertSame(config, calls.get(0)[1]);
        // Extra create arguments reach the factory as an Object[], here with "extra" first.
        assertEquals("extra", ((Object[]) calls.get(0)[2])[0]);
        // An unregistered id and a null id both give null rather than throwing.
        assertNull(ComponentRegistry.create("test/unknown-v1", context, config));
        assertNull(ComponentRegistry.create(null, context, config));
    }

    @Test
    public void interstitialPluginRegistersAVastAndAWebAdapter() {
        InterstitialPlugin plugin = new InterstitialPlugin(RuntimeEnvironment.getApplication());
        assertTrue(YASAds.registerPlugin(plugin));
        assertTrue(YASAds.getRegisteredPlugins().contains(plugin));

        CreativeFilter vast = null;
        CreativeFilter web = null;
        // Both adapters register under the same placement name with InterstitialAd as their info
        // class, and they are told apart by adapter class.
        for (AdNetworkInfo info : YASAds.adapters) {
            if (info.name.equals("com.yahoo.ads.interstitialplacement")) {
                assertSame(InterstitialAd.class, info.infoClass);
                if (info.adapterClass == com.yahoo.ads.interstitialvastadapter.InterstitialVASTAdapter.class) vast = info.filter;
                if (info.adapterClass == com.yahoo.ads.interstitialwebadapter.InterstitialWebAdapter.class) web = info.filter;
            }
        }
        AdRequestData vastAd = new AdRequestData("<vast version=\"3.0\"><Ad id=\"1\"></Ad></vast>");
        AdRequestData page = new AdRequestData("<div><img src=\"a.png\"></div>");
        // Each filter takes its own kind: the VAST document goes only to the VAST adapter and the
        // HTML fragment only to the web adapter.
        assertTrue(vast.accepts(vastAd));
        assertFalse(web.accepts(vastAd));
        assertTrue(web.accepts(page));
        assertFalse(vast.accepts(page));
        // Markup inside html and body is accepted. Refused: html with bare text, JSON that merely
        // holds a tag, an Ad after the closing VAST tag, and empty data.
        assertTrue(web.accepts(new AdRequestData("<html><body>x</body></html>")));
        assertFalse(web.accepts(new AdRequestData("<html>no head or body</html>")));
        assertFalse(web.accepts(new AdRequestData("{\"div\":\"<div>\"}")));
        assertFalse(vast.accepts(new AdRequestData("<VAST></VAST><Ad>")));
        assertFalse(vast.accepts(new AdRequestData("")));
    }

    @Test
    public void nativeValidatorAcceptsOnlyACompleteVersionedAd() {
        NativeAdValidator validator = new NativeAdValidator();
        // Accepted pairs are ver 1 with rev 0 and ver 2 with rev -5. Refused: ver 1 with rev -1,
        // ver 0, a missing components object, text that is not JSON, and null.
        assertTrue(validator.accepts(new AdRequestData("{\"ver\":1,\"rev\":0,\"adInfo\":{},\"components\":{}}")));
        assertTrue(validator.accepts(new AdRequestData("{\"ver\":2,\"rev\":-5,\"adInfo\":{},\"components\":{}}")));
        assertFalse(validator.accepts(new AdRequestData("{\"ver\":1,\"rev\":-1,\"adInfo\":{},\"components\":{}}")));
        assertFalse(validator.accepts(new AdRequestData("{\"ver\":0,\"rev\":0,\"adInfo\":{},\"components\":{}}")));
        assertFalse(validator.accepts(new AdRequestData("{\"ver\":1,\"rev\":0,\"adInfo\":{}}")));
        assertFalse(validator.accepts(new AdRequestData("not json")));
        assertFalse(validator.accepts(new AdRequestData(null)));
    }
}
