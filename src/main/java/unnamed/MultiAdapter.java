/*
 * Collects many small strategy implementations in one class, and the final mode field picks among
 * variants in a few of them. The methods cover a reading-and-retry helper for media loading,
 * subtitle decoder selection by MIME type, bitmap and byte-buffer helpers for an image library,
 * view scale animations, and dock-to-edge animation for a floating window. Byte conversions,
 * display labels and saved settings depend on mode, which each constructor fixes once. Most other
 * overrides ignore their arguments, return a constant, or do nothing. The static helpers share no
 * state with instances.
 */
package unnamed;

import com.bumptech.glide.util.ByteBufferUtil;
import kotlin.Triple;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Encoder;
import androidx.media3.exoplayer.upstream.Loader;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.common.util.Util;
import android.animation.ValueAnimator;
import android.app.Service;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;

import androidx.media3.common.Format;

import com.github.ralmelia.utils.Cache;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MultiAdapter implements AnimationHost, LineSource, Selectable, CacheProvider, Payload, ErrorHandler, CodecFactory, SubtitleFactory, BitmapProvider, Encoder, SettingsStore, MimeMatcher, ResultHandler, PassThroughSource, OptionFormatter {

    /**
     * Read by getOutputClass, wrapBytes, toDisplayText and saveSetting to pick a branch. It is
     * final, so an instance's behaviour never changes after construction.
     */
    public final int mode;

    /**
     * The flag is ignored, and every instance built this way gets the same fixed mode.
     */
    public MultiAdapter(boolean z) {
        this.mode = 26;
    }

    /**
     * The service is not stored; only the fixed mode is set.
     */
    public MultiAdapter(Service service) {
        this.mode = 19;
    }

    public MultiAdapter(int i) {
        this.mode = i;
    }

    /**
     * Mode 8 reports ByteBuffer and every other mode reports InputStream, matching the object
     * types that wrapBytes builds for the same mode.
     */
    public Class getOutputClass() {
        switch (this.mode) {
            case 8:
                return ByteBuffer.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public long passThrough(long j) {
        return j;
    }

    @Override
    public Object parseLine(Uri uri, InputSource byteStream) throws NonRetryableException {
        try {
            return Util.parseXsDateTime(new BufferedReader(new InputStreamReader(byteStream)).readLine());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void animatePulse(int index, View view) {
        // Grows the view to 105% over 300 ms with a bounce. animateReset undoes it by animating
        // back to 100% with the same timing.
        view.animate().scaleX(1.05f).scaleY(1.05f).setDuration(300L).setInterpolator(new BounceInterpolator()).start();
    }

    @Override
    public void animateReset(int index, View container) {
        container.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300L).setInterpolator(new BounceInterpolator()).start();
    }

    @Override
    public void clearAnimation(int index, View container) {
    }

    @Override
    public void notifyListener(EventListener eventListener) {
        eventListener.fire();
    }

    /**
     * Only an HttpStatusException gets a decision; any other exception yields null. For the listed
     * status codes, level 1 is tried first with a 300000 ms value, then level 2 with 60000 ms. If
     * the policy refuses both levels, or the code is not listed (for example 401), the result is
     * null.
     */
    public static RetryDecision resolveHttpRetry(RetryPolicy policy, FloatCallbacks callbacks) {
        IOException iOException = (IOException) callbacks.exception;
        HttpStatusException httpExc = iOException instanceof HttpStatusException ? (HttpStatusException) iOException : null;
        if (httpExc == null) {
            return null;
        }
        switch (httpExc.responseCode) {
            case 403:
            case 404:
            case 410:
            case 416:
            case 500:
            case 503:
                if (policy.shouldRetry(1)) {
                    return new RetryDecision(1, 300000L);
                }
                if (policy.shouldRetry(2)) {
                    return new RetryDecision(2, 60000L);
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onSelected(int i) {
    }

    /**
     * For "data:image/png;base64,<payload>", the header before the first comma must end in
     * ";base64", and only the text after that comma is decoded. A header with another encoding, or
     * no comma at all, is rejected before any decoding happens.
     */
    public static ByteArrayInputStream decodeBase64ImageUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        // A malformed payload makes Base64.decode throw
        // IllegalArgumentException.
        return new ByteArrayInputStream(Base64.decode(dataUrl.substring(commaIndex + 1), Base64.DEFAULT));
    }

    /**
     * The listed exception kinds, and position-out-of-range failures, get a sentinel value instead
     * of a delay. Otherwise the delay grows by 1000 ms per attempt and is capped at 5000 ms.
     * Attempt 1 gives 0, attempt 3 gives 2000, and attempt 7 would give 6000 but returns 5000.
     */
    public static long computeRetryDelay(FloatCallbacks callbacks) {
        IOException iOException = (IOException) callbacks.exception;
        if ((iOException instanceof NonRetryableException) || (iOException instanceof FileNotFoundException) || (iOException instanceof UnrecoverableException) || (iOException instanceof Loader.UnexpectedLoaderException) || DataSourceException.isCausedByPositionOutOfRange(iOException)) {
            return -9223372036854775807L;
        }
        return Math.min((callbacks.attempt - 1) * 1000, 5000);
    }

    /**
     * Returns the status bar height only when the view's on-screen y equals the window's layout y.
     * It returns 0 when the positions differ or when the platform dimension resource is not found.
     */
    public static int getStatusBarOffset(View view, WindowManager.LayoutParams params) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        if (loc[1] != params.y) {
            return 0;
        }
        Context context = view.getContext().getApplicationContext();
        Resources resources = context.getResources();
        int resid = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resid <= 0) {
            return 0;
        }
        return resources.getDimensionPixelSize(resid);
    }

    /**
     * Builds an animator that slides a floating window along one axis between its current layout
     * position and a point just past a screen edge. The update listener writes each value back
     * into params through windowManager.
     */
    public static ValueAnimator createSnapAnimator(View view, WindowManager.LayoutParams params, WindowManager windowManager, DockMode mode, boolean z) {
        int bottomDock;
        int rightDock;
        boolean isHorizontal;
        // screenBounds receives the display size, and the four free distances below are measured
        // against it.
        Rect screenBounds = new Rect();
        windowManager.getDefaultDisplay().getRectSize(screenBounds);
        int visX = params.x;
        int visY = params.y;
        int visRight = view.getRight() + visX;
        int visBottom = view.getBottom() + visY;
        int leftSpace = visX;
        int rightSpace = screenBounds.right - visRight;
        int topSpace = visY;
        int bottomSpace = screenBounds.bottom - visBottom;
        int minHorizontal = Math.min(leftSpace, rightSpace);
        int minVertical = Math.min(topSpace, bottomSpace);
        // Each case sets rightDock to the off-screen target, bottomDock to the current coordinate
        // on that axis, and isHorizontal to the axis. Targets past the left or top edge subtract
        // the view's right or bottom, so the whole view is hidden.
        switch (mode) {
            case LEFT:
            case RESULT_LEFT:
                rightDock = -view.getRight();
                bottomDock = visX;
                isHorizontal = true;
                break;
            case RIGHT:
            case RESULT_RIGHT:
                rightDock = screenBounds.right;
                bottomDock = visX;
                isHorizontal = true;
                break;
            case TOP:
            case RESULT_TOP:
                rightDock = -view.getBottom();
                bottomDock = visY;
                isHorizontal = false;
                break;
            case BOTTOM:
            case RESULT_BOTTOM:
                // The status bar height is added so that a bottom target still clears the screen
                // when the window's on-screen y equals its layout y.
                rightDock = screenBounds.bottom + getStatusBarOffset(view, params);
                bottomDock = visY;
                isHorizontal = false;
                break;
            case DEFAULT:
            case AUTO_HORIZONTAL:
            case RESULT_HORIZONTAL:
                isHorizontal = true;
                bottomDock = visX;
                // Picks the edge nearer the view on this axis. On a 1080-wide screen, a view at
                // x=100 whose right is 200 has leftSpace 100 and rightSpace 780, so it slides to
                // -200. Equal space goes to the right edge.
                if (leftSpace >= rightSpace) {
                    rightDock = screenBounds.right;
                    break;
                } else {
                    rightDock = -view.getRight();
                    break;
                }
            case AUTO_VERTICAL:
            case RESULT_VERTICAL:
                isHorizontal = false;
                if (topSpace >= bottomSpace) {
                    rightDock = screenBounds.bottom + getStatusBarOffset(view, params);
                    bottomDock = visY;
                    break;
                } else {
                    rightDock = -view.getBottom();
                    bottomDock = visY;
                    break;
                }
            default:
                // With no fixed mode, the axis is chosen by the smaller minimum gap. A tie goes to
                // the horizontal axis, and the nearer edge on that axis is then picked as above.
                if (minHorizontal <= minVertical) {
                    isHorizontal = true;
                    bottomDock = visX;
                    if (leftSpace >= rightSpace) {
                        rightDock = screenBounds.right;
                        break;
                    } else {
                        rightDock = -view.getRight();
                        break;
                    }
                } else {
                    isHorizontal = false;
                    if (topSpace >= bottomSpace) {
                        rightDock = screenBounds.bottom + getStatusBarOffset(view, params);
                        bottomDock = visY;
                        break;
                    } else {
                        rightDock = -view.getBottom();
                        bottomDock = visY;
                        break;
                    }
                }
        }
        Triple pos = new Triple(rightDock, bottomDock, isHorizontal);
        // When z is false the animation runs from the off-screen point to the current position;
        // when z is true it runs from the current position to off-screen.
        ValueAnimator anim = ValueAnimator.ofInt(((Number) (z ? pos.getSecond() : pos.getFirst())).intValue(), ((Number) (z ? pos.getFirst() : pos.getSecond())).intValue());
        anim.addUpdateListener(new SnapUpdateListener(pos, params, windowManager, view, anim, 1));
        return anim;
    }

    /**
     * Each element is turned into a Bundle by the mapper, and the list is stored under "c" next to
     * the long under "d". The bytes are taken before the parcel is recycled, since a recycled
     * parcel must not be read.
     */
    public static byte[] marshallBundles(List list, long j) {
        ArrayList arrayList = new ArrayList(list.size());
        BundleMapper bundleMapper = new BundleMapper(5);
        for (Object obj : list) {
            Object result = bundleMapper.apply(obj);
            arrayList.add((Bundle) result);
        }
        Bundle obs = new Bundle();
        obs.putParcelableArrayList("c", arrayList);
        obs.putLong("d", j);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(obs);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Override
    public void onEvent(EventListener eventListener) {
    }

    @Override
    public File getCacheDir(Key callback2) {
        // Always returns null, so no cache directory is ever supplied.
        return null;
    }

    @Override
    public String toDisplayText(Object obj) {
        switch (this.mode) {
            case 4:
                return ((Boolean) obj).booleanValue() ? "开启" : "关闭";
            case 5:
                return ((Boolean) obj).booleanValue() ? "开启" : "关闭";
            default:
                return ((Boolean) obj).booleanValue() ? "随机" : "默认";
        }
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap newBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public SubtitleDecoder createDecoder(Format format) {
        String str = format.sampleMimeType;
        if (str != null) {
            List list = format.initializationData;
            switch (str) {
                case "text/x-ssa":
                    return new SsaDecoder(list);
                case "text/vtt":
                    return new FloatBuilder(24);
                case "application/x-mp4-vtt":
                    return new TaggedHolder(16);
                case "application/x-subrip":
                    return new SubripDecoder();
                case "application/x-quicktime-tx3g":
                    return new Tx3gDecoder(list);
                case "application/pgs": {
                    // The PGS decoder is assembled field by field, each with a fresh buffer and
                    // cue builder, rather than through a constructor.
                    SubtitleTrack subtitleTrack = new SubtitleTrack();
                    subtitleTrack.buffer = new ParsableByteArray();
                    subtitleTrack.scratchBuffer = new ParsableByteArray();
                    subtitleTrack.cueBuilder = new CueBuilder();
                    return subtitleTrack;
                }
                case "application/dvbsubs":
                    return new DvbSubtitleDecoder(list);
                case "application/ttml+xml":
                    return new TtmlDecoder();
                default:
                    break;
            }
        }
        throw new IllegalArgumentException(StringConcat.concat("Unsupported MIME type: ", str));
    }

    @Override
    public int getTrackType(Format format) {
        String str = format.sampleMimeType;
        if (str != null) {
            switch (str) {
                case "text/x-ssa":
                case "application/x-subrip":
                case "application/ttml+xml":
                    return 1;
                case "text/vtt":
                    return 1;
                case "application/x-mp4-vtt":
                    return 2;
                case "application/x-quicktime-tx3g":
                case "application/pgs":
                    return 2;
                case "application/dvbsubs":
                    return 2;
            }
        }
        throw new IllegalArgumentException(StringConcat.concat("Unsupported MIME type: ", str));
    }

    @Override
    public void release() {
    }

    @Override
    public SubtitleCodec createEncoder(TrackType trackTypeMap, CodecParams params) {
        return new SubtitleCodec(trackTypeMap, params);
    }

    @Override
    public SubtitleCodec createDefaultEncoder() {
        return new SubtitleCodec(TrackType.UNKNOWN, null);
    }

    @Override
    public void onReady(Key callback2, TimedText timedText) {
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        try {
            ByteBufferUtil.toFile((ByteBuffer) obj, file);
            return true;
        } catch (IOException e) {
            // Failure is reported through the false return regardless of
            // logging.
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
                return false;
            }
            return false;
        }
    }

    public int resolveSampleSize(int sizeZ) {
        // Only an input of 7 maps to 6; every other value, including negatives, maps to 3.
        return sizeZ == 7 ? 6 : 3;
    }

    /**
     * Wraps the array without copying in both branches, so later changes to bArr show through the
     * returned object.
     */
    public Object wrapBytes(byte[] bArr) {
        switch (this.mode) {
            case 8:
                return ByteBuffer.wrap(bArr);
            default:
                return new ByteArrayInputStream(bArr);
        }
    }

    @Override
    public void saveSetting(int i, Object obj) {
        switch (this.mode) {
            case 4:
                Cache.put("auto_change_source_tips", (Boolean) obj);
                break;
            default:
                Cache.put("auto_change_source_accurate", (Boolean) obj);
                break;
        }
    }

    @Override
    public boolean isSubtitleMime(Format format) {
        String str = format.sampleMimeType;
        // Objects.equals keeps a null MIME type from throwing; it simply returns false.
        return Objects.equals(str, "text/x-ssa") || Objects.equals(str, "text/vtt") || Objects.equals(str, "application/x-mp4-vtt") || Objects.equals(str, "application/x-subrip") || Objects.equals(str, "application/x-quicktime-tx3g") || Objects.equals(str, "application/pgs") || Objects.equals(str, "application/dvbsubs") || Objects.equals(str, "application/ttml+xml");
    }

    @Override
    public void saveDanmuColor(Object obj) {
        Cache.put("danmu_color", (Boolean) obj);
        ParseController.getInstance().submit(new OptionCode(43, Boolean.TRUE));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
