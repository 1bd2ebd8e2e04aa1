/*
 * Connects a SavedStateRegistry to its owner's lifecycle. performRestore must be called once while
 * the owner is still INITIALIZED. It attaches the registry to the lifecycle, adds a Recreator
 * observer and hands the registry the saved bundle. performSave later writes the registry's state
 * back into an outgoing bundle.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

public final class SavedStateController {
  public final SavedStateRegistryOwner owner;
  public final SavedStateRegistry registry = new SavedStateRegistry();
  
  public SavedStateController(SavedStateRegistryOwner paramOwner) {this.owner = paramOwner;}
  
  /**
   * Restores from paramBundle. This is allowed only once, and only while the owner's lifecycle is
   * still INITIALIZED; otherwise it throws.
   */
  public final void performRestore(Bundle paramBundle) {
    Lifecycle lifecycle = this.owner.getLifecycle();
    if (lifecycle.getCurrentState() == Lifecycle.State.INITIALIZED) {
      // The Recreator observer is added before the restored check, for every call made during
      // INITIALIZED.
      lifecycle.addObserver(new Recreator(this.owner));
      if (!registry.isRestored()) {
        // A null bundle restores nothing but still marks the restore as done.
        registry.performAttach$savedstate_release(lifecycle);
        registry.performRestore$savedstate_release(paramBundle);
        return;
      } 
      throw new IllegalStateException("SavedStateRegistry was already restored.");
    } 
    throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
  }
  
  /**
   * Restored state is copied in first, so a current entry with the same key replaces it.
   */
  public final void performSave(Bundle paramBundle) {
    registry.performSave(paramBundle);
  }
}
