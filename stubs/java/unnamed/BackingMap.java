package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.AbstractMap;
import java.util.Map;

/**
 * Stand-in for Guava's ImmutableMap as ImmutableMapAdapter reads it (isHashCodeFast and isPartialView are
 * package-private in Guava): an immutable copy of a map.
 */
public class BackingMap extends AbstractMap {
    public final ImmutableMap map;

    public BackingMap(Map map) {
        this.map = ImmutableMap.copyOf(map);
    }

    @Override
    public ImmutableSet entrySet() {
        return this.map.entrySet();
    }

    @Override
    public ImmutableSet keySet() {
        return this.map.keySet();
    }

    @Override
    public Object get(Object key) {
        return this.map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return this.map.containsKey(key);
    }

    public boolean isHashCodeFast() {
        return false;
    }

    public boolean isPartialView() {
        return false;
    }
}
