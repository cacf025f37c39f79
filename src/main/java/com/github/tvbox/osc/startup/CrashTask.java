/*
 * Reconfigures the CustomActivityOnCrash library at startup. It builds a fresh CaocConfig from the
 * values of the one currently installed, clears the custom crash data collector and event
 * listener, switches to silent background mode with CrashActivity as the error screen, and
 * installs the result with setConfig. Both thread flags return false.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.tvbox.osc.ui.activity.CrashActivity;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import unnamed.StartupTask;

public class CrashTask extends StartupTask {

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        // Copy the current crash configuration, then override the background mode and error screen
        CaocConfig currentConfig = CustomActivityOnCrash.getConfig();
        CaocConfig config = new CaocConfig();
        config.setBackgroundMode(currentConfig.getBackgroundMode());
        config.setEnabled(currentConfig.isEnabled());
        config.setShowErrorDetails(currentConfig.isShowErrorDetails());
        config.setShowRestartButton(currentConfig.isShowRestartButton());
        config.setLogErrorOnRestart(currentConfig.isLogErrorOnRestart());
        config.setTrackActivities(currentConfig.isTrackActivities());
        config.setMinTimeBetweenCrashesMs(currentConfig.getMinTimeBetweenCrashesMs());
        config.setErrorDrawable(currentConfig.getErrorDrawable());
        config.setErrorActivityClass(currentConfig.getErrorActivityClass());
        // The crash data collector and event listener are not carried over from the current
        // config; both are set to null.
        config.setCustomCrashDataCollector(null);
        config.setRestartActivityClass(currentConfig.getRestartActivityClass());
        config.setEventListener(null);
        // These two setters run last, so they replace the background mode and error activity
        // copied above.
        config.setBackgroundMode(CaocConfig.BACKGROUND_MODE_SILENT);
        config.setErrorActivityClass(CrashActivity.class);
        CustomActivityOnCrash.setConfig(config);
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
