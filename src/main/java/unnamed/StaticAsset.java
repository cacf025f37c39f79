package unnamed;

import android.content.Context;

import fi.iki.elonen.NanoHTTPD;

/**
 * A path of the local web server that answers with a raw resource.
 */
public class StaticAsset {

    public final Context context;
    public final String path;
    public final String mime;
    public final int resId;

    public StaticAsset(Context context, String path, String mime, int resId) {
        this.context = context;
        this.path = path;
        this.mime = mime;
        this.resId = resId;
    }

    public NanoHTTPD.Response respond() {
        // A fresh stream is opened for each request. Chunked encoding means the resource's length
        // need not be known.
        return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, this.mime, this.context.getResources().openRawResource(this.resId));
    }
}
