package unnamed;

public class ValueHolder extends ReferenceBase {
    /**
     * Volatile, so a value written on one thread is seen by getValue on another. It starts as
     * null.
     */
    public volatile Object value = null;

    public ValueHolder(Object obj, int i) {
        super(obj, i);
    }

    @Override // unnamed.ReferenceBase
    public final Object getValue() {
        return this.value;
    }
}
