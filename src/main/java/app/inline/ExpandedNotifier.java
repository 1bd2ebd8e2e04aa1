package app.inline;

import task.Task2;

public final class ExpandedNotifier extends Task2
{
    @Override
    public void execute()
    {
        // The listener is looked up when the task runs, so the current one is used.
        final InlineAdView adView = owner.adView;
        final InlineAdView.Listener listener = adView.listener;

        // With no listener set, the expand event is silently dropped.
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
