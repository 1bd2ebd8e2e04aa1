/*
 * Reacts to the advanced-options switch on the parameters screen. Turning it on shows the
 * RecyclerView of advanced settings only when the current conversions privilege allows advanced
 * use; otherwise it unchecks the switch and opens the purchase screen. Turning it off hides the
 * list, and each call writes its z value to the activity's savedState under target_adv.
 */
package app.ui3;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.welnedor.android.converto.components.activity.ParametersActivity;

import kotlin.jvm.internal.Intrinsics;
import app.billing2.Privilege;
import app.privilege.PrivilegeManager;
import utils.BundleUtils;

public final class AdvToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final RecyclerView recyclerView;
    public final ParametersActivity activity;

    public AdvToggleListener(RecyclerView recyclerView, ParametersActivity parametersActivity) {
        this.recyclerView = recyclerView;
        this.activity = parametersActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        RecyclerView recyclerView = this.recyclerView;
        ParametersActivity parametersActivity = this.activity;
        int i = ParametersActivity.DEFAULT_MODE;
        Class<PrivilegeManager> cls = PrivilegeManager.class;
        Intrinsics.checkNotNullParameter(parametersActivity, "this$0");
        if (z) {
            // Double-checked lazy creation of the shared PrivilegeManager singleton, locking on
            // the class; this reference is the one later used for openPurchase.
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
            // Second lookup of the same singleton, from which the privilege is read; after the
            // block above, instance is already set.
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
            // A null privilege counts as not advanced, so the user is sent to purchase.
            if (privilege != null && privilege.advanced) {
                // 0 is View.VISIBLE; the 8 in the else branch further down is View.GONE.
                recyclerView.setVisibility(0);
            } else {
                // Unchecking calls this listener again with z false, which hides the list and
                // stores false; this outer call afterwards still writes its own z, true, under
                // target_adv.
                compoundButton.setChecked(false);
                privilegeManager.openPurchase(parametersActivity);
            }
        } else {
            recyclerView.setVisibility(8);
        }
        BundleUtils.put(parametersActivity.savedState, "target_adv", z);
    }
}
