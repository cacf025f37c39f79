/*
 * Holds a flat set of public, mutable view attributes with no behaviour; the two Boolean fields
 * can also be null, an unset state the primitive flags lack.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ViewState {
    public Object key;
    public int height;
    public Object value;
    public Object label;
    public int paddingStart;
    public int index;
    public Object extra;
    public float alpha;
    public Boolean enabled;
    public boolean selected;
    public int gravity;
    public Boolean visible;
    public View anchorView;
    public Object tag;
    public ArrayList children;
    public int width;
    public ArrayList items;
    public boolean focusable;
    public Object data;
}
