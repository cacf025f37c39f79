/*
 * Reference entry whose value sits in a volatile field. The value is null until assigned, and
 * getValue returns it directly.
 */
package unnamed;

public class ValueHolder extends ReferenceBase {
    public volatile Object value = null;

    public ValueHolder(Object key, int hash) {
        super(key, hash);
    }

    @Override // unnamed.ReferenceBase
    public final Object getValue() {
        return this.value;
    }
}
