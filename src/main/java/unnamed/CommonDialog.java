package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * Settings host with the home-site row: the row's label shows the chosen site.
 */
public class CommonDialog {
    public final Context context;
    public final TextView siteText;

    public CommonDialog(Context context, TextView siteText) {
        this.context = context;
        this.siteText = siteText;
    }

    /**
     * Resolves through the held context, so the string follows that context's locale.
     */
    public String getString(int resId) {
        return context.getString(resId);
    }
}
