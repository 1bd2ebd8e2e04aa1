package app.inline;

import task.Task2;

public final class LeftApplicationNotifier extends Task2
{
    @Override
    public void execute()
    {
        final InlineAdView adView = owner.adView;
        final InlineAdView.Listener listener = adView.listener;

        // No listener means this event is dropped. The listener is read when the task runs.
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
