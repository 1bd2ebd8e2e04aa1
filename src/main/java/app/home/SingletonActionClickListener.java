/*
 * Opens the purchase flow from the settings fragment, creating the shared PrivilegeManager on
 * first use.
 */
package app.home;

import androidx.preference.Preference;

import app.privilege.PrivilegeManager;

public final class SingletonActionClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public SingletonActionClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Lazily create the shared manager with double-checked locking
        PrivilegeManager manager = PrivilegeManager.instance;
        if (manager == null) {
            synchronized (PrivilegeManager.class) {
                // The instance is re-read under the lock so that two threads that both saw null
                // create only one manager.
                manager = PrivilegeManager.instance;
                if (manager == null) {
                    manager = new PrivilegeManager();
                    PrivilegeManager.instance = manager;
                }
            }
        }
        manager.openPurchaseFromFragment(fragment);
        // Returning true marks the click as handled.
        return true;
    }
}
