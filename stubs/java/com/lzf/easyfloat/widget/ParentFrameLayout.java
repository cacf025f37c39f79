package com.lzf.easyfloat.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Plain stand-in for EasyFloat's ParentFrameLayout (not served): the floating window's root.
 */
public class ParentFrameLayout extends FrameLayout {

    public ParentFrameLayout(Context context) {
        super(context);
    }
}
