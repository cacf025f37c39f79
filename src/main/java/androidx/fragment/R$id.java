/*
 * Exposes view-tag resource identifiers as mutable static ints, all assigned when the class
 * initializes.
 */
package androidx.fragment;

/**
 * R.id class for the fragment.
 */
public final class R$id {

    /**
     * Private so the class is never instantiated; its fields are read statically.
     */
    private R$id() {
    }

    public static int special_effects_controller_view_tag;
    public static int visible_removing_fragment_view_tag;
    public static int fragment_container_view_tag = 2131296529;

    static {
        special_effects_controller_view_tag = 2131296950;
        visible_removing_fragment_view_tag = 2131297223;
    }
}
