package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * AndroidX's ViewModel under the name the code uses (served: androidx.lifecycle.ViewModel).
 */
public abstract class SearchBase extends ViewModel {
}
