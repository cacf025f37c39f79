/*
 * Streams bytes from an RTMP URL into media3 playback through an RtmpClient. open creates and
 * opens a client, read copies from it while counting transferred bytes, and close ends the
 * transfer and releases the client. Transfer listeners are told of initializing, start, each read
 * and end in that order.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.MediaLibraryInfo;
import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSpec;

import io.antmedia.rtmp_client.RtmpClient;

public final class RtmpDataSource extends BaseDataSource {
    public static final int TYPE = 0;
    public RtmpClient rtmpClient;
    public Uri uri;

    static {
        MediaLibraryInfo.registerModule("media3.datasource.rtmp");
    }

    public RtmpDataSource() {
        // True marks the source as a network source for transfer listeners.
        super(true);
    }

    @Override
    public final void close() {
        // Clearing uri here means a second close sends no second transferEnded.
        if (this.uri != null) {
            this.uri = null;
            transferEnded();
        }
        RtmpClient rtmpClient = this.rtmpClient;
        if (rtmpClient != null) {
            rtmpClient.close();
            this.rtmpClient = null;
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final long open(DataSpec dataSpec) throws ReadException {
        transferInitializing(dataSpec);
        RtmpClient rtmpClient = new RtmpClient();
        rtmpClient.rtmpPointer = 0;
        this.rtmpClient = rtmpClient;
        rtmpClient.open(dataSpec.uri.toString());
        // uri is set only after the client has opened, so close reports transferEnded only for a
        // transfer that started.
        this.uri = dataSpec.uri;
        transferStarted(dataSpec);
        // The length is reported as unknown, so the player keeps reading until read returns -1.
        return -1L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws ReadException {
        RtmpClient rtmpClient = this.rtmpClient;
        int bytesRead = rtmpClient.read(buffer, offset, length);
        // End of stream is passed on without counting any bytes.
        if (bytesRead == -1) {
            return -1;
        }
        bytesTransferred(bytesRead);
        return bytesRead;
    }
}
