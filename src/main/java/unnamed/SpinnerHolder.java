/*
 * Keeps the Spinner found by id under a root view.
 */
package unnamed;

import android.view.View;
import android.widget.Spinner;

/**
 * A row whose view holds a spinner.
 */
public class SpinnerHolder {
    public final Views view;

    public SpinnerHolder(View root, int spinnerId) {
        // The cast fails when the id's view isn't a Spinner.
        this.view = new Views((Spinner) root.findViewById(spinnerId));
    }

    public static class Views {
        public final Spinner spinner;

        public Views(Spinner spinner) {
            this.spinner = spinner;
        }
    }
}
