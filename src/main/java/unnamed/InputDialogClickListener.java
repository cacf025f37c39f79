/*
 * Handles clicks on an input dialog's buttons, choosing what to do from the action code fixed at
 * construction. Action 0 clears both text fields. Action 1 saves the typed address and title as a
 * new live source, then closes the dialog. Any other code checks storage permissions and requests
 * them if they are missing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.bean.ApiBean;

public final class InputDialogClickListener implements View.OnClickListener {
    // selects which of the dialog's buttons this listener serves
    public final int action;
    public final InputDialog inputDialog;

    public InputDialogClickListener(InputDialog inputDialog, int action) {
        this.action = action;
        this.inputDialog = inputDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                final InputDialog inputDialog = this.inputDialog;
                inputDialog.urlText.setText("");
                inputDialog.titleText.setText("");
                return;
            case 1:
                InputDialog inputDialog2 = this.inputDialog;
                String trim = inputDialog2.urlText.getText().toString().trim();
                String trim2 = inputDialog2.titleText.getText().toString().trim();
                // An empty address saves nothing but still closes the dialog. A blank title falls
                // back to the address, so an address " a " with no title is stored as "a" for both
                // url and name.
                if (!trim.isEmpty()) {
                    ApiBean apiBean = new ApiBean();
                    apiBean.setUrl(trim);
                    if (TextUtils.isEmpty(trim2)) {
                        trim2 = trim;
                    }
                    apiBean.setName(trim2);
                    // Besides being added to the source list, the address is cached under
                    // "live_url".
                    Cache.put("live_url", apiBean.getUrl());
                    LiveApiStore.add(apiBean);
                }
                inputDialog2.dismiss();
                return;
            default:
                Dialog dialog = this.inputDialog;
                String[] strArr = BooleanUtils.STORAGE_PERMISSIONS;
                Context context = dialog.getContext();
                // If storage permissions are already held, only a toast is shown. Otherwise a
                // request starts, and its result goes to a PlayerEventListener built with code 4.
                if (PermissionHelper.hasPermissions(context, strArr)) {
                    ToastHelper.show("已获得存储权限");
                    return;
                }
                PermissionHelper permissionHelper = new PermissionHelper(dialog.getContext());
                permissionHelper.permissions(strArr);
                permissionHelper.request(new PlayerEventListener(this, 4));
                return;
        }
    }
}
