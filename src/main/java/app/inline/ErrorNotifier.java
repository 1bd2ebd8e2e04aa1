/*
 * Forwards an error reported through the adapter listener to the ad view's listener together with
 * that error; nothing happens when no listener is set.
 */
package app.inline;

import ads.component.AdError;
import task.SafeRunnable;

public final class ErrorNotifier extends SafeRunnable
{
    @Override
    public void runSafely()
    {
        final InlineAdView adView = owner.adView;
        final InlineAdView.Listener listener = adView.listener;

        if( listener != null )
        {
            listener.onError( adView, error );
        }
    }


    public final InlineAdView.AdapterListener  owner;
    /**
     * Error passed on unchanged to onError.
     */
    public final AdError          error;

    public ErrorNotifier( final InlineAdView.AdapterListener owner, final AdError error )
    {
        this.owner = owner;
        this.error = error;
    }
}
