/*
 * Applies the app's locale at startup after DatabaseTask has run, and returns true from
 * waitOnMainThread.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.tvbox.osc.base.App;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLocale;
import unnamed.Iterators;
import unnamed.StartupTask;

public class LocalTask extends StartupTask {

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        // A locale flag of 0 selects "zh"; any other value, such as 1, passes an empty language
        // string.
        AppLocale.setLocale(App.instance, Iterators.getLocaleFlag() == 0 ? "zh" : "");
        return null;
    }

    @Override
    public boolean callCreateOnMainThread() {
        return false;
    }

    @Nullable
    @Override
    public List<String> dependenciesByName() {
        // DatabaseTask, named by its class name, is the only dependency.
        List<String> dependencyList = new ArrayList<>();
        dependencyList.add(DatabaseTask.class.getName());
        return dependencyList;
    }

    @Override
    public boolean waitOnMainThread() {
        return true;
    }

}
