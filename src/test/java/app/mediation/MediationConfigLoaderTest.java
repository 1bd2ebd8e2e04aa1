/*
 * Tests MediationConfigLoader turning a config asset into MediationManager sessions and reporting
 * the outcome. load() runs each loader on its own thread and joins it, then idles the main looper
 * once. A callback is therefore recorded only if the loader posts it to the main thread, and each
 * callback records which thread it ran on.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediationConfigLoaderTest {

    /** Runs a loader for each manager on its own thread as the splash does; returns the callbacks seen on the main thread. */
    private List<String> load(String assetName, MediationManager... managers) throws InterruptedException {
        List<String> calls = new ArrayList<>();
        for (MediationManager manager : managers) {
            manager.setInitCallback(new InitCallback() {
                @Override
                public void onSuccess() {
                    // A plain thread has no looper, so myLooper() there is null and the call
                    // counts as elsewhere.
                    calls.add(Looper.myLooper() == Looper.getMainLooper() ? "success on main" : "success elsewhere");
                }

                @Override
                public void onFailure() {
                    calls.add(Looper.myLooper() == Looper.getMainLooper() ? "failure on main" : "failure elsewhere");
                }
            });
            MediationConfigLoader loader = new MediationConfigLoader(RuntimeEnvironment.getApplication(), "conv_oversea", manager, false, false);
            // The asset name decides which bundled config is read; a name with no matching asset
            // makes the read fail.
            loader.setLocalConfigFileName(assetName);
            Thread thread = new Thread(loader);
            thread.start();
            thread.join();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return calls;
    }

    @Test
    public void assetBecomesSessionsWithAdaptersAndInitSucceedsOnMainThread() throws Exception {
        MediationManager manager = new MediationManager();
        List<String> calls = load("mediation.json", manager);

        assertEquals(Arrays.asList("success on main"), calls);
        assertTrue(manager.ready.get());
        // The asset yields exactly these placement ids, so adding or removing a placement changes
        // this set.
        assertEquals(new HashSet<>(Arrays.asList("conv_splash", "conv_exit", "conv_convert", "conv_convert_back",
                "conv_task_created", "conv_tasks_recent", "conv_tasks_list")), manager.configs.keySet());
        MediaSession exit = manager.getSession("conv_exit");
        assertEquals(1, exit.adapters.size());
        MediationAdapter banner = exit.adapters.get(0);
        assertEquals("ApplovinBanner", banner.getClass().getSimpleName());
        // The adapter's unit id comes from the placement's params in the asset.
        assertEquals("exit-mrec-1", banner.getUnitId());
        assertEquals("ApplovinInterstitial", manager.getSession("conv_convert").adapters.get(0).getClass().getSimpleName());
    }

    @Test
    public void unreadableAssetFailsOnMainThread() throws Exception {
        MediationManager manager = new MediationManager();
        List<String> calls = load("missing.json", manager);

        assertEquals(Arrays.asList("failure on main"), calls);
        // A failed read leaves the manager with no sessions.
        assertTrue(manager.configs.isEmpty());
    }

    @Test
    public void loadersStartedWhileTheSdkInitializesAllSucceed() throws Exception {
        // the SDK is brought up once per process: start from before it, as at the app's first start
        for (String flag : new String[]{"initialized", "initializing"}) {
            // Clears the adapter's static init flags by reflection so this test starts with the
            // SDK not yet brought up.
            Field field = Class.forName("com.welnedor.mediation.sdk.adapter.ApplovinAdapter").getDeclaredField(flag);
            field.setAccessible(true);
            field.setBoolean(null, false);
        }
        // The main looper is not idled between the two loaders, so the second starts while the
        // first's SDK initialization is still pending; both must still report success on the main
        // thread.
        List<String> calls = load("mediation.json", new MediationManager(), new MediationManager());

        assertEquals(Arrays.asList("success on main", "success on main"), calls);
    }
}
