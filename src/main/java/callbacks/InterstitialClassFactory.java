/*
 * Supplies objects to the dependency container by sending the stored target and the DiConstructor
 * to a static method picked by the fixed kind.
 */
package callbacks;

import com.smaato.sdk.banner.csm.BannerCsmModuleInterface;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.interstitial.framework.InterstitialModuleInterface;

public final class InterstitialClassFactory implements ClassFactory {
    public final int kind;
    public final Object target;

    public InterstitialClassFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        // Kind 0 expects a BannerCsmModuleInterface target, not an interstitial one. Any other
        // kind goes to default and expects an InterstitialModuleInterface, and a mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return BannerCsmModuleInterface.j((BannerCsmModuleInterface) this.target, diConstructor);
            default:
                return InterstitialModuleInterface.b((InterstitialModuleInterface) this.target, diConstructor);
        }
    }
}
