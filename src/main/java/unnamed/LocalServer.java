/*
 * Serves the app's local HTTP pages. For each request, a static asset whose path matches the URI
 * exactly is answered first. Otherwise the first handler giving a non-null response answers, and
 * anything left gets a plain 404. The started flag follows start and stop, and getUrl builds the
 * address other devices can open.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;

import fi.iki.elonen.NanoHTTPD;

/**
 * The app's local web server: answers a path from its static assets, else from its handlers, else
 * 404. The port that finally works stays in the static port.
 */
public class LocalServer extends NanoHTTPD {

    /**
     * getUrl reads this static port, not the port passed to the constructor, so both must agree
     * for the printed address to reach the server.
     */
    public static int port = 9990;
    public boolean started;
    public ArrayList<StaticAsset> assets;
    public ArrayList<WebRouteHandler> handlers;
    public Context context;
    public ServerSocketFactory serverFactory;

    public LocalServer(int port) {
        super(port);
    }

    @Override
    public ServerSocketFactory getServerSocketFactory() {
        // Without a custom factory, the server socket comes from NanoHTTPD's own default factory.
        return this.serverFactory != null ? this.serverFactory : super.getServerSocketFactory();
    }

    @Override
    public void start(int timeout, boolean daemon) throws IOException {
        super.start(timeout, daemon);
        // Set only when super.start returns; if it throws, started keeps its old value.
        this.started = true;
    }

    @Override
    public void stop() {
        super.stop();
        this.started = false;
    }

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri();
        // Both lists must be set before the first request, and their order decides which asset or
        // handler wins a path.
        for (StaticAsset asset : this.assets) {
            if (asset.path.equals(path)) return asset.respond();
        }
        for (WebRouteHandler handler : this.handlers) {
            Response response = handler.handle(session);
            if (response != null) return response;
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
    }

    /**
     * The device's first IPv4 address other than loopback; 127.0.0.1 when it has none.
     */
    public String getAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Loopback and IPv6 addresses are skipped, so the first LAN IPv4 address found
                    // is the one returned.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (SocketException ignored) {
        }
        return "127.0.0.1";
    }

    public String getUrl() {
        return "http://" + getAddress() + ":" + port + "/";
    }
}
