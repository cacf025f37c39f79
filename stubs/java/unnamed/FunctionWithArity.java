package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's lambda base under the name the code uses (served: kotlin.jvm.internal.Lambda).
 */
public abstract class FunctionWithArity extends Lambda {

    public FunctionWithArity(int arity) {
        super(arity);
    }
}
