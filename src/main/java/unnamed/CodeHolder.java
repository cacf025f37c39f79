package unnamed;

import android.widget.TextView;

/**
 * Holds the view that shows a code.
 */
public class CodeHolder {
    public final TextView text;

    public CodeHolder(TextView text) {
        this.text = text;
    }
}
