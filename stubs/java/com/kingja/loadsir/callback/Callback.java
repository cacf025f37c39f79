// Stand-in for LoadSir's Callback (not served): a state page given by its layout.
package com.kingja.loadsir.callback;

public abstract class Callback {
    protected abstract int onCreateView();
}
