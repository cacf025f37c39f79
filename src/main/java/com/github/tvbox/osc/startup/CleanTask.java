/*
 * Deletes the directories returned by Path.ijk(), Path.exo(), Path.thunder() and Path.jpa() as a
 * startup task, returning false from both callCreateOnMainThread and waitOnMainThread.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.ralmelia.utils.Io;
import com.github.ralmelia.utils.Path;

import java.io.File;

import unnamed.StartupTask;

public class CleanTask extends StartupTask {

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        File ijkDir = Path.ijk();
        File thunderDir = Path.thunder();
        File exoDir = Path.exo();
        File jpaDir = Path.jpa();
        // Each directory has its own try block, so a failure on one is printed and the rest are
        // still tried; a directory that does not exist is skipped by the exists() check.
        try {
            if (ijkDir.exists()) Io.delete(ijkDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (exoDir.exists()) Io.delete(exoDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (thunderDir.exists()) Io.delete(thunderDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (jpaDir.exists()) Io.delete(jpaDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean callCreateOnMainThread() {
        return false;
    }

    @Override
    public boolean waitOnMainThread() {
        return false;
    }

}
