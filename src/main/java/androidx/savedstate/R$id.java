/*
 * Assigning the id in a static block keeps it from being a compile-time constant.
 */
package androidx.savedstate;

public final class R$id {
  static {
    view_tree_saved_state_registry_owner = 2131362798;
  }
  
  public static final int view_tree_saved_state_registry_owner;
  
  private R$id() {}
}
