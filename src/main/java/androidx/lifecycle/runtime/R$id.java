/*
 * Holds one view ID resource constant; the class cannot be instantiated.
 */
package androidx.lifecycle.runtime;

public final class R$id {
    public static int view_tree_lifecycle_owner = 0x7f0903c2;

    private R$id() {
    }
}
