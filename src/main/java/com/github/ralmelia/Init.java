/*
 * Gives shared code the application context, which is the App instance set in App.onCreate, and
 * keeps the local web server's address and port.
 */
package com.github.ralmelia;

import android.content.Context;

import com.github.tvbox.osc.base.App;

public class Init {

    private static String serverAddress;
    private static int serverPort;

    public static Context context() {
        return App.instance;
    }

    /**
     * Records where the local web server listens.
     */
    public static void setServer(String address, int port) {
        serverAddress = address;
        serverPort = port;
    }
}
