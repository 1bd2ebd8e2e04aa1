/*
 * Feeds the app's DiRegistrar and ActionConsumer registrars into a DiRegistry and reads each
 * binding back through a DiConstructor, by name for flags and strings and by class for objects.
 * The class factories are asked directly with a container built on an empty registry.
 * ActionConsumer's consumers are run on hand-built SDK objects and checked by their visible
 * effect: clipboard text, view visibility and the calls recorded on a presenter.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import app.factory.ActionConsumer;
import app.factory.LayerClassFactory;
import app.factory.ModuleClassFactory;
import callbacks.BannerClassFactory;
import callbacks.InterstitialClassFactory;

import com.smaato.sdk.banner.csm.BannerCsmModuleInterface;
import com.smaato.sdk.banner.framework.BannerModuleInterface;
import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.ad.DiAdLayer;
import com.smaato.sdk.core.appbgdetection.AppBackgroundDetector;
import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.config.DiConfiguration;
import com.smaato.sdk.core.configcheck.AppConfigChecker;
import com.smaato.sdk.core.configcheck.ExpectedManifestEntries;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.flow.Schedulers;
import com.smaato.sdk.core.flow.SdkSchedulers;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.AppMetaData;
import com.smaato.sdk.core.util.HeaderUtils;
import com.smaato.sdk.core.util.SdkConfigHintBuilder;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.core_light.BuildConfig;
import com.smaato.sdk.interstitial.framework.InterstitialModuleInterface;
import com.smaato.sdk.richmedia.framework.RichMediaModuleInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Smaato DI: the registrar's bindings and the class factories, asked by the container as the SDK does. */
@RunWith(RobolectricTestRunner.class)
public class SmaatoDiTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void registrarBindsTheCoreObjectsByNameAndClass() {
        ExpectedManifestEntries entries = new ExpectedManifestEntries();
        DiRegistry registry = new DiRegistry();
        // The two flags are bound by name: the first comes back as https_only, the second as
        // name_is_logging_enabled.
        new DiRegistrar(true, false, app, entries).accept(registry);
        DiConstructor di = new DiConstructor(registry);

        assertEquals(Boolean.TRUE, di.get("https_only", Boolean.class));
        assertEquals(Boolean.FALSE, di.get("name_is_logging_enabled", Boolean.class));
        // The application is bound under its class, and AppMetaData is built around it and handed
        // out as the same instance on each get.
        assertSame(app, di.get(Application.class));
        assertEquals(BuildConfig.SOMA_API_URL, di.get("SOMA_API_URL", String.class));
        AppMetaData metaData = di.get(AppMetaData.class);
        assertSame(app, metaData.application);
        assertSame(metaData, di.get(AppMetaData.class));
        // AppConfigChecker is assembled from other bindings, namely the very entries object passed
        // to the registrar and the shared AppMetaData, which is why identity is asserted rather
        // than equality.
        AppConfigChecker checker = di.get(AppConfigChecker.class);
        assertSame(entries, checker.expectedManifestEntries);
        assertSame(metaData, checker.appMetaData);
        // The remaining lookups only check that each class resolves, with the scheduler binding
        // being the SDK's SdkSchedulers.
        assertNotNull(di.get(AppBackgroundDetector.class).logger);
        assertTrue(di.get(Schedulers.class) instanceof SdkSchedulers);
        assertNotNull(di.get(HeaderUtils.class));
        assertNotNull(di.get(SdkConfiguration.class));
        assertNotNull(di.get(SdkConfigHintBuilder.class));
    }

    @Test
    public void classFactoriesSupplyTheObjectOfTheirKind() {
        // An empty registry is enough here, because these factories do not depend on registry
        // bindings for the objects they return.
        DiConstructor di = new DiConstructor(new DiRegistry());
        assertTrue(LayerClassFactory.bannerModuleJ.get(di) instanceof BannerModuleInterface);
        assertTrue(LayerClassFactory.adLayerK.get(di) instanceof DiAdLayer);
        assertTrue(LayerClassFactory.richMediaC.get(di) instanceof RichMediaModuleInterface);
        assertTrue(ModuleClassFactory.configuration.get(di) instanceof DiConfiguration);
        assertTrue(ModuleClassFactory.webViewLayer.get(di) instanceof DiWebViewLayer);
        assertTrue(ModuleClassFactory.richMediaModule.get(di) instanceof RichMediaModuleInterface);

        // BannerClassFactory and InterstitialClassFactory hold the object they are given and
        // return that same instance whether their second argument is 0 or 1.
        BannerCsmModuleInterface csm = new BannerCsmModuleInterface();
        BannerModuleInterface banner = new BannerModuleInterface();
        InterstitialModuleInterface interstitial = new InterstitialModuleInterface();
        assertSame(csm, new BannerClassFactory(csm, 0).get(di));
        assertSame(banner, new BannerClassFactory(banner, 1).get(di));
        assertSame(csm, new InterstitialClassFactory(csm, 0).get(di));
        assertSame(interstitial, new InterstitialClassFactory(interstitial, 1).get(di));
    }

    @Test
    public void actionConsumerRegistersModulesAndActsOnWhatItIsHanded() {
        DiRegistry registry = new DiRegistry();
        // Each registrar adds its bindings to the registry it accepts, after which the banner
        // module and DNS classes resolve.
        ActionConsumer.bannerRegistrar.accept(registry);
        ActionConsumer.dnsRegistrar.accept(registry);
        DiConstructor di = new DiConstructor(registry);
        assertNotNull(di.get(BannerModuleInterface.class));
        assertNotNull(di.get(DiDns.class));

        com.smaato.sdk.core.browser.BrowserPresenter browser = new com.smaato.sdk.core.browser.BrowserPresenter();
        browser.logger = new Logger();
        browser.model = new BrowserModel();
        browser.model.logger = browser.logger;
        browser.model.url = "https://example.com/landing";
        browser.clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The presenter is filled in by hand with a logger, a model holding the url and the system
        // ClipboardManager; linkCopier then puts that url on the clipboard as plain text.
        ActionConsumer.linkCopier.accept(browser);
        assertEquals("https://example.com/landing", browser.clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ImageButton close = new ImageButton(app);
        close.setVisibility(View.GONE);
        // buttonShower makes a GONE button VISIBLE.
        ActionConsumer.buttonShower.accept(close);
        assertEquals(View.VISIBLE, close.getVisibility());

        List<String> ran = new ArrayList<>();
        // The presenter records which of its methods run: closeClickNotifier calls onCloseClicked
        // and not release, and defaultRunner runs the Runnable it is handed, so the list ends as
        // exactly close then run.
        ActionConsumer.closeClickNotifier.accept(new com.smaato.sdk.core.ad.InterstitialAdPresenter() {
            @Override
            public void onCloseClicked() {
                ran.add("close");
            }

            @Override
            public void release() {
                ran.add("release");
            }
        });
        ActionConsumer.defaultRunner.accept((Runnable) () -> ran.add("run"));
        assertEquals(List.of("close", "run"), ran);
    }
}
