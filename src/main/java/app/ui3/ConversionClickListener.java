/*
 * Serves two unrelated buttons, picked by kind. Kind 0 belongs to the conversion screen: it checks
 * the conversions privilege's batch limit against the tasks already queued, then opens either the
 * multi-select file picker or the purchase screen. Any other kind treats the two stored objects as
 * an AlertDialog and a callback, dismissing the dialog and then running the callback.
 */
package app.ui3;

import android.view.View;

import com.welnedor.android.converto.components.activity.ConversionActivity;

import kotlin.jvm.functions.Function0;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;
import app.billing2.Privilege;
import app.privilege.PrivilegeManager;
import app.core.AppInfo;

import kotlin.TuplesKt;

public final class ConversionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;
    public final Object payload;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConversionActivity conversionActivity = (ConversionActivity) this.activity;
                String str = (String) this.payload;
                int i = ConversionActivity.DEFAULT_POSITION;
                Class<PrivilegeManager> cls = PrivilegeManager.class;
                Intrinsics.checkNotNullParameter(conversionActivity, "this$0");
                // Lazy double-checked creation of the PrivilegeManager singleton; this first
                // reference is the one that opens the purchase screen.
                PrivilegeManager privilegeManager = PrivilegeManager.instance;
                if (privilegeManager == null) {
                    synchronized (cls) {
                        privilegeManager = PrivilegeManager.instance;
                        if (privilegeManager == null) {
                            privilegeManager = new PrivilegeManager();
                            PrivilegeManager.instance = privilegeManager;
                        }
                    }
                }
                // Number of tasks already in the activity, compared against the batch allowance
                // below.
                int size = conversionActivity.tasks.size();
                PrivilegeManager privilegeManager2 = PrivilegeManager.instance;
                if (privilegeManager2 == null) {
                    synchronized (cls) {
                        privilegeManager2 = PrivilegeManager.instance;
                        if (privilegeManager2 == null) {
                            privilegeManager2 = new PrivilegeManager();
                            PrivilegeManager.instance = privilegeManager2;
                        }
                    }
                }
                Privilege privilege = privilegeManager2.conversions;
                boolean z = false;
                if (privilege != null) {
                    int i2 = privilege.batchs;
                    // A batchs value of -1 means unlimited. Example: batchs 3 with 2 tasks allows
                    // picking, but with 3 tasks it does not. A null privilege leaves z false, so
                    // purchase is offered.
                    z = i2 == -1 || size < i2;
                }
                if (z) {
                    // A non-null payload is the single MIME type for the picker; null falls back
                    // to any type, narrowed through EXTRA_MIME_TYPES to video, audio and image.
                    if (str != null) {
                        AppInfo.pickFiles(conversionActivity, str, BundleKt.bundleOf(TuplesKt.to("android.intent.extra.ALLOW_MULTIPLE", Boolean.TRUE)));
                        return;
                    } else {
                        AppInfo.pickFiles(conversionActivity, "*/*", BundleKt.bundleOf(TuplesKt.to("android.intent.extra.MIME_TYPES", new String[]{"video/*", "audio/*", "image/*"}), TuplesKt.to("android.intent.extra.ALLOW_MULTIPLE", Boolean.TRUE)));
                        return;
                    }
                }
                // Reached only when the allowance is used up or no privilege is known.
                privilegeManager.openPurchase(conversionActivity);
                return;
            default:
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.activity;
                Function0 doneCallback = (Function0) this.payload;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(doneCallback, "$onCancel");
                // The dialog is dismissed before the callback runs, so the callback runs with the
                // dialog already gone.
                dialog.dismiss();
                doneCallback.invoke();
                return;
        }
    }

    /**
     * Arguments are (first object, second object, kind). The types expected in the objects depend
     * on kind and are only checked by the casts in onClick, which throw ClassCastException on a
     * mismatch.
     */
    public ConversionClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.activity = obj;
        this.payload = obj2;
    }
}
