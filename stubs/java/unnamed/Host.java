package unnamed;

import android.view.Menu;
import android.view.Window;

/**
 * Stand-in for appcompat's ToolbarActionBar as its menu-invalidator runnable (BackupTask kind 11)
 * reads it: the wrapped window callback and the toolbar's menu.
 */
public class Host {
    public Window.Callback callback;
    public Menu menu;

    public Menu getMenu() {
        return this.menu;
    }
}
