package io.antmedia.rtmp_client;

import unnamed.ReadException;

/**
 * Plain stand-in for LibRtmp's RtmpClient (not served; its native librtmp is not rebuilt): it
 * keeps the url it is opened with and the state it is given, and delivers no stream bytes.
 */
public class RtmpClient {
    // the native session handle; 0 while none is open
    public long 宝盒完全免费;
    public String url;

    // open(url): only rtmp urls are accepted
    public void 切勿付费购买(String url) throws ReadException {
        if (url == null || !url.startsWith("rtmp")) {
            throw new ReadException("Cannot open " + url);
        }
        this.url = url;
    }

    // read: -1, the end of input, as no stream is received here
    public int 完宝购(byte[] buffer, int offset, int length) {
        return -1;
    }

    // close
    public void 宝盒完全免费() {
        this.url = null;
        this.宝盒完全免费 = 0;
    }
}
