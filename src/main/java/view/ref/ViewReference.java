/*
 * Holds a View weakly, so this reference alone does not keep the view from being garbage
 * collected.
 */
package view.ref;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewReference extends WeakReference<View> {

    public ViewReference(View referent) {
        super(referent);
    }
}
