/*
 * Handles an ad click reported through the adapter listener. On a valid view the first click marks
 * it clicked, starts the view and publishes one click event carrying its ad container; later
 * clicks publish nothing. The view's listener hears about every click, including ones on a view
 * that failed the validity check.
 */
package app.inline;

import events.EventPublisher;
import task.ClickEvent;
import task.SafeRunnable;

public final class ClickNotifier extends SafeRunnable
{
    @Override
    public void runSafely()
    {
        final InlineAdView adView = owner.adView;

        if( !adView.isValid() )
        {
            InlineAdView.LOGGER.debug( "Attempt to record a click event off main thread and/or ad has been destroyed." );
        }
        else if( !adView.clicked )
        {
            // only the first click is published
            adView.clicked = true;
            adView.start();
            EventPublisher.publish( "com.yahoo.ads.click", new ClickEvent( adView.adContainer ) );
        }

        final InlineAdView clickedView = owner.adView;
        final InlineAdView.Listener  listener  = clickedView.listener;

        if( listener != null )
        {
            listener.onClicked( clickedView );
        }
    }


    /**
     * Adapter listener whose adView is the view that was clicked.
     */
    public final InlineAdView.AdapterListener  owner;

    public ClickNotifier( final InlineAdView.AdapterListener owner )
    {
        this.owner = owner;
    }


}
