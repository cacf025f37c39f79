package unnamed;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final ClickTarget listener;
    public final int type;

    public ClickHandler(ClickTarget listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Only type 0 calls onFirstClick. Any other value, not just 1, calls onSecondClick.
        switch (type) {
            case 0:
                listener.onFirstClick();
                break;
            default:
                listener.onSecondClick();
                break;
        }
    }
}
