/*
 * Holds one compile-time id constant, which is copied into any caller that references it.
 */
package androidx.savedstate.ktx;

public final class R$id {
  public static final int view_tree_saved_state_registry_owner = 2131362798;
  
  private R$id() {}
}
