/*
 * A startup task that opens the app's database for writing on a background thread, while the main
 * thread waits for it to finish.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AppDatabase;
import unnamed.StartupTask;

/**
 * Opens the app's database; the other startup tasks run after it.
 */
public class DatabaseTask extends StartupTask {

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        // Opening for writing now creates or migrates the database up front instead of on the
        // first query.
        AppDatabase.getDatabase().getOpenHelper().getWritableDatabase();
        // The task has no value; only the opening matters.
        return null;
    }

    @Override
    public boolean callCreateOnMainThread() {
        return false;
    }

    @Override
    public boolean waitOnMainThread() {
        return true;
    }

}
