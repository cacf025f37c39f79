package unnamed;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl (package-private there): the insets builder the
 * platform builders extend. Insets given by type are not kept here, so prepare has none to apply.
 */
public abstract class InsetsCompatBase {
    public InsetsCompatBase() {
    }

    public InsetsCompatBase(@NonNull WindowInsetsCompat insets) {
    }

    public void prepare() {
    }

    public abstract void onSourceAdded(@NonNull Insets source);

    public abstract void onSourceRemoved(@NonNull Insets source);

    public abstract void onSourceApplied(@NonNull Insets source);

    public abstract void onSourceFlagged(@NonNull Insets source);

    public abstract void onSourceSet(@NonNull Insets source);

    @NonNull
    public abstract WindowInsetsCompat build();
}
