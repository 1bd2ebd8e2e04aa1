/*
 * The Smaato load action, error report consumers and several small value types are called
 * directly. One Recorder stands in for the emitter, the error reporter and the presenter. Every
 * call it gets is appended to a shared list, and the tests assert on that list's exact order.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.value.DistinctValueNotifier;
import app.webbridge.BridgeSettings;
import app.webbridge.BridgeSource;
import app.webbridge.OwnerType;
import adpresenter.PresenterBinding;
import dns.TxtRecordData;
import functional.NullableFunctions;

import com.smaato.sdk.core.UbErrorReporting;
import com.smaato.sdk.core.ad.AdLoader;
import com.smaato.sdk.core.ad.AdLoaderException;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.AdRequest;
import com.smaato.sdk.core.flow.Emitter;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.repository.AdLoadersRegistry;
import com.smaato.sdk.core.repository.AdTypeStrategy;
import com.smaato.sdk.core.repository.AdRepositoryImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Smaato load action, error reporting and value types, used as the SDK uses them. */
@RunWith(RobolectricTestRunner.class)
public class SmaatoSupportTest {
    /**
     * Ordered log shared by every Recorder instance in a test.
     */
    private final List<String> calls = new ArrayList<>();

    final class Recorder implements Emitter<AdPresenter>, UbErrorReporting, AdPresenter {
        public void onNext(AdPresenter value) { calls.add("next"); }
        public void onError(Throwable error) { calls.add("error"); }
        public void onComplete() { calls.add("complete"); }
        public void report(AdLoader.Error type, UbErrorReporting.Param param) { calls.add(type + " " + param.adSpaceId); }
        public void release() { }
    }

    @Test
    public void loadActionStartsOneLoadPerKeyAtATime() {
        List<AdLoader> requested = new ArrayList<>();
        // A registry with capacity one per key, so a second load for the same strategy key is
        // refused while the first is still running.
        AdLoadersRegistry running = new AdLoadersRegistry(1);
        // The loader factory only records each loader it builds and never finishes a load, so the
        // test completes loads by hand.
        AdRepositoryImpl repository = new AdRepositoryImpl(new Logger(), running, () -> new AdLoader((request, loader) -> requested.add(loader)));
        AdTypeStrategy strategy = new AdTypeStrategy("pub/space");
        Map<String, Object> extras = Map.of("keyword", "music");
        Recorder emitter = new Recorder();

        new AdLoadAction(repository, strategy, extras, new AdRequest("space")).invoke(emitter);
        AdLoader loader = requested.get(0);
        assertSame(extras, loader.objectExtras);
        // The running load now holds the only slot for pub/space.
        assertEquals(0, running.remainingCapacity("pub/space"));
        // With the slot taken, a second invocation starts no loader and only completes the
        // emitter.
        new AdLoadAction(repository, strategy, extras, new AdRequest("space")).invoke(emitter);
        assertEquals(1, requested.size());
        assertEquals(List.of("complete"), calls);

        // Finishing the load frees the slot and passes the presenter on as next, so a third
        // invocation can start a second loader.
        loader.listener.onAdLoadSuccess(loader, emitter);
        assertEquals(1, running.remainingCapacity("pub/space"));
        new AdLoadAction(repository, strategy, extras, new AdRequest("space")).invoke(emitter);
        assertEquals(2, requested.size());
        assertEquals(List.of("complete", "next", "complete"), calls);
    }

    @Test
    public void loaderErrorsAreReportedDirectlyOrThroughTheRemoteSource() {
        UbErrorReporting.Param param = new UbErrorReporting.Param("pub", "space");
        AdLoaderException internal = new AdLoaderException(AdLoader.Error.INTERNAL, new Exception("boom"));
        Recorder reporting = new Recorder();
        // The int argument picks the path. For the same INTERNAL exception, ErrorReportConsumer
        // reports INTERNAL with 0 and NETWORK_ERROR with 1, while RemoteErrorReportConsumer
        // reports INTERNAL with both. Every report carries the ad space id from param.
        new ErrorReportConsumer(internal, param, 0).accept(reporting);
        new ErrorReportConsumer(internal, param, 1).accept(reporting);
        new RemoteErrorReportConsumer(internal, param, 0).accept(reporting);
        new RemoteErrorReportConsumer(internal, param, 1).accept(reporting);
        assertEquals(List.of("INTERNAL space", "NETWORK_ERROR space", "INTERNAL space", "INTERNAL space"), calls);
    }

    @Test
    public void valueTypesKeepTheirRules() {
        // TxtRecordData equality and hash depend on both data and ttl, toString has a fixed
        // format, and null data is rejected at construction.
        TxtRecordData record = new TxtRecordData("v=1", 300);
        assertEquals(new TxtRecordData("v=1", 300), record);
        assertEquals(new TxtRecordData("v=1", 300).hashCode(), record.hashCode());
        assertNotEquals(new TxtRecordData("v=1", 60), record);
        assertEquals("TxtRecord{data=v=1, ttl=300}", record.toString());
        assertThrows(NullPointerException.class, () -> new TxtRecordData(null, 1));

        assertNull(NullableFunctions.<String>identity().apply(null));
        assertEquals("x", NullableFunctions.<String>identity().apply("x"));

        // new String gives equal but distinct instances. The assertSame below therefore shows that
        // an equal value is ignored and the first instance kept, and only the different value
        // reaches the listener.
        String first = new String("same");
        DistinctValueNotifier<String> notifier = new DistinctValueNotifier<>(first);
        List<String> seen = new ArrayList<>();
        notifier.listeners.add(seen::add);
        notifier.newValue(new String("same"));
        assertSame(first, notifier.getValue());
        notifier.newValue("other");
        assertEquals(List.of("other"), seen);

        // With null owners, primaryOwner stays null but secondaryOwner becomes NONE.
        BridgeSettings settings = new BridgeSettings(BridgeSource.HTML_DISPLAY, null, null, null);
        assertNull(settings.primaryOwner);
        assertEquals(OwnerType.NONE, settings.secondaryOwner);

        // PresenterBinding rejects a null first or second argument.
        assertThrows(NullPointerException.class, () -> new PresenterBinding<>(null, "ad", null));
        assertThrows(NullPointerException.class, () -> new PresenterBinding<>(new Recorder(), null, null));
    }
}
