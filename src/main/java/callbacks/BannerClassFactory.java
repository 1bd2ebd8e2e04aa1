/*
 * Builds objects for the dependency container by sending the stored target and the DiConstructor
 * to a static method of a module interface, chosen by the fixed kind.
 */
package callbacks;

import com.smaato.sdk.banner.csm.BannerCsmModuleInterface;
import com.smaato.sdk.banner.framework.BannerModuleInterface;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class BannerClassFactory implements ClassFactory {
    public final int kind;
    public final Object target;

    public BannerClassFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        // Kind 0 needs a BannerCsmModuleInterface target. Every other kind, negatives included,
        // goes to default and needs a BannerModuleInterface, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return BannerCsmModuleInterface.h((BannerCsmModuleInterface) this.target, diConstructor);
            default:
                return BannerModuleInterface.d((BannerModuleInterface) this.target, diConstructor);
        }
    }
}
