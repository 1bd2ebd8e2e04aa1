/*
 * Declares one int view id constant in a class that cannot be instantiated.
 */
package androidx.lifecycle.ktx;

public final class R$id {
  public static final int view_tree_lifecycle_owner = 2131362797;
  
  private R$id() {}
}
