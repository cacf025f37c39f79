package unnamed;

import android.app.Dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A dialog and its list, refreshed once storage may be read.
 */
public class AdapterDialog {
    public final BaseQuickAdapter adapter;
    public final Dialog dialog;

    /**
     * Both are kept together so one callback can reach the list and the dialog showing it.
     */
    public AdapterDialog(BaseQuickAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }
}
