/*
 * Tests the Firebase, datatransport and Play services branches of the shared dispatch classes.
 * Each of these classes takes a target, optional captured values and an integer that picks its
 * branch. Each test sets the public fields that a branch reads and invokes the class through the
 * interface the library calls. It then checks the resulting task outcome, the changed fields or
 * the calls recorded in local lists. Robolectric supplies the Application, its package manager and
 * the main looper that these branches need.
 */
package app.playback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.MatrixCursor;
import android.os.Looper;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.StringReader;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callback.TaskRunnable;
import app.callbacks.MultiPurposeCallback;
import app.dispatch.CallbackRunnable;
import app.dispatch.DispatchRunnable;
import components.LazySet;
import components.OptionalProvider;
import config.RemoteConfig;
import configdata.ConfigSnapshot;
import content.input.TaskWrapper;
import deferred.DeferredSource;
import delivery.DeliveryContext;
import events.Event;
import events.EventHandler;
import pending.PendingHandler;
import providers.Provider;
import relay.Relay;
import results.TaskResult;
import scheduling.WorkRescheduler;
import sources.DisabledSource;
import sources.HandlerSource;
import sources.SourceHandler;
import sync.SyncGuard;
import worker.TaskWorker;

/** The Firebase, datatransport and Play services task branches of the merged lambda hubs. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseHubBranchesTest {
    /**
     * This is the shared Robolectric application, and its package manager starts with no installer
     * recorded, which the first installer check depends on.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void dispatchFunctionReadsStoredEventsJsonAndTheInstaller() throws Exception {
        Throwable cause = new InterruptedException();
        // The lock branch wraps an InterruptedException rather than rethrowing it, so the test
        // checks both the fixed message and that the cause is the same instance.
        m6.SynchronizationException timeout = assertThrows(m6.SynchronizationException.class, () -> DispatchFunction.KIND_2.apply(cause));
        assertEquals("Timed out while trying to acquire the lock.", timeout.getMessage());
        assertSame(cause, timeout.getCause());

        // Two rows in a single bytes column show that the rows are joined in cursor order: three
        // bytes followed by two give {1, 2, 3, 4, 5}.
        MatrixCursor cursor = new MatrixCursor(new String[] {"bytes"});
        cursor.addRow(new Object[] {new byte[] {1, 2, 3}});
        cursor.addRow(new Object[] {new byte[] {4, 5}});
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, (byte[]) ((l6.SQLiteEventStore.Function) DispatchFunction.KIND_3).apply(cursor));
        // The same cursor is passed again after the first call has read past its last row, and the
        // expected empty array shows that the branch does not rewind it.
        assertArrayEquals(new byte[0], (byte[]) DispatchFunction.KIND_3.apply(cursor));

        JsonReader reader = new JsonReader(new StringReader("[\"value\"]"));
        // The reader is stepped into the array first because the parser reads one string value at
        // the reader's current position, not a whole document.
        reader.beginArray();
        assertEquals("value", ((za.CrashlyticsReportJsonTransform.ObjectParser) DispatchFunction.KIND_12).parse(reader));

        sb.LibraryVersionComponent.VersionExtractor installer = DispatchFunction.KIND_13;
        // With no installer recorded, the extractor yields an empty string rather than null.
        assertEquals("", installer.extract(context));
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "store app/1");
        // Both the space and the slash become underscores, so "store app/1" is turned into
        // "store_app_1".
        assertEquals("store_app_1", installer.extract(context));
    }

    @Test
    public void callbackAdapterCopiesTaskOutcomesActivatesConfigAndReschedulesWork() {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // With a TaskCompletionSource as the target, the adapter copies a finished task's result
        // into that source.
        new app.callback.CallbackAdapter(source, 0).then(Tasks.forResult("done"));
        assertEquals("done", source.getTask().getResult());
        // A source already complete keeps its outcome.
        new app.callback.CallbackAdapter(source, 0).then(Tasks.forException(new Exception()));
        assertEquals("done", source.getTask().getResult());
        // A fresh source is needed here because the first one is already complete and ignores any
        // later outcome, including an exception.
        TaskCompletionSource<Object> failing = new TaskCompletionSource<>();
        Exception error = new Exception();
        new app.callback.CallbackAdapter(failing, 0).then(Tasks.forException(error));
        assertSame(error, failing.getTask().getException());

        RemoteConfig config = new RemoteConfig();
        List<Runnable> ran = new ArrayList<>();
        // The executor runs each command inline and records it, so no background thread is needed
        // and the test can see that work was posted.
        config.executor = command -> {
            ran.add(command);
            command.run();
        };
        config.fetchedCache = () -> Tasks.forResult(new ConfigSnapshot());
        // The activated cache fails while the fetched cache holds a snapshot, and the expected
        // TRUE shows that this failure does not stop activation.
        config.activatedCache = () -> Tasks.forException(new Exception());
        Task<?> activated = new app.callback.CallbackAdapter(config, 0).then((Object) null);
        // Idling the main looper lets continuations posted there finish; otherwise getResult would
        // throw on a task that is not yet complete.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, activated.getResult());
        assertFalse(ran.isEmpty());

        DeliveryContext first = new DeliveryContext(), second = new DeliveryContext();
        List<Object> scheduled = new ArrayList<>();
        WorkRescheduler rescheduler = new WorkRescheduler();
        // The store returns two contexts, and each is expected to be scheduled once with attempt
        // 1, in the order the store gives them.
        rescheduler.eventStore = () -> Arrays.asList(first, second);
        rescheduler.workScheduler = (deliveryContext, attempt) -> scheduled.addAll(Arrays.asList(deliveryContext, attempt));
        rescheduler.guard = new SyncGuard();
        new TaskRunnable(rescheduler, 3).run();
        // The scheduler flattens each call into the list, so the list reads as context, attempt,
        // context, attempt.
        assertEquals(Arrays.asList(first, 1, second, 1), scheduled);
    }

    @Test
    public void workerAndTaskSourcesFinishAndComplete() {
        TaskWorker worker = new TaskWorker();
        worker.rescheduled = true;
        // The worker starts with rescheduled set, and running the branch marks it finished and
        // clears that flag.
        new DispatchTask(worker, 4).run();
        assertTrue(worker.finished);
        assertFalse(worker.rescheduled);

        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        TaskResult result = new TaskResult();
        // A null error means success, so the source completes with the captured TaskResult as its
        // value.
        new MultiPurposeCallback(source, result, 0).completeTask(null);
        assertSame(result, source.getTask().getResult());
        // An error arriving after the source has completed is ignored, and the earlier result
        // stays.
        new MultiPurposeCallback(source, result, 0).completeTask(new Exception());
        assertSame(result, source.getTask().getResult());
        TaskCompletionSource<Object> failing = new TaskCompletionSource<>();
        Exception error = new Exception();
        new MultiPurposeCallback(failing, result, 0).completeTask(error);
        assertSame(error, failing.getTask().getException());
    }

    @Test
    public void componentRunnablesQueueProvidersAndHandEventsOn() {
        // While values is null, the branch only queues the provider in providers and does not call
        // it.
        LazySet set = new LazySet();
        set.providers = new HashSet<>();
        Provider provider = () -> "value";
        new CallbackRunnable(set, provider, 4).run();
        assertEquals(new HashSet<>(Arrays.asList(provider)), set.providers);
        // Once values exists, the provider's value is taken at once, and the provider queued
        // earlier is neither removed nor added again.
        set.values = new HashSet<>();
        new CallbackRunnable(set, provider, 4).run();
        assertEquals(new HashSet<>(Arrays.asList("value")), set.values);
        assertEquals(1, set.providers.size());

        JobInfoSchedulerService service = new JobInfoSchedulerService();
        // The JobService branch finishes the job without asking for a reschedule, and both facts
        // are read from Robolectric's shadow.
        new DispatchRunnable(service, null, 2).run();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());

        List<Object> handled = new ArrayList<>();
        PendingHandler.Entry entry = new PendingHandler.Entry();
        entry.first = "first";
        entry.second = "second";
        // The entry's two fields reach the handler as separate arguments, first and then second.
        new DispatchRunnable(entry, (PendingHandler) (first, second) -> handled.addAll(Arrays.asList(first, second)), 3).run();
        assertEquals(Arrays.asList("first", "second"), handled);

        handled.clear();
        OptionalProvider optional = new OptionalProvider();
        optional.handler = handled::add;
        // The optional provider takes a single delegate: it stores it, hands it to the waiting
        // handler and clears the handler, and a second delivery throws IllegalStateException.
        new DispatchRunnable(optional, provider, 6).run();
        assertSame(provider, optional.delegate);
        assertNull(optional.handler);
        assertEquals(Arrays.asList(provider), handled);
        assertThrows(IllegalStateException.class, () -> new DispatchRunnable(optional, provider, 6).run());

        handled.clear();
        Event event = new Event();
        // The event reaches the handler held as the entry's key; the entry's value plays no part
        // in what is checked.
        new DispatchRunnable(new AbstractMap.SimpleEntry<>((EventHandler) handled::add, "executor"), event, 7).run();
        assertEquals(Arrays.asList(event), handled);

        // The relay stand-in shows nothing of what it hands on; the branch must take a relay.
        new DispatchRunnable(new Relay(), "value", 13).run();
    }

    @Test
    public void taskWrapperRegistersWithTheDeferredSourceAndRunsGuardedSteps() {
        List<SourceHandler> registered = new ArrayList<>();
        // pendingHandlers must be non-null before register is called, since the disabled-source
        // path adds to it.
        DeferredSource deferred = new DeferredSource();
        deferred.pendingHandlers = new ArrayList<>();
        deferred.source = new DisabledSource() {
            @Override
            public void register(SourceHandler handler) {
                registered.add(handler);
            }
        };
        // Two distinct handlers let the assertions show which source path each one took.
        SourceHandler early = new SourceHandler() {}, late = new SourceHandler() {};
        new TaskWrapper(deferred, 0).register(early);
        deferred.source = (HandlerSource) registered::add;
        new TaskWrapper(deferred, 0).register(late);
        // Only the handler registered while the source was disabled is kept as pending, yet it is
        // still registered with that disabled source; the later handler goes straight to the new
        // source.
        assertEquals(Arrays.asList(early), deferred.pendingHandlers);
        assertEquals(Arrays.asList(early, late), registered);

        // The SyncTask branch returns exactly what the task computes.
        assertEquals("done", new TaskWrapper((sync.SyncTask) () -> "done", 0).execute());
    }
}
