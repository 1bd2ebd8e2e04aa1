package app.inline;

import task.Task2;

public final class CollapsedNotifier extends Task2
{
    @Override
    public void execute()
    {
        // The listener is read when the task runs, not when it is built.
        final InlineAdView adView = owner.adView;
        final InlineAdView.Listener listener = adView.listener;

        // A listener is optional. With none set, the collapse event is dropped.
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
