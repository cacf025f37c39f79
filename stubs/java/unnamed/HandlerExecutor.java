package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Stand-in for the merged lambda class of media3 that wraps handler::post as an Executor
 * (kind 0).
 */
public class HandlerExecutor implements Executor {
    public final int kind;
    public final Handler handler;

    public HandlerExecutor(int kind, Handler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        this.handler.post(command);
    }
}
