package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Base of the app's dialogs: the subclass inflates its layout in createBinding.
 */
public abstract class ChooserDialog extends Dialog {
    public DriveDialogBinding binding;

    public ChooserDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding(getContext());
        setContentView(binding.getRoot());
    }

    public abstract DriveDialogBinding createBinding(Context context);
}
