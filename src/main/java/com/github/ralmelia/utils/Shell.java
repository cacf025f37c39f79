/*
 * Runs a command string as a separate process, blocks until it exits, and logs any nonzero exit
 * code at debug level.
 */
package com.github.ralmelia.utils;

import android.util.Log;

import unnamed.Logger;

public class Shell {

    private static final String TAG = Shell.class.getSimpleName();

    public static void exec(String command) {
        try {
            Process process = Runtime.getRuntime().exec(command);
            int exitValue = process.waitFor();
            if (exitValue != 0) Logger.forTag(TAG).log(Log.DEBUG, "Shell command '%s' failed with exit code '%s'", command, exitValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
