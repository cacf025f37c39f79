package com.lzf.easyfloat.data;

import android.view.View;

import unnamed.FloatShowPattern;
import unnamed.ViewBinder;

/**
 * Plain stand-in for EasyFloat's FloatConfig (not served): the settings of one floating window.
 */
public class FloatConfig {

    private String floatTag;
    private FloatShowPattern showPattern;
    private View layoutView;
    private ViewBinder invokeView;
    private Object callbacks;

    public String getFloatTag() {
        return floatTag;
    }

    public void setFloatTag(String floatTag) {
        this.floatTag = floatTag;
    }

    public void setShowPattern(FloatShowPattern showPattern) {
        this.showPattern = showPattern;
    }

    public View getLayoutView() {
        return layoutView;
    }

    public ViewBinder getInvokeView() {
        return invokeView;
    }

    public void setLayoutView(View layoutView) {
        this.layoutView = layoutView;
    }

    public void setInvokeView(ViewBinder invokeView) {
        this.invokeView = invokeView;
    }

    public void setCallbacks(Object callbacks) {
        this.callbacks = callbacks;
    }
}
