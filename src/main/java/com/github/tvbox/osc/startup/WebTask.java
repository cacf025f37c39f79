/*
 * Starts two local servers at startup and keeps them in the shared MultiTypeHolder singleton: an
 * HTTP server in first, serving bundled web assets through a route handler, and a socket server in
 * second. Each starts on its class's static port and steps up one port per failed start. The HTTP
 * server's port goes to IjkMediaPlayer and Init, and the app listens on the socket server.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.ralmelia.Init;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import fi.iki.elonen.NanoHTTPD;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import unnamed.CoolWallLauncher;
import unnamed.LocalServer;
import unnamed.MultiTypeHolder;
import unnamed.ServerFactory;
import unnamed.SettingsStore;
import unnamed.SocketServer;
import unnamed.StartupTask;
import unnamed.StaticAsset;
import unnamed.WebRouteHandler;

public class WebTask extends StartupTask {

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        // Set before the loop, which reads the context back from MultiTypeHolder.appContext.
        MultiTypeHolder.appContext = App.instance;
        MultiTypeHolder holder = MultiTypeHolder.getInstance();
        // Skipped when a server is already in first, so a rerun does not start a second server.
        if (holder.first == null) {
            // Try successive ports until the server starts
            while (true) {
                Context appContext = MultiTypeHolder.appContext;
                // Each pass builds a new server on the current static LocalServer.port, which the
                // catch below raises after a failure.
                LocalServer server = new LocalServer(LocalServer.port);
                boolean dotEnabled = false;
                server.started = false;
                ArrayList assets = new ArrayList<>();
                server.assets = assets;
                ArrayList handlers = server.handlers = new ArrayList<>();
                server.context = appContext;
                // Bundled resources served by path; "/" and "/index.html" both map to R.raw.index.
                assets.add(new StaticAsset(appContext, "/", "text/html", R.raw.index));
                assets.add(new StaticAsset(appContext, "/index.html", "text/html", R.raw.index));
                assets.add(new StaticAsset(appContext, "/style.css", "text/css", R.raw.style));
                assets.add(new StaticAsset(appContext, "/ui.css", "text/css", R.raw.ui));
                assets.add(new StaticAsset(appContext, "/jquery.js", "application/x-javascript", R.raw.jquery));
                assets.add(new StaticAsset(appContext, "/script.js", "application/x-javascript", R.raw.script));
                assets.add(new StaticAsset(appContext, "/favicon.ico", "image/x-icon", R.drawable.app_icon));
                WebRouteHandler handler = new WebRouteHandler();
                handler.server = server;
                handlers.add(handler);
                // Stored before start so the catch can stop this server through holder.first.
                holder.first = server;
                server.serverFactory = new ServerFactory(13);
                try {
                    server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
                    // dotEnabled is true only for a dot mode above 0; either way IjkMediaPlayer
                    // gets the port the server started on.
                    if (SettingsStore.getDotMode() > 0) dotEnabled = true;
                    IjkMediaPlayer.setDotPort(dotEnabled, LocalServer.port);
                    Init.setServer(((LocalServer) holder.first).getAddress(), LocalServer.port);
                    break;
                } catch (IOException e) {
                    // A failure on port N stops that server and makes the next pass try N+1; once
                    // the port reaches 9999 the loop ends with the stopped server left in
                    // holder.first.
                    LocalServer.port++;
                    ((LocalServer) holder.first).stop();
                    if (LocalServer.port >= 9999) break;
                }
            }
        }
        MultiTypeHolder webHolder = MultiTypeHolder.getInstance();
        if (webHolder.second == null) {
            // Try successive ports until the socket server starts
            while (true) {
                // Same scheme for the socket server: built on the static SocketServer.port and
                // stored in second before start.
                SocketServer socketServer = new SocketServer(SocketServer.port);
                webHolder.second = socketServer;
                try {
                    socketServer.start(60000, true);
                    break;
                } catch (IOException e) {
                    // A failure moves to the next port; reaching 9999 ends the loop with the last,
                    // stopped socket server in second.
                    SocketServer.port++;
                    ((SocketServer) webHolder.second).stop();
                    if (SocketServer.port >= 9999) break;
                }
            }
        }
        CoolWallLauncher.openCoolWall();
        // Read back from the holder, so this is either the server started here or one already in
        // second.
        App.instance.socketServer = (SocketServer) MultiTypeHolder.getInstance().second;
        // The app hears the socket server's messages: addresses pushed from another device.
        App.instance.socketServer.listeners.add(App.instance);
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
