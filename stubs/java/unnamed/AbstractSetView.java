package unnamed;

import java.util.AbstractSet;
import java.util.Map;

/**
 * Stand-in for Guava's Maps.KeySet (package-private there): a set view of a map's keys.
 */
public abstract class AbstractSetView extends AbstractSet {
    public final Map map;

    public AbstractSetView(Map map) {
        this.map = map;
    }

    @Override
    public int size() {
        return this.map.size();
    }
}
