package io.antmedia.rtmp_client;

import unnamed.ReadException;

/**
 * Plain stand-in for LibRtmp's RtmpClient (not served; its native librtmp is not rebuilt): it
 * keeps the url it is opened with and the state it is given, and delivers no stream bytes.
 */
public class RtmpClient {
    // the native session handle; 0 while none is open
    public long rtmpPointer;
    public String url;

    // only rtmp urls are accepted
    public void open(String url) throws ReadException {
        if (url == null || !url.startsWith("rtmp")) {
            throw new ReadException("Cannot open " + url);
        }
        this.url = url;
    }

    // -1, the end of input, as no stream is received here
    public int read(byte[] buffer, int offset, int length) {
        return -1;
    }

    public void close() {
        this.url = null;
        this.rtmpPointer = 0;
    }
}
