/*
 * Checks that preparing and registering NativePlacementRegistrar stores its pexFactory under
 * "experience/uri-v1" and appends an entry for YahooNativeAdAdapter to the SDK adapter list. It
 * then calls the adapter's load once without a native ad and once with one. Load reports through a
 * callback, so each result goes into a list and can be checked after the main looper runs.
 */
package ads.yahoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import ads.component.AdError;
import ads.component.AdNetworkInfo;
import ads.component.PexRegistry;
import ads.nativeads.NativePlacementRegistrar;
import app.video.tracking.MessageChannel;
import com.yahoo.ads.YASAds;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YahooNativeAdAdapterTest {

    @Test
    public void registrarRegistersTheAdapterAndExperienceHandlerAndTheAdapterLoadsThroughItsAd() {
        Application app = RuntimeEnvironment.getApplication();
        NativePlacementRegistrar registrar = new NativePlacementRegistrar(app);
        assertTrue(registrar.prepare());
        registrar.onRegistered();
        assertSame(registrar.pexFactory, PexRegistry.registrations.get("experience/uri-v1"));
        // The newest registration is read from the end of the list, so this check depends on
        // onRegistered having appended last.
        AdNetworkInfo info = YASAds.adapters.get(YASAds.adapters.size() - 1);
        assertEquals(YahooNativeAdAdapter.class, info.adapterClass);

        YahooNativeAdAdapter adapter = new YahooNativeAdAdapter();
        List<Object> results = new ArrayList<>();
        // With nativeAd still unset, load answers at once with an error whose code is -1. The
        // error is removed so the next load starts from an empty list.
        adapter.load(app, 1000, results::add);
        assertEquals(-1, ((AdError) results.remove(0)).code);
        adapter.nativeAd = new MessageChannel();
        adapter.load(app, 1000, results::add);
        // Once nativeAd is set, the result is posted to the main looper and arrives only after the
        // looper is idled. A single null error means the load succeeded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertNull((AdError) results.get(0));
    }
}
