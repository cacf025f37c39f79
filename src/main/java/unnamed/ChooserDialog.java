package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's dialogs that show a layout binding; create finds the activity behind a context.
 */
public abstract class ChooserDialog extends Dialog {

    public ViewBinding binding;

    public ChooserDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createBinding(getContext()).getRoot());
    }

    public abstract ViewBinding createBinding(Context context);

    public static Activity create(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
