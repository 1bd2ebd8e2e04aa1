/*
 * Forwards a collapse reported through the adapter listener to the ad view's listener when this
 * safe task runs; with no listener set the event is dropped.
 */
package app.inline;

import task.SafeRunnable;

public final class CollapsedNotifier extends SafeRunnable
{
    @Override
    public void runSafely()
    {
        final InlineAdView adView = owner.adView;
        final InlineAdView.Listener listener = adView.listener;

        if( listener != null )
        {
            listener.onCollapsed( adView );
        }
    }


    public final InlineAdView.AdapterListener owner;

    public CollapsedNotifier( final InlineAdView.AdapterListener owner )
    {
        this.owner = owner;
    }
}
