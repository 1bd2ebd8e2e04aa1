// Stand-in for the Smaato SDK's MraidPresenterImpl (SDK not served): the MRAID state of one ad view and the view it is attached to.
package com.smaato.sdk.richmedia.mraid.presenter;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public class MraidPresenterImpl {
    public final OrientationManager orientationManager;
    public RichMediaAdContentView adView;
    public MraidStateMachineFactory.State state = MraidStateMachineFactory.State.LOADING;

    public MraidPresenterImpl(OrientationManager orientationManager) {
        this.orientationManager = orientationManager;
    }

    public void onWasExpanded() {
        state = MraidStateMachineFactory.State.EXPANDED;
    }

    /** Attach. */
    public static void attachView(MraidPresenterImpl presenter, RichMediaAdContentView view) {
        presenter.adView = view;
    }

    /** Detach, if it is the attached view. */
    public static void detachView(MraidPresenterImpl presenter, RichMediaAdContentView view) {
        if (presenter.adView == view) {
            presenter.adView = null;
        }
    }

    /** Loaded. */
    public static void onLoaded(MraidPresenterImpl presenter, Whatever whatever) {
        presenter.state = MraidStateMachineFactory.State.DEFAULT;
    }

    /** Collapsed. */
    public static void onCollapsed(MraidPresenterImpl presenter, Whatever whatever) {
        presenter.state = MraidStateMachineFactory.State.DEFAULT;
    }

    /** Hidden. */
    public static void onHidden(MraidPresenterImpl presenter, Whatever whatever) {
        presenter.state = MraidStateMachineFactory.State.HIDDEN;
    }

    public static void j(Whatever whatever, Consumer<Whatever> consumer) {
        consumer.accept(whatever);
    }

    public static void a(String first, String second, BiConsumer<String, String> consumer) {
        consumer.accept(first, second);
    }
}
