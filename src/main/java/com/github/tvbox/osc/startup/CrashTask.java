package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.tvbox.osc.ui.activity.CrashActivity;

import unnamed.CrashConfig;
import unnamed.ErrorFormatter;
import unnamed.StartupTask;

public class CrashTask extends StartupTask {

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        // Copy the current crash configuration, then override the background mode and error screen
        CrashConfig currentConfig = ErrorFormatter.config;
        CrashConfig config = new CrashConfig();
        config.backgroundMode = currentConfig.backgroundMode;
        config.enabled = currentConfig.enabled;
        config.showErrorDetails = currentConfig.showErrorDetails;
        config.showRestartButton = currentConfig.showRestartButton;
        config.logErrorOnRestart = currentConfig.logErrorOnRestart;
        config.trackActivities = currentConfig.trackActivities;
        config.minTimeBetweenCrashesMs = currentConfig.minTimeBetweenCrashesMs;
        config.errorDrawable = currentConfig.errorDrawable;
        config.errorActivityClass = currentConfig.errorActivityClass;
        // dataCollector and eventListener are not carried over; the new config always has them
        // null.
        config.dataCollector = null;
        config.restartActivityClass = currentConfig.restartActivityClass;
        config.eventListener = null;
        // These override the values copied just above, so backgroundMode is always 0 and the error
        // screen is always CrashActivity.
        config.backgroundMode = 0;
        config.errorActivityClass = CrashActivity.class;
        // The finished config is published in one assignment instead of editing the current object
        // in place.
        ErrorFormatter.config = config;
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
