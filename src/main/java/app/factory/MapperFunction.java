/*
 * Applies one of two mappers with payload as the first argument. Kind 0 sends the input as an
 * AdFormat to BannerModuleInterface.e, and any other kind sends it as an AdDimension to
 * AdRequestMapper.a.
 */
package app.factory;

import com.smaato.sdk.banner.framework.BannerModuleInterface;
import com.smaato.sdk.core.ad.AdDimension;
import com.smaato.sdk.core.ad.AdFormat;
import com.smaato.sdk.core.ad.AdRequestMapper;
import com.smaato.sdk.core.util.fi.Function;

/**
 * Function that maps its input with the payload, chosen by kind.
 */
public final class MapperFunction implements Function {
    public final int kind;
    public final Object payload;

    /**
     * The arguments come payload first and kind second, the reverse of the field order.
     */
    public MapperFunction(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return BannerModuleInterface.e((BannerModuleInterface) this.payload, (AdFormat) obj);
            default:
                return AdRequestMapper.a((AdRequestMapper) this.payload, (AdDimension) obj);
        }
    }
}
