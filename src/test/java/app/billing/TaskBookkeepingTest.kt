/*
 * Runs the task bookkeeping against the app's Room tables under Robolectric. Tasks are saved
 * through executeTasksCoroutine and read back through the DAO and the view model's LiveData. The
 * repository turns file paths into tasks, and the view model renames and deletes output files
 * together with their rows. Each test first installs a fixed three-format table, because task
 * creation picks target formats and names from it. Blocking DAO calls go through io() off the main
 * thread, and LiveData results are read with await(), which idles the main looper between polls; a
 * swapped-in billing database holds the privilege row and plan details.
 */
package app.billing

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.billing2.Privilege
import app.billing2.Skus
import app.billing2.Source
import app.billing2.Status
import app.billing2.Target
import app.billing2.Task
import app.conversion.ConversionRegistry
import app.conversion.Format
import app.core.AppInfo
import com.android.billingclient.api.SkuDetails
import com.welnedor.android.converto.db.BillingDatabase
import com.welnedor.android.converto.pollMainLooper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewmodel.TaskViewModel
import viewmodel.executeTasksCoroutine

@RunWith(RobolectricTestRunner::class)
class TaskBookkeepingTest {
    /**
     * mp4 is the only format whose first argument is 1, which is why listCategory 1 below yields
     * only new.mp4; the repository test expects a WAV source to get mp3 as its target.
     */
    private val wav = Format(2, "WAV", "audio/x-wav", "wav", 3, "MP3", "", "Waveform audio")
    private val mp3 = Format(2, "MP3", "audio/mpeg", "mp3", 3, "WAV", "-vn", "MPEG audio")
    private val mp4 = Format(1, "MP4", "video/mp4", "mp4", 3, "MP3", "", "MPEG-4 video")
    private lateinit var app: Application
    private lateinit var viewModel: TaskViewModel

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppInfo.init(app)
        viewModel = TaskViewModel(app)
        // the format table as LoadFormatsCoroutine fills it
        ConversionRegistry.instance.formats.apply { clear(); addAll(listOf(wav, mp3, mp4)) }
    }

    /**
     * Builds an unsaved task whose source is a WAV file under /in and whose target carries the
     * given name and format; the same time goes into source, target and task, and the pending list
     * comes back ordered by it.
     */
    private fun task(name: String, format: Format, time: Long) =
        Task(0, Source(time, "/in/$name", name, 10, wav), Target(time, "", name, 0, format), "", time, 0, 0)

    /**
     * DAO calls are run on Dispatchers.IO and blocked on, because Room refuses queries on the main
     * thread unless its builder allows them.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** The first value the observed LiveData gives that passes the check. */
    private fun <T> await(live: LiveData<T>, check: (T) -> Boolean): T {
        // last holds the latest value delivered, and the check runs on it after each idle, so a
        // value that fails the check is simply overwritten by the next one.
        var last: T? = null
        val observer = androidx.lifecycle.Observer<T> { last = it }
        // A Room LiveData only queries while it has an active observer; the finally removes the
        // observer so the source goes inactive again once the wait ends.
        live.observeForever(observer)
        try {
            // 500 rounds with 10 ms sleeps allow roughly five seconds before the AssertionError
            // reports the last value seen.
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                last?.let { if (check(it)) return it }
                Thread.sleep(10)
            }
            throw AssertionError("no matching value, last: $last")
        } finally {
            live.removeObserver(observer)
        }
    }

    /**
     * Keeps only this test's target names, in list order, so other rows in the table neither add
     * to the counts nor change the order compared.
     */
    private fun names(tasks: List<Task>, mine: Set<String>) = tasks.map { it.target.name }.filter { it in mine }

    @Test
    fun tasksGoInPendingAndMoveThroughTheirStatuses() {
        val dao = viewModel.repository.taskDao
        val old = task("old.mp3", mp3, 1000)
        val new = task("new.mp4", mp4, 2000)
        val running = task("running.mp3", mp3, 1500)
        // Saving goes through the same coroutine the app uses, and the assertions below expect it
        // to leave each row at status 1 with an output path filled in.
        io { runBlocking { executeTasksCoroutine(listOf(old, new, running), viewModel) } }
        val mine = setOf("old.mp3", "new.mp4", "running.mp3")

        val pending = await(dao.getPendingTasks()) { names(it, mine).size == 3 }.filter { it.target.name in mine }
        assertTrue(pending.all { it.status == 1 })
        assertTrue(pending.first { it.target.name == "new.mp4" }.target.path.endsWith("/Movies/converto/new.mp4"))
        // Pending tasks come ordered by time ascending, old (1000), running (1500), new (2000),
        // not in insertion order.
        assertEquals(listOf("old.mp3", "running.mp3", "new.mp4"), pending.map { it.target.name })

        val stored = pending.associateBy { it.target.name }
        io {
            // After this update, resetStatuses turns running's status 2 into 16, the value the
            // tasks tab later shows as a failure.
            dao.update(stored.getValue("old.mp3").copy(status = 8), stored.getValue("new.mp4").copy(status = 8),
                stored.getValue("running.mp3").copy(status = 2))
            dao.resetStatuses()
        }
        assertEquals(16, io { dao.getTaskByName("running.mp3") }!!.status)
        // With listCategory 1 the category list narrows to the one mp4 task, new.mp4.
        viewModel.listCategory.value = 1
        assertEquals(listOf("new.mp4"), names(await(viewModel.categoryTasksLive) { names(it, mine).isNotEmpty() }, mine))
        // With a limit of 20 the recent list puts the newest first and leaves out running.mp3, now
        // at 16; category 15 (1+2+4+8) lists all three.
        viewModel.recentLimit.value = 20
        assertEquals(listOf("new.mp4", "old.mp3"), names(await(viewModel.recentTasksLive) { names(it, mine).size == 2 }, mine))
        assertEquals(3, names(await(dao.getTasksForCategory(15)) { names(it, mine).size == 3 }, mine).size)
    }

    @Test
    fun repositoryBuildsTasksFromFilesWithUniqueNamesAndRefusesMissingOnes() {
        // 64 bytes give a known source size for the assertion below.
        val file = File(app.filesDir, "song.wav").apply { writeBytes(ByteArray(64)) }
        val repository = viewModel.repository
        // create returns one result per path; this WAV path yields a task targeting mp3, named
        // with a _1 suffix, whose source items list the offered formats, here only mp3.
        val first = runBlocking { repository.create(app, listOf(file.absolutePath), "audio/x-wav", null, null, -1) }.single()
        assertEquals(Status.SUCCESS, first.status)
        val created = first.data!!
        assertEquals("song.wav", created.source.name)
        assertEquals(64L, created.source.size)
        assertEquals(mp3, created.target.format)
        assertEquals("song_1.mp3", created.target.name)
        assertEquals(listOf(mp3), created.source.items)

        io { repository.taskDao.insert(created) }
        val second = runBlocking { repository.create(app, listOf("file://" + file.absolutePath), "audio/x-wav", null, null, 2) }
        assertEquals("song_1_1.mp3", second.single().data!!.target.name)

        // Failures come back as ERROR results carrying a message rather than as exceptions: a
        // missing path and an unknown MIME type each give their own text.
        val missing = runBlocking { repository.create(app, listOf(File(app.filesDir, "gone.wav").absolutePath), "audio/x-wav", null, null, -1) }.single()
        assertEquals(Status.ERROR, missing.status)
        assertEquals("The file does not exist", missing.msg)
        val unknown = runBlocking { repository.create(app, listOf(file.absolutePath), "text/plain", null, null, -1) }.single()
        assertEquals("This format is not supported yet", unknown.msg)
    }

    @Test
    fun renameAndDeleteChangeTheOutputFileAndTheRow() {
        val dir = File(app.filesDir, "out").apply { mkdirs() }
        val output = File(dir, "clip.mp3").apply { writeText("x") }
        val dao = viewModel.repository.taskDao
        io { dao.insert(task("clip.mp3", mp3, 3000).apply { target.path = "file://" + output.absolutePath; status = 8 }) }
        val stored = io { dao.getTaskByName("clip.mp3") }!!

        // renameTask completes asynchronously, so the row under its new name is polled for; the
        // file moves within the same directory and the row's path follows it.
        viewModel.renameTask(stored, "tune.mp3")
        val renamed = File(dir, "tune.mp3")
        val row = waitFor { io { dao.getTaskByName("tune.mp3") } }
        assertFalse(output.exists())
        assertTrue(renamed.exists())
        assertTrue(row.target.path.endsWith("/out/tune.mp3"))

        // deleteTask removes both row and file; the lambda returns null until the row is gone,
        // which keeps waitFor polling.
        viewModel.deleteTask(row)
        waitFor { if (io { dao.getTaskByName("tune.mp3") } == null) true else null }
        assertFalse(renamed.exists())
    }

    private fun <T> waitFor(value: () -> T?): T = pollMainLooper(500, value)

    @Test
    fun privilegeRowAndPlanDetailsAreStored() {
        // A database of its own replaces BillingDatabase.instance, so the plan details stored
        // below land where the test reads them; the previous instance is put back at the end.
        val database = Room.databaseBuilder(app, BillingDatabase::class.java, "converto_purchase").build()
        val appDatabase = BillingDatabase.instance
        BillingDatabase.instance = database
        val privileges = database.purchaseDao()
        // A default Privilege survives the round trip unchanged; await's check accepts the first
        // value observePrivilege gives.
        io { privileges.upsertPrivilege(Privilege()) }
        assertEquals(Privilege(), await(privileges.observePrivilege()) { true })
        // getPrivilege(1) returns the upserted row whole, and getPrivilege(2) finds no row and
        // gives null.
        io { privileges.upsertPrivilege(Privilege(1, false, -1, -1, true)) }
        assertEquals(Privilege(1, false, -1, -1, true), io { privileges.getPrivilege(1) })
        assertNull(io { privileges.getPrivilege(2) })

        // In the raw string "$9.99" stays literal, since $ followed by a digit is no template;
        // price_amount_micros 9990000 comes through as priceMicros, and this yearly plan is stored
        // as recommended with no free trial.
        val yearly = SkuDetails("""{"productId":"pro.sub.year.v1","type":"subs","price":"$9.99","price_amount_micros":9990000,"title":"Year","description":"Pro"}""")
        io { runBlocking { yearly.querySkuDetailsCoroutine(Skus.subscriptions) } }
        val plan = io { database.subscriptionDao().getSkuDetails("pro.sub.year.v1") }!!
        assertTrue(plan.recommended)
        assertFalse(plan.freeTrial)
        assertEquals(9990000L, plan.priceMicros)
        database.close()
        BillingDatabase.instance = appDatabase
    }
}
