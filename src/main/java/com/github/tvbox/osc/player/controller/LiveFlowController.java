package com.github.tvbox.osc.player.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.github.tvbox.osc.R;

import unnamed.TaggedHolder;

/**
 * The live screen's floating controller: its panel (hideView) slides in on 1002 and out on 1003
 * (TaggedHolder), with the overlay; once shown, the panel hides itself after five seconds.
 */
public class LiveFlowController extends BaseController {
    public final TaggedHolder callbacks = new TaggedHolder(this, 0);
    {
        // Replaces the base handler so that 1002 and 1003 reach the callbacks; it runs after
        // callbacks is set because initializers run in source order.
        handler = new Handler(Looper.getMainLooper(), msg -> {
            callbacks.handleMessage(msg);
            return true;
        });
    }
    public final Runnable showRunnable = () -> {
        // Any pending hide is cancelled first, so every show restarts the five-second timer.
        handler.removeMessages(1003);
        handler.sendEmptyMessageDelayed(1003, 5000);
    };
    public View hideView;
    public View overlay;

    public LiveFlowController(Context context) {
        super(context);
        // The layout from getLayoutId is in place once super returns, so its views can be looked
        // up here.
        this.hideView = findViewById(R.id.live_flow_panel);
        this.overlay = findViewById(R.id.live_flow_overlay);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.player_live_flow_control;
    }

    public void showPanel() {
        // Goes through the handler, so the panel is shown on the main thread whichever thread
        // calls this.
        handler.sendEmptyMessage(1002);
    }
}
