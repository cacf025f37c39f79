package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;


/**
 * Base of the app's dialogs that show a layout binding: the subclass inflates it in createBinding;
 * create finds the activity behind a context.
 */
public abstract class ChooserDialog extends Dialog {

    public DriveDialogBinding binding;

    public ChooserDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView. A subclass can use binding once super.onCreate returns.
        binding = createBinding(getContext());
        setContentView(binding.getRoot());
    }

    public abstract DriveDialogBinding createBinding(Context context);

    public static Activity create(Context context) {
        // Unwraps until an Activity. A null context returns null. A context that is neither kind
        // fails the cast with ClassCastException.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /**
     * The file chooser's posted step (DispatchRunnable case 3): shows the dialog.
     */
    public static void showDialog(ChooserDialog dialog) {
        dialog.show();
    }
}
