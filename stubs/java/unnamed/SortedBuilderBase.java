package unnamed;

import com.google.common.collect.ImmutableMap;

import java.io.Serializable;
import java.util.Map;

/**
 * Stand-in for Guava's ImmutableMap.SerializedForm (package-private there): keeps a map's keys and values and
 * rebuilds the map through makeBuilder when read back.
 */
public abstract class SortedBuilderBase implements Serializable {
    private static final long serialVersionUID = 0L;
    public final Object[] keys;
    public final Object[] values;

    public SortedBuilderBase(Map map) {
        this.keys = map.keySet().toArray();
        this.values = map.values().toArray();
    }

    public abstract ImmutableMap.Builder makeBuilder(int size);

    public Object readResolve() {
        ImmutableMap.Builder builder = makeBuilder(this.keys.length);
        for (int i = 0; i < this.keys.length; i++) {
            builder.put(this.keys[i], this.values[i]);
        }
        return builder.build();
    }
}
