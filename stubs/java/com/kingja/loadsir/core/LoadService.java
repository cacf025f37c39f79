// Stand-in for LoadSir's LoadService (not served): shows the content view or a state page in its place.
package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

public class LoadService {
    private final View target;
    private View statePage;

    public LoadService(View target) {
        this.target = target;
    }

    public void showSuccess() {
        removeState();
        target.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> callback) {
        removeState();
        try {
            java.lang.reflect.Method create = Callback.class.getDeclaredMethod("onCreateView");
            create.setAccessible(true);
            int layout = (Integer) create.invoke(callback.getDeclaredConstructor().newInstance());
            ViewGroup parent = (ViewGroup) target.getParent();
            statePage = LayoutInflater.from(target.getContext()).inflate(layout, parent, false);
            // The page is added to the target's parent and the target is hidden, whereas LoadSir
            // swaps pages inside its own wrapping layout.
            parent.addView(statePage);
            target.setVisibility(View.GONE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void removeState() {
        if (statePage != null) {
            ((ViewGroup) target.getParent()).removeView(statePage);
            statePage = null;
        }
    }
}
