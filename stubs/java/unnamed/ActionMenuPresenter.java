package unnamed;

import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Stand-in for appcompat's ActionMenuPresenter (package-private in appcompat 1.3) as its popup
 * presenter callback (ObjectWrapper) reads it: the presenter's own menu callback.
 */
public class ActionMenuPresenter {
    public MenuPresenter.Callback callback;

    public MenuPresenter.Callback getCallback() {
        return this.callback;
    }
}
