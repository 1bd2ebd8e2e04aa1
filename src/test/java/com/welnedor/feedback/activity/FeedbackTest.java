/*
 * Drives the feedback screens in Robolectric against a local MediaService. It covers the form with
 * text, contact and a picture, the history list, a thread that appends text and pictures, the
 * picture preview, and the start-up config request. ResultMapper.BASE_URL points at the service
 * for the whole class and is restored afterwards. Each test re-inits AnalyticsHelper with that URL
 * and a fixed user. Replies and picture copies arrive on other threads, so every check goes
 * through await, which pumps the main looper until no HttpRequestManager call is pending and the
 * condition holds.
 */
package com.welnedor.feedback.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.analytics.AnalyticsHelper;
import app.conversion.LanguageSettings;
import app.model.Conversation;
import app.playback.ResultMapper;
import com.welnedor.android.converto.MainApplication;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import network.HttpRequestManager;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import server.MediaService;
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FeedbackTest {
    /**
     * The service is shared by all tests, so feeds and pictures pile up across them; tests read
     * the last entry rather than a fixed index.
     */
    private static MediaService server;
    private static String serviceUrl;

    /** Runs before the application starts, so its config request goes to the stand-in too. */
    @BeforeClass
    public static void pointTheAppAtTheStandIn() throws Exception {
        server = new MediaService();
        // The previous value is kept so stopTheStandIn can put it back for anything that runs
        // after this class.
        serviceUrl = ResultMapper.BASE_URL;
        ResultMapper.BASE_URL = server.url();
    }

    @AfterClass
    public static void stopTheStandIn() {
        ResultMapper.BASE_URL = serviceUrl;
        server.close();
    }

    /** What the splash hands the feedback requests: the service address and this install's user. */
    @Before
    public void startAsTheSplashDoes() {
        // These arguments are what the first test expects back in the submitted feed: user_id
        // "feedback-user" and language "en" from Locale.ENGLISH.
        AnalyticsHelper.getInstance().init(RuntimeEnvironment.getApplication(), ResultMapper.BASE_URL, "conv_oversea",
                "feedback-user", Locale.ENGLISH, "test", 1, "1.0");
    }

    /** Runs the main looper until the condition holds and no request is on its way: replies and picture copies come from other threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The loop ends only when both hold, no pending call and a true condition. Each turn idles
        // the main looper and sleeps 5 ms, so the 2000-turn limit allows at least 10 seconds
        // before failing.
        for (int i = 0; HttpRequestManager.getInstance().calls.size() > 0 || !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 2000);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Picks a picture file through the add button and the chooser's result. */
    private static void addPicture(Activity activity, String name, BooleanSupplier added) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The file holds its own name, so later assertions can compare uploaded bytes with
        // name.getBytes().
        Files.write(file.toPath(), name.getBytes());
        activity.findViewById(R.id.ic_add).performClick();
        // The add button must have started a chooser. Answering it with RESULT_OK and a file Uri
        // acts as the picker's reply.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        await(added);
    }

    /** Sends the form with a picture and the log box ticked; returns the conversation screen it opens. */
    private static Intent submit(String content) throws Exception {
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        form.contentInput.setText(content);
        form.contactInput.setText("me@example.org");
        // One child in picturesLayout means the picture was copied and shown, which happens off
        // the main thread.
        addPicture(form, "shot.png", () -> form.picturesLayout.getChildCount() == 1);
        // Ticking the log box is what the first test sees as has_log "1".
        form.findViewById(R.id.checkbox).performClick();
        form.findViewById(R.id.btn_submit).performClick();
        // The form finishes once the service accepts the feed; the screen it then started is read
        // next.
        await(form::isFinishing);
        return shadowOf(form).getNextStartedActivity();
    }

    private static CharSequence text(android.view.View row) {
        // A row may be a ViewGroup with its TextView first, or the TextView itself.
        return ((TextView) (row instanceof ViewGroup ? ((ViewGroup) row).getChildAt(0) : row)).getText();
    }

    @Test
    public void feedbackReachesTheServiceAndIsListedInTheHistory() throws Exception {
        Intent opened = submit("Export stops halfway");
        // The last feed is the one just sent, since the service keeps feeds from earlier tests.
        MediaService.Feed feed = server.feeds.get(server.feeds.size() - 1);
        assertEquals(Arrays.asList("Export stops halfway", "me@example.org", "1", "feedback-user", "en", "1"), Arrays.asList(feed.fields.get("content"),
                feed.fields.get("contact"), feed.fields.get("category"), feed.fields.get("user_id"), feed.fields.get("language"), feed.fields.get("has_log")));
        assertArrayEquals("shot.png".getBytes(), server.pictures.get(server.pictures.size() - 1));
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(feed.id, opened.<Conversation>getParcelableExtra("conversation").feedId);

        ConversationActivity history = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        // The wait is for one row per stored feed. The row index below assumes the list shows
        // feeds in the service's order.
        await(() -> history.recyclerView.getChildCount() == server.feeds.size());
        int row = server.feeds.indexOf(feed);
        assertTrue(text(history.recyclerView.getChildAt(row)).toString().endsWith("\nExport stops halfway"));
        history.recyclerView.getChildAt(row).performClick();
        assertEquals(feed.id, shadowOf(history).getNextStartedActivity().<Conversation>getParcelableExtra("conversation").feedId);
    }

    @Test
    public void threadAppendsTextAndPicturesAndPreviewsThem() throws Exception {
        // The intent from submit carries the conversation extra, so the thread opens the feed just
        // created.
        MessageActivity thread = Robolectric.buildActivity(MessageActivity.class, submit("Audio is out of sync")).setup().get();
        MediaService.Feed feed = server.feeds.get(server.feeds.size() - 1);
        // A new thread shows two rows, the first holding the submitted content.
        await(() -> thread.recyclerView.getChildCount() == 2);
        assertEquals("Audio is out of sync", text(thread.recyclerView.getChildAt(0)));

        thread.inputView.setText("It is a 4K file");
        thread.findViewById(R.id.btn_submit).performClick();
        // All three conditions are needed: the service has the third message, the draft queue is
        // empty, and the row is drawn. Checking one alone could pass while the send is still in
        // flight.
        await(() -> feed.messages.size() == 3 && thread.session.draft.pendingMessages.isEmpty() && thread.recyclerView.getChildCount() == 3);
        assertEquals("It is a 4K file", text(thread.recyclerView.getChildAt(2)));

        addPicture(thread, "crash.png", () -> feed.messages.size() == 4 && thread.session.draft.pendingMessages.isEmpty()
                && thread.recyclerView.getChildCount() == 4);
        assertArrayEquals("crash.png".getBytes(), server.pictures.get(server.pictures.size() - 1));
        thread.recyclerView.getChildAt(3).performClick();
        Intent preview = shadowOf(thread).getNextStartedActivity();
        // For a picture message, content is what gets passed as the single image_path entry.
        assertEquals(Arrays.asList(thread.session.messages.get(3).content), preview.getStringArrayListExtra("image_path"));
    }

    @Test
    public void formRefusesShortContentAndAFourthPictureAndPreviewsItsPictures() throws Exception {
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        form.contentInput.setText("Slow");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please write at least 5 characters", ShadowToast.getTextOfLatestToast());
        // requestId staying -1 shows that the short text never started a submit request.
        assertEquals(-1, form.submitter.requestId);

        for (int i = 1; i <= 3; i++) {
            // The loop variable is copied because the lambda can only capture an effectively final
            // value.
            int count = i;
            addPicture(form, "picture" + i + ".png", () -> form.picturesLayout.getChildCount() == count);
        }
        // With three pictures, a fourth tap only shows a toast; no chooser is started.
        form.findViewById(R.id.ic_add).performClick();
        assertEquals("You can add at most 3 pictures", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(form).getNextStartedActivity());

        form.picturesLayout.getChildAt(1).performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(form.picturePaths, intent.getStringArrayListExtra("image_path"));
        // Tapping the second thumbnail passes every path plus index 1, so the preview can open on
        // that picture.
        assertEquals(1, intent.getIntExtra("image_index", 0));
        PreviewPictureActivity preview = Robolectric.buildActivity(PreviewPictureActivity.class, intent).setup().get();
        assertEquals(3, preview.recyclerView.getAdapter().getItemCount());
        await(() -> preview.recyclerView.getChildCount() > 0);
        preview.recyclerView.getChildAt(0).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    @Config(application = MainApplication.class)
    public void theStartsConfigRequestReachesTheServiceAndItsReplySetsPrivacyAvailability() throws Exception {
        LanguageSettings settings = LanguageSettings.Companion.getInstance();
        boolean before = settings.getBoolean("prpo_avail", false);
        // The flag is cleared first so the wait can only pass once the config reply sets it again;
        // the earlier value is restored at the end.
        settings.putBoolean("prpo_avail", false);
        await(() -> settings.getBoolean("prpo_avail", false));
        // Only the request-line prefix is matched, leaving the language value open.
        String request = "GET /v1.0/config/" + RuntimeEnvironment.getApplication().getPackageName() + "?language=";
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith(request)));
        settings.putBoolean("prpo_avail", before);
    }
}
