/*
 * Packs thirty ClassFactory implementations into one type. It is a second table beside
 * LayerClassFactory that reaches other static methods of many of the same layer and module
 * classes. Each shared constant fixes an index, and get switches on it to hand the DiConstructor
 * to one static method and return its result unchanged. The index is the only state and is final,
 * so each constant always delegates to the same method. Unlike the other table, this one also
 * reaches DiConfiguration, DiWebViewLayer, DiImageAdLayer and DiRichMediaAdLayer.
 */
package app.factory;

import com.smaato.sdk.banner.framework.BannerModuleInterface;
import com.smaato.sdk.core.ad.DiAdLayer;
import com.smaato.sdk.core.api.DiApiLayer;
import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.config.DiConfiguration;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.injections.CoreLightModuleInterface;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.network.DiNetworkLayer;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.resourceloader.DiResourceLoaderLayer;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.iahb.IahbModuleInterface;
import com.smaato.sdk.image.ad.DiImageAdLayer;
import com.smaato.sdk.image.framework.ImageModuleInterface;
import com.smaato.sdk.interstitial.DiInterstitial;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.DiRewardedAds;
import com.smaato.sdk.rewarded.repository.DiRewardedAdRepositoryLayer;
import com.smaato.sdk.richmedia.ad.DiRichMediaAdLayer;
import com.smaato.sdk.richmedia.framework.RichMediaModuleInterface;

/**
 * Class factory whose instances each delegate to one SDK provider method, chosen by index.
 */
public final class ModuleClassFactory implements ClassFactory {
    /**
     * Indices 0 through 29 are used once each, in the case order of get. Not every name shows its
     * target method: imageModule reaches ImageModuleInterface.j, and bannerModule reaches
     * BannerModuleInterface.h.
     */
    public static final ModuleClassFactory bannerModule = new ModuleClassFactory(0);
    public static final ModuleClassFactory adLayerJ = new ModuleClassFactory(1);
    public static final ModuleClassFactory adLayerN = new ModuleClassFactory(2);
    public static final ModuleClassFactory adLayerE = new ModuleClassFactory(3);
    public static final ModuleClassFactory apiLayer = new ModuleClassFactory(4);
    public static final ModuleClassFactory browserLayer = new ModuleClassFactory(5);
    public static final ModuleClassFactory configuration = new ModuleClassFactory(6);
    public static final ModuleClassFactory dataCollectorE = new ModuleClassFactory(7);
    public static final ModuleClassFactory dataCollectorC = new ModuleClassFactory(8);
    public static final ModuleClassFactory dns = new ModuleClassFactory(9);
    public static final ModuleClassFactory coreLightJ = new ModuleClassFactory(10);
    public static final ModuleClassFactory coreLightG = new ModuleClassFactory(11);
    public static final ModuleClassFactory locationAware = new ModuleClassFactory(12);
    public static final ModuleClassFactory networkD = new ModuleClassFactory(13);
    public static final ModuleClassFactory networkC = new ModuleClassFactory(14);
    public static final ModuleClassFactory viewability = new ModuleClassFactory(15);
    public static final ModuleClassFactory resourceLoader = new ModuleClassFactory(16);
    public static final ModuleClassFactory violationReporter = new ModuleClassFactory(17);
    public static final ModuleClassFactory webViewLayer = new ModuleClassFactory(18);
    public static final ModuleClassFactory iahbModule = new ModuleClassFactory(19);
    public static final ModuleClassFactory imageAdLayer = new ModuleClassFactory(20);
    public static final ModuleClassFactory imageModule = new ModuleClassFactory(21);
    public static final ModuleClassFactory imageModuleC = new ModuleClassFactory(22);
    public static final ModuleClassFactory interstitial = new ModuleClassFactory(23);
    public static final ModuleClassFactory nativeModuleB = new ModuleClassFactory(24);
    public static final ModuleClassFactory nativeModuleD = new ModuleClassFactory(25);
    public static final ModuleClassFactory rewardedAds = new ModuleClassFactory(26);
    public static final ModuleClassFactory rewardedRepository = new ModuleClassFactory(27);
    public static final ModuleClassFactory richMediaAdLayer = new ModuleClassFactory(28);
    public static final ModuleClassFactory richMediaModule = new ModuleClassFactory(29);

    /**
     * Selects the case in get; it is final, so the same provider method is reached on every call.
     */
    public final int index;

    /**
     * Accepts any int. Indices outside 0 to 28, including 29, go to the default branch and reach
     * RichMediaModuleInterface.i.
     */
    public ModuleClassFactory(int index) {
        this.index = index;
    }

    /**
     * Returns the chosen static method's result as is. Nothing is cached here, so every call
     * reaches that method again.
     */
    @Override
    public final Object get(DiConstructor diConstructor) {
        // Example: networkC has index 14, so get returns DiNetworkLayer.c(diConstructor), while
        // networkD, at index 13, reaches DiNetworkLayer.d.
        switch (this.index) {
            case 0:
                return BannerModuleInterface.h(diConstructor);
            // Indices 1, 2 and 3 all go to DiAdLayer, through j, n and e.
            case 1:
                return DiAdLayer.j(diConstructor);
            case 2:
                return DiAdLayer.n(diConstructor);
            case 3:
                return DiAdLayer.e(diConstructor);
            case 4:
                return DiApiLayer.f(diConstructor);
            case 5:
                return DiBrowserLayer.g(diConstructor);
            case 6:
                return DiConfiguration.c(diConstructor);
            // Indices 7 and 8 both reach DiDataCollectorLayer, through e and c.
            case 7:
                return DiDataCollectorLayer.e(diConstructor);
            case 8:
                return DiDataCollectorLayer.c(diConstructor);
            case 9:
                return DiDns.c(diConstructor);
            // Indices 10 and 11 both reach CoreLightModuleInterface, through j and g.
            case 10:
                return CoreLightModuleInterface.j(diConstructor);
            case 11:
                return CoreLightModuleInterface.g(diConstructor);
            case 12:
                return DiLocationAware.e(diConstructor);
            case 13:
                return DiNetworkLayer.d(diConstructor);
            case 14:
                return DiNetworkLayer.c(diConstructor);
            case 15:
                return OMViewabilityPlugin.i(diConstructor);
            case 16:
                return DiResourceLoaderLayer.c(diConstructor);
            case 17:
                return DiAdQualityViolationReporterLayer.d(diConstructor);
            // Index 18 reaches DiWebViewLayer, which has no entry in LayerClassFactory.
            case 18:
                return DiWebViewLayer.c(diConstructor);
            case 19:
                return IahbModuleInterface.a(diConstructor);
            // Index 20 reaches DiImageAdLayer, a different class from ImageModuleInterface at 21
            // and 22.
            case 20:
                return DiImageAdLayer.f(diConstructor);
            case 21:
                return ImageModuleInterface.j(diConstructor);
            case 22:
                return ImageModuleInterface.c(diConstructor);
            case 23:
                return DiInterstitial.b(diConstructor);
            // Indices 24 and 25 both reach NativeModuleInterface, through b and d.
            case 24:
                return NativeModuleInterface.b(diConstructor);
            case 25:
                return NativeModuleInterface.d(diConstructor);
            case 26:
                return DiRewardedAds.a(diConstructor);
            case 27:
                return DiRewardedAdRepositoryLayer.b(diConstructor);
            case 28:
                return DiRichMediaAdLayer.i(diConstructor);
            // There is no case 29, so richMediaModule and any unmatched index land here.
            default:
                return RichMediaModuleInterface.i(diConstructor);
        }
    }
}
