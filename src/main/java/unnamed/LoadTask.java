/*
 * Wraps a typeface load so that it can run as a Callable: call passes the stored name, context,
 * font request and index to ResultLoader.load and returns the TypefaceResult. The mode field
 * decides whether a failure reaches the caller or becomes a result object.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

import androidx.core.provider.FontRequest;

public final class LoadTask implements Callable {
    public final Context context;
    public final FontRequest config;
    public final int index;
    public final int mode;
    public final String name;

    public LoadTask(String name, Context context, FontRequest config, int index, int mode) {
        this.mode = mode;
        this.name = name;
        this.context = context;
        this.config = config;
        this.index = index;
    }

    @Override
    public final Object call() {
        // In mode 0, exceptions from load reach the caller of call(); in any other mode every
        // Throwable becomes a TypefaceResult with code -3.
        switch (this.mode) {
            case 0:
                return ResultLoader.load(this.name, this.context, this.config, this.index);
            default:
                TypefaceResult typefaceResult;
                try {
                    typefaceResult = ResultLoader.load(this.name, this.context, this.config, this.index);
                } catch (Throwable th) {
                    // Catching Throwable also turns Errors into a result, so in a non-zero mode
                    // the caller always gets a value back.
                    typefaceResult = new TypefaceResult(-3);
                }
                return typefaceResult;
        }
    }
}
