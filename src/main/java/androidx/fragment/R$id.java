/*
 * Groups fixed integer ID constants as static fields, read directly without creating an instance.
 */
package androidx.fragment;

public final class R$id {
    public static final int fragment_container_view_tag = 2131362097;
    public static final int special_effects_controller_view_tag = 2131362435;
    public static final int visible_removing_fragment_view_tag = 2131362801;

    /**
     * The private constructor blocks instantiation from outside.
     */
    private R$id() {
    }
}
