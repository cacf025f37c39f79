/*
 * Wraps one target object with an integer kind and serves many unrelated callback and adapter
 * roles, each method casting the target to the type its role needs: a ContentInfo builder, a
 * provider client, an input stream, an HTTP retry call, a drawer, activities, a text builder or a
 * task scheduler. The constructor chosen fixes which methods are usable, because a method whose
 * cast does not match the stored target throws ClassCastException. Where one role covers several
 * hosts, a switch on kind picks the host type and its messages. Both fields are final, so a
 * handler's role never changes after construction.
 */
package unnamed;

import org.jsoup.internal.StringUtil;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.common.Format;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.Result;
import com.github.tvbox.osc.ui.activity.CollectActivity;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.GridActivity;
import com.github.tvbox.osc.ui.activity.HistoryActivity;
import com.lzf.easyfloat.widget.ParentFrameLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The class keeps no state beyond its two final fields and two statics, so calls on one instance
 * share only the target object's own state.
 */
public final class MultiHandler implements ResourceHolder, ByteSource, Callback, AccessibilityViewCommand, Releasable, ViewBinding, ClipHolder, Creator, EventSink, Reloadable, Dispatchable, ViewRecycler, Holder, Selectable, Scrollable, Pageable, Seekable, Playable {
   /**
    * Set once by a constructor. Its runtime type must match every method later called on this
    * instance.
    */
   public final Object target;
   /**
    * The typed constructors fix this to 9, 25 or 3. The switch methods test 2, 4, 6, 8 and 16,
    * with any other value taking their default branch.
    */
   public final int kind;
   public static MultiHandler sInstance;
   /**
    * One-column projection, filled by the static initializer and read by queryThumbnail.
    */
   public static final String[] PROJECTION;

   /**
    * Generic form: the caller must pair kind with a target of the type that the switch-based
    * methods cast to for that kind.
    */
   public MultiHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The builder is filled later through setExtras, setFlags and setUri and read once by
    * buildInfo. ContentInfo is a platform class from API level 31.
    */
   public MultiHandler(ClipData data, int flags) {
      this.kind = 9;
      this.target = new ContentInfo.Builder(data, flags);
   }

   /**
    * The client may be null when no provider matches the uri. Both close and queryProvider check
    * for that, and close must be called to release a non-null client.
    */
   public MultiHandler(Context context, Uri uri) {
      this.kind = 25;
      this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
   }

   /**
    * Copies media3 audio attributes into the platform type. Capture policy and spatialization are
    * set only on API 29+ and 32+, since those builder methods do not exist on older platforms.
    */
   public MultiHandler(androidx.media3.common.AudioAttributes config) {
      this.kind = 3;
      AudioAttributes.Builder builder = new AudioAttributes.Builder()
              .setContentType(config.contentType)
              .setFlags(config.flags).setUsage(config.usage);
      int sdkInt = Util.SDK_INT;
      if (sdkInt >= 29) {
         builder.setAllowedCapturePolicy(config.allowedCapturePolicy);
      }

      if (sdkInt >= 32) {
         builder.setSpatializationBehavior(config.spatializationBehavior);
      }

      this.target = builder.build();
   }

   public MultiHandler(int kind) {
      this.kind = kind;
      // Kind 6 holds a MutableLiveData. Every other kind gets a ClientConfig that starts enabled, not
      // cancelled, and with no callback.
      switch (kind) {
      case 6:
         // The live data starts holding the value 1.
         this.target = new MutableLiveData(1);
         return;
      default:
         {
            ClientConfig config = new ClientConfig();
            config.enabled = true;
            config.cancelled = false;
            config.callback = null;
            new DefaultsLoader();
            this.target = config;
            return;
         }
      }
   }

   @Override
   public void close() {
      // Releases the provider client taken in the Uri constructor. A null client, from a failed
      // acquisition, is skipped.
      ContentProviderClient client = (ContentProviderClient) this.target;
      if (client != null) {
         client.release();
      }
   }

   @Override
   public View getRoot() {
      return (RelativeLayout) this.target;
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      // Hands the insets to the coordinator layout's own dispatch and returns its result, so that
      // layout and its children consume them.
      return ViewCompat.dispatchApplyWindowInsets((CoordinatorLayout) this.target, insets);
   }

   @Override
   public void onFailure(Call call, IOException e) {
      // retry timed-out requests until the configured retry count is used up
      if (e instanceof SocketTimeoutException && ((RetryCall) this.target).retryCount
              < ((RetryCall) this.target).httpClient.getRetryCount()) {
         ((RetryCall) this.target).retryCount++;
         // An OkHttp call runs only once, so each retry needs a fresh raw call. Enqueuing with
         // this routes its outcome back through the same counter. With retryCount 0 and a limit of
         // 2, two timeouts retry and a third is reported.
         RetryCall retryCall = (RetryCall) this.target;
         retryCall.call = retryCall.httpClient.getRawCall();
         ((RetryCall) this.target).call.enqueue(this);
      } else if (!call.isCanceled()) {
         CallResult result = CallResult.error(call, null, e);
         ((RetryCall) this.target).reportError(result);
      }
   }

   @Override
   public void onResponse(Call call, Response response) {
      int code = response.code();
      RetryCall retryCall = (RetryCall) this.target;
      if (code != 404 && code < 500) {
         if (retryCall.interceptResponse(call, response)) {
            return;
         }
         try {
            Object body = retryCall.httpClient.getConverter().convert(response);
            RetryCall.saveCache(retryCall, response.headers(), body);
            retryCall.reportSuccess(CallResult.success(body, call, response));
         } catch (Throwable t) {
            retryCall.reportError(CallResult.error(call, response, t));
         }
         return;
      }
      retryCall.reportError(CallResult.error(call, response, HttpErrors.NET_ERROR()));
   }

   @Override
   public boolean perform(View view, AccessibilityViewCommand.CommandArguments event) {
      // Closes the drawer with animation only when it is open and not locked open. The return
      // value tells the accessibility framework whether the action was handled.
      DrawerLayout layout = (DrawerLayout) this.target;
      if (layout.isDrawerOpen(view) && layout.getDrawerLockMode(view) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
         layout.closeDrawer(view, true);
         return true;
      }
      return false;
   }

   @Override
   public int read(byte[] buffer, int length) throws IOException {
      int total = 0;
      int count = 0;
      for (; total < length; total += count) {
         count = ((InputStream) this.target).read(buffer, total, length - total);
         if (count == -1) {
            break;
         }
      }

      if (total == 0 && count == -1) {
         throw new EndOfDataException();
      }

      return total;
   }

   @Override
   public void setExtras(Bundle bundle) {
      ((ContentInfo.Builder) this.target).setExtras(bundle);
   }

   @Override
   public void setFlags(int flags) {
      ((ContentInfo.Builder) this.target).setFlags(flags);
   }

   @Override
   public long skip(long count) throws IOException {
      if (count < 0L) {
         return 0L;
      }
      long remaining = count;
      while (remaining > 0L) {
         InputStream stream = (InputStream) this.target;
         long skipped = stream.skip(remaining);
         if (skipped > 0L) {
            remaining -= skipped;
            continue;
         }
         if (stream.read() == -1) {
            break;
         }
         remaining -= 1L;
      }
      return count - remaining;
   }

   @Override
   public Cursor queryThumbnail(Uri uri) {
      String[] selectionArgs = {uri.getLastPathSegment()};
      Uri thumbnailsUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
      String[] projection = PROJECTION;
      return ((ContentResolver) this.target).query(thumbnailsUri, projection, "kind = 1 AND image_id = ?", selectionArgs, null);
   }

   @Override
   public void onFocusLost(int position, View view) {
      ((DetailActivity) this.target).focusLocked = false;
   }

   @Override
   public boolean onDpadUp(int direction) {
      switch (this.kind) {
         case 8:
            // Returning false leaves the key event unconsumed in both branches.
            if (direction == View.FOCUS_UP) {
               CollectActivity activity = (CollectActivity) this.target;
               activity.gridView.setFocusable(true);
               activity.gridView.requestFocus();
            }
            return false;
         default:
            if (direction == View.FOCUS_UP) {
               HistoryActivity activity = (HistoryActivity) this.target;
               activity.gridView.setFocusable(true);
               activity.gridView.requestFocus();
               activity.tabView.setFocusable(true);
               activity.tabView.requestFocus();
            }
            return false;
      }
   }

   @Override
   public Object createState() {
      Object defaultState = RenderState.DEFAULT;
      RenderConfig config = (RenderConfig) this.target;
      GlideExecutor source = (GlideExecutor) config.source;
      AttributesHolder state = (AttributesHolder) config.state;
      Metrics metrics = (Metrics) config.metrics;
      GlideExecutor target = (GlideExecutor) config.target;
      GlideExecutor fallback = (GlideExecutor) config.fallback;
      GlideExecutor info = (GlideExecutor) config.info;
      TrackInfo trackInfo = (TrackInfo) config.trackInfo;
      return new RenderState(source, target, fallback, info, state, metrics, trackInfo);
   }

   /**
    * Returns media3 capability flags built from the format-support value: 4 means handled, 1 an
    * unsupported image subtype and 0 an unsupported type. image/avif on API 33 falls through to 1.
    * A null or non-image mime type, such as video/avc, gives 0.
    */
   public int resolveImageSupport(Format format) {
      String mimeType = format.sampleMimeType;
      if (mimeType != null && MimeTypes.isImage(mimeType)) {
         int sdkInt = Util.SDK_INT;
         String sampleMimeType = format.sampleMimeType;
         // The sample mime type was checked non-null above, so switching on it cannot throw.
         switch (sampleMimeType) {
         case "image/avif":
            if (sdkInt >= 34) {
               return RendererCapabilities.create(4, 0, 0, 0);
            }
            break;
         case "image/heic":
         case "image/heif":
            if (sdkInt >= 26) {
               return RendererCapabilities.create(4, 0, 0, 0);
            }
            break;
         case "image/jpeg":
         case "image/webp":
         case "image/bmp":
         case "image/png":
            return RendererCapabilities.create(4, 0, 0, 0);
         default:
            break;
         }

         return RendererCapabilities.create(1, 0, 0, 0);
      }
      return RendererCapabilities.create(0, 0, 0, 0);
   }

   @Override
   public void onStoragePermission(boolean granted) {
      switch (this.kind) {
         // Kinds 2 and 4 and the default differ only in where the storagePermission view lives and
         // which message is shown.
         case 2:
            if (granted) {
               ToastHelper.show("已获得存储权限");
               ((PermissionHost) this.target).view.findViewById(R.id.storagePermission)
                       .setVisibility(View.GONE);
            }
            return;
         case 4:
            if (granted) {
               AdapterDialog host = (AdapterDialog) this.target;
               BaseQuickAdapter adapter = host.adapter;
               Dialog dialog = host.dialog;
               // Kind 4 also reloads the dialog's list from DataProvider before hiding the
               // permission prompt.
               adapter.setNewData(DataProvider.getItems());
               ToastHelper.show(App.instance.getResources()
                       .getString(R.string.set_permission_ok));
               dialog.findViewById(R.id.storagePermission).setVisibility(View.GONE);
            }
            return;
         default:
            if (granted) {
               ToastHelper.show("已获得存储权限");
               ((FragmentHolder) this.target).root.findViewById(R.id.storagePermission).setVisibility(View.GONE);
            }
            return;
      }
   }

   /**
    * touchUtils must be set before the first touch event, or an uninitialized error is thrown. The
    * host's layout and its maximum x and y bounds are handed to the touch handler with the event.
    */
   public void dispatchTouch(MotionEvent event) {
      FloatWindow host = (FloatWindow) this.target;
      TouchUtils touchHandler = host.touchUtils;
      if (touchHandler == null) {
         BooleanUtils.throwUninitialized("touchUtils");
         throw null;
      }
      ParentFrameLayout layout = host.layout;
      BooleanUtils.requireNonNullSimple(layout);
      ParentFrameLayout floatingLayout = host.layout;
      BooleanUtils.requireNonNullSimple(floatingLayout);
      touchHandler.handle(layout, floatingLayout, event, host.getMaxX(), host.getMaxY());
   }

   @Override
   public int readUnsignedShort() throws IOException {
      return this.readByte() << 8 | this.readByte();
   }

   @Override
   public short readByte() throws IOException {
      int value = ((InputStream) this.target).read();
      if (value == -1) {
         throw new EndOfDataException();
      }
      return (short) value;
   }

   @Override
   public void onSelectedChanged(int position, View view) {
   }

   @Override
   public String formatSwitchState(Object value) {
      return ((Boolean) value).booleanValue() ? "开启" : "关闭";
   }

   @Override
   public void setUri(Uri uri) {
      ((ContentInfo.Builder) this.target).setLinkUri(uri);
   }

   @Override
   public void cancelPending(Token token, MenuItem listener) {
      ((TaskScheduler) this.target).handler.removeCallbacksAndMessages(token);
   }

   @Override
   public void deliverResult(Object value) {
      switch (this.kind) {
         case 16:
            if ((LifecycleOwner) value != null) {
               androidx.fragment.app.DialogFragment fragment = (androidx.fragment.app.DialogFragment) this.target;
               if (fragment.getShowsDialog()) {
                  View view = fragment.requireView();
                  if (view.getParent() != null) {
                     throw new IllegalStateException("DialogFragment can not be attached to a container view");
                  }
                  if (fragment.getDialog() != null) {
                     if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                        Log.d("FragmentManager",
                                "DialogFragment " + this + " setting the content view on "
                                + String.valueOf(fragment.getDialog()));
                     }
                     fragment.getDialog().setContentView(view);
                  }
               }
            }
            return;
         default:
            {
               Result result = (Result) value;
               Mp4VttDecoder.reset();
               boolean success = result.isSuccess;
               GridActivity activity = (GridActivity) this.target;
               Movie movie;
               List<Movie.Video> videoList;
               if (success && (movie = result.movie) != null && (videoList = movie.videoList) != null
                       && videoList.size() > 0) {
                  // Page 1 replaces the list and later pages append. Example: with page 1 and
                  // pagecount 3, items are set, page becomes 2 and loading stays on because 2 <=
                  // 3.
                  if (activity.page == 1) {
                     activity.clearItems();
                     activity.hasData = true;
                     activity.gridAdapter.setNewData(result.movie.videoList);
                  } else {
                     activity.gridAdapter.addData(result.movie.videoList);
                  }
                  int nextPage = ++activity.page;
                  int pageCount = result.movie.pagecount;
                  activity.pageCount = pageCount;
                  // A pagecount of 0 is treated as unknown, so loading stays enabled. When page 3
                  // of 3 arrives, page becomes 4, loading ends and the code below disables it.
                  if (nextPage <= pageCount || pageCount == 0) {
                     activity.gridAdapter.loadMoreComplete();
                     activity.gridAdapter.setEnableLoadMore(true);
                     return;
                  }
                  activity.gridAdapter.loadMoreEnd();
               } else {
                  // A failed or empty result leaves page unchanged. On the first page the empty
                  // view is shown.
                  if (activity.page == 1) {
                     activity.showEmpty();
                  }
                  int page = activity.page;
                  int pageCount = activity.pageCount;
                  if (page > pageCount && pageCount != 0) {
                     ToastHelper.show("没有更多了");
                     activity.gridAdapter.loadMoreEnd();
                  } else {
                     activity.gridAdapter.loadMoreComplete();
                  }
               }
               activity.gridAdapter.setEnableLoadMore(false);
               return;
            }
      }
   }

   @Override
   public void appendHtml(HtmlNode node, int depth) {
      boolean isText = node instanceof TextNode;
      StringBuilder builder = (StringBuilder) this.target;
      if (isText) {
         TextNode textNode = (TextNode) node;
         String text = textNode.getText();
         // Text outside inline or preformatted context is whitespace-normalised with the
         // trailing-space state, while other text is appended verbatim.
         if (!Element.isInlineKind(textNode.kind) && !(textNode instanceof PreNode)) {
            StringUtil.appendNormalisedWhitespace(builder, text, TextNode.endsWithSpace(builder));
         } else {
            builder.append(text);
         }
      } else if (node instanceof Element) {
         Element element = (Element) node;
         if (builder.length() > 0) {
            TagInfo tag = element.tag;
            if ((tag.isBlock || tag.name.equals("br")) && !TextNode.endsWithSpace(builder)) {
               builder.append(' ');
            }
         }
      }
   }

   @Override
   public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
      ContentProviderClient client = (ContentProviderClient) this.target;
      if (client == null) {
         return null;
      }
      try {
         return client.query(uri, projection, "query = ?", selectionArgs, null, null);
      } catch (RemoteException e) {
         Log.w("FontsProvider", "Unable to query the content provider", e);
         return null;
      }
   }

   @Override
   public void onDanmakuToggle(Object value) {
      // The value must be a Boolean. Visibility is always recorded on the view, even when its
      // handler does not exist yet. Showing also clears clearFlag, and hiding delegates to the
      // handler's hideDanmakus.
      if ((Boolean) value) {
         DanmakuView view = (DanmakuView) ((ChooserAdapter) this.target).danmakuView;
         view.danmakuVisible = true;
         view.clearFlag = false;
         if (view.handler != null) {
            DanmakuHandler handler = view.handler;
            // Showing happens only if not already shown. Pending messages 8 and 9 are removed
            // before a single 8 is posted, so repeated toggles do not queue duplicates.
            if (!handler.danmakusVisible) {
               handler.danmakusVisible = true;
               handler.removeMessages(8);
               handler.removeMessages(9);
               handler.obtainMessage(8, null).sendToTarget();
            }
         }
      } else {
         DanmakuView view = (DanmakuView) ((ChooserAdapter) this.target).danmakuView;
         view.danmakuVisible = false;
         if (view.handler != null) {
            view.handler.hideDanmakus();
         }
      }
   }

   @Override
   public ContentInfoCompat buildInfo() {
      ContentInfo info = ((ContentInfo.Builder) this.target).build();
      return new ContentInfoCompat.Builder(info.getClip(), info.getSource()).setFlags(info.getFlags()).setLinkUri(info.getLinkUri()).setExtras(info.getExtras()).build();
   }

   @Override
   public void scheduleNext(Token token, MenuItem listener) {
      TaskScheduler scheduler = (TaskScheduler) this.target;
      Handler handler = scheduler.handler;
      Entry none = null;
      handler.removeCallbacksAndMessages(null);
      ArrayList items = scheduler.items;
      int size = items.size();
      int index = 0;
      while (true) {
         if (index >= size) {
            index = -1;
            break;
         }
         if (token == ((Entry) items.get(index)).key) {
            break;
         }
         index++;
      }
      if (index == -1) {
         return;
      }
      index++;
      Entry next = index < items.size() ? (Entry) items.get(index) : none;
      ScheduledTask task = new ScheduledTask(this, next, listener, token, 0);
      long time = SystemClock.uptimeMillis() + 200L;
      scheduler.handler.postAtTime(task, token, time);
   }

   @Override
   public void appendSpaceIfNeeded(HtmlNode node, int depth) {
      if (node instanceof Element
              && ((Element) node).tag.isBlock
              && node.getFirstChild() instanceof TextNode) {
         StringBuilder builder = (StringBuilder) this.target;
         if (!TextNode.endsWithSpace(builder)) {
            builder.append(' ');
         }
      }
   }

   @Override
   public void onPermissionResult(ArrayList permissions, boolean denied) {
      switch (this.kind) {
         case 2:
            if (denied) {
               ToastHelper.show("获取存储权限失败,请在系统设置中开启");
               SubtitleTrack.show(ChooserDialog.create(((PermissionHost) this.target).view
                       .getContext()), permissions);
            } else {
               ToastHelper.show("获取存储权限失败");
            }
            return;
         case 4:
            if (denied) {
               ToastHelper.show(App.instance.getResources()
                       .getString(R.string.set_permission_denied));
               SubtitleTrack.show(ChooserDialog.create(((AdapterDialog) this.target).dialog
                       .getContext()), permissions);
            } else {
               ToastHelper.show(App.instance.getResources()
                       .getString(R.string.set_permission_fail));
            }
            return;
         default:
            if (denied) {
               ToastHelper.show("获取存储权限失败,请在系统设置中开启");
               SubtitleTrack.show(ChooserDialog.create(((FragmentHolder) this.target).root
                       .getContext()), permissions);
            } else {
               ToastHelper.show("获取存储权限失败");
            }
            return;
      }
   }

   @Override
   public void onViewClicked(int position, View view) {
      ((DetailActivity) this.target).focusLocked = true;
   }

   static {
      PROJECTION = new String[]{"_data"};
   }
}
