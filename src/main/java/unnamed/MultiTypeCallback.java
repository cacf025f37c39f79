/*
 * Gathers many small callbacks into one class: each instance holds a kind code and one target
 * object, and whichever interface method is called casts the target to the type that method
 * expects and forwards work to it. Methods that serve several uses switch on kind to pick a
 * branch, with the default branch taking every code not listed. Constructors only set kind and
 * target, two of them fixing the kind to 5 or 6 whatever else is passed. A caller must pair a kind
 * with a target of the matching type, since a mismatch surfaces as a ClassCastException at call
 * time.
 */
package unnamed;

import androidx.media3.extractor.text.CuesWithTiming;
import com.google.common.collect.ImmutableList;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.common.TrackGroup;
import android.animation.Animator;
import android.app.Activity;
import android.content.ClipData;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.Metadata;
import androidx.media3.decoder.VideoDecoderOutputBuffer;
import androidx.media3.decoder.av1.Gav1Decoder;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.search.SearchBar;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.AsyncDns;
import okhttp3.Dns;

public final class MultiTypeCallback implements Dns, Consumer, Function, Invoker, NodeVisitor, TrackSelector, Dispatcher, ChunkFactory, ChannelSelectListener, CanvasCompat.CanvasOperation, Matcher, ValueSink, AnimatableView.Listener, Callback {
    /**
     * Selects the branch in switching methods; read only by consume, invoke and run.
     */
    public final int kind;
    /**
     * The single object every callback acts on; its runtime type must match what the invoked
     * method casts it to.
     */
    public final Object target;

    @Override // okhttp3.Dns
    public final List lookup(String hostname) throws UnknownHostException {
        // The target must be an AsyncDns array, merged into one Dns for each lookup.
        return AsyncDns.Companion.toDns((AsyncDns[]) this.target).lookup(hostname);
    }

    @Override
    public final void accept(Object obj) {
        CuesWithTiming dataBuffer = (CuesWithTiming) obj;
        SampleQueue sampleQueue = (SampleQueue) this.target;
        // Calling getClass fails with NullPointerException when the queue is null, before any
        // state changes.
        sampleQueue.getClass();
        long startTimeUs = dataBuffer.startTimeUs;
        sampleQueue.owner.getClass();
        byte[] marshallBundles = MultiAdapter.marshallBundles(dataBuffer.cues, dataBuffer.durationUs);
        TimedSample timedSample = new TimedSample(startTimeUs, marshallBundles);
        // Every sample is recorded in the list, whether or not it is enqueued below.
        sampleQueue.samples.add(timedSample);
        // The long constant marks an unset limit, so everything is enqueued; otherwise only
        // samples starting at or after the limit are, e.g. limit 5,000,000 and start 4,000,000 is
        // stored but not enqueued.
        if (sampleQueue.limit == -9223372036854775807L || dataBuffer.startTimeUs >= sampleQueue.limit) {
            sampleQueue.enqueue(timedSample);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Returns the input unchanged; the target is only checked for null.
        ChunkHolder chunkHolder = (ChunkHolder) obj;
        ((ChunkProcessor) this.target).getClass();
        return chunkHolder;
    }

    @Override
    public final void consume(OutputBufferBase outputBuffer) {
        switch (this.kind) {
            case 2:
                Buffer buffer = (PooledBuffer) outputBuffer;
                Batch batch = (Batch) this.target;
                batch.getClass();
                // Clearing before returning the buffer to the batch keeps stale data out of its
                // next use.
                buffer.clear();
                batch.items.add(buffer);
                return;
            default:
                ((Gav1Decoder) this.target).releaseOutputBuffer((VideoDecoderOutputBuffer) outputBuffer);
                return;
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 3 to 6 act on a ChunkWriter record; 10 onward act on a Renderer.
        switch (this.kind) {
            case 3:
                ((ChunkWriter) ((ChunkRecord) obj)).info = (ChunkInfo) this.target;
                return;
            case 4:
                ChunkWriter chunkWriter = (ChunkWriter) ((ChunkRecord) obj);
                int i = chunkWriter.count;
                Counter counter = (Counter) this.target;
                // Adds the counter's values, e.g. count 100 with bytes 20 becomes 120; frames
                // accumulate into total the same way.
                chunkWriter.count = i + counter.bytes;
                chunkWriter.total += counter.frames;
                return;
            case 5:
                ChunkWriter chunkWriter2 = (ChunkWriter) ((ChunkRecord) obj);
                chunkWriter2.getClass();
                chunkWriter2.data = ((ChunkList) this.target).items;
                return;
            case 6:
                ((ChunkRecord) obj).getClass();
                return;
            case 10:
                ((Renderer) obj).render((Payload) this.target);
                return;
            case 11:
                ((Renderer) obj).applyState((RendererState) this.target);
                return;
            case 12:
                ((Renderer) obj).applyConfig((RendererConfig) this.target);
                return;
            case 13:
                ((Renderer) obj).render(((FrameHolder) this.target).frame.payload);
                return;
            case 14:
                ((Renderer) obj).setMetadata((Metadata) this.target);
                return;
            default:
                ((Renderer) obj).setTracks((List) this.target);
                return;
        }
    }

    public final boolean commitContent(TaggedHolder taggedHolder, int flags, Bundle bundle) {
        ClipHolder clipHolder;
        int sdkInt = Build.VERSION.SDK_INT;
        // Bit 1 of flags asks for a read permission on the content, only honoured from API 25.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentInfoCompat) taggedHolder.target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // A refused permission ends the commit before any content is offered to the view.
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContentInfoCompat) taggedHolder.target).unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied rather than changed when the content info is
                // added.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoCompat inputContent = (InputContentInfoCompat) taggedHolder.target;
        ClipData clipData = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.getContentUri()));
        // API 31 and later use MultiHandler; older levels fill a BasicClipHolder with the same
        // clip and argument 2.
        if (sdkInt >= 31) {
            clipHolder = new MultiHandler(clipData, 2);
        } else {
            BasicClipHolder legacyHolder = new BasicClipHolder();
            legacyHolder.target = clipData;
            legacyHolder.argument = 2;
            clipHolder = legacyHolder;
        }
        clipHolder.setUri(inputContent.getLinkUri());
        clipHolder.setExtras(bundle);
        // performReceiveContent returns the part of the content left unconsumed, so null means the
        // view took it all and the commit succeeded.
        return ViewCompat.performReceiveContent((View) this.target, clipHolder.buildInfo()) == null;
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public final void run(Canvas canvas) {
        // Kind 22 draws a MaskableFrameLayout; any other kind draws a NavigationView.
        switch (this.kind) {
            case 22:
                ((MaskableFrameLayout) this.target).draw(canvas);
                return;
            default:
                ((NavigationView) this.target).draw(canvas);
                return;
        }
    }

    @Override
    public final void head(HtmlNode textWriter, int i) {
    }

    @Override // com.google.android.material.animation.AnimatableView.Listener
    public final void onAnimationEnd() {
        ((Animator) this.target).start();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        ((SearchBar) this.target).setFocusableInTouchMode(z);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // The command's view and arguments are ignored; it always reports the outcome of a click
        // action on the drag handle.
        return ((BottomSheetDragHandleView) this.target).performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK, null);
    }

    @Override
    public final ImmutableList buildChunk(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        ImmutableList.Builder builder = ImmutableList.builder();
        // Builds one TrackEvent per track in the group, so formatSupport needs at least trackGroup.length
        // entries.
        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
            int trackSupport = formatSupport[trackIndex];
            // Every event in the list shares this same parameters object.
            SelectorParameters target = (SelectorParameters) this.target;
            builder.add(new TrackEvent(rendererIndex, trackGroup, trackIndex, target, trackSupport));
        }
        return builder.build();
    }

    @Override
    public final int match(Object obj) {
        boolean mimeMatches;
        Track track = (Track) obj;
        track.getClass();
        androidx.media3.common.Format mediaItem = (androidx.media3.common.Format) this.target;
        // A track qualifies when its MIME type equals the format's sample MIME type or its
        // alternative codec MIME type.
        if (track.mimeType.equals(mediaItem.sampleMimeType) || track.mimeType.equals(MediaCodecUtil.getAlternativeCodecMimeType(mediaItem))) {
            mimeMatches = true;
        } else {
            mimeMatches = false;
        }
        // Both the MIME test and the track's own check must pass to return 1; otherwise 0.
        if (!mimeMatches || !track.matches(mediaItem, false)) {
            return 0;
        }
        return 1;
    }

    @Override
    public final void tail(HtmlNode textWriter, int i) {
        // Output is written only when leaving a node, appended to the target StringBuilder.
        HtmlUtils.appendHtml(textWriter, (StringBuilder) this.target);
    }

    @Override
    public final void showToast(String str) {
        Activity liveActivity = (LivePlayActivity) this.target;
        liveActivity.getClass();
        // Posting through runOnUiThread lets this be called from any thread.
        liveActivity.runOnUiThread(new TaskRunnable(16, liveActivity, str));
    }

    @Override
    public final long scaleTime(long timeUs) {
        TrackTimescale info = (TrackTimescale) this.target;
        // For example, timeUs = 2,000,000 with timescale 90,000 gives 180,000. That is then clamped to
        // 0..sampleCount-1, so with sampleCount 100 the result is 99.
        return Util.constrainValue((timeUs * info.timescale) / 1000000, 0L, info.sampleCount - 1);
    }

    /**
     * Only the list is kept; kind 5 makes invoke copy its items into a ChunkWriter.
     */
    public MultiTypeCallback(EventContext eventContext, LoadInfo loadInfo, ChunkList list, IOException iOException, boolean z) {
        this.kind = 5;
        this.target = list;
    }

    public MultiTypeCallback(EventContext eventContext, Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 6 makes invoke only null-check the record.
     */
    public MultiTypeCallback(EventContext eventContext, Object obj, long j) {
        this.kind = 6;
        this.target = obj;
    }

    public MultiTypeCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
