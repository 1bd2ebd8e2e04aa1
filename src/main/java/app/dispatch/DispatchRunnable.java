/*
 * Follows the same deferred-action pattern: the constructor stores a target, an argument and an
 * int, and run() switches on the int, casts the two objects and makes one call or a short update.
 * Kinds 0 to 15 have cases, and any other value runs the default, which updates a
 * VideoController's resume position and refresh flags. Only case 6 takes a lock, on the provider
 * it updates.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.my.target.k5_2;
import com.my.target.l0_2;
import com.my.target.z8_2;
import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerAttribution;
import com.smaato.sdk.core.network.simplehttp.SimpleHttpClient;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.NativeAdResponse;
import com.smaato.sdk.nativead.repository.NativeAdRepository;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import video.VideoController;

import components.OptionalProvider;
import components.ProviderDefaults;

import androidx.core.content.ContextCompat;

import core.Player;

import events.Event;
import events.EventHandler;

import pending.PendingHandler;

import providers.Deferred;
import providers.Provider;

import query.QueryCallbackHolder;
import query.QueryDatabase;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import relay.Relay;

import tasks.TaskQueue;

import video.VideoListener;
import video.VideoSize;

public final class DispatchRunnable implements Runnable {
  // Selects which action run() performs.
  public final int kind;

  /**
   * Usually the object acted on; in kind 3 it is only the data, and the argument is the handler.
   */
  public final Object target;

  public final Object argument;

  public DispatchRunnable(Object target, Object argument, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      // Passes the violation to the policy's listener and returns; unlike kind 0 in
      // CallbackRunnable, nothing is thrown.
      case 0: {
        FragmentStrictMode.Policy policy = (FragmentStrictMode.Policy) this.target;
        Violation violation = (Violation) this.argument;
        Intrinsics.checkNotNullParameter(policy, "$policy");
        Intrinsics.checkNotNullParameter(violation, "$violation");
        policy.getListener$fragment_release().onViolation(violation);
        return;
      }
      case 1: {
        QueryDatabase.QueryCallback callback = ((QueryCallbackHolder) this.target).callback;
        callback.onQuery();
        return;
      }
      case 2: {
        JobService service = (JobInfoSchedulerService) this.target;
        JobParameters parameters = (JobParameters) this.argument;
        // Passing false tells JobService that the job needs no rescheduling.
        service.jobFinished(parameters, false);
        return;
      }
      case 3: {
        PendingHandler.Entry entry = (PendingHandler.Entry) this.target;
        ((PendingHandler) this.argument).handle(entry.first, entry.second);
        return;
      }
      case 4:
        Objects.requireNonNull((TaskQueue.Task) this.target);
        throw null;
      case 5: {
        VideoListener.EventDispatcher dispatcher = (VideoListener.EventDispatcher) this.target;
        VideoSize size = (VideoSize) this.argument;
        VideoListener listener = dispatcher.listener;
        listener.onVideoSizeChanged(size);
        return;
      }
      // Fills the provider once; a second call finds delegate no longer empty and throws. The
      // pending handler is taken and cleared and the delegate is set under the lock, and the
      // handler is then called outside it.
      case 6: {
        OptionalProvider optionalProvider = (OptionalProvider) this.target;
        Provider provider = (Provider) this.argument;
        if (optionalProvider.delegate != ProviderDefaults.empty)
          throw new IllegalStateException("provide() can be called only once."); 
        Deferred.Handler handler;
        synchronized (optionalProvider) {
          handler = optionalProvider.handler;
          optionalProvider.handler = null;
          optionalProvider.delegate = provider;
        }
        handler.handle(provider);
        return;
      }
      case 7: {
        Map.Entry entry = (Map.Entry) this.target;
        Event event = (Event) this.argument;
        ((EventHandler) entry.getKey()).handle(event);
        return;
      }
      case 8:
        k5_2.a((k5_2) this.target, (Context) this.argument);
        return;
      case 9:
        l0_2.b((l0_2) this.target, (ProgressBar) this.argument);
        return;
      case 10:
        z8_2.b((z8_2) this.target, (String) this.argument);
        return;
      case 11:
        com.my.tracker.obfuscated.e_2.deliverAttribution((MyTracker.AttributionListener) this.target, (MyTrackerAttribution) this.argument);
        return;
      case 12:
        SimpleHttpClient.pingUrls((SimpleHttpClient) this.target, (String[]) this.argument);
        return;
      case 13:
        Relay.deliver((Relay) this.target, this.argument);
        return;
      case 14:
        NativeAdRepository.deliver((Consumer) this.target, (NativeAdResponse) this.argument);
        return;
      case 15: {
        View view = (View) this.target;
        View anchor = (View) this.argument;
        // The target view gets focus and the keyboard, while the argument only supplies the
        // context for the InputMethodManager; if no manager is returned, no keyboard is shown.
        Intrinsics.checkNotNullParameter(anchor, "$this_showKeyboard");
        // The keyboard is requested only if the view actually took focus.
        if (view.requestFocus()) {
          InputMethodManager manager = ContextCompat.getSystemService(anchor.getContext(), InputMethodManager.class);
          if (manager != null)
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
        return;
      }
      default: {
        VideoController videoPlayer = (VideoController) this.target;
        Player player = (Player) this.argument;
        // A pending restart resumes from 0 and clears its flag. Otherwise the player's position is
        // kept, clamped so that a negative value such as -1 becomes 0.
        if (videoPlayer.restartPending) {
          videoPlayer.resumePosition = 0;
          videoPlayer.restartPending = false;
        } else {
          videoPlayer.resumePosition = Math.max(player.getCurrentPosition(), 0);
        }
        // skipRefresh suppresses one refresh: the flag is cleared instead of refreshing, so the
        // next run refreshes again.
        if (!videoPlayer.skipRefresh) {
          videoPlayer.refresh();
        } else {
          videoPlayer.skipRefresh = false;
        }
        return;
      }
    }
  }
}
