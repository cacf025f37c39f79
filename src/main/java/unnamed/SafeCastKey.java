/*
 * Coroutine context key pairing a base key with a safeCast function. When the given base is itself
 * a SafeCastKey, its own base is taken instead, so keys stay one level deep.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;

public final class SafeCastKey implements CoroutineContext.Key {
    public final Function1 safeCast;
    public final CoroutineContext.Key baseKey;
    public SafeCastKey(CoroutineContext.Key baseKey, Function1 safeCast) {
        BooleanUtils.requireNonNullParam(baseKey, "baseKey");
        BooleanUtils.requireNonNullParam(safeCast, "safeCast");
        this.safeCast = safeCast;
        if (baseKey instanceof SafeCastKey) {
            baseKey = ((SafeCastKey) baseKey).baseKey;
        }
        this.baseKey = baseKey;
    }
}
