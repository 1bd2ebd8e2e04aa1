/*
 * Drives MainActivity's pages under Robolectric with MainApplication. The home add button and the
 * function tiles start the document picker or the purchase screen depending on the day's quota,
 * and a picked result opens ConversionActivity. The recent list and the tasks tabs show rows read
 * from the task table, and a row's menu shares, converts again, renames and deletes. Tasks are
 * written straight into the database with done(), and pages are reached through main(). Rows are
 * found by forcing a RecyclerView layout and polling with waitFor until LiveData has delivered
 * them; popups, dialogs and the tour tip are found by walking the view tree.
 */
package app.home

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.billing2.Privilege
import app.billing2.Source
import app.billing2.Target
import app.billing2.Task
import app.conversion.ConversionRegistry
import app.conversion.Format
import app.conversion.LanguageSettings
import app.privilege.PrivilegeManager
import app.tour.overlay.GuideHintView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.welnedor.android.converto.MainApplication
import com.welnedor.android.converto.components.activity.ConversionActivity
import com.welnedor.android.converto.components.activity.MainActivity
import com.welnedor.android.converto.pollMainLooper
import com.welnedor.android.converto.privilege.ProfessionalPurchaseActivity
import java.io.File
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
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import viewmodel.TaskViewModel
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class HomePagesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val mp3 = Format(2, "MP3", "audio/mpeg", "mp3", 3, "WAV", "-vn", "MPEG audio")
    private val mp4 = Format(1, "MP4", "video/mp4", "mp4", 3, "MP3", "", "MPEG-4 video")
    private val png = Format(4, "PNG", "image/png", "png", 3, "JPG", "", "PNG image")

    @Before
    fun setUp() {
        // Each test starts with the same three formats and storage permissions granted;
        // guide_home_add is stored false so the tour tip stays hidden except in the test that
        // clears it.
        ConversionRegistry.instance.formats.apply { clear(); addAll(listOf(mp3, mp4, png)) }
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        app.getSharedPreferences("guide_sp", 0).edit().putBoolean("guide_home_add", false).apply()
    }

    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun <T> waitFor(value: () -> T?): T = pollMainLooper(500, value)

    /** The day's quota, handed to PrivilegeManager as its observer of the privilege row is. */
    private fun quota(conversions: Int) {
        // The last-used time is set to now before the privilege change is delivered; a count of 3
        // lets home_add open the picker, while 0 sends it to the purchase screen.
        LanguageSettings.instance.writeValue("last_used_ts", System.currentTimeMillis())
        PrivilegeManager.getInstance().onChanged(Privilege(conversions = conversions))
    }

    private fun main(tab: Int = R.id.nav_home): MainActivity {
        // setup() takes the activity through create, start and resume; selecting the bottom
        // navigation item then swaps the page, and idling the main looper lets that fragment
        // transaction run.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.main_navigation).selectedItemId = tab
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /**
     * single() fails the test unless exactly one fragment of that type is attached.
     */
    private inline fun <reified F : Fragment> MainActivity.page(): F = supportFragmentManager.fragments.filterIsInstance<F>().single()

    private fun done(name: String, format: Format, status: Int = 8): Task {
        val file = File(app.filesDir, name).apply { writeText("x") }
        val task = Task(0, Source(1, "/in/$name", name, 1, format), Target(1, "file://" + file.absolutePath, name, 1, format), "", System.currentTimeMillis(), 0, 0)
        task.status = status
        // A fresh TaskViewModel is made only to reach the task DAO, and the insert runs off the
        // main thread.
        io { TaskViewModel(app).repository.taskDao.insert(task) }
        return task
    }

    /** The shown row of the list that names the task. */
    private fun row(list: RecyclerView, name: String): View = waitFor {
        // measure(0, 0) passes UNSPECIFIED specs, and the 1080 by 4000 layout then binds enough
        // children for every test row; waitFor retries because rows arrive asynchronously through
        // LiveData.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.task_name)?.text?.toString() == name }
    }

    @Test
    fun homeAddWithQuotaLeftOpensThePickerAndAPickedFileReachesConversion() {
        quota(3)
        val main = main()
        main.findViewById<View>(R.id.home_add).performClick()
        // nextStartedActivity takes the oldest intent started and not yet taken, so each later
        // call sees the next one.
        val picker = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        assertEquals(listOf("video/*", "audio/*", "image/*"), picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())

        File(app.filesDir, "walk.mp4").writeText("x")
        // The picked URI resolves through a provider registered under the authority picker, which
        // serves the file written just above.
        Robolectric.setupContentProvider(PickerProvider::class.java, "picker")
        val picked = Uri.parse("content://picker/walk.mp4")
        // the audio track that MediaExtractor finds in a real video
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, picked), MediaFormat.createAudioFormat("audio/mp4a-latm", 8000, 1), ByteArray(0))
        // receiveResult hands MainActivity the picker's answer, after which it starts
        // ConversionActivity with the URI string as its input extra.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))
        val conversion = shadowOf(main).nextStartedActivity
        assertEquals(ConversionActivity::class.java.name, conversion.component!!.className)
        assertEquals("content://picker/walk.mp4", conversion.getStringExtra("input"))
        // ConversionActivity builds its task asynchronously from that intent: an mp4 source gets
        // mp3 as target and a _1 suffix, giving walk_1.mp3.
        val screen = Robolectric.buildActivity(ConversionActivity::class.java, conversion).setup().get()
        assertEquals("walk_1.mp3", waitFor { screen.tasks.singleOrNull()?.target?.name })
    }

    /** A document provider as a device's picker answers through: name, type and size, and the file. */
    class PickerProvider : ContentProvider() {
        private fun file(uri: Uri) = File(context!!.filesDir, uri.lastPathSegment!!)
        override fun onCreate() = true
        /**
         * Every query gets one row with display name, a fixed video/mp4 type and the real file
         * size, whatever projection is asked for.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, OpenableColumns.SIZE))
                .apply { addRow(arrayOf(file(uri).name, "video/mp4", file(uri).length())) }
        /**
         * The file is opened read-only whatever mode is requested.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "video/mp4"
        /**
         * Writes are not supported: insert gives no URI, and delete and update touch zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun homeAddWithTheQuotaSpentOpensThePurchaseScreen() {
        quota(0)
        val main = main()
        main.findViewById<View>(R.id.home_add).performClick()
        assertEquals(ProfessionalPurchaseActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** Opens the row's "more" menu and picks the item titled so, as a tap on the shown popup does. */
    private fun pick(row: View, title: Int) {
        // The click shows a popup menu through the main looper, so the looper is idled before the
        // popup is looked up.
        row.findViewById<View>(R.id.task_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = shadowOf(app).latestPopupWindow.contentView.findList()!!
        val text = app.getString(title)
        // Items are matched by their text against the resource string; single fails if the title
        // is absent or appears twice.
        val position = (0 until list.adapter.count).single { list.adapter.getItem(it).toString() == text }
        // performItemClick fires the list's item listener as a tap would, and the idle runs
        // whatever the chosen action posts.
        list.performItemClick(null, position, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first search that returns the first ListView in the tree, or null when there is none.
     */
    private fun View.findList(): android.widget.ListView? = when (this) {
        is android.widget.ListView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findList() }
        else -> null
    }

    @Test
    fun recentDoneTasksAreListedAndTheirMenuSharesRenamesAndDeletes() {
        done("recent_a.mp3", mp3)
        // recent_wait has status 1, which keeps it off the recent list, as checked below.
        done("recent_wait.mp3", mp3, 1)
        val main = main()
        val list = main.findViewById<RecyclerView>(R.id.home_task_content)
        pick(row(list, "recent_a.mp3"), R.string.converto_share)
        // Sharing goes through a chooser, so the ACTION_SEND intent is the chooser's EXTRA_INTENT;
        // its stream URI comes from the app's FileProvider and reads back the "x" that done()
        // wrote.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val shared = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(app.packageName + ".fileprovider", shared.authority)
        assertEquals("x", app.contentResolver.openInputStream(shared)!!.reader().readText())
        assertTrue((0 until list.childCount).none { list.getChildAt(it).findViewById<TextView>(R.id.task_name)?.text == "recent_wait.mp3" })

        pick(row(list, "recent_a.mp3"), R.string.converto_convert_again)
        val again = shadowOf(main).nextStartedActivity
        assertEquals(ConversionActivity::class.java.name, again.component!!.className)
        // Convert again passes the source's MIME type, audio/mpeg for an mp3.
        assertEquals("audio/mpeg", again.getStringExtra("source_format"))

        pick(row(list, "recent_a.mp3"), R.string.converto_rename)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val field = (dialog.window!!.decorView as ViewGroup).findEdit()!!
        // The rename field shows the name without its extension; the extension is added back, so
        // recent_b becomes recent_b.mp3 and the file in filesDir is renamed.
        assertEquals("recent_a", field.text.toString())
        field.setText("recent_b")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val renamed = row(list, "recent_b.mp3")
        assertTrue(File(app.filesDir, "recent_b.mp3").exists())

        // After delete, the DAO is polled until it no longer finds recent_b.mp3, and only then
        // must the file be gone.
        pick(renamed, R.string.converto_delete)
        waitFor { if (io { TaskViewModel(app).repository.taskDao.getTaskByName("recent_b.mp3") } == null) true else null }
        assertFalse(File(app.filesDir, "recent_b.mp3").exists())
    }

    /**
     * Same depth-first search as findList, here for the dialog's EditText.
     */
    private fun View.findEdit(): EditText? = when (this) {
        is EditText -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findEdit() }
        else -> null
    }

    @Test
    fun aFunctionTileOpensThePickerForItsKindThenConversionWithItsArguments() {
        quota(3)
        val main = main(R.id.nav_functions)
        val list = main.findViewById<RecyclerView>(R.id.functions_content)
        val label = main.getString(R.string.converto_function_video_to_audio)
        // Tiles are found the same way as task rows: forced layout, then a match on the
        // function_name text, retried until bound.
        val tile = waitFor {
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { v ->
                (v.findViewById<TextView>(R.id.function_name))?.text?.toString() == label
            }
        }
        tile.performClick()
        val picker = shadowOf(main).nextStartedActivity
        // A tile's picker asks for a single MIME type instead of the home button's list of three.
        assertEquals("video/*", picker.type)
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/v/1")))
        val conversion = shadowOf(main).nextStartedActivity
        assertEquals(ConversionActivity::class.java.name, conversion.component!!.className)
        // The tile carries its target category into ConversionActivity: 2, the audio category, for
        // video to audio.
        assertEquals(2, conversion.getIntExtra("default_target_category", 0))
        assertEquals("content://media/v/1", conversion.getStringExtra("input"))
    }

    @Test
    fun eachTasksTabListsOnlyItsCategoryWithStatus() {
        // One done video, one audio at status 16 and one done image give each single-category tab
        // one task and the All tab all three.
        done("tab_v.mp4", mp4); done("tab_a.mp3", mp3, 16); done("tab_i.png", png)
        val main = main(R.id.nav_tasks)
        val tabs = main.findViewById<TabLayout>(R.id.category_tabs)
        assertEquals(listOf("All", "Video", "Audio", "Image"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.category_content)
        // Tab positions map to categories 15, 1, 2 and 4; 15 is the four single-bit categories
        // summed, so the All tab takes every task.
        val expected = listOf(setOf("tab_v.mp4", "tab_a.mp3", "tab_i.png"), setOf("tab_v.mp4"), setOf("tab_a.mp3"), setOf("tab_i.png"))
        for (page in 0..3) {
            // ViewPager2 creates page fragments lazily, so the code waits for the fragment of the
            // page's category to exist with its view created.
            pager.setCurrentItem(page, false)
            val fragment = waitFor { main.page<TasksPagerFragment>().childFragmentManager.fragments
                .filterIsInstance<TaskListFragment>().firstOrNull { it.category == listOf(15, 1, 2, 4)[page] && it.view != null } }
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.task_content)
            // row() forces layout and waits for each expected name; the set check then retries
            // until the page's tab_ names equal the expected set exactly.
            for (name in expected[page]) row(list, name)
            val names = waitFor { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.task_name)?.text?.toString() }
                .filter { it.startsWith("tab_") }.toSet().takeIf { it == expected[page] } }
            assertEquals(expected[page], names)
        }
        // In the Audio tab, the status 16 row shows the failure text.
        val failed = row(main.page<TasksPagerFragment>().childFragmentManager.fragments.filterIsInstance<TaskListFragment>()
            .first { it.category == 2 }.requireView().findViewById(R.id.task_content), "tab_a.mp3")
        assertEquals(main.getString(R.string.converto_status_failure), failed.findViewById<TextView>(R.id.task_status).text.toString())
    }

    @Test
    fun theTourHighlightsHomesAddButtonOnce() {
        // Clearing guide_sp removes the flag setUp stored, so the first launch shows the tip.
        app.getSharedPreferences("guide_sp", 0).edit().clear().apply()
        val first = main()
        val tip = waitFor { (first.window.decorView as ViewGroup).findTip() }
        assertEquals(first.getString(R.string.converto_guide_home_add), tip.textView.text.toString())
        // Tapping the tip stores guide_home_add as false, read here with default true to prove it
        // was written; the next MainActivity then has no tip after idling.
        tip.performClick()
        assertFalse(app.getSharedPreferences("guide_sp", 0).getBoolean("guide_home_add", true))
        val second = main()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, (second.window.decorView as ViewGroup).findTip())
    }

    /**
     * Depth-first search for the tour overlay view, or null when none is attached.
     */
    private fun View.findTip(): GuideHintView? = when (this) {
        is GuideHintView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findTip() }
        else -> null
    }
}
