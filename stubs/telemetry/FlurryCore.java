// Stand-in for the Flurry SDK's core: posted tasks run at once; init starts activity tracking, start begins a session.
package telemetry;

import android.content.Context;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.telemetry.ActivityTracker;
import app.telemetry.CcpaData;
import app.telemetry.ProviderRegistry;
import app.telemetry.SessionEvent;
import app.telemetry.SessionEventType;
import flurry.FlurryAnalytics;

public final class FlurryCore {
    public static final AtomicBoolean initialized = new AtomicBoolean();
    private static final FlurryCore instance = new FlurryCore();
    public List<Object> modules;

    public static FlurryCore instance() {
        return instance;
    }

    public void post(Runnable task) {
        task.run();
    }

    public static final class InitTask implements Runnable {
        final Context context;

        public InitTask(Context context, List<Object> modules) {
            this.context = context;
        }

        @Override
        public void run() {
            ActivityTracker.getInstance().start(context, null);
        }
    }

    public static final class StartTask implements Runnable {
        @Override
        public void run() {
            FlurryAnalytics.started = true;
            ProviderRegistry.getInstance().sessionProvider.update(new SessionEvent(SessionEventType.SESSION_START));
        }
    }

    public static final class PrepareTask implements Runnable {
        @Override
        public void run() {
        }
    }

    public static final class ContextTask implements Runnable {
        public ContextTask(Context context) {
        }

        @Override
        public void run() {
        }
    }

    public static final class FinishTask implements Runnable {
        @Override
        public void run() {
        }
    }

    public static final class DataSaleOptOutTask implements Runnable {
        final boolean optOut;

        public DataSaleOptOutTask(boolean optOut) {
            this.optOut = optOut;
        }

        @Override
        public void run() {
            ProviderRegistry.getInstance().ccpaProvider.update(new CcpaData(optOut));
        }
    }
}
