/*
 * Builds a WindowInsetsCompat by passing each inset kind given through the base-class hooks to a
 * platform WindowInsets.Builder, one setter per hook. It then wraps the platform insets that the
 * builder produces. The builder is the only state, so a later call to the same hook replaces the
 * earlier value.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class InsetsCompatWrapper extends InsetsCompatBase {
    public final WindowInsets.Builder builder;

    public InsetsCompatWrapper() {
        this.builder = new WindowInsets.Builder();
    }

    @Override // unnamed.InsetsCompatBase
    public void onSourceAdded(@NonNull Insets source) {
        this.builder.setSystemWindowInsets(source.toPlatformInsets());
    }

    /**
     * Insets passed here become system gesture insets, not system window insets.
     */
    @Override // unnamed.InsetsCompatBase
    public void onSourceRemoved(@NonNull Insets source) {
        this.builder.setSystemGestureInsets(source.toPlatformInsets());
    }

    @NonNull
    @Override // unnamed.InsetsCompatBase
    public WindowInsetsCompat build() {
        // prepare() runs before the builder is read.
        prepare();
        WindowInsetsCompat create = WindowInsetsCompat.toWindowInsetsCompat(this.builder.build());
        return create;
    }

    @Override // unnamed.InsetsCompatBase
    public void onSourceApplied(@NonNull Insets source) {
        this.builder.setMandatorySystemGestureInsets(source.toPlatformInsets());
    }

    @Override // unnamed.InsetsCompatBase
    public void onSourceFlagged(@NonNull Insets source) {
        this.builder.setTappableElementInsets(source.toPlatformInsets());
    }

    @Override // unnamed.InsetsCompatBase
    public void onSourceSet(@NonNull Insets source) {
        this.builder.setStableInsets(source.toPlatformInsets());
    }

    /**
     * The builder starts from the given insets' platform form, or empty when toWindowInsets()
     * returns null, so a later build keeps any kinds that no hook overrides.
     */
    public InsetsCompatWrapper(@NonNull WindowInsetsCompat windowInsetsHolder) {
        super(windowInsetsHolder);
        WindowInsets insets = windowInsetsHolder.toWindowInsets();
        this.builder = insets != null ? new WindowInsets.Builder(insets) : new WindowInsets.Builder();
    }
}
