package unnamed;

import java.util.ArrayList;

import com.bumptech.glide.load.ResourceEncoder;

public final class TypeRegistry {
    public final ArrayList entries;

    public TypeRegistry(int kind) {
        // Both branches build the same empty list, so kind changes nothing.
        switch (kind) {
            case 1:
                entries = new ArrayList<>();
                return;
            default:
                entries = new ArrayList<>();
                return;
        }
    }

    /**
     * The first entry whose type is the same class or a supertype wins, so list order decides
     * ties. Returns null when nothing matches.
     */
    public synchronized ResourceEncoder findEntry(Class<?> type) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            TypeEntry entry = (TypeEntry) entries.get(i);
            if (entry.type.isAssignableFrom(type)) {
                return entry.value;
            }
        }
        return null;
    }
}
