/*
 * Declares what an inline ad adapter must offer the view: its View and AdSize, a listener hook,
 * visibility, start and release.
 */
package app.inline;

import android.view.View;

import ads.component.AdAdapter;

public interface InlineAdAdapter extends AdAdapter
{
    void start();

    void setVisible( boolean visible );

    void setListener( InlineAdAdapter.Listener listener );


    public static interface Listener
    {
    }

    View        getView();
    AdSize      getAdSize();

    void release();
}
