/*
 * Handles button clicks for two dialogs, chosen by kind. Kind 0 passes the bottom sheet and
 * MainActivity to MainActivity.onExitSheetClick. Any other kind dismisses an AlertDialog and
 * finishes the ProfessionalPurchaseActivity that showed it.
 */
package app.ui3;

import android.view.View;

import com.welnedor.android.converto.components.activity.MainActivity;
import com.welnedor.android.converto.privilege.ProfessionalPurchaseActivity;

import androidx.appcompat.app.AppCompatDialog;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatDialog dialog;
    public final LocaleAwareActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The casts require kind 0 to be built with a BottomSheetDialog and a
                // MainActivity, and any other kind with an AlertDialog and a
                // ProfessionalPurchaseActivity; otherwise a ClassCastException is thrown.
                MainActivity.onExitSheetClick((com.google.android.material.bottomsheet.BottomSheetDialog) this.dialog, (MainActivity) this.activity);
                return;
            default:
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) this.dialog;
                ProfessionalPurchaseActivity professionalPurchaseActivity = (ProfessionalPurchaseActivity) this.activity;
                alertDialog.dismiss();
                professionalPurchaseActivity.finish();
                return;
        }
    }

    public DialogButtonListener(AppCompatDialog dialog, LocaleAwareActivity activity, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }
}
