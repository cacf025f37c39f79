/*
 * Turns horizontal drags on this image into width changes. The listener receives one signed pixel
 * delta for each move event, measured from the previous event, not from where the drag started.
 */
package com.github.tvbox.osc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import unnamed.SizeAdjuster;

/**
 * The floating window's resize handle: a horizontal drag reports each step's width change.
 */
public class ScaleImage extends ImageView {
    private SizeAdjuster listener;
    private float lastX;

    public ScaleImage(Context context) {
        super(context);
    }

    public ScaleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScaledListener(SizeAdjuster listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Returning true on ACTION_DOWN claims the gesture; without it this view would receive
            // no ACTION_MOVE events.
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the delta correct even while the view moves as its
                // window is resized.
                lastX = event.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    // If the finger goes down at x=100 and moves to 130, the listener gets +30. A
                    // following move to 120 gives -10.
                    listener.adjustSize(event.getRawX() - lastX);
                }
                // lastX is updated even when no listener is set, so a listener attached mid-drag
                // gets no jump.
                lastX = event.getRawX();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
