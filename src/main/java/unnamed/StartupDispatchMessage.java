/*
 * Lazily builds a message naming a startup task's class and whether it creates on the main thread.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StartupDispatchMessage extends FunctionWithArity implements Function0 {
    final StartupTask startup;

    public StartupDispatchMessage(StartupTask startup) {
        // Zero matches Function0's no-argument invoke.
        super(0);
        this.startup = startup;
    }

    @Override
    public final String invoke() {
        return this.startup.getClass().getSimpleName() + " being dispatching, onMainThread " + this.startup.callCreateOnMainThread() + '.';
    }
}
