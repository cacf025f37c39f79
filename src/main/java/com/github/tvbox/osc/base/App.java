/*
 * The Application entry point. onCreate publishes the instance for static access, installs the
 * crash screen, then starts the startup tasks and waits on them. As a ServerListener it receives
 * pushed addresses and opens each in DetailActivity. post queues work on the main thread, and
 * postParse queues it on one background thread.
 */
package com.github.tvbox.osc.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.github.tvbox.osc.startup.CleanTask;
import com.github.tvbox.osc.startup.CrashTask;
import com.github.tvbox.osc.startup.DatabaseTask;
import com.github.tvbox.osc.startup.LocalTask;
import com.github.tvbox.osc.startup.OkGoTask;
import com.github.tvbox.osc.startup.WebTask;
import com.github.tvbox.osc.ui.activity.DetailActivity;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import unnamed.PushRunnable;
import unnamed.ServerListener;
import unnamed.SocketServer;
import unnamed.StartupManager;

public class App extends Application implements ServerListener {

    public static App instance;
    public static Context context;
    public SocketServer socketServer;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    // play-address parses run one at a time off the main thread
    private static final ExecutorService parseExecutor = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so Init.context(), and through it Cache and Path, work inside the startup
        // tasks.
        instance = this;
        context = this;
        CustomActivityOnCrash.install(this);
        // start().await() is called on the tasks before onCreate returns.
        new StartupManager(this, Arrays.asList(new DatabaseTask(), new CleanTask(), new CrashTask(), new LocalTask(), new OkGoTask(), new WebTask())).start().await();
    }

    /**
     * A message to the socket server (or the local page's /action) is an address pushed from
     * another device: its detail opens through the push_agent site.
     */
    @Override
    public void onMessage(String message) {
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the Application
        // context rather than from an activity.
        startActivity(new Intent(this, DetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("sourceKey", "push_agent").putExtra("id", PushRunnable.decode(message)));
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postParse(Runnable runnable) {
        // The single-thread executor runs parses one at a time in submission order, so a new parse
        // waits behind an older one.
        parseExecutor.execute(runnable);
    }
}
