package com.kingja.loadsir.core;

/**
 * Plain stand-in for LoadSir's LoadService (not served): remembers which state page is shown.
 */
public class LoadService {

    public Class<?> currentCallback;

    public void showSuccess() {
        this.currentCallback = null;
    }

    public void showCallback(Class<?> callback) {
        this.currentCallback = callback;
    }
}
