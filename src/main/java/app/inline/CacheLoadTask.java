/*
 * Finishes a load from cache for an InlineAdView once an earlier step has reported its outcome. It
 * either passes that error on, or takes the next ad queued for the view's placement, attaches the
 * adapter's view with its size converted for layout, and then reports success or failure to the
 * view's listener. The checks run in a fixed order, so only the first failing one names the error.
 * It writes the view's fields directly (loading, adContainer, adSize, current view).
 * LoadResultPoster creates it and posts it through InlineAdView.MAIN_HANDLER.
 */
package app.inline;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import ads.component.AdContainer;
import ads.component.AdError;
import ads.component.AdAdapter;
import ads.component.YASLogger;
import si.UnifiedAdManager;
import task.SafeRunnable;
import yi.ThreadUtil;
import views.ViewUtils;

public final class CacheLoadTask extends SafeRunnable
{
    @Override
    public void runSafely()
    {
        // Clears the in-progress flag first, so every path below, success or failure, leaves the
        // view no longer marked as loading.
        adView.loading = false;

        AdError adError = error;

        // An error handed in from the earlier step skips all checks and is reported as is; only a
        // null error starts the cache lookup.
        if( adError == null )
        {
            // The context is held weakly and may already be gone; it is needed later to convert
            // the ad size for layout.
            final Context context = adView.contextRef.get();

            if( context == null )
            {
                adError = new AdError( InlineAdView.ERROR_DOMAIN, "Ad context is null", -1 );
            }
            else if( !ThreadUtil.isUiThread() )
            {
                adError = new AdError( InlineAdView.ERROR_DOMAIN, "loadFromCache must be called on the UI thread", -1 );
            }
            else if( adView.destroyed )
            {
                adError = new AdError( InlineAdView.ERROR_DOMAIN, "loadFromCache cannot be called after destroy", -1 );
            }
            else if( adView.isLoaded() )
            {
                adError = new AdError( InlineAdView.ERROR_DOMAIN, "Ad already loaded", -1 );
            }
            else if( adView.loading )
            {
                adError = new AdError( InlineAdView.ERROR_DOMAIN, "Ad load in progress", -1 );
            }
            else
            {
                // Polling takes the ad out of the placement's cache, and the result is stored on
                // the view before the null check, so a miss leaves adContainer null.
                final AdContainer adContainer =
                    UnifiedAdManager.pollAd( adView.placementId );
                adView.adContainer =  adContainer;

                if( adContainer == null )
                {
                    adError = new AdError( InlineAdView.ERROR_DOMAIN, "No ad found in cache", -1 );
                }
                else
                {
                    // The container is given only a weak reference back to its owning view.
                    adContainer.setOwner( new WeakReference<>( adView ) );

                    final AdAdapter adAdapter = adView.adContainer.adAdapter;

                    // Only an inline adapter supplies a view and size; any other adapter's
                    // container is cleared from the view and reported as an error.
                    if (adAdapter instanceof InlineAdAdapter ) {
                        final InlineAdAdapter adapter = (InlineAdAdapter ) adAdapter;

                        adView.adSize = adapter.getAdSize();
                        adapter.setListener( adView.adapterListener );
                        final View view = adapter.getView();
                        adView.setCurrentView( view );
                        final int width = adView.adSize.width;
                        final int height = adView.adSize.height;
                        // Width and height from the adapter's AdSize go through
                        // ViewUtils.dipsToPixels with the view's context before becoming the
                        // layout params of the added view.
                        adView.addView( view, new ViewGroup.LayoutParams( ViewUtils.dipsToPixels( context, width ), ViewUtils.dipsToPixels( context, height ) ) );

                        if( YASLogger.isLoggable( Log.DEBUG ) )
                        {
                            InlineAdView.LOGGER.debug( String.format( "Starting refresh for ad: %s", adView ) );
                        }

                        final RefreshRunnable refresh = adView.refresh;

                        // Locks the shared refresh runnable so the destroyed check and the adRef
                        // assignment happen as one step for any other code synchronizing on it.
                        synchronized( refresh )
                        {
                            if( adView.destroyed )
                            {
                                RefreshRunnable.LOGGER.debug( "InlineAdView instance was null or destroyed, cannot start refresh." );
                            }
                            else
                            {
                                // Hands the refresh runnable a weak reference to this view, which
                                // RefreshRunnable.run reads back with adRef.get().
                                refresh.adRef = new WeakReference<>( adView );

                                // the placement is looked up, but refresh is never switched on
                                UnifiedAdManager.getPlacementConfig( refresh.placementId );

                                RefreshRunnable.LOGGER.debug( "Refresh is not enabled, cannot start refresh" );
                            }
                        }
                        // Success clears the error so the onLoaded branch runs below.
                        adError = null;
                    }
                    else {
                        // Drops the rejected container so the view is not left holding an ad whose
                        // adapter it cannot use.
                        adView.adContainer = null;
                        adError = new AdError( InlineAdView.ERROR_DOMAIN, "Adapter for ad is not an InlineAdAdapter", -1 );
                    }
                }
            }
        }

        // The listener is read once and may be null, in which case the result is not reported
        // anywhere.
        final InlineAdView.Listener listener = adView.listener;

        if( listener != null )
        {
            if( adError != null )
            {
                listener.onLoadFailed( adView, adError );
            }
            else
            {
                listener.onLoaded( adView );
            }
        }
    }


    /**
     * The view this task finishes loading for, and the error from the earlier step, which is null
     * when that step succeeded.
     */
    public final InlineAdView adView;
    public final AdError      error;

    public CacheLoadTask( InlineAdView adView, AdError error )
    {
        this.adView = adView;
        this.error  = error;
    }
}
