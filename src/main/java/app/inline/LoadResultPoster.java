/*
 * Callback that takes a load result, null meaning no error, and posts a CacheLoadTask for the view
 * through InlineAdView.MAIN_HANDLER, always returning null.
 */
package app.inline;

import ads.component.AdError;
import kotlin.jvm.functions.Function1;

public final class LoadResultPoster implements Function1<AdError, Void>
{
    @Override
    public Void invoke( final AdError adError )
    {
        InlineAdView.MAIN_HANDLER.post( new CacheLoadTask( adView, adError ) );
        return null;
    }


    public final InlineAdView adView;

    public LoadResultPoster( InlineAdView adView )
    {
        this.adView = adView;
    }
}
