/*
 * Forwards the adapter's report that the user left the application to the ad view's listener via
 * onAdLeftApplication, doing nothing when no listener is set.
 */
package app.inline;

import task.SafeRunnable;

public final class LeftApplicationNotifier extends SafeRunnable
{
    @Override
    public void runSafely()
    {
        final InlineAdView adView = owner.adView;
        final InlineAdView.Listener listener = adView.listener;

        if( listener != null )
        {
            listener.onAdLeftApplication( adView );
        }
    }


    public final InlineAdView.AdapterListener  owner;

    public LeftApplicationNotifier( final InlineAdView.AdapterListener owner )
    {
        this.owner = owner;
    }
}
