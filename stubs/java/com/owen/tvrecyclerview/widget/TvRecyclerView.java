package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ViewRecycler;

/**
 * Plain stand-in for owen's TvRecyclerView (not served): a RecyclerView that tells its border
 * listener when the D-pad would leave the list (no item of the list lies that way).
 */
public class TvRecyclerView extends RecyclerView {

    private ViewRecycler borderListener;

    public TvRecyclerView(Context context) {
        super(context);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInBorderKeyEventListener(ViewRecycler listener) {
        this.borderListener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (borderListener != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            int direction = 0;
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP: direction = View.FOCUS_UP; break;
                case KeyEvent.KEYCODE_DPAD_DOWN: direction = View.FOCUS_DOWN; break;
                case KeyEvent.KEYCODE_DPAD_LEFT: direction = View.FOCUS_LEFT; break;
                case KeyEvent.KEYCODE_DPAD_RIGHT: direction = View.FOCUS_RIGHT; break;
            }
            View focused = findFocus();
            if (direction != 0 && focused != null && FocusFinder.getInstance().findNextFocus(this, focused, direction) == null) {
                if (borderListener.onDpadUp(direction)) return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
