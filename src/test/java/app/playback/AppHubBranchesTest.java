/*
 * Checks the app-side, androidx and SQLite branches reached through the kind-indexed dispatchers,
 * each given the receiver and arguments its branch expects. The dispatchers include DispatchTask,
 * CallbackTask, DispatchRunnable, TaskRunnable and ActionClickListener. Robolectric builds the
 * activities, fragments, dialogs and views. Effects are read back through started intents,
 * finishing flags, focus and keyboard state, database rows, or a shared calls list that hook
 * lambdas append to. Tests that open the app's own activities switch to MainApplication through
 * @Config. Database work on Room goes through io, and the shared RateManager singleton is reset in
 * a finally block.
 */
package app.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.FragmentReuseViolation;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.billing2.AugmentedSkuDetails;
import app.billing2.Source;
import app.billing2.Target;
import app.billing2.Task;
import app.callback.TaskRunnable;
import app.click.ActionClickListener;
import app.conversion.Format;
import app.dispatch.CallbackRunnable;
import app.dispatch.DispatchRunnable;
import app.home.SettingsFragment;
import app.image.callbacks.ClickListener;
import app.privilege.SkuListObserver;

import com.dotacamp.ratelib.RateDialogActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welnedor.android.converto.MainApplication;
import com.welnedor.android.converto.components.activity.ConversionActivity;
import com.welnedor.android.converto.components.activity.MainActivity;
import com.welnedor.android.converto.components.activity.SplashActivity;
import com.welnedor.android.converto.components.activity.WebActivity;
import com.welnedor.android.converto.privilege.ProfessionalPurchaseActivity;
import com.welnedor.feedback.activity.FeedbackActivity;

import content.input.TaskWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import prefs.Prefs;
import query.QueryCallbackHolder;
import sqlite.SqlQuery;
import rate.RateManager;
import viewmodel.TaskViewModel;
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;
import worker.TaskWorker;

/** The app's own, androidx and database branches of the merged lambda hubs, driven as their callers would. */
@RunWith(RobolectricTestRunner.class)
public class AppHubBranchesTest {
    /**
     * The default Robolectric application; tests annotated with MainApplication get that class
     * instead.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Log of hook firings in call order, written by the callback lambdas of each test.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Returns a fresh holder whose callback logs "query", so any branch that fires it shows up in
     * calls.
     */
    private ConfigHolder config() {
        ConfigHolder holder = new ConfigHolder();
        holder.callback = () -> calls.add("query");
        return holder;
    }

    /** Runs a database call off the main thread, as Room requires. */
    private static void io(Runnable block) throws InterruptedException {
        Thread thread = new Thread(block);
        thread.start();
        // join blocks until the block has finished, so the next statement sees the inserted or
        // deleted rows.
        thread.join();
    }

    @Test
    @Config(application = MainApplication.class)
    public void dispatchTaskFiresQueryCallbacksFinishesTheWorkerLeavesTheSplashAndOpensFeedback() {
        // Kind 0 fires the ConfigHolder callback and kind 1 fires the ResultHolder one, giving
        // "query" then "result".
        new DispatchTask(config(), 0).run();
        ResultHolder result = new ResultHolder();
        result.callback = () -> calls.add("result");
        new DispatchTask(result, 1).run();
        assertEquals(Arrays.asList("query", "result"), calls);

        TaskWorker worker = new TaskWorker();
        worker.rescheduled = true;
        // Kind 4 marks the worker finished and clears the rescheduled flag set just before.
        new DispatchTask(worker, 4).run();
        assertTrue(worker.finished);
        assertFalse(worker.rescheduled);

        // The splash activity is only built, not created, which is enough for kind 25 to finish it
        // and start MainActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        new DispatchTask(splash, 25).run();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so null after the second run means
        // that run started nothing new.
        new DispatchTask(splash, 25).run();
        assertNull(shadowOf(splash).getNextStartedActivity());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.main_navigation)).setSelectedItemId(R.id.nav_settings);
        // Idling the main looper lets the navigation's fragment transaction commit, so the
        // settings fragment is in the manager when the loop looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment settings = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingsFragment) settings = (SettingsFragment) fragment;
        }
        // If no SettingsFragment was found this passes null. Kind 26 on the fragment leads to a
        // FeedbackActivity intent recorded on the main activity.
        new DispatchTask(settings, 26).run();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void queryHooksFireTheirCallbackAndSqlHubsRunOnTheDatabase() throws java.io.IOException {
        // The prepare lambda logs its own entry, so the expected list shows the statement step
        // runs before the holder's callback.
        SqlQuery query = () -> calls.add("prepare");
        ListHolder list = new ListHolder();
        // CallbackTask kind 0 logs "prepare" then "query". PresenterTask kind 0 uses only the
        // holder and fires "query" again. DispatchRunnable kind 1 fires the QueryCallbackHolder's
        // own callback.
        new CallbackTask(config(), query, list, 0).run();
        new PresenterTask(config(), null, null, 0).run();
        QueryCallbackHolder holder = new QueryCallbackHolder();
        holder.callback = () -> calls.add("holder");
        new DispatchRunnable(holder, null, 1).run();
        assertEquals(Arrays.asList("prepare", "query", "query", "holder"), calls);

        // A null name gives an in-memory database, and the empty create and upgrade callbacks
        // leave it without tables until the TaskWrapper statement runs.
        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(app)
                .name(null).callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override public void onCreate(SupportSQLiteDatabase db) {}
                    @Override public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {}
                }).build()).getWritableDatabase();
        // Both SQL branches return null. TaskWrapper kind 1 executes the statement as given, and
        // CallbackAdapter kind 0 binds the array's values to the placeholders. The query confirms
        // this by reading back exactly one row holding "bound".
        assertNull(new TaskWrapper("CREATE TABLE t (v TEXT)", 1).apply(db));
        assertNull(new CallbackAdapter("INSERT INTO t VALUES (?)", new Object[]{"bound"}, 0).apply(db));
        android.database.Cursor cursor = db.query("SELECT v FROM t");
        assertTrue(cursor.moveToFirst());
        assertEquals("bound", cursor.getString(0));
        assertEquals(1, cursor.getCount());
        cursor.close();
        // KIND_0 returns the attached-database pairs, whose first entry is named "main"; KIND_1
        // answers true on this fresh database.
        List<?> attached = (List<?>) DispatchFunction.KIND_0.apply(db);
        assertEquals("main", ((android.util.Pair<?, ?>) attached.get(0)).first);
        assertEquals(true, DispatchFunction.KIND_1.apply(db));
        db.close();
    }

    @Test
    public void recentTasksOfTheViewModelAreTheNewestDoneOnesUpToTheLimit() throws InterruptedException {
        TaskViewModel model = new TaskViewModel(app);
        // Every task reuses this one format for both its source and its target.
        Format mp3 = new Format(2, "MP3", "audio/mpeg", "mp3", 3, "WAV", "-vn", "MPEG audio");
        // Timestamps this far past now make the four rows newer than any others the DAO holds, and
        // adding the index orders them among themselves.
        long future = System.currentTimeMillis() + 1_000_000_000L;
        List<Task> mine = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            String name = "hub_recent_" + i + ".mp3";
            // The last task, which is also the newest, gets a different sixth argument from the
            // other three; it is the one the assertion expects to be left out.
            Task task = new Task(0, new Source(1, "/in/" + name, name, 1, mp3), new Target(1, "/out/" + name, name, 1, mp3), "", future + i, i == 3 ? 1 : 8, 0);
            mine.add(task);
        }
        io(() -> model.repository.getTaskDao().insert(mine.toArray(new Task[0])));
        try {
            @SuppressWarnings("unchecked")
            LiveData<List<Task>> recent = (LiveData<List<Task>>) new app.callback.CallbackAdapter(model, 0).apply(2);
            // Room's LiveData only runs its query while it has an active observer, so an empty
            // observer is attached.
            recent.observeForever(tasks -> {});
            // Waits up to 500 rounds of 10 ms, about five seconds, idling the main looper so the
            // value posted from Room's executor is delivered.
            for (int i = 0; i < 500 && recent.getValue() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            List<String> names = new ArrayList<>();
            for (Task task : recent.getValue()) names.add(task.target.name);
            // the pending newest one is left out; the two newest done ones remain, newest first
            assertEquals(Arrays.asList("hub_recent_2.mp3", "hub_recent_1.mp3"), names);
        } finally {
            io(() -> {
                // Each row is looked up by its target name and deleted, even when an assertion
                // above has failed.
                for (Task task : mine) model.repository.getTaskDao().delete(model.repository.getTaskDao().getTaskByName(task.target.name));
            });
        }
    }

    @Test
    public void strictModeViolationsReachTheListenerOrDieAndViewHelpersShowTheKeyboardAndCloseTheDialog() {
        Violation violation = new FragmentReuseViolation(new Fragment(), "previous");
        List<Violation> heard = new ArrayList<>();
        FragmentStrictMode.Policy policy = new FragmentStrictMode.Policy.Builder().penaltyListener(heard::add).build();
        // DispatchRunnable kind 0 passes the violation to the policy's penalty listener.
        new DispatchRunnable(policy, violation, 0).run();
        assertEquals(Arrays.asList(violation), heard);
        try {
            // CallbackRunnable kind 0 throws the very violation object it was given, which
            // assertSame checks.
            new CallbackRunnable("SomeFragment", (Object) violation, 0).run();
            fail("penalty death must rethrow the violation");
        } catch (Violation thrown) {
            assertSame(violation, thrown);
        }

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        activity.setContentView(field);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Kind 15 acts only when its first argument is the field. A different view leaves the soft
        // keyboard hidden, while the field itself gets focus and the keyboard.
        new DispatchRunnable(new View(activity), field, 15).run();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        new DispatchRunnable(field, field, 15).run();
        assertTrue(field.hasFocus());
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        AlertDialog dialog = new AlertDialog.Builder(activity, androidx.appcompat.R.style.Theme_AppCompat_Dialog).setMessage("m").show();
        List<Boolean> showingAtDone = new ArrayList<>();
        // Kind 1 dismisses the dialog before it calls the given function, so the value recorded is
        // false.
        new ClickListener(dialog, (kotlin.jvm.functions.Function0<Object>) () -> showingAtDone.add(dialog.isShowing()), 1).onClick(null);
        assertEquals(Arrays.asList(false), showingAtDone);
    }

    @Test
    public void taskRunnableRecreatesOnlyALiveActivityShowsTheProgressBarAndCallsTheLoadStep() {
        ActivityController<Activity> finishing = Robolectric.buildActivity(Activity.class).setup();
        Activity closing = finishing.get();
        closing.finish();
        // Kind 0 recreates only an activity that is not finishing. The finished one stays the
        // controller's instance, while the live one is replaced and the old instance destroyed
        // once the looper runs.
        new TaskRunnable(closing, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(closing, finishing.get());
        ActivityController<Activity> live = Robolectric.buildActivity(Activity.class).setup();
        Activity shown = live.get();
        new TaskRunnable(shown, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(shown, live.get());
        assertTrue(shown.isDestroyed());

        ContentLoadingProgressBar bar = new ContentLoadingProgressBar(app);
        bar.setVisibility(View.GONE);
        // Kind 1 shows the bar, taking it from GONE to VISIBLE.
        new TaskRunnable(bar, 1).run();
        assertEquals(View.VISIBLE, bar.getVisibility());

        // Kind 2 finds the load step by its name even though it is private. A receiver without it
        // makes kind 2 throw IllegalStateException caused by NoSuchMethodException.
        class Loader {
            int loads;
            private void loadInternal() { loads++; }
        }
        Loader loader = new Loader();
        new TaskRunnable(loader, 2).run();
        assertEquals(1, loader.loads);
        try {
            new TaskRunnable(new Object(), 2).run();
            fail("a receiver without the load step must fail");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getCause() instanceof NoSuchMethodException);
        }
    }

    @Test
    public void committedImeContentGoesToTheViewsReceiverWithACopyOfTheOptions() {
        View view = new View(app);
        List<ContentInfoCompat> received = new ArrayList<>();
        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, (v, payload) -> {
            received.add(payload);
            return null;
        });
        Uri uri = Uri.parse("content://media/image/1");
        InputContentInfoCompat content = new InputContentInfoCompat(uri, new ClipDescription("img", new String[]{"image/png"}), Uri.parse("https://link.example/1"));
        Bundle opts = new Bundle();
        opts.putString("k", "v");
        // Kind 0 wraps the committed content as a ContentInfoCompat from the input method. The
        // clip holds the content URI, the link URI is carried over, and the extras hold the
        // caller's options plus the content-info entry. The options bundle passed in stays without
        // that entry, so the extras are a separate bundle. The result is true because this
        // receiver takes the whole payload by returning null.
        assertTrue(new TaskWrapper(view, 0).onCommitContent(content, 1, opts));
        ContentInfoCompat payload = received.get(0);
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, payload.getSource());
        assertEquals(uri, payload.getClip().getItemAt(0).getUri());
        assertEquals(Uri.parse("https://link.example/1"), payload.getLinkUri());
        assertEquals("v", payload.getExtras().getString("k"));
        assertTrue(payload.getExtras().containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        assertFalse(opts.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));

        // a view that keeps nothing leaves the content unhandled
        assertFalse(new TaskWrapper(new View(app), 0).onCommitContent(content, 0, null));
    }

    /**
     * Subscribable sets the fifth argument to 1 or -1 and two later flags; recommended decides
     * which row starts selected.
     */
    private static AugmentedSkuDetails sku(String id, boolean subscribable, boolean recommended) {
        return new AugmentedSkuDetails(id, "subs", "US$1", 1_000_000L, subscribable ? 1 : -1, R.string.converto_monthly,
                id, id, "{}", false, subscribable, subscribable, true, recommended);
    }

    @Test
    @Config(application = MainApplication.class)
    public void actionClickListenerRatesRunsLeavesScreensAndSelectsTheTappedPlan() {
        RateDialogActivity rate = Robolectric.buildActivity(RateDialogActivity.class).setup().get();
        RateManager manager = RateManager.getInstance();
        // RateManager is a process-wide singleton, so the callback set here is cleared in finally
        // to keep it from reaching other tests.
        manager.setVersion(7);
        manager.setCallback(() -> calls.add("feedback"));
        View button = new View(rate);
        button.setTag(1);
        try {
            // Kind 0 saves the manager's version under rate_feedback_version, runs the callback
            // and finishes the rate screen.
            new ActionClickListener(rate, 0).onClick(button);
        } finally {
            manager.setCallback(null);
        }
        assertEquals(7, (int) Prefs.INSTANCE.get(rate, "rate_feedback_version", 0));
        assertTrue(rate.isFinishing());

        // Kind 4 runs the given Runnable and nothing else.
        new ActionClickListener((Runnable) () -> calls.add("run"), 4).onClick(button);
        assertEquals(Arrays.asList("feedback", "run"), calls);

        ConversionActivity conversion = Robolectric.buildActivity(ConversionActivity.class).get();
        // Kind 5 finishes the conversion screen only after the main looper is idled, so that
        // finish is posted; kind 7 finishes the web screen at once.
        new ActionClickListener(conversion, 5).onClick(button);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(conversion.isFinishing());
        WebActivity web = Robolectric.buildActivity(WebActivity.class).get();
        new ActionClickListener(web, 7).onClick(button);
        assertTrue(web.isFinishing());

        ProfessionalPurchaseActivity purchase = Robolectric.buildActivity(ProfessionalPurchaseActivity.class).setup().get();
        AugmentedSkuDetails monthly = sku("hub.month", true, true);
        AugmentedSkuDetails lifetime = sku("hub.life", false, false);
        // The observer fills the sku list with one row per entry in list order, and the
        // recommended monthly entry starts selected.
        new SkuListObserver(purchase).onChanged(Arrays.asList(monthly, lifetime));
        View monthlyRow = purchase.getSkuContentView().getChildAt(0);
        View lifetimeRow = purchase.getSkuContentView().getChildAt(1);
        assertTrue(monthlyRow.isSelected());
        // Tapping a row moves both the selection and the recommended state to it and sets the
        // action button text. The lifetime entry shows the purchase label and the monthly one the
        // free-trial label.
        lifetimeRow.performClick();
        assertFalse(monthlyRow.isSelected() || monthly.getRecommendedState());
        assertTrue(lifetimeRow.isSelected() && lifetime.getRecommendedState());
        assertEquals(purchase.getString(R.string.converto_purchase), purchase.getActionButton().getText().toString());
        monthlyRow.performClick();
        assertTrue(monthlyRow.isSelected() && !lifetimeRow.isSelected());
        assertEquals(purchase.getString(R.string.converto_free_trial), purchase.getActionButton().getText().toString());
    }
}
