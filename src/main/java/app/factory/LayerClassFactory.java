/*
 * Packs thirty ClassFactory implementations into one type. Each shared constant fixes an index,
 * and get switches on it to pass the DiConstructor to one static method on a layer or module class
 * and return that method's result unchanged. The index is the only state and is final, so a
 * constant gives the same delegation on every call. Classes that provide more than one object
 * appear as several constants, such as CoreLightModuleInterface at indices 10, 11 and 12.
 */
package app.factory;

import com.smaato.sdk.banner.framework.BannerModuleInterface;
import com.smaato.sdk.core.ad.DiAdLayer;
import com.smaato.sdk.core.api.DiApiLayer;
import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.injections.CoreLightModuleInterface;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.network.DiNetworkLayer;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.resourceloader.DiResourceLoaderLayer;
import com.smaato.sdk.core.ub.DiUnifiedBidding;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.iahb.IahbModuleInterface;
import com.smaato.sdk.image.framework.ImageModuleInterface;
import com.smaato.sdk.interstitial.DiInterstitial;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.DiRewardedAds;
import com.smaato.sdk.rewarded.repository.DiRewardedAdRepositoryLayer;
import com.smaato.sdk.richmedia.framework.RichMediaModuleInterface;

/**
 * Class factory whose instances each delegate to one SDK provider method, chosen by index.
 */
public final class LayerClassFactory implements ClassFactory {
    /**
     * Constants use indices 0 through 29 once each, in the order of the cases in get. The suffix
     * letter of each name matches the static method it reaches; for example, adLayerK reaches
     * DiAdLayer.k.
     */
    public static final LayerClassFactory bannerModuleJ = new LayerClassFactory(0);
    public static final LayerClassFactory bannerModuleA = new LayerClassFactory(1);
    public static final LayerClassFactory adLayerK = new LayerClassFactory(2);
    public static final LayerClassFactory adLayerH = new LayerClassFactory(3);
    public static final LayerClassFactory adLayerC = new LayerClassFactory(4);
    public static final LayerClassFactory apiLayerD = new LayerClassFactory(5);
    public static final LayerClassFactory browserLayerC = new LayerClassFactory(6);
    public static final LayerClassFactory dataCollectorG = new LayerClassFactory(7);
    public static final LayerClassFactory dataCollectorJ = new LayerClassFactory(8);
    public static final LayerClassFactory dnsE = new LayerClassFactory(9);
    public static final LayerClassFactory coreLightL = new LayerClassFactory(10);
    public static final LayerClassFactory coreLightI = new LayerClassFactory(11);
    public static final LayerClassFactory coreLightB = new LayerClassFactory(12);
    public static final LayerClassFactory locationAwareB = new LayerClassFactory(13);
    public static final LayerClassFactory networkE = new LayerClassFactory(14);
    public static final LayerClassFactory viewabilityB = new LayerClassFactory(15);
    public static final LayerClassFactory viewabilityA = new LayerClassFactory(16);
    public static final LayerClassFactory resourceLoaderB = new LayerClassFactory(17);
    public static final LayerClassFactory biddingA = new LayerClassFactory(18);
    public static final LayerClassFactory violationReporterC = new LayerClassFactory(19);
    public static final LayerClassFactory iahbModuleC = new LayerClassFactory(20);
    public static final LayerClassFactory imageModuleD = new LayerClassFactory(21);
    public static final LayerClassFactory interstitialD = new LayerClassFactory(22);
    public static final LayerClassFactory interstitialH = new LayerClassFactory(23);
    public static final LayerClassFactory nativeModuleA = new LayerClassFactory(24);
    public static final LayerClassFactory rewardedAdsE = new LayerClassFactory(25);
    public static final LayerClassFactory rewardedRepositoryE = new LayerClassFactory(26);
    public static final LayerClassFactory richMediaD = new LayerClassFactory(27);
    public static final LayerClassFactory richMediaM = new LayerClassFactory(28);
    public static final LayerClassFactory richMediaC = new LayerClassFactory(29);

    /**
     * Selects the case in get; it is fixed at construction, so the same provider method is reached
     * on every call.
     */
    public final int index;

    /**
     * Accepts any int. Indices outside 0 to 28, including 29, fall to the default branch and reach
     * RichMediaModuleInterface.c.
     */
    public LayerClassFactory(int index) {
        this.index = index;
    }

    /**
     * Returns whatever the chosen static method returns for this DiConstructor. This class adds no
     * caching or checks, so each call reaches that method again.
     */
    @Override
    public final Object get(DiConstructor diConstructor) {
        // Example: interstitialH has index 23, so get returns DiInterstitial.h(diConstructor);
        // index 2 reaches DiAdLayer.k instead.
        switch (this.index) {
            case 0:
                return BannerModuleInterface.j(diConstructor);
            case 1:
                return BannerModuleInterface.a(diConstructor);
            // Indices 2, 3 and 4 all go to DiAdLayer, through k, h and c.
            case 2:
                return DiAdLayer.k(diConstructor);
            case 3:
                return DiAdLayer.h(diConstructor);
            case 4:
                return DiAdLayer.c(diConstructor);
            case 5:
                return DiApiLayer.d(diConstructor);
            case 6:
                return DiBrowserLayer.c(diConstructor);
            case 7:
                return DiDataCollectorLayer.g(diConstructor);
            case 8:
                return DiDataCollectorLayer.j(diConstructor);
            case 9:
                return DiDns.e(diConstructor);
            // Indices 10 to 12 all go to CoreLightModuleInterface, each to a different static
            // method, so the three constants are not interchangeable.
            case 10:
                return CoreLightModuleInterface.l(diConstructor);
            case 11:
                return CoreLightModuleInterface.i(diConstructor);
            case 12:
                return CoreLightModuleInterface.b(diConstructor);
            case 13:
                return DiLocationAware.b(diConstructor);
            case 14:
                return DiNetworkLayer.e(diConstructor);
            // Indices 15 and 16 both reach OMViewabilityPlugin, through b and a in that order.
            case 15:
                return OMViewabilityPlugin.b(diConstructor);
            case 16:
                return OMViewabilityPlugin.a(diConstructor);
            case 17:
                return DiResourceLoaderLayer.b(diConstructor);
            case 18:
                return DiUnifiedBidding.a(diConstructor);
            case 19:
                return DiAdQualityViolationReporterLayer.c(diConstructor);
            case 20:
                return IahbModuleInterface.c(diConstructor);
            case 21:
                return ImageModuleInterface.d(diConstructor);
            // Indices 22 and 23 both reach DiInterstitial, through d and h.
            case 22:
                return DiInterstitial.d(diConstructor);
            case 23:
                return DiInterstitial.h(diConstructor);
            case 24:
                return NativeModuleInterface.a(diConstructor);
            case 25:
                return DiRewardedAds.e(diConstructor);
            case 26:
                return DiRewardedAdRepositoryLayer.e(diConstructor);
            // Indices 27 and 28 and the default all reach RichMediaModuleInterface, through d, m
            // and c.
            case 27:
                return RichMediaModuleInterface.d(diConstructor);
            case 28:
                return RichMediaModuleInterface.m(diConstructor);
            // There is no case 29, so richMediaC and any index without a case land here and reach
            // RichMediaModuleInterface.c.
            default:
                return RichMediaModuleInterface.c(diConstructor);
        }
    }
}
