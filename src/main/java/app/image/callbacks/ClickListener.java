/*
 * Handles two unrelated clicks in one class; the kind chosen at construction decides what first
 * and second hold. On an image ad click it shows a progress indicator, asks the presenter's
 * interactor to handle the click URL and then fires the CLICK state event. On the dialog button it
 * closes the dialog and runs the supplied callback.
 */
package app.image.callbacks;

import android.view.View;

import com.smaato.sdk.core.ad.AdStateMachine;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.image.ad.InterstitialImageAdPresenter;
import com.smaato.sdk.image.ui.StaticImageAdContentView;

import app.dispatch.CallbackRunnable;
import app.playback.DispatchTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatDialog;

import java.util.concurrent.atomic.AtomicReference;

public final class ClickListener implements View.OnClickListener {
    // 0: image ad content click, otherwise: dialog "done" button
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                InterstitialImageAdPresenter presenter = (InterstitialImageAdPresenter) this.first;
                AtomicReference atomicReference = (AtomicReference) this.second;
                // Clicks made while the app is in the background are logged and dropped, so no
                // progress indicator, URL handling or CLICK event happens for them.
                if (presenter.appBackgroundDetector.isAppInBackground()) {
                    presenter.logger.info(LogDomain.AD, "skipping click event, because app is in background", new Object[0]);
                    return;
                }
                ((StaticImageAdContentView) view).showProgressIndicator(true);
                // The clicked view must be a StaticImageAdContentView for the indicator call
                // above. Both callbacks built here wrap the same atomicReference given at
                // construction.
                presenter.interactor.handleClickUrl(new DispatchTask(atomicReference, 14), new CallbackRunnable(presenter, atomicReference, 13));
                // CLICK is sent only after handleClickUrl has returned, so the state machine gets
                // the event once URL handling has been started.
                presenter.interactor.onEvent(AdStateMachine.Event.CLICK);
                return;
            default:
                // This branch expects an AlertDialog and a Function0 from the constructor. Any
                // other pair fails these casts with ClassCastException.
                AppCompatDialog dismissibleDialog = (androidx.appcompat.app.AlertDialog) this.first;
                Function0 onDone = (Function0) this.second;
                Intrinsics.checkNotNullParameter(dismissibleDialog, "$dialog");
                Intrinsics.checkNotNullParameter(onDone, "$onDone");
                // The dialog is dismissed before onDone is invoked, so the callback always runs
                // with the dialog already closed.
                dismissibleDialog.dismiss();
                onDone.invoke();
                return;
        }
    }

}
