package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.d_2;

import collection.IterableMap;

import java.util.Map;
import java.util.Objects;

import owner.StateRegistryOwner;

public final class b_2 {
  public final StateRegistryOwner a;
  public final a_2 b = new a_2();
  
  public b_2(StateRegistryOwner paramOwner) {this.a = paramOwner;}
  
  /**
   * Restores from paramBundle. This is allowed only once, and only while the owner's lifecycle is
   * still INITIALIZED; otherwise it throws.
   */
  public final void a(Bundle paramBundle) {
    d_2 lifecycle = this.a.getLifecycle();
    if (lifecycle.b() == d_2.c_2.INITIALIZED) {
      lifecycle.a(new Recreator(this.a));
      a_2 registry = this.b;
      if (!registry.c) {
        // A null bundle restores nothing but still marks the restore as done.
        if (paramBundle != null)
          registry.b_4 = paramBundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key"); 
        lifecycle.a(new SavedStateRegistry$1(registry));
        registry.c = true;
        return;
      } 
      throw new IllegalStateException("SavedStateRegistry was already restored.");
    } 
    throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
  }
  
  /**
   * Restored state is copied in first, so a current entry with the same key replaces it.
   */
  public final void b(Bundle paramBundle) {
    a_2 registry = this.b;
    Objects.requireNonNull(registry);
    Bundle bundle = new Bundle();
    Bundle restoredState = registry.b_4;
    if (restoredState != null)
      bundle.putAll(restoredState); 
    IterableMap.EntryIterator iterator = registry.a.b();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry)iterator.next();
      bundle.putBundle((String)entry.getKey(), ((a_2.b_2)entry.getValue()).b());
    } 
    paramBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle);
  }
}
