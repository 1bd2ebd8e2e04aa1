/*
 * Refresh step for an inline ad view, holding the view weakly through adRef, which CacheLoadTask
 * sets while locked on this object. When run it stops if the view is gone, destroyed or has no
 * activity; otherwise it looks up the placement config and logs that refresh is disabled. It never
 * posts itself again.
 */
package app.inline;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import ads.component.YASLogger;
import si.UnifiedAdManager;
import views.ViewUtils;

public final class RefreshRunnable implements Runnable
{
    @Override
    public void run()
   {
        // adRef must be set before run, since it is dereferenced here without a null check.
        final InlineAdView adView = adRef.get();
        final boolean destroyed = adView == null || adView.destroyed;

        if( destroyed )
        {
            LOGGER.debug( "InlineAdView instance has been destroyed, shutting down refresh behavior" );
        }
        else
        {
            final boolean noActivity = ViewUtils.getActivity( adView ) == null;

            if( noActivity )
            {
                LOGGER.debug( "Unable to find valid activity context for ad, stopping refresh" );
            }
            else
            {
                // the placement is looked up, but inline refresh is always off
                UnifiedAdManager.getPlacementConfig( placementId );

                LOGGER.debug( "Inline refresh disabled, stopping refresh behavior" );
            }
        }
    }


    public static final YASLogger LOGGER =
        new YASLogger( RefreshRunnable.class.getSimpleName() );

    public static final Handler MAIN_HANDLER = new Handler( Looper.getMainLooper() );

    public final String               placementId;
    public WeakReference<InlineAdView> adRef;

    public RefreshRunnable( String placementId )
    {
        this.placementId = placementId;
    }
}
