/*
 * Maps fixed names to subfolders of the application context's cache directory; each call builds a
 * new File and creates nothing on disk, so a caller makes the folder before use (Io.write creates
 * missing parents).
 */
package com.github.ralmelia.utils;

import com.github.ralmelia.Init;

import java.io.File;

/**
 * The app's cache folders, under its cache directory.
 */
public class Path {

    private static File cache(String name) {
        return new File(Init.context().getCacheDir(), name);
    }

    public static File ijk() {
        return cache("ijk");
    }

    public static File exo() {
        return cache("exo");
    }

    public static File thunder() {
        return cache("thunder");
    }

    public static File jpa() {
        return cache("jpa");
    }

    public static File zimu() {
        return cache("zimu");
    }
}
