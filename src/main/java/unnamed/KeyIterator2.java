package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class KeyIterator2 extends BaseIterator {

    public KeyIterator2(Iterator iterator) {
        super(iterator);
    }

    @Override
    public final Object key(Object o){
        return ((Map.Entry) o).getKey();
    }
}
