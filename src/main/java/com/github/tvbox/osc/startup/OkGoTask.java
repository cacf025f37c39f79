/*
 * Configures networking at startup after DatabaseTask. It sets the DoH URL and proxy on OkHttp,
 * then fills the shared HttpClientHolder.instance with the app context, the OkHttp client and a
 * User-Agent header added to its common headers.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.ralmelia.net.OkHttp;
import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.base.App;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import unnamed.HeaderMap;
import unnamed.HttpClientHolder;
import unnamed.OkHttpConfig;
import unnamed.Preconditions;
import unnamed.SettingsStore;
import unnamed.StartupTask;
import unnamed.UserAgent;

public class OkGoTask extends StartupTask {

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        OkHttp.setDoh(SettingsStore.getDohUrl());
        // The proxy comes from the cached "setting_proxy" value, or an empty string when none is
        // stored.
        OkHttp.setProxy(Cache.get("setting_proxy", ""));
        HeaderMap httpHeaders = new HeaderMap();
        httpHeaders.put("User-Agent", UserAgent.userAgent);
        OkHttpConfig httpConfig = HttpClientHolder.instance;
        httpConfig.context = App.instance;
        OkHttpClient client = OkHttp.client();
        // If no client comes back, this throws with "okHttpClient == null" before the client field
        // is assigned.
        Preconditions.checkNotNull(client, "okHttpClient == null");
        httpConfig.okHttpClient = client;
        // Creating the map on demand keeps the put below from hitting null; existing common
        // headers stay and gain User-Agent.
        if (httpConfig.commonHeaders == null) {
            httpConfig.commonHeaders = new HeaderMap();
        }
        httpConfig.commonHeaders.put(httpHeaders);
        return null;
    }

    @Override
    public boolean callCreateOnMainThread() {
        return false;
    }

    @Nullable
    @Override
    public List<String> dependenciesByName() {
        List<String> dependencyList = new ArrayList<>();
        dependencyList.add(DatabaseTask.class.getName());
        return dependencyList;
    }

    @Override
    public boolean waitOnMainThread() {
        return false;
    }

}
