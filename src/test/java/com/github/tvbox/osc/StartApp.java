package com.github.tvbox.osc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.tvbox.osc.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.Socket;

import unnamed.LocalServer;
import unnamed.MultiTypeHolder;

/**
 * The README's start command: App runs its startup tasks, the launcher opens, and what it shows is
 * printed, then the local web server's address (MultiTypeHolder.getLocalUrl) when it answers. With
 * -Dstart.seconds=N the app stays up N seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup creates, starts and resumes the activity, so its views exist before printing.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        System.out.println("Home screen:");
        print(home.getWindow().getDecorView());
        // Tasks the app does not wait for (WebTask among them) run on "startup-" threads
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Waits at most 10 s per thread so a stuck task cannot hang the run. A thread still
            // running after that is left as is.
            if (thread.getName().startsWith("startup-")) thread.join(10000);
        }
        String url = MultiTypeHolder.getInstance().getLocalUrl(true);
        // Only checks that something listens on the port. The socket closes at once and nothing is
        // sent.
        try (Socket socket = new Socket("127.0.0.1", LocalServer.port)) {
            System.out.println("Local server: " + url);
        } catch (IOException e) {
            System.out.println("Local server: none at " + url);
        }
        // The default of 0 puts end in the past, so the loop is skipped. With -Dstart.seconds=30
        // it runs about 300 rounds.
        long end = System.currentTimeMillis() + Long.getLong("start.seconds", 0) * 1000;
        while (System.currentTimeMillis() < end) {
            // The main looper's pending tasks run only when idled here, so posted work needs this
            // to happen.
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }

    private static void print(View view) {
        // isShown skips hidden views and views under hidden parents. Views print depth first.
        if (view instanceof TextView && view.isShown()) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
