package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.core.LoadService;

import java.util.List;
import java.util.Stack;

/**
 * A paged grid of videos: page is the next page to fetch (from 1), totalPages the count the
 * source gave (0 when unknown); reload starts the list again from page.
 */
public class ListHolder extends DetailPlayHost {
    /**
     * Starts at 1; reload does not reset it, so the list starts again from this page.
     */
    public int page = 1;
    public int totalPages;
    public boolean loaded;
    public final Stack<View> stack = new Stack<>();
    public LoadService loadService;
    public BaseQuickAdapter adapter;
    public List list;

    public void reload() {
        // Clearing loaded lets the next fetch run again.
        loaded = false;
        stack.clear();
    }
}
