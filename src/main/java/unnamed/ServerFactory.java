package unnamed;

import fi.iki.elonen.NanoHTTPD;

/**
 * Merged kind class; kind 13 is the local web server's socket factory: NanoHTTPD's plain one.
 */
public class ServerFactory extends NanoHTTPD.DefaultServerSocketFactory {

    /**
     * kind only tags the instance; sockets come from the inherited factory.
     */
    public final int kind;

    public ServerFactory(int kind) {
        this.kind = kind;
    }
}
