/*
 * Wraps an InlineAdView so that its start() call can be handed around, posted or run later as a
 * plain Runnable.
 */
package app.inline;

public final class AdStartRunnable implements Runnable
{
    public final InlineAdView adView;

    public AdStartRunnable( InlineAdView adView )
    {
        this.adView = adView;
    }

    @Override
    public void run()
    {
        adView.start();
    }
}
