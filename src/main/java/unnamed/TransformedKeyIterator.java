package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class TransformedKeyIterator extends BaseIterator {

    public TransformedKeyIterator(Iterator iterator) {
        super(iterator);
    }

    @Override
    public final Object key(Object o){
        return ((Map.Entry) o).getKey();
    }
}
