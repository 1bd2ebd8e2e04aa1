/*
 * Holds one id that is assigned in a static block, so callers do not inline it as a constant.
 */
package androidx.lifecycle.runtime;

public final class R$id {
  static {
    view_tree_lifecycle_owner = 2131362797;
  }
  
  public static final int view_tree_lifecycle_owner;
  
  private R$id() {}
}
