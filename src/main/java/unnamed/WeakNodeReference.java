/*
 * Weak reference entry whose value is read through a replaceable volatile node. The node starts as
 * the factory's unset node, and getValue reads through whichever node is current.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public class WeakNodeReference extends WeakRef implements NodeProvider {
    public volatile ReferenceNode node;

    public WeakNodeReference(ReferenceQueue queue, Object key, int hash) {
        super(queue, key, hash);
        this.node = WeakRefFactory.unsetWeakValueReference();
    }

    @Override
    public final Object getValue() {
        return this.node.get();
    }

    @Override // unnamed.NodeProvider
    public final ReferenceNode getNode() {
        return this.node;
    }
}
