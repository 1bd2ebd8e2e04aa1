/*
 * Holds two int view id constants in a class with a private constructor.
 */
package androidx.lifecycle.viewmodel.savedstate;

public final class R$id {
  public static final int view_tree_saved_state_registry_owner = 2131362798;
  
  public static final int view_tree_view_model_store_owner = 2131362799;
  
  private R$id() {}
}
