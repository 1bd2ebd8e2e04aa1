/*
 * Exercises the conversion flow end to end. ConversionActivity builds tasks from an input file,
 * its sheets and ParametersActivity edit them, and a background worker writes the outputs and
 * records each task's status in MainDatabase. Tests find their rows by name through stored and
 * wait with waitFor, because both the activity and the worker finish off the main thread. Real
 * output is made by ffmpeg and read back by ffprobe, so both tools must be runnable on the host.
 */
package com.welnedor.android.converto.components.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.billing2.Privilege
import app.billing2.Source
import app.billing2.Target
import app.billing2.Task
import app.conversion.ConversionRegistry
import app.conversion.Format
import app.mediation.InitCallback
import app.mediation.MediationConfigLoader
import app.mediation.MediationManager
import app.privilege.PrivilegeManager
import app.task.adapter.FormatExpandableAdapter
import app.task.adapter.ParameterAdapter
import app.utility.ExpandableGroup
import com.dotacamp.ratelib.RateDialogActivity
import com.welnedor.android.converto.MainApplication
import com.welnedor.android.converto.db.MainDatabase
import com.welnedor.android.converto.pollMainLooper
import com.welnedor.android.converto.privilege.ProfessionalPurchaseActivity
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R
import viewmodel.TaskViewModel
import viewmodel.executeTasksCoroutine

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ConversionTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Prefixes every file and task name, so lookups by name match only the rows this test instance
     * made.
     */
    private val stamp = System.nanoTime()
    /**
     * Format's constructor values are used as they stand; avi is the format the sheet test expects
     * a free user to be refused, and gif is the one it may pick.
     */
    private val wav = Format(2, "WAV", "audio/x-wav", "wav", 3, "MP3", "", "Waveform audio")
    private val mp3 = Format(2, "MP3", "audio/mpeg", "mp3", 3, "WAV", "-vn", "MPEG audio")
    private val mp4 = Format(1, "MP4", "video/mp4", "mp4", 3, "MKV", "", "MPEG-4 video")
    private val mkv = Format(1, "MKV", "video/x-matroska", "mkv", 3, "MP4", "", "Matroska video")
    private val avi = Format(1, "AVI", "video/x-msvideo", "avi", 11, "MP4", "", "AVI video, pro")
    private val gif = Format(4, "GIF", "image/gif", "gif", 3, "MP4", "", "GIF image")

    @Before
    fun setUp() {
        // the format table as LoadFormatsCoroutine fills it, and a free user's privilege row as observed
        ConversionRegistry.instance.formats.apply { clear(); addAll(listOf(wav, mp3, mp4, mkv, avi, gif)) }
        PrivilegeManager.getInstance().conversions = Privilege()
        // A process has one worker; stop those that earlier tests' applications started.
        Thread.getAllStackTraces().keys.filter { it.name == "convert" }.sortedBy { it.id }.dropLast(1).forEach { it.interrupt() }
    }

    /** [seconds] of 8 kHz mono 16-bit silence as a WAV file. */
    private fun wavFile(name: String, seconds: Int = 2) = File(app.filesDir, "$stamp$name").apply {
        // n is the data size: 8000 samples per second times 2 bytes. Two seconds give 32000 bytes,
        // a 32044 byte file behind the 44 byte header, and 32036 in the RIFF size field, which
        // leaves out its first 8 bytes.
        val n = 16000 * seconds
        writeBytes(ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + n)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2)
            .putShort(16).put("data".toByteArray()).putInt(n).array())
    }

    private fun waitFor(check: () -> Boolean) {
        // Turns false into null so that pollMainLooper keeps polling; 1500 tries with 10 ms sleeps
        // allow at least 15 real seconds.
        pollMainLooper(1500) { check().takeIf { it } }
    }

    /**
     * Runs the DAO query on the IO dispatcher and blocks the test until it returns; a missing name
     * gives null.
     */
    private fun stored(name: String) = runBlocking(Dispatchers.IO) { MainDatabase.getDatabase(app).conversionDao().getTaskByName(name) }

    private fun conversion(file: File, mime: String): ConversionActivity {
        val intent = Intent(app, ConversionActivity::class.java).putExtra("input", file.absolutePath).putExtra("source_format", mime)
        // The activity fills tasks off the main thread, so this waits until the first task exists
        // before any test touches it.
        return Robolectric.buildActivity(ConversionActivity::class.java, intent).setup().get().also { waitFor { it.tasks.isNotEmpty() } }
    }

    private fun row(activity: ConversionActivity) =
        activity.findViewById<RecyclerView>(R.id.task_content).findViewHolderForAdapterPosition(0)!!.itemView

    private fun convert(activity: ConversionActivity) = activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.convert, 0)

    /**
     * Each call takes the next started activity off the shadow's queue, so two calls read two
     * different starts.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun convertQueuesTheTaskOpensTheTaskCreatedScreenAndTheWorkerWritesTheMp3() {
        val input = wavFile("tone.wav")
        val activity = conversion(input, "audio/x-wav")
        val name = activity.tasks.single().target.name
        // The target name keeps the input's base name and adds _1 and the target extension, so
        // ${stamp}tone.wav becomes ${stamp}tone_1.mp3.
        assertEquals("${stamp}tone_1.mp3", name)
        val quota = PrivilegeManager.getInstance().conversions!!.conversions

        convert(activity)
        assertEquals(NotificationActivity::class.java.name, started(activity))
        assertTrue(activity.isFinishing)
        // Status 8 is the value this test waits for before it reads the finished row and its
        // output.
        waitFor { stored(name)?.status == 8 }
        val done = stored(name)!!
        // target.path is stored as a URI string, so it is parsed back into a file path.
        val output = File(Uri.parse(done.target.path).path!!)
        assertTrue(done.target.path.endsWith("/Music/converto/$name"))
        assertTrue(done.size > 0 && done.size == output.length())
        assertTrue(input.exists())
        // One conversion lowers the quota recorded before convert by exactly one.
        assertEquals(quota - 1, PrivilegeManager.getInstance().conversions!!.conversions)
    }

    @Test
    fun theWorkerConvertsAVideoToMp3AndAPngToJpg() {
        fun made(name: String, vararg args: String) = File(app.filesDir, "$stamp$name").also {
            // ffmpeg writes to the file's path, which is given last; a non-zero exit fails the
            // test before any task runs.
            assertEquals(0, ProcessBuilder(listOf("ffmpeg", "-y", "-loglevel", "error") + args + it.path).start().waitFor())
        }
        // A 2-second 64x64 test pattern with a sine track, cut to the shorter stream; the png is a
        // single red 32x32 frame.
        val video = made("clip.mp4", "-f", "lavfi", "-i", "testsrc=duration=2:size=64x64:rate=10", "-f", "lavfi", "-i", "sine=duration=2", "-shortest")
        val png = made("dot.png", "-f", "lavfi", "-i", "color=red:size=32x32", "-frames:v", "1")
        val jpg = Format(4, "JPG", "image/jpeg", "jpg", 3, "PNG", "", "JPEG image")
        // The target path starts empty, and the name is the input's name plus the new extension,
        // such as ${stamp}clip.mp4.mp3.
        fun task(file: File, from: Format, to: Format) =
            Task(0, Source(stamp, file.path, file.name, file.length(), from), Target(stamp, "", "${file.name}.${to.extension}", 0, to), "", stamp, 0, 0)
        runBlocking(Dispatchers.IO) {
            executeTasksCoroutine(listOf(task(video, mp4, mp3), task(png, Format(4, "PNG", "image/png", "png", 3, "JPG", "", "PNG image"), jpg)), TaskViewModel(app))
        }
        for (name in listOf("${video.name}.mp3", "${png.name}.jpg")) {
            waitFor { stored(name)?.status == 8 }
            assertTrue(File(Uri.parse(stored(name)!!.target.path).path!!).length() > 0)
        }
    }

    @Test
    fun theWorkerFailsABrokenInputGoesOnAndRemovesTheCopyOfAPickedFile() {
        // Plain text under a .wav name, so the worker fails on it while the second task still has
        // to finish.
        val broken = File(app.filesDir, "${stamp}broken.wav").apply { writeText("not audio") }
        val picked = Uri.parse("content://picker/$stamp")
        // The picked file comes through a content URI that the shadow resolver serves from a real
        // WAV.
        shadowOf(app.contentResolver).registerInputStream(picked, FileInputStream(wavFile("tune.wav")))
        fun task(path: String, name: String) =
            Task(0, Source(stamp, path, "$stamp$name", 10, wav), Target(stamp, "", "$stamp$name.mp3", 0, mp3), "", stamp, 0, 0)
        runBlocking(Dispatchers.IO) { executeTasksCoroutine(listOf(task(broken.path, "broken"), task(picked.toString(), "picked")), TaskViewModel(app)) }

        waitFor { stored("${stamp}picked.mp3")?.status == 8 }
        // By the time the picked file is done, the broken task holds status 16 and the cache copy
        // made for the content URI is gone.
        assertEquals(16, stored("${stamp}broken.mp3")!!.status)
        assertFalse(File(app.cacheDir, "movies/${stamp}picked").exists())
    }

    @Test
    fun theFormatSheetGroupsTargetsByCategoryAndRefusesAProFormatToAFreeUser() {
        // Sixty-four zero bytes under an mp4 name are enough, since this test only opens the
        // format sheet.
        val activity = conversion(File(app.filesDir, "${stamp}clip.mp4").apply { writeBytes(ByteArray(64)) }, "video/mp4")
        row(activity).findViewById<View>(R.id.task_format).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.formats_content)
        shadowOf(Looper.getMainLooper()).idle()
        // Groups become their titles and formats stay as they are. The source mp4 is left out and
        // audio formats are absent, which gives Video with mkv and avi, then Image with gif.
        assertEquals(listOf("Video", mkv, avi, "Image", gif), (list.adapter as FormatExpandableAdapter).items.map { (it as? ExpandableGroup<*>)?.title ?: it })

        // Position 2 is avi: a free user gets the purchase screen, and the sheet stays open.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(ProfessionalPurchaseActivity::class.java.name, started(activity))
        assertTrue(sheet.isShowing)
        // Position 4 is gif, which closes the sheet and renames the task to clip_1.gif once the
        // change lands.
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertFalse(sheet.isShowing)
        waitFor { activity.tasks.single().target.name == "${stamp}clip_1.gif" }
        assertEquals(gif, activity.tasks.single().target.format)
    }

    @Test
    fun parametersReturnNameTrimAndMetadataIntoTheArgsAndTheOutputButRefuseAdvancedOptions() {
        val input = wavFile("song.wav")
        // The registered 1000 ms duration is where the trim range in args ends, at -t 1.0.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(input)), METADATA_KEY_DURATION, "1000")
        val activity = conversion(input, "audio/x-wav")
        row(activity).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        val parameters = Robolectric.buildActivity(ParametersActivity::class.java, request.intent).setup().get()
        parameters.findViewById<EditText>(R.id.parameter_name).setText("${stamp}song A")
        parameters.findViewById<SwitchCompat>(R.id.parameter_trim).performClick()
        val adv = parameters.findViewById<SwitchCompat>(R.id.parameter_adv).apply { performClick() }
        // For a free user the advanced switch springs back off and opens the purchase screen
        // instead.
        assertFalse(adv.isChecked)
        assertEquals(ProfessionalPurchaseActivity::class.java.name, started(parameters))
        parameters.findViewById<View>(R.id.parameter_metadata).performClick()
        val tags = ShadowDialog.getLatestDialog() as AlertDialog
        tags.findViewById<TextView>(R.id.metadata_name)!!.text = "Song A"
        tags.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        parameters.findViewById<View>(R.id.parameter_confirm).performClick()

        // edited twice: the second result replaces the first's args
        repeat(2) { shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(parameters).resultIntent) }
        val task = activity.tasks.single()
        assertEquals("${stamp}song A.mp3", task.target.name)
        // Trim and the metadata dialog's three fields end up in one string; only the title was
        // set, so artist and album are empty.
        assertEquals(" -ss 0.0 -t 1.0 -metadata title=\"Song A\" -metadata artist=\"\" -metadata album=\"\"", task.args)

        convert(activity)
        waitFor { stored(task.target.name)?.status == 8 }
        val probe = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration:format_tags=title", "-of", "default=nw=1",
            Uri.parse(stored(task.target.name)!!.target.path).path).start().inputStream.bufferedReader().readText()
        assertTrue(probe, probe.contains("TAG:title=Song A"))
        // The 2-second input, trimmed to 1 second, must probe within 0.3 of 1.0.
        assertEquals(1.0, Regex("duration=([0-9.]+)").find(probe)!!.groupValues[1].toDouble(), 0.3)
    }

    @Test
    fun anAdvancedValueTappedAfterTheOptionsChangedOffersItsOwnOption() {
        val activity = conversion(wavFile("opt.wav"), "audio/x-wav")
        row(activity).performClick()
        val parameters = Robolectric.buildActivity(ParametersActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        // Advanced is granted only for the switch tap that opens the options and is then taken
        // back, so the options list exists while the user is free again.
        PrivilegeManager.getInstance().conversions = Privilege(advanced = true)
        parameters.findViewById<SwitchCompat>(R.id.parameter_adv).performClick()
        PrivilegeManager.getInstance().conversions = Privilege()
        val list = parameters.findViewById<RecyclerView>(R.id.parameter_adv_content)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as ParameterAdapter<Any>
        // Dropping the first option moves the second to position 0; the tap below must open that
        // option's own values, whose item 1 is 22050 Hz.
        adapter.submitList(adapter.currentList.drop(1))
        // The shortened list applies asynchronously, so this waits for two items and a finished
        // layout before it looks up position 0.
        waitFor { adapter.itemCount == 2 && !list.isLayoutRequested }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.parameter_adv_value).performClick()
        assertEquals("22050 Hz", (ShadowDialog.getLatestDialog() as AlertDialog).listView.adapter.getItem(1))
    }

    @Test
    fun addingAFileBeyondAFreeUsersBatchOpensThePurchaseWhileAPickedFileBecomesATask() {
        val activity = conversion(wavFile("first.wav"), "audio/x-wav")
        // The last child of contentView is the add control; with one task already there, the free
        // Privilege from setUp sends it to the purchase screen.
        activity.findViewById<ViewGroup>(R.id.contentView).children.last().performClick()
        assertEquals(ProfessionalPurchaseActivity::class.java.name, started(activity))

        // two more files picked, the second while the first still loads
        for (name in listOf("second", "third")) shadowOf(activity).callOnActivityResult(10, Activity.RESULT_OK, Intent().setData(Uri.fromFile(wavFile("$name.wav"))))
        waitFor { activity.tasks.size == 3 }
        // The two picks may finish in either order, so their names are compared as a set.
        assertEquals(setOf("${stamp}second_1.mp3", "${stamp}third_1.mp3"), activity.tasks.drop(1).map { it.target.name }.toSet())
    }

    @Test
    fun theTaskCreatedScreenPromptsARatingShowsTheBannerAndLeadsToTheTasksTab() {
        // the mediation as the splash sets it up
        MediationManager.getInstance().setInitCallback(object : InitCallback {
            override fun onSuccess() {}
            override fun onFailure() {}
        })
        // The loader runs on its own thread and is joined, so the mediation config from
        // mediation.json is in place before the screen starts.
        val loader = MediationConfigLoader(app, "conv_oversea", MediationManager.getInstance(), false, false)
        Thread(loader.apply { setLocalConfigFileName("mediation.json") }).apply { start(); join() }
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        assertEquals(RateDialogActivity::class.java.name, started(screen))
        waitFor { screen.findViewById<ViewGroup>(R.id.container).childCount > 0 }

        screen.findViewById<View>(R.id.check).performClick()
        // The check button broadcasts action_main with main:fragment 2, the value this test ties
        // to the tasks tab.
        assertEquals(2, shadowOf(app).broadcastIntents.last { it.action == "action_main" }.getIntExtra("main:fragment", 0))
        assertTrue(screen.isFinishing)
        val other = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        // The toolbar's navigation button is its ImageButton child; finishing may come later,
        // hence the wait.
        other.findViewById<Toolbar>(R.id.toolbar).children.first { it is ImageButton }.performClick()
        waitFor { other.isFinishing }
    }
}
