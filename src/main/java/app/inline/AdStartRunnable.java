package app.inline;

/**
 * Lets adView.start be handed to anything that takes a Runnable.
 */
public final class AdStartRunnable implements Runnable
{
    public final InlineAdView adView;

    public AdStartRunnable( InlineAdView AdView )
    {
        this.adView = AdView;
    }

    @Override
    public void run()
    {
        adView.start();
    }
}
