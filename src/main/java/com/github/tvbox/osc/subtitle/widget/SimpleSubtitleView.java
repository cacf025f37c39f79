/*
 * A TextView that is its own SubtitleController's host. The controller is made with this view, and
 * each caption it shows replaces the view's text.
 */
package com.github.tvbox.osc.subtitle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.SubtitleController;
import unnamed.SubtitleHost;

/**
 * The text view under the video that shows the subtitle engine's captions.
 */
public class SimpleSubtitleView extends TextView implements SubtitleHost {
    /**
     * Initialised after super() in either constructor, so the controller exists once any
     * constructor returns.
     */
    public final SubtitleController controller = new SubtitleController(this);

    public SimpleSubtitleView(Context context) {
        super(context);
    }

    public SimpleSubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showCaption(String text) {
        setText(text);
    }
}
