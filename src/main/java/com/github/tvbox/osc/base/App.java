package com.github.tvbox.osc.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.tvbox.osc.startup.CleanTask;
import com.github.tvbox.osc.startup.CrashTask;
import com.github.tvbox.osc.startup.DatabaseTask;
import com.github.tvbox.osc.startup.LocalTask;
import com.github.tvbox.osc.startup.OkGoTask;
import com.github.tvbox.osc.startup.WebTask;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import unnamed.SocketServer;
import unnamed.StartupManager;

public class App extends Application {

    public static App instance;
    public static Context context;
    public SocketServer socketServer;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    // play-address parses run one at a time off the main thread
    private static final ExecutorService parseExecutor = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        CustomActivityOnCrash.install(this);
        new StartupManager(this, Arrays.asList(new DatabaseTask(), new CleanTask(), new CrashTask(), new LocalTask(), new OkGoTask(), new WebTask())).start().await();
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postParse(Runnable runnable) {
        parseExecutor.execute(runnable);
    }
}
