/*
 * Checks the app's startup under Robolectric. The startup tasks ran in order, CleanTask removes
 * the player cache folders, and a crash opens CrashActivity. LocalTask switches the locale and
 * OkGoTask configures the shared HTTP client. Two smaller checks cover Result's JSON parsing and
 * Shell's failure log. Before each test, the @Before method joins the background "startup-"
 * threads, so assertions see the finished work of App's start. Several tests run a task a second
 * time after changing Cache settings and compare its effect with the defaults.
 */
package com.github.tvbox.osc.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import com.github.ralmelia.net.OkHttp;
import com.github.ralmelia.utils.Cache;
import com.github.ralmelia.utils.Path;
import com.github.ralmelia.utils.Shell;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.Result;
import com.github.tvbox.osc.ui.activity.CrashActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.InetSocketAddress;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import okhttp3.OkHttpClient;
import okhttp3.dnsoverhttps.DnsOverHttps;
import unnamed.AppDatabase;
import unnamed.HttpClientHolder;
import unnamed.SettingsStore;
import unnamed.UserAgent;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /** The tasks that App does not wait for run on threads named "startup-…": let them finish. */
    @Before
    public void joinStartupThreads() throws InterruptedException {
        // join with no timeout waits until each such thread ends.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("startup-")) thread.join();
        }
    }

    @Test
    public void appRunsItsTasksInOrderThenHomeOpens() {
        List<String> dispatched = new ArrayList<>();
        // The task name is the first word of each StartupTrack log message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StartupTrack")) dispatched.add(item.msg.split(" ")[0]);
        // Only DatabaseTask's position is checked; the other four need only appear somewhere in
        // the log.
        assertEquals("DatabaseTask", dispatched.get(0));
        assertTrue(dispatched.containsAll(List.of("CleanTask", "CrashTask", "LocalTask", "OkGoTask")));
        assertTrue(AppDatabase.getDatabase().isOpen());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(App.instance.getString(R.string.app_name), home.get().title.getText().toString());
        // a home left open would still hear later tests' events
        home.pause().stop().destroy();
    }

    @Test
    public void cleanTaskDeletesTheCacheFolders() {
        File[] dirs = {Path.ijk(), Path.exo(), Path.thunder(), Path.jpa()};
        // mkdirs returns true only when it created something, so the folders must not already hold
        // "sub".
        for (File dir : dirs) assertTrue(new File(dir, "sub").mkdirs());
        new CleanTask().create(App.instance);
        // The folders themselves are gone, not just emptied.
        for (File dir : dirs) assertFalse(dir.exists());
    }

    @Test
    public void crashOpensTheCrashScreenWithTheError() {
        assertEquals(0, CustomActivityOnCrash.getConfig().getBackgroundMode());
        assertSame(CrashActivity.class, CustomActivityOnCrash.getConfig().getErrorActivityClass());
        // each test's App is a new process to the app, but the JVM keeps the handler of the first one
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Installed again after the reset, so the handler called below belongs to this test's App.
        CustomActivityOnCrash.install(App.instance);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // the crash handler ends the process after starting the crash screen: keep the test's JVM
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Left empty so that every other permission, including removing this manager again, is
            // allowed.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            // The handler is called directly on the test thread instead of throwing from another
            // thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        // The crash handler must already have started the crash screen before its exit was
        // blocked.
        Intent intent = Shadows.shadowOf(App.instance).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), intent.getComponent().getClassName());
        CrashActivity crash = Robolectric.buildActivity(CrashActivity.class, intent).setup().get();
        // The crash screen shows the exception's class and message.
        assertTrue(((TextView) crash.findViewById(R.id.error)).getText().toString().contains("IllegalStateException: boom"));
        home.pause().stop().destroy();
    }

    @Test
    public void localTaskAppliesTheLocaleFlag() {
        // Before LocalTask runs again, the locale is Chinese; setting language 1 switches it to
        // English.
        assertEquals("zh", App.instance.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Cache.put("language", 1);
        new LocalTask().create(App.instance);
        assertEquals("en", App.instance.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void okGoTaskSetsClientHeadersDohAndProxy() {
        OkHttpClient client = HttpClientHolder.instance.okHttpClient;
        assertSame(OkHttp.client(), client);
        assertSame(App.instance, HttpClientHolder.instance.context);
        assertEquals(UserAgent.userAgent, HttpClientHolder.instance.commonHeaders.headers.get("User-Agent"));
        // With no proxy or DoH settings, the client has neither.
        assertNull(client.proxy());
        assertFalse(client.dns() instanceof DnsOverHttps);

        Cache.put("setting_proxy", "http://127.0.0.1:8888");
        // Picks the second DoH entry; the DoT mode is then expected to be 1.
        Cache.put("setting_doh", SettingsStore.getDohs().get(1).toString());
        new OkGoTask().create(App.instance);
        client = HttpClientHolder.instance.okHttpClient;
        // The proxy port comes from the stored proxy address.
        assertEquals(8888, ((InetSocketAddress) client.proxy().address()).getPort());
        assertTrue(client.dns() instanceof DnsOverHttps);
        assertEquals(1, SettingsStore.getDotMode());
    }

    @Test
    public void resultParsesJsonAndFailsSoftly() {
        Result result = Result.fromJson("{\"isSuccess\":true,\"sourceKey\":\"a\",\"movie\":{\"pagecount\":3,\"videoList\":[{\"id\":\"1\",\"name\":\"n\"}]}}");
        assertTrue(result.isSuccess);
        assertEquals(3, result.movie.pagecount);
        assertEquals("n", result.movie.videoList.get(0).name);
        // A missing isSuccess stays null, while text that is not JSON still yields a Result with
        // isSuccess false and no sourceKey.
        assertNull(Result.fromJson("{}").isSuccess);
        Result broken = Result.fromJson("{oops");
        assertFalse(broken.isSuccess);
        assertNull(broken.sourceKey);
        assertNotNull(Result.pushPlay("u").pushUrl);
    }

    @Test
    public void shellLogsOnlyAFailingExitCode() {
        // A command that exits with 0 writes nothing under the Shell tag.
        Shell.exec("true");
        assertTrue(ShadowLog.getLogsForTag("Shell").isEmpty());
        Shell.exec("false");
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Shell").get(0);
        assertEquals(Log.DEBUG, item.type);
        // A failing command logs one DEBUG line that names the command and its exit code.
        assertEquals("Shell command 'false' failed with exit code '1'", item.msg);
    }
}
