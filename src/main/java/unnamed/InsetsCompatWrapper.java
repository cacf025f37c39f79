package unnamed;

import android.view.WindowInsets;

import androidx.annotation.NonNull;

/**
 * Builds insets through a platform WindowInsets.Builder. Each source callback forwards that
 * source's insets to the same builder.
 */
public class InsetsCompatWrapper extends InsetsCompatBase {
    public final WindowInsets.Builder builder;

    public InsetsCompatWrapper() {
        this.builder = InsetsUtils.newBuilder();
    }

    @Override // unnamed.InsetsCompatBase
    public void onSourceAdded(@NonNull LifecycleSource source) {
        InsetsUtils.addInsets(this.builder, source.getInsets());
    }

    @Override // unnamed.InsetsCompatBase
    public void onSourceRemoved(@NonNull LifecycleSource source) {
        InsetsUtils.removeInsets(this.builder, source.getInsets());
    }

    @NonNull
    @Override // unnamed.InsetsCompatBase
    public WindowInsetsHolder build() {
        // prepare() runs before the builder is read. The current sources are then attached to the
        // result.
        prepare();
        WindowInsetsHolder create = WindowInsetsHolder.create(null, this.builder.build());
        LifecycleSource[] lifecycleSourceArr = this.sources;
        create.holder.setSources(lifecycleSourceArr);
        return create;
    }

    @Override // unnamed.InsetsCompatBase
    public void onSourceApplied(@NonNull LifecycleSource source) {
        InsetsUtils.applyInsets(this.builder, source.getInsets());
    }

    @Override // unnamed.InsetsCompatBase
    public void onSourceFlagged(@NonNull LifecycleSource source) {
        InsetsUtils.setInsetsFlag(this.builder, source.getInsets());
    }

    @Override // unnamed.InsetsCompatBase
    public void onSourceSet(@NonNull LifecycleSource source) {
        InsetsUtils.setInsets(this.builder, source.getInsets());
    }

    public InsetsCompatWrapper(@NonNull WindowInsetsHolder windowInsetsHolder) {
        super(windowInsetsHolder);
        WindowInsets insets = windowInsetsHolder.getInsets();
        // Seeds the builder from the holder's insets when it has any, otherwise starts from an
        // empty builder like the no-arg constructor.
        this.builder = insets != null ? InsetsUtils.fromInsets(insets) : InsetsUtils.newBuilder();
    }
}
