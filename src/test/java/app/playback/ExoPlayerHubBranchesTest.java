/*
 * Runs the player-side branches of the kind-indexed dispatchers and the analytics event callbacks
 * against simple receivers. Listeners are dynamic proxies from recorder, which write each method
 * name to calls and its arguments to args. expect and expectCall compare those lists and then
 * clear them, so each check covers only the calls made since the previous one. Bundle-based
 * factories are checked by rebuilding objects from hand-filled bundles, and state changes by
 * reading fields back from the receivers.
 */
package app.playback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.os.Bundle;
import android.view.Surface;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import analytics.PlaybackAnalytics;
import analytics.PlaybackEventListener;
import app.callback.TaskRunnable;
import app.callbacks.*;
import app.dispatch.CallbackRunnable;
import app.dispatch.DispatchRunnable;
import codec.CodecCallback;
import decoder.DecoderInfo;
import drm.DrmEventListener;
import drm.MediaDrmSession;
import events.EventCollector;
import events.ListenerRegistry;
import extractor.StreamMetadata;
import hls.SampleStreamWrapper;
import media.MediaUnit;
import p6.Timeline;
import player.MediaPlayerApi;
import player.PlaybackSnapshot;
import player.PlayerCore;
import playback.PlaybackSession;
import playback.PlaybackWorker;
import playback.TrackFormat;
import rendering.SurfaceOutput;
import session.SessionManager;
import sink.SinkListener;
import source.Period;
import source.ProgressivePeriod;
import video.VideoController;
import video.VideoListener;
import video.VideoOutput;
import video.VideoSize;

/** The ExoPlayer branches of the merged lambda hubs, each run as the player's code would run it. */
@RunWith(RobolectricTestRunner.class)
public class ExoPlayerHubBranchesTest {
    /**
     * Method names in call order; args holds the matching argument lists at the same index.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<List<Object>> args = new ArrayList<>();

    /** A listener that writes down each call and its arguments. */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // Records any interface. equals, hashCode and toString answer by identity and type name
        // without being logged, so proxies can sit in listener lists and be compared. The handler
        // returns null for every other method, and a null result for a primitive return type makes
        // the proxy throw NullPointerException. Only methods returning void or an object can be
        // recorded.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, a) -> {
            switch (method.getName()) {
                case "equals": return proxy == a[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return type.getSimpleName();
            }
            calls.add(method.getName());
            // Methods without parameters give a null array; storing an empty list lets expectCall
            // with no values match them.
            args.add(a == null ? Collections.emptyList() : Arrays.asList(a));
            return null;
        });
    }

    /**
     * Asserts the exact sequence, including no calls at all, then clears both lists.
     */
    private void expect(String... names) {
        assertEquals(Arrays.asList(names), calls);
        calls.clear();
        args.clear();
    }

    /**
     * Asserts that exactly one call was made and that its arguments equal the given values in
     * order. Passing (Object) null makes the values a single null argument rather than a null
     * array.
     */
    private void expectCall(String name, Object... values) {
        assertEquals(Collections.singletonList(name), calls);
        assertEquals(Arrays.asList(values), args.get(0));
        calls.clear();
        args.clear();
    }

    /**
     * Counts refresh calls so the TaskRunnable and DispatchRunnable branches can be checked.
     */
    private static final class Counter extends VideoController {
        int refreshes;

        @Override
        public void refresh() {
            refreshes++;
        }
    }

    @Test
    public void dispatchTaskRunsTheWorkerAndTheRtspHook() {
        PlaybackWorker worker = new PlaybackWorker();
        int[] done = {0};
        worker.work = () -> done[0]++;
        // Kind 2 runs the worker's work exactly once.
        new DispatchTask(worker, 2).run();
        assertEquals(1, done[0]);
        // The RTSP keep-alive hook has no effect the stand-in shows; the branch must take its client.
        new DispatchTask(new com.google.android.exoplayer2.source.rtsp.RtspClient(), 3).run();
    }

    @Test
    public void presenterTaskTracksPeriodsDispatchesDrmErrorsAndVideoFormats() {
        MediaUnit.Id first = new MediaUnit.Id(), second = new MediaUnit.Id(), selected = new MediaUnit.Id();
        Timeline[] timeline = {new Timeline()};
        PlaybackSession session = new PlaybackSession();
        session.collector = new EventCollector();
        EventCollector.Tracker tracker = session.collector.tracker = new EventCollector.Tracker();
        session.collector.source = () -> timeline[0];
        ImmutableList.Builder<Object> builder = ImmutableList.builder();
        builder.addAll(Arrays.asList(first, second));
        // Kind 1 copies the built list into the tracker and takes its first element as both first
        // and cached. It also stores the selected id and reads the timeline through the
        // collector's source.
        new PresenterTask(session, builder, selected, 1).run();
        assertEquals(Arrays.asList(first, second), tracker.items);
        assertSame(first, tracker.first);
        assertSame(selected, tracker.selected);
        assertSame(first, tracker.cached);
        assertSame(timeline[0], tracker.timeline);
        // An empty list keeps first, selected and the cache; the timeline is read again.
        timeline[0] = new Timeline();
        new PresenterTask(session, ImmutableList.builder(), null, 1).run();
        assertTrue(tracker.items.isEmpty());
        assertSame(first, tracker.first);
        assertSame(selected, tracker.selected);
        assertSame(first, tracker.cached);
        assertSame(timeline[0], tracker.timeline);

        List<Object> dispatched = new ArrayList<>();
        SessionManager manager = new SessionManager() {
            @Override
            public void dispatchError(Object source, Object key, Exception error) {
                dispatched.addAll(Arrays.asList(source, key, error));
            }
        };
        SessionManager.Event event = new SessionManager.Event();
        event.source = "source";
        event.key = "key";
        Exception error = new Exception();
        // Kind 2 passes the event's source and key, together with the error, to dispatchError in
        // that order.
        new PresenterTask(event, manager, error, 2).run();
        assertEquals(Arrays.asList("source", "key", error), dispatched);

        VideoOutput.Dispatcher dispatcher = new VideoOutput.Dispatcher();
        dispatcher.output = recorder(VideoOutput.class);
        TrackFormat format = new TrackFormat();
        DecoderInfo info = new DecoderInfo();
        // Kind 3 calls prepare on the output, then onFormatChanged with the format and decoder
        // info. args index 1 is read before expect clears the lists.
        new PresenterTask(dispatcher, format, info, 3).run();
        assertEquals(Arrays.asList(format, info), args.get(1));
        expect("prepare", "onFormatChanged");
    }

    @Test
    public void callbackAdapterSendsTrackChangesAndTheTwoAnalyticsCallbacks() {
        p6.PlaybackInfo state = new p6.PlaybackInfo();
        state.trackGroups = new q7.TrackGroupArray();
        k8.TrackSelectionArray selection = new k8.TrackSelectionArray();
        ((n8.ListenerSet.Event) new CallbackAdapter(state, selection, 1)).invoke(recorder(p6.Player.Listener.class));
        // Kind 1 hands the playback info's track groups and the selection to onTracksChanged; the
        // cast shows the adapter works as a ListenerSet event.
        expectCall("onTracksChanged", state.trackGroups, selection);
        q6.AnalyticsListener listener = recorder(q6.AnalyticsListener.class);
        // Kinds 2 and 3 call k0 and r on the analytics listener and need no stored values.
        new CallbackAdapter(null, null, 2).invoke(listener);
        new CallbackAdapter(null, null, 3).invoke(listener);
        expect("k0", "r");
    }

    @Test
    public void dispatchFunctionRebuildsBundledValues() {
        Bundle format = new Bundle();
        // Only the id, the field 4 value and some initialization entries are set; every other
        // field falls back to p6.Format.DEFAULT.
        format.putString(p6.Format.keyForField(0), "id");
        format.putInt(p6.Format.keyForField(4), 128000);
        format.putByteArray(p6.Format.keyForInitializationData(0), new byte[] {1});
        // Initialization entries are read from index 0 upward and stop at the first gap. Index 2
        // is absent, so the entry at index 3 is never read and two entries result.
        format.putByteArray(p6.Format.keyForInitializationData(1), new byte[] {2});
        format.putByteArray(p6.Format.keyForInitializationData(3), new byte[] {3});
        p6.Format built = (p6.Format) DispatchFunction.KIND_4.fromBundle(format);
        assertEquals("id", built.id);
        assertEquals(128000, built.roleFlags);
        assertEquals(p6.Format.DEFAULT.averageBitrate, built.averageBitrate);
        assertEquals(p6.Format.DEFAULT.subsampleOffsetUs, built.subsampleOffsetUs);
        // Initialization data stops at the first missing index.
        assertEquals(2, built.initializationData.size());
        assertArrayEquals(new byte[] {2}, built.initializationData.get(1));
        assertNull(built.colorInfo);

        Bundle clipping = new Bundle();
        // A missing end position stays at Long.MIN_VALUE, while start and the relative flag come
        // from the bundle. A negative start is rejected with IllegalArgumentException.
        clipping.putLong(p6.MediaItem.ClippingConfiguration.keyForField(0), 10L);
        clipping.putBoolean(p6.MediaItem.ClippingConfiguration.keyForField(3), true);
        p6.MediaItem.ClippingConfiguration clip = (p6.MediaItem.ClippingConfiguration) DispatchFunction.KIND_5.fromBundle(clipping);
        assertEquals(10L, clip.startPositionMs);
        assertEquals(Long.MIN_VALUE, clip.endPositionMs);
        assertTrue(clip.relativeToDefaultPosition);
        clipping.putLong(p6.MediaItem.ClippingConfiguration.keyForField(0), -1L);
        assertThrows(IllegalArgumentException.class, () -> DispatchFunction.KIND_5.fromBundle(clipping));

        Bundle percentage = new Bundle();
        // Field 0 must equal 1. With no percent the rating reads -1, a stored 40 is kept, and
        // changing field 0 to 2 throws IllegalArgumentException.
        percentage.putInt(p6.PercentageRating.keyForField(0), 1);
        assertEquals(-1.0f, ((p6.PercentageRating) DispatchFunction.KIND_6.fromBundle(percentage)).percent, 0f);
        percentage.putFloat(p6.PercentageRating.keyForField(1), 40f);
        assertEquals(40f, ((p6.PercentageRating) DispatchFunction.KIND_6.fromBundle(percentage)).percent, 0f);
        percentage.putInt(p6.PercentageRating.keyForField(0), 2);
        assertThrows(IllegalArgumentException.class, () -> DispatchFunction.KIND_6.fromBundle(percentage));

        Bundle stars = new Bundle();
        // Here field 0 must be 2. Max stars defaults to 5 and the rating to -1, and both are
        // replaced once fields 1 and 2 are present.
        stars.putInt(p6.StarRating.keyForField(0), 2);
        p6.StarRating unrated = (p6.StarRating) DispatchFunction.KIND_7.fromBundle(stars);
        assertEquals(5, unrated.maxStars);
        assertEquals(-1.0f, unrated.starRating, 0f);
        stars.putInt(p6.StarRating.keyForField(1), 3);
        stars.putFloat(p6.StarRating.keyForField(2), 2f);
        p6.StarRating rated = (p6.StarRating) DispatchFunction.KIND_7.fromBundle(stars);
        assertEquals(3, rated.maxStars);
        assertEquals(2f, rated.starRating, 0f);

        Bundle window = new Bundle();
        // Only the nested media item bundle, the duration and the placeholder flag are given. The
        // uid becomes the shared single-window uid, the live configuration stays null and the
        // other times take their defaults.
        window.putBundle(p6.Timeline.Window.keyForField(1), new Bundle());
        window.putLong(p6.Timeline.Window.keyForField(10), 5000L);
        window.putBoolean(p6.Timeline.Window.keyForField(8), true);
        p6.Timeline.Window entry = (p6.Timeline.Window) DispatchFunction.KIND_8.fromBundle(window);
        assertSame(p6.Timeline.Window.SINGLE_WINDOW_UID, entry.uid);
        assertTrue(entry.mediaItem != null);
        assertNull(entry.liveConfiguration);
        assertEquals(-9223372036854775807L, entry.presentationStartTimeMs);
        assertEquals(0L, entry.defaultPositionUs);
        assertEquals(5000L, entry.durationUs);
        assertTrue(entry.isPlaceholder);

        Bundle groups = new Bundle();
        // Each bundle in the list under key "0" becomes one track group; a bundle without that key
        // gives an empty array.
        groups.putParcelableArrayList("0", new ArrayList<>(Arrays.asList(new Bundle(), new Bundle())));
        assertEquals(2, ((q7.TrackGroupArray) DispatchFunction.KIND_9.fromBundle(groups)).trackGroups.length);
        assertEquals(0, ((q7.TrackGroupArray) DispatchFunction.KIND_9.fromBundle(new Bundle())).trackGroups.length);

        Bundle override = new Bundle();
        override.putInt(k8.DefaultTrackSelector.SelectionOverride.keyForField(0), 1);
        override.putIntArray(k8.DefaultTrackSelector.SelectionOverride.keyForField(1), new int[] {0, 2});
        // Without field 2 the override is rejected; once it is set, group index, tracks and type
        // are all read back.
        assertThrows(IllegalArgumentException.class, () -> DispatchFunction.KIND_10.fromBundle(override));
        override.putInt(k8.DefaultTrackSelector.SelectionOverride.keyForField(2), 3);
        k8.DefaultTrackSelector.SelectionOverride chosen = (k8.DefaultTrackSelector.SelectionOverride) DispatchFunction.KIND_10.fromBundle(override);
        assertEquals(1, chosen.groupIndex);
        assertArrayEquals(new int[] {0, 2}, chosen.tracks);
        assertEquals(3, chosen.type);

        // KIND_17 keeps the same bundle instance it was given.
        assertSame(override, ((k8.TrackSelectionParameters) DispatchFunction.KIND_17.fromBundle(override)).bundle);
    }

    @Test
    public void callbackAdapterHandsPlayerStateDrmErrorsAndSampleNumbers() {
        PlaybackSnapshot snapshot = new PlaybackSnapshot();
        snapshot.trackSelection = new PlaybackSnapshot.TrackSelection();
        snapshot.trackSelection.tracksInfo = new p6.TracksInfo();
        MediaPlayerApi.EventListener listener = recorder(MediaPlayerApi.EventListener.class);
        // Casting to Object picks the invoke overload that takes a listener object. Kind 3 sends
        // the snapshot's tracks info, and kind 0 on the player core sends its available commands.
        new app.callback.CallbackAdapter(snapshot, 3).invoke((Object) listener);
        expectCall("onTracksInfoChanged", snapshot.trackSelection.tracksInfo);
        PlayerCore core = new PlayerCore();
        core.availableCommands = new p6.Player.Commands();
        new app.callback.CallbackAdapter(core, 0).invoke((Object) listener);
        expectCall("onAvailableCommandsChanged", core.availableCommands);

        DrmEventListener.Dispatcher dispatcher = new DrmEventListener.Dispatcher();
        dispatcher.listener = recorder(DrmEventListener.class);
        Exception error = new Exception();
        ((listeners.ValueConsumer) new app.callback.CallbackAdapter(error, 0)).accept(dispatcher);
        expectCall("onDrmSessionManagerError", error);

        StreamMetadata metadata = new StreamMetadata();
        metadata.sampleRate = 44100;
        // The assertion expects 2,000,000 × 44,100 / 1,000,000 = 88,200, so the input is scaled by
        // the sample rate over one million.
        assertEquals(88200L, new app.callback.CallbackAdapter(metadata, 0).toTargetTime(2000000L));
    }

    @Test
    public void taskRunnableReleasesAnalyticsDrmAndStartsCodecsPeriodsAndStreams() throws Exception {
        PlaybackAnalytics analytics = new PlaybackAnalytics();
        analytics.eventInfo = new PlaybackEventListener.EventInfo();
        analytics.listeners.listeners.add(recorder(AdEventListener.class));
        // Kind 4 sends onStarted to every listener and then empties the list.
        new TaskRunnable(analytics, 4).run();
        expect("onStarted");
        assertTrue(analytics.listeners.listeners.isEmpty());

        // Kind 5 calls release on the session with a single null argument.
        new TaskRunnable(recorder(MediaDrmSession.class), 5).run();
        expectCall("release", (Object) null);

        MediaCodec codec = MediaCodec.createByCodecName("test.decoder");
        // A non-negative index from dequeueInputBuffer shows the codec accepts input after kind 6
        // ran; the codec is released afterwards.
        new TaskRunnable(codec, 6).run();
        assertTrue(codec.dequeueInputBuffer(0) >= 0);
        codec.release();

        ProgressivePeriod period = new ProgressivePeriod();
        period.callback = recorder(Period.Callback.class);
        // Kind 7 asks the callback to continue loading, passing the period itself, but sends
        // nothing once the period is released.
        new TaskRunnable(period, 7).run();
        expectCall("onContinueLoadingRequested", period);
        period.released = true;
        new TaskRunnable(period, 7).run();
        expect();

        SampleStreamWrapper wrapper = new SampleStreamWrapper();
        // Kind 8 builds the sample queues and marks the wrapper prepared.
        new TaskRunnable(wrapper, 8).run();
        assertTrue(wrapper.sampleQueuesBuilt && wrapper.prepared);

        Counter controller = new Counter();
        // Kind 23 refreshes the controller once.
        new TaskRunnable(controller, 23).run();
        assertEquals(1, controller.refreshes);
    }

    @Test
    public void analyticsEventCallbacksReachEveryListenerInOrder() {
        PlaybackAnalytics analytics = new PlaybackAnalytics();
        PlaybackEventListener.EventInfo info = new PlaybackEventListener.EventInfo();
        analytics.listeners.listeners.add(recorder(AdEventListener.class));
        ListenerRegistry.Event[] events = {
                new IndexedActionCallback(info, 1, 2),
                new MenuActionCallback(null, null, null),
                new MultiPurposeCallback(null, null, 0), new MultiPurposeCallback(null, null, 1),
                new MultiPurposeCallback(null, null, 2),
                new PrepareActionCallback(info, true, 1),
                new PresenterRegistrationCallback(null, null, null),
                new RangedActionCallback(info, 0, 1L, 2L), new RangedSeekCallback(info, 0, 1L, 2L),
                new ResumeActionCallback(info, true, 1),
                new SwitchedEventCallback(info, 1), new SwitchedEventCallback(info, -1),
                new SwitchedIndexedEventCallback(info, 0, 0), new SwitchedIndexedEventCallback(info, 0, 1),
                new SwitchedIndexedEventCallback(info, 0, 2),
                new SwitchedSessionCallback(info, null, 0), new SwitchedSessionCallback(info, null, 1),
                new TimedActionCallback(info, 0, 1L), new VolumeActionCallback(info, 0.5f)};
        // Every event goes through sendEvent to the one recorded listener. Some events notify more
        // than one callback, so the 19 events give 25 entries, all in array order.
        for (ListenerRegistry.Event event : events) {
            analytics.sendEvent(info, 0, event);
        }
        expect("onIndexedAction", "onMenuSequenceStarted", "onMenuSequenceUpdated", "onEventSequenceEnded",
                "onFirstQuartilePlayed", "onSecondQuartilePlayed", "onThirdQuartilePlayed", "onPrepareAction",
                "onRegistrationStarted", "onRegistrationUpdated", "onEventSequenceEnded", "onRangedAction",
                "onRangedSeek", "onResumeAction", "onResumed", "onSwitchedEvent", "onFailed", "onCompleted",
                "onIndexedEvent", "onPauseStarted", "onPauseFinished", "onSessionStarted", "onSessionFinished",
                "onTimedAction", "onVolumeChanged");
    }

    @Test
    public void callbackRunnableReportsSinkErrorsCountsFlushesAndSwapsSurfaces() {
        SinkListener.EventDispatcher sink = new SinkListener.EventDispatcher();
        sink.listener = recorder(SinkListener.class);
        Exception error = new Exception();
        // Kind 1 passes the error to the sink listener.
        new CallbackRunnable(sink, error, 1).run();
        expectCall("onSinkError", error);

        CodecCallback callback = new CodecCallback();
        // Each kind 2 run lowers the pending count, and only the run that reaches zero calls
        // onFlushed and clears the earlier error. Starting from 2, the first run leaves 1 and
        // flushes nothing; the second reaches 0, flushes once and sets error to null.
        callback.pendingFlushCount = 2;
        callback.error = new IllegalStateException("earlier");
        int[] flushed = {0};
        Runnable onFlushed = () -> flushed[0]++;
        new CallbackRunnable(callback, onFlushed, 2).run();
        assertEquals(1L, callback.pendingFlushCount);
        assertEquals(0, flushed[0]);
        new CallbackRunnable(callback, onFlushed, 2).run();
        assertEquals(1, flushed[0]);
        assertNull(callback.error);
        // Running again with the count already at zero records an error with no cause instead of
        // flushing.
        new CallbackRunnable(callback, onFlushed, 2).run();
        assertTrue(callback.error != null && callback.error.getCause() == null);
        RuntimeException thrown = new RuntimeException();
        callback.pendingFlushCount = 1;
        // An exception thrown by the flush hook becomes the cause of the recorded error.
        new CallbackRunnable(callback, (Runnable) () -> { throw thrown; }, 2).run();
        assertSame(thrown, callback.error.getCause());
        // After shutdown, a run leaves the count at zero.
        callback.shutDown = true;
        new CallbackRunnable(callback, onFlushed, 2).run();
        assertEquals(0L, callback.pendingFlushCount);

        SurfaceOutput output = new SurfaceOutput();
        output.listeners.add(recorder(SurfaceOutput.Listener.class));
        Surface oldSurface = new Surface(new SurfaceTexture(1));
        // The old surface is installed so the swap can be seen to release it.
        output.surface = oldSurface;
        SurfaceTexture texture = new SurfaceTexture(2);
        // Kind 3 stores the new texture, makes a fresh valid surface on it, reports that surface
        // to the listeners and releases the old one.
        new CallbackRunnable(output, texture, 3).run();
        assertSame(texture, output.surfaceTexture);
        expectCall("onSurfaceChanged", output.surface);
        assertTrue(output.surface.isValid());
        assertFalse(oldSurface.isValid());
    }

    @Test
    public void dispatchRunnableSendsVideoSizesAndSavesTheResumePosition() {
        VideoListener.EventDispatcher dispatcher = new VideoListener.EventDispatcher();
        dispatcher.listener = recorder(VideoListener.class);
        VideoSize size = new VideoSize();
        // Kind 5 sends the size to onVideoSizeChanged.
        new DispatchRunnable(dispatcher, size, 5).run();
        expectCall("onVideoSizeChanged", size);

        Counter controller = new Counter();
        long[] position = {1200L};
        core.Player player = () -> position[0];
        // With a restart pending, kind 16 resets the saved position to 0, clears the flag and
        // refreshes. Without one, it saves the player's current position, as the 1200 shows.
        controller.restartPending = true;
        controller.resumePosition = 700L;
        new DispatchRunnable(controller, player, 16).run();
        assertEquals(0L, controller.resumePosition);
        assertFalse(controller.restartPending);
        assertEquals(1, controller.refreshes);
        new DispatchRunnable(controller, player, 16).run();
        assertEquals(1200L, controller.resumePosition);
        // With a negative position and skipRefresh set, the saved position ends at 0 and the flag
        // is cleared; across the three runs, refresh ran twice.
        position[0] = -5L;
        controller.skipRefresh = true;
        new DispatchRunnable(controller, player, 16).run();
        assertEquals(0L, controller.resumePosition);
        assertFalse(controller.skipRefresh);
        assertEquals(2, controller.refreshes);
    }
}
