package unnamed;

import com.kingja.loadsir.callback.Callback;

import com.github.tvbox.osc.R;

/**
 * LoadSir state of an empty list.
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        // The layout LoadSir shows when the list has no items.
        return R.layout.loadsir_empty;
    }
}
