/*
 * Forwards an expansion reported through the adapter listener to the ad view's listener when run;
 * with no listener set the event is dropped.
 */
package app.inline;

import task.SafeRunnable;

public final class ExpandedNotifier extends SafeRunnable
{
    @Override
    public void runSafely()
    {
        final InlineAdView adView = owner.adView;
        final InlineAdView.Listener listener = adView.listener;

        if( listener != null )
        {
            listener.onExpanded( adView );
        }
    }


    public final InlineAdView.AdapterListener  owner;

    public ExpandedNotifier( final InlineAdView.AdapterListener owner )
    {
        this.owner = owner;
    }
}
