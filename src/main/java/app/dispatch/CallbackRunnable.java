/*
 * Carries one deferred action. The constructor stores an int selector and two objects; run()
 * switches on the selector, casts tag and payload to the types that case expects, and makes one
 * call or a short sequence of calls on them. Kinds 0 to 17 each have a case, and any other value
 * falls to the default. The cases share no state; everything they touch lives in the objects
 * passed in, and two of them lock on those objects.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.my.target.l3_2;
import com.my.target.y4_2;
import com.my.target.z8_2;
import com.my.tracker.obfuscated.i0_2;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.network.Callback;
import com.smaato.sdk.core.network.Response;
import com.smaato.sdk.core.tracker.VisibilityTracker;
import com.smaato.sdk.core.util.Intents;
import com.smaato.sdk.image.ui.StaticImageAdContentView;
import com.smaato.sdk.richmedia.ad.tracker.RichMediaVisibilityTracker;
import com.yahoo.ads.webview.MRAIDExpandedActivity;

import androidx.fragment.app.strictmode.Violation;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.banner.bridge.ViewActionConsumer;

import app.image.callbacks.ListenerNotifier;

import kotlin.jvm.internal.Intrinsics;

import codec.CodecCallback;

import util.ImageLoader;

import components.LazySet;

import core.Logger;

import providers.Provider;

import reactive.SubscribeTask;

import rendering.SurfaceOutput;

import sink.SinkListener;

import tracking.AdComponent;
import tracking.TappableAdComponent;

import ad.vast.player.PlayerControlListener;
import ad.vast.player.VastVideoView;

import views.ViewUtils;

public final class CallbackRunnable implements Runnable {
  /**
   * Selects the case in run(). Values 0 to 17 each have their own case; any other value, negatives
   * included, runs the default tap case.
   */
  public final int kind;
  /**
   * The second operand, whose type depends on kind. A mismatch with the cast in run() throws
   * ClassCastException when run() executes, not at construction.
   */
  public final Object payload;
  /**
   * The first operand, usually the receiver, though kinds 6 and 17 use the payload as receiver and
   * the tag as argument.
   */
  public final Object tag;

  public CallbackRunnable(Object tag, Object payload, int kind) {
    this.kind = kind;
    this.tag = tag;
    this.payload = payload;
  }

  // Here the object becomes the payload and the string the tag.
  public CallbackRunnable(Object payload, String tag, int kind) {
    // A call whose second argument has static type String resolves to this more specific overload.
    // So new CallbackRunnable(a, "x", 6) stores a as payload and "x" as tag, the reverse of the
    // other constructor.
    this.kind = kind;
    this.payload = payload;
    this.tag = tag;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      // The violation is logged with the message and then thrown, so run() never returns normally
      // for this kind and the exception reaches the thread that runs it.
      case 0: {
        String message = (String)this.tag;
        Violation violation = (Violation)this.payload;
        Intrinsics.checkNotNullParameter(violation, "$violation");
        Log.e("FragmentStrictMode", Intrinsics.stringPlus("Policy violation with PENALTY_DEATH in ", message), violation);
        throw violation;
      }
      case 1: {
        SinkListener.EventDispatcher dispatcher = (SinkListener.EventDispatcher)this.tag;
        Exception error = (Exception)this.payload;
        SinkListener listener = dispatcher.listener;
        listener.onSinkError(error);
        return;
      }
      // Counts down one pending flush under the callback's lock and does nothing once the callback
      // is shut down. From 2 the count drops to 1 and nothing else happens; from 1 it reaches 0,
      // so the callback is flushed and onFlushed runs; from 0 it goes to -1, which is recorded as
      // an error.
      case 2: {
        CodecCallback callback = (CodecCallback)this.tag;
        Runnable onFlushed = (Runnable)this.payload;
        synchronized (callback.lock) {
          if (!callback.shutDown) {
            long count = callback.pendingFlushCount - 1L;
            callback.pendingFlushCount = count;
            if (count <= 0L) {
              if (count < 0L) {
                callback.setError(new IllegalStateException());
              } else {
                callback.flush();
                try {
                  // An IllegalStateException from onFlushed is recorded as it is, and any other
                  // Exception is first wrapped in one; Errors are not caught.
                  onFlushed.run();
                } catch (IllegalStateException e) {
                  callback.setError(e);
                } catch (Exception e) {
                  callback.setError(new IllegalStateException(e));
                }
              }
            }
          }
        }
        return;
      }
      case 3: {
        // Installs a new surface built from the given texture. The fields and each listener are
        // switched to it before the previous texture and surface are released, so listeners learn
        // of the replacement before the old objects go away.
        SurfaceOutput output = (SurfaceOutput)this.tag;
        SurfaceTexture surfaceTexture = (SurfaceTexture)this.payload;
        SurfaceTexture oldTexture = output.surfaceTexture;
        Surface oldSurface = output.surface;
        Surface surface = new Surface(surfaceTexture);
        output.surfaceTexture = surfaceTexture;
        output.surface = surface;
        for (SurfaceOutput.Listener listener : output.listeners) {
          listener.onSurfaceChanged(surface);
        }
        if (oldTexture != null)
          oldTexture.release();
        if (oldSurface != null)
          oldSurface.release();
        return;
      }
      // Under the set's lock, the provider is queued while values is still null. Once values
      // exists, get() is called at once and only its result is kept.
      case 4: {
        LazySet set = (LazySet)this.tag;
        Provider provider = (Provider)this.payload;
        synchronized (set) {
          if (set.values == null) {
            set.providers.add(provider);
          } else {
            set.values.add(provider.get());
          }
        }
        return;
      }
      case 5:
        l3_2.a((l3_2)this.tag, (Context)this.payload);
        return;
      case 6:
        y4_2.e_2.a((y4_2.e_2)this.payload, (String)this.tag);
        return;
      case 7:
        z8_2.a((z8_2)this.tag, (Context)this.payload);
        return;
      case 8:
        i0_2.a((i0_2)this.tag, (List)this.payload);
        return;
      // Subscribes the downstream to the task's source on whichever thread runs this runnable.
      case 9: {
        SubscribeTask task = (SubscribeTask)this.tag;
        SubscribeTask.Downstream downstream = (SubscribeTask.Downstream)this.payload;
        task.source.subscribe(downstream);
        return;
      }
      // Performs the network call synchronously on the running thread. On success the response
      // goes to onResponse and is closed afterwards. Any Exception from call(), onResponse or
      // close() is turned into a failure by failureOf and sent to onFailure, so onFailure can
      // follow an onResponse that threw.
      case 10: {
        com.smaato.sdk.core.network.NetworkCall call = (com.smaato.sdk.core.network.NetworkCall)this.tag;
        Callback callback = (Callback)this.payload;
        Objects.requireNonNull(call);
        try {
          Response response = call.call();
          try {
            callback.onResponse(call, response);
          } catch (Throwable e) {
            try {
              response.close();
            } catch (Throwable e1) {
              e.addSuppressed(e1);
            }
            throw e;
          }
          response.close();
        } catch (Exception exception) {
          callback.onFailure(call, call.failureOf(exception));
        }
        return;
      }
      case 11:
        VisibilityTracker.notifyVisible((VisibilityTracker)this.tag, (VisibilityTracker.Listener)this.payload);
        return;
      case 12:
        Intents.startActivity((Context)this.tag, (Intent)this.payload);
        return;
      // Handles an invalid URL. It logs the error, notifies the presenter's listener through a
      // ListenerNotifier of kind 2 and clears image progress on the content view held in the
      // reference, passing both through onNotNull.
      case 13: {
        com.smaato.sdk.image.ad.InterstitialImageAdPresenter presenter = (com.smaato.sdk.image.ad.InterstitialImageAdPresenter)this.tag;
        AtomicReference reference = (AtomicReference)this.payload;
        presenter.logger.error(LogDomain.AD, "The url seems to be invalid");
        com.smaato.sdk.core.util.Objects.onNotNull(presenter.listener, new ListenerNotifier(presenter, 2));
        com.smaato.sdk.core.util.Objects.onNotNull((StaticImageAdContentView)reference.get(), ViewActionConsumer.IMAGE_PROGRESS_CLEAR);
        return;
      }
      case 14:
        RichMediaVisibilityTracker.notifyVisible((RichMediaVisibilityTracker)this.tag, (RichMediaVisibilityTracker.Listener)this.payload);
        return;
      // Shows the companion image. A new ImageView with the loaded bitmap, whose clicks go to a
      // PlayerControlListener of kind 1, is tagged and then added to the companion container after
      // the container's background is set from the settings color.
      case 15: {
        VastVideoView videoView = (VastVideoView)this.tag;
        ImageLoader.ImageResult companion = (ImageLoader.ImageResult)this.payload;
        Objects.requireNonNull(videoView);
        ImageView imageView = new ImageView(videoView.getContext());
        imageView.setImageBitmap(companion.bitmap);
        imageView.setOnClickListener(new PlayerControlListener(videoView, 1));
        imageView.setTag("mmVastVideoView_companionImageView");
        // The image fills the container in both dimensions.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        videoView.companionContainer.setBackgroundColor(videoView.resolveColor(videoView.settings.backgroundColor));
        videoView.companionContainer.addView(imageView, layoutParams);
        return;
      }
      case 16: {
        com.yahoo.ads.webview.MraidWebView.MraidBridge expander = (com.yahoo.ads.webview.MraidWebView.MraidBridge)this.tag;
        com.yahoo.ads.webview.MraidWebView.ExpandProperties expandProperties = (com.yahoo.ads.webview.MraidWebView.ExpandProperties)this.payload;
        // Expansion is refused in the expanded, hidden and loading states and is reported through
        // throwMraidError. Other states, such as resized, go on.
        if (!TextUtils.equals(expander.state, "expanded") && !TextUtils.equals(expander.state, "hidden") && !TextUtils.equals(expander.state, "loading")) {
          Intent intent = new Intent(expander.webView.getContext(), MRAIDExpandedActivity.class);
          // The web view goes into the shared cache, and only the key returned is passed to the
          // expanded activity in the intent.
          intent.putExtra("webview_cached_id", com.yahoo.ads.webview.MraidWebView.cache.put(expander.webView, Long.valueOf(5000L)));
          intent.putExtra("expand_width", expandProperties.width);
          intent.putExtra("expand_height", expandProperties.height);
          intent.putExtra("orientation", expandProperties.orientation);
          intent.putExtra("immersive", expander.webView.immersive);
          // Without a URL, the web view itself is detached from its parent. A resized view calls
          // undoResize() and has its translation reset to 0; otherwise its parent and layout params are
          // saved first.
          if (TextUtils.isEmpty(expandProperties.url)) {
            if (TextUtils.equals(expander.state, "resized")) {
              expander.undoResize();
              ViewUtils.removeFromParent(expander.webView);
              expander.webView.setTranslationX(0.0F);
              expander.webView.setTranslationY(0.0F);
            } else {
              ViewParent viewParent = expander.webView.getParent();
              // Without a ViewGroup parent there is nothing to save, so expansion stops and is
              // reported through throwMraidError.
              if (!(viewParent instanceof ViewGroup)) {
                com.yahoo.ads.webview.MraidWebView.logger.error("WebView parent is not a ViewGroup. Expansion cannot proceed.");
                expander.throwMraidError("Unable to expand", "expand");
                return;
              }
              com.yahoo.ads.webview.MraidWebView webView = expander.webView;
              webView.originalParent = (ViewGroup)viewParent;
              webView.originalLayoutParams = webView.getLayoutParams();
              ViewUtils.removeFromParent(expander.webView);
            }
          } else {
            intent.putExtra("url", expandProperties.url);
          }
          expander.webView.getContext().startActivity(intent);
          return;
        }
        // For state "loading" the message reads "Cannot expand in current state<loading>", with
        // "expand" as the second argument.
        expander.throwMraidError(String.format("Cannot expand in current state<%s>", new Object[] { expander.state }), "expand");
        return;
      }
      // Here the payload is the web view and the tag is the script. The script is evaluated with a
      // null callback, so its result is discarded.
      case 17: {
        WebView webView = (com.yahoo.ads.webview.AdWebView)this.payload;
        String script = (String)this.tag;
        Objects.requireNonNull(webView);
        // The log string is built only when debug logging is on.
        if (Logger.isLoggable(Log.DEBUG)) {
          com.yahoo.ads.webview.AdWebView.logger.debug("Calling js: " + script);
        }
        webView.evaluateJavascript(script, null);
        return;
      }
      // Any kind outside 0 to 17 ends here. The tag must be a TappableAdComponent, and a "tap"
      // event is fired with the payload view's context and null as the third argument.
      default: {
        AdComponent adComponent = (TappableAdComponent)this.tag;
        View view = (View)this.payload;
        Objects.requireNonNull(adComponent);
        adComponent.fireEvent(view.getContext(), "tap", null);
        return;
      }
    }
  }
}
