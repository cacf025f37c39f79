package unnamed;

import kotlin.jvm.functions.Function1;

public final class SafeCastKey implements CacheKey {
    public final Function1 safeCast;
    public final CacheKey baseKey;
    public SafeCastKey(CacheKey baseKey, Function1 safeCast) {
        NullChecks.checkNotNullParameter(baseKey, "baseKey");
        NullChecks.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = safeCast;
        // Unwrapping keeps baseKey from ever being a SafeCastKey, so nesting stays one level deep.
        if (baseKey instanceof SafeCastKey) {
            baseKey = ((SafeCastKey) baseKey).baseKey;
        }
        this.baseKey = baseKey;
    }
}
