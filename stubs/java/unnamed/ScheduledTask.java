package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for appcompat's CascadingMenuPopup hover runnable: closes the menu shown after the
 * hovered one, then opens the hovered item's submenu.
 */
public class ScheduledTask implements Runnable {
    public final Entry next;
    public final MenuItem item;
    public final Object menu;

    public ScheduledTask(Object owner, Entry next, MenuItem item, Object menu, int kind) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (this.next != null) {
            ((Menu) this.next.key).close();
        }
        if (this.item.isEnabled() && this.item.hasSubMenu() && this.menu instanceof MenuBuilder) {
            ((MenuBuilder) this.menu).performItemAction(this.item, 4);
        }
    }
}
